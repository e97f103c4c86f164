/*
 * Static helpers for random integers and rectangle overlap.
 */
package com.sg.synefen.core.tools;

import com.badlogic.gdx.math.MathUtils;

public class GTools {

	/** min 到 max 之间的随机整数，含两端 */
	public static int getRandom(int min, int max) {
		return MathUtils.random(min, max);
	}

	/** 两个矩形是否相交 */
	public static boolean hit(float x1, float y1, float w1, float h1, float x2, float y2, float w2, float h2) {
		// Uses strict comparisons, so rectangles that only touch at an edge do not count as a hit.
		return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
	}
}
