/*
 * Computes camera sizes from the screen size: a physics world view measured in units of PPM
 * pixels, and a screen camera whose size is bucketed to 480, 600, 800 or 1080. Init must run
 * before the static fields are read, and again after any change to PPM.
 */
package com.quaberix.muschel.tools;

import com.badlogic.gdx.Gdx;

public class ResolutionManager {
	public static float PPM = 120;
	public static float CAM_HEIGHT_BOX_2D, CAM_WIDTH_BOX_2D, CAM_SCREEN_HIGHT,
			CAM_SCREEN_WIDTH, SCALE_X_FROM_B2D_TO_CAM, SCALE_Y_FROM_B2D_TO_CAM;
	public static int IMPORTFOLDER;

	/**
	 * Example, landscape 1280x720: world height 1080 and width 1920; screen height 800 with width
	 * about 1422; dividing by 120 gives 9 by 16, so both scale factors come to about 88.9.
	 */
	public static void Init(boolean isLandScape) {

		if (isLandScape) {
			CAM_HEIGHT_BOX_2D = 1080;
			float scale = CAM_HEIGHT_BOX_2D / Gdx.graphics.getHeight();

			CAM_WIDTH_BOX_2D = scale * Gdx.graphics.getWidth();

			// ermitle Ausgangsworld

			int screenHeight = Gdx.graphics.getHeight();
			if (screenHeight <= 480) {
				CAM_SCREEN_HIGHT = 480;
			} else if (screenHeight <= 600) {
				CAM_SCREEN_HIGHT = 600;
			} else if (screenHeight <= 800) {
				CAM_SCREEN_HIGHT = 800;
			} else {
				CAM_SCREEN_HIGHT = 1080;
			}
			// The chosen bucket is also stored as IMPORTFOLDER.
			IMPORTFOLDER = (int) CAM_SCREEN_HIGHT;
			scale = CAM_SCREEN_HIGHT / Gdx.graphics.getHeight();

			CAM_SCREEN_WIDTH = scale * Gdx.graphics.getWidth();

		} else {
			CAM_WIDTH_BOX_2D = 1080;

			float scale = CAM_WIDTH_BOX_2D / Gdx.graphics.getWidth();

			CAM_HEIGHT_BOX_2D = scale * Gdx.graphics.getHeight();

			int screenWidth = Gdx.graphics.getWidth();
			if (screenWidth <= 480) {
				CAM_SCREEN_WIDTH = 480;
			} else if (screenWidth <= 600) {
				CAM_SCREEN_WIDTH = 600;
			} else if (screenWidth <= 800) {
				CAM_SCREEN_WIDTH = 800;
			} else {
				CAM_SCREEN_WIDTH = 1080;
			}

			IMPORTFOLDER = (int) CAM_SCREEN_WIDTH;

			scale = CAM_SCREEN_WIDTH / Gdx.graphics.getWidth();

			CAM_SCREEN_HIGHT = scale * Gdx.graphics.getHeight();

		}
		CAM_WIDTH_BOX_2D /= PPM;
		CAM_HEIGHT_BOX_2D /= PPM;

		SCALE_X_FROM_B2D_TO_CAM = CAM_SCREEN_WIDTH / CAM_WIDTH_BOX_2D;
		SCALE_Y_FROM_B2D_TO_CAM = CAM_SCREEN_HIGHT / CAM_HEIGHT_BOX_2D;

	}

	/**
	 * Prints width and height multiplied by PPM.
	 */
	public static void printSizeInPixel(String txt, float width, float height) {
		System.out.println(txt + ": Breite in Pixeln" + PPM * width + " "
				+ ": Höhe in Pixeln" + PPM * height);
	}
}
