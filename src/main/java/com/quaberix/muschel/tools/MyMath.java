/*
 * Small math helpers: degree-to-radian conversion with a fixed factor near pi/180, and the unit
 * normal of a triangle given by three points.
 */
package com.quaberix.muschel.tools;

import com.badlogic.gdx.math.Vector3;

public class MyMath {

	private static final float degreesToRadiansFaktor = 0.01745F;

	public static float toRadians(float degrees) {
		return degreesToRadiansFaktor * degrees;
	}

	public static Vector3 calcNormal(Vector3 p0, Vector3 p2, Vector3 p3) {

		float v1x, v1y, v1z, v2x, v2y, v2z, vnx, vny, vnz;
		v1x = p3.x - p0.x;
		v1y = p3.y - p0.y;
		v1z = p3.z - p0.z;
		v2x = p2.x - p0.x;
		v2y = p2.y - p0.y;
		v2z = p2.z - p0.z;

		// Cross product of p2-p0 and p3-p0, then scaled to length one; collinear points give zero
		// length and NaN components.
		vnx = v2y * v1z - v2z * v1y;
		vny = v2z * v1x - v2x * v1z;
		vnz = v2x * v1y - v2y * v1x;

		final float norm = 1f / (float) Math.sqrt(vnx * vnx + vny * vny + vnz
				* vnz);
		vnx *= norm;
		vny *= norm;
		vnz *= norm;

		return new Vector3(vnx, vny, vnz);
	}
}
