/*
 * Flags a click that arrives within the given milliseconds of the last accepted click; flagged
 * clicks do not reset that time.
 */
package com.pelribex.utils;

public class IsDoubleClick {
	private static long lastClickTime;

	public static boolean isFastDoubleClick(long timer) {
		long time = System.currentTimeMillis();
		long timeAll = time - lastClickTime;
		if (0 < timeAll && timeAll < timer) {
			return true;
		}
		lastClickTime = time;
		return false;
	}

}
