/*
 * Stand-in for AChartEngine's GraphicalView, which no reachable registry serves. It is a plain
 * View that draws the line chart GraphUtils hands it: one line a series of (time, value) points,
 * the value axis from 0 to the given maximum with that many labels, and the two axis titles.
 */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GraphicalView extends View {
	private final String[] mTitles;
	private final List<long[]> mXs;
	private final List<double[]> mYs;
	private final String mYTitle;
	private final String mXTitle;
	private final double mYMax;
	private final int mYLabels;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float mDensity;

	/**
	 * This stub's constructor takes the series and axis settings directly, whereas AChartEngine's
	 * GraphicalView is built from a chart object.
	 */
	public GraphicalView(Context context, String[] titles, List<long[]> xs, List<double[]> ys,
			String yTitle, String xTitle, double yMax, int yLabels) {
		super(context);
		mTitles = titles;
		mXs = xs;
		mYs = ys;
		mYTitle = yTitle;
		mXTitle = xTitle;
		mYMax = yMax > 0 ? yMax : 1;
		mYLabels = Math.max(yLabels, 1);
		mDensity = context.getResources().getDisplayMetrics().density;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
				resolveSize((int) (200 * mDensity), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float text = 10 * mDensity;
		float left = 48 * mDensity, top = 2 * text, right = getWidth() - 12 * mDensity;
		float bottom = getHeight() - 3 * text;
		long minX = Long.MAX_VALUE, maxX = Long.MIN_VALUE;
		for (long[] x : mXs)
			for (long t : x) {
				minX = Math.min(minX, t);
				maxX = Math.max(maxX, t);
			}
		float spanX = maxX > minX ? maxX - minX : 1;

		mPaint.setTextSize(text);
		mPaint.setStrokeWidth(1);
		mPaint.setColor(Color.GRAY);
		mPaint.setTextAlign(Paint.Align.RIGHT);
		for (int i = 0; i <= mYLabels; i++) {
			float y = bottom - (bottom - top) * i / mYLabels;
			canvas.drawLine(left, y, right, y, mPaint);
			canvas.drawText(String.valueOf(Math.round(mYMax * i / mYLabels)), left - 4, y + text / 3, mPaint);
		}
		mPaint.setTextAlign(Paint.Align.LEFT);
		canvas.drawText(mYTitle, 4, text, mPaint);
		if (minX <= maxX) {
			SimpleDateFormat day = new SimpleDateFormat("MM-dd");
			canvas.drawText(day.format(new Date(minX)), left, bottom + text * 1.3f, mPaint);
			mPaint.setTextAlign(Paint.Align.RIGHT);
			canvas.drawText(day.format(new Date(maxX)), right, bottom + text * 1.3f, mPaint);
		}
		mPaint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText(mXTitle, (left + right) / 2, getHeight() - text / 2, mPaint);

		// This stub draws every series in this one fixed colour, whereas AChartEngine takes each
		// series' colour from its renderer.
		mPaint.setColor(Color.rgb(0x34, 0x77, 0xac));
		mPaint.setStrokeWidth(2 * mDensity);
		for (int s = 0; s < mXs.size(); s++) {
			long[] x = mXs.get(s);
			double[] v = mYs.get(s);
			float px = 0, py = 0;
			for (int i = 0; i < x.length; i++) {
				float cx = left + (right - left) * (x[i] - minX) / spanX;
				float cy = (float) (bottom - (bottom - top) * Math.min(v[i], mYMax) / mYMax);
				if (i > 0)
					canvas.drawLine(px, py, cx, cy, mPaint);
				canvas.drawCircle(cx, cy, 2.5f * mDensity, mPaint);
				px = cx;
				py = cy;
			}
			if (mTitles[s].length() > 0)
				canvas.drawText(mTitles[s], (left + right) / 2, top - text / 2, mPaint);
		}
	}
}
