/*
 * Holds shared color constants for the game, grouped by use into general scene colors, tile
 * colors, menu colors and loading-screen colors, each built once from a hex string through
 * Hex.toColor when the class loads.
 */
package com.quaberix.muschel.tools;

import com.badlogic.gdx.graphics.Color;

public class ColorManager {
	/**
	 * The fields are public, static and non-final, and libGDX Color objects are mutable, so
	 * changing one alters it for every user.
	 */
	public static Color ropeColor = Hex.toColor("#d6d6d6");
	public static Color neonYellow = Hex.toColor("#ffff00");
	public static Color notWorkingColor = Hex.toColor("#d38686");
	public static Color neonBlue = Hex.toColor("#0354cf");
	public static Color armColor1 = Hex.toColor("#02252d");

	public static Color backGroundColor = Hex.toColor("#f0f0f0");
	public static Color tileFontColor = Hex.toColor("efebda");
	public static Color tileBackColor = Hex.toColor("82a4b3");
	public static Color unusedTiles = Hex.toColor("cac8cb");
	public static Color targetTileFont = Hex.toColor("898989");
	public static Color beginLerpColor = Hex.toColor("a2becb");
	public static Color endLerpColor = Hex.toColor("304757");
	public static Color acceptedColor = Hex.toColor("f3a968");

	public static Color menubackGroundColor = Hex.toColor("#97bab6");
	/**
	 * Refers to the Color.WHITE instance itself, so a change made through either field shows in
	 * both.
	 */
	public static Color menuButtonUpColor = Color.WHITE;
	public static Color menuButtonDownColor = Hex.toColor("#bbd0cd");

	public static Color greenLoading = Hex.toColor("c7eeea");
	public static Color redLoading = Hex.toColor("ffdbda");
	public static Color yellowLoading = Hex.toColor("ffeedc");
	public static Color blueLoading = Hex.toColor("ced8db");

}
