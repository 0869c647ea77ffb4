/*
 * Caches screen metrics in static fields and converts sizes between dp and px, or scales
 * coordinates from a 320 by 480 baseline to the real screen. setContext fills every field and must
 * run before any conversion, since all of them read the scale and sizes it sets, which stay zero
 * until then. The singleton carries no state of its own: its instance methods read and write the
 * static fields.
 */
package com.pelribex.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class Density {

	private static float dmDensityDpi = 0.0f;
	/** 分辨率：宽 */
	private static int dmWidthPixels = 0;
	/** 分辨率：高 */
	private static int dmHeightPixels = 0;
	/** 分辨率：高(不包括状态栏) */
	private static int dmHeightPixelsRemoveStatusbar = 0;
	/** dp px转化比例 */
	private static float scale = 0.0f;

	/** 只实例化一次 */
	private static Density instance = new Density();

	private Density() {
	}

	public static Density getInstance() {
		return instance;
	}

	private static DisplayMetrics dm;

	/**
	 * @param mContext
	 * @param statusBarHeight
	 *            状态栏高度
	 */
	public void setContext(Context mContext, int statusBarHeight) {
		dm = mContext.getApplicationContext().getResources().getDisplayMetrics();
		setDmDensityDpi(dm.densityDpi);
		// Android's baseline density is 160 dpi, so 320 dpi gives a scale of 2.0.
		scale = getDmDensityDpi() / 160.0f;

		// Width takes the shorter side and height the longer, so a 1280 by 720 landscape screen
		// stores width 720 and height 1280, as in portrait.
		setWidthPixels(dm.widthPixels < dm.heightPixels ? dm.widthPixels : dm.heightPixels);
		setHeightPixels(dm.heightPixels > dm.widthPixels ? dm.heightPixels : dm.widthPixels);
		setHeightPixelsRemoveStatusbar(getHeightPixels() - statusBarHeight);
	}

	private void setHeightPixels(int heightPixels) {
		Density.dmHeightPixels = heightPixels;
	}

	public static int getHeightPixels() {
		return Density.dmHeightPixels;
	}

	private void setHeightPixelsRemoveStatusbar(int heightPixelsRemoveStatusbar) {
		Density.dmHeightPixelsRemoveStatusbar = heightPixelsRemoveStatusbar;
	}

	public static int getHeightPixelsRemoveStatusbar() {
		return Density.dmHeightPixelsRemoveStatusbar;
	}

	private void setWidthPixels(int widthPixels) {
		Density.dmWidthPixels = widthPixels;
	}

	public static int getWidthPixels() {
		return Density.dmWidthPixels;
	}

	public static float getDmDensityDpi() {
		return dmDensityDpi;
	}

	public static void setDmDensityDpi(float dmDensityDpi) {
		Density.dmDensityDpi = dmDensityDpi;
	}

	public int dpTOpx(float dipValue) {
		// Adding 0.5 before the int cast rounds non-negative results to the nearest pixel: 11 dp
		// at scale 1.5 is 16.5, stored as 17.
		return (int) (dipValue * scale + 0.5f);
	}

	public int pxTOdp(float pxValue) {
		return (int) (pxValue / scale + 0.5f);
	}

	public int xTOx(int X) {
		// The ratio keeps its fraction. For example, a 720 px width gives 720 / 320 = 2.25 before
		// scaling.
		return (int) (getWidthPixels() / 320f * X * scale + 0.5f);
	}

	public int yTOy(int Y) {
		// Height is measured against 480: a height of 1280, Y of 10 and scale 2 give 1280 / 480 *
		// 10 * 2 = 53.3, rounded to 53.
		return (int) (getHeightPixels() / 480f * Y * scale + 0.5f);
	}
}
