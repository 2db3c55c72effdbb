/*
 * Checks ColorManager's static colours and MyMath's angle conversion and triangle normal.
 */
package com.quaberix.muschel;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector3;
import com.quaberix.muschel.tools.ColorManager;
import com.quaberix.muschel.tools.MyMath;

import org.junit.Test;

public class HelpersTest {
	@Test
	public void colorsReadWithAndWithoutHash() {
		assertEquals(new Color(0xd6d6d6ff), ColorManager.ropeColor);
		assertEquals(new Color(0xefebdaff), ColorManager.tileFontColor);
	}

	@Test
	public void myMath() {
		// Expects 1.5705 within 0.00001, not π/2 ≈ 1.5708.
		assertEquals(1.5705f, MyMath.toRadians(90), 0.00001f);
		Vector3 normal = MyMath.calcNormal(new Vector3(1, 1, 1), new Vector3(3, 1, 1), new Vector3(1, 4, 1));
		assertEquals(new Vector3(0, 0, 1), normal);
		// Swapping the last two points flips the normal from +z to -z, so the result follows the
		// winding order.
		assertEquals(new Vector3(0, 0, -1), MyMath.calcNormal(new Vector3(1, 1, 1), new Vector3(1, 4, 1), new Vector3(3, 1, 1)));
	}
}
