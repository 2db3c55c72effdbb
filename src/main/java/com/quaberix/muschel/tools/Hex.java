package com.quaberix.muschel.tools;

import com.badlogic.gdx.graphics.Color;

public class Hex {
	/**
	 * Reads "rrggbb" or "rrggbbaa", with or without a leading "#".
	 */
	public static Color toColor(String hex) {
		return Color.valueOf(hex);
	}
}
