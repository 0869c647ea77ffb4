package com.pelribex.chartutil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * A pie of ChartProp slices with a pointer at its bottom. The slice under the pointer is the
 * current one; its name and share stand in the middle. Once rotation is enabled, dragging around
 * the centre turns the pie, and each change of the current slice is told to the listener.
 */
public class PieView extends View {
	private ArrayList<ChartProp> mCharts = new ArrayList<ChartProp>();
	private ChartPropChangeListener mListener;
	private ChartProp mCurrent;
	/** How far the pie is turned, in degrees clockwise. */
	private float mRotation;
	private boolean mStarted;
	private boolean mRotateEnabled;
	private float mLastAngle;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF mOval = new RectF();

	public PieView(Context context) {
		super(context);
	}

	public ArrayList<ChartProp> createCharts(int count) {
		mCharts = new ArrayList<ChartProp>();
		for (int i = 0; i < count; i++)
			mCharts.add(new ChartProp());
		return mCharts;
	}

	/** Lays the slices end to end by their percents and finds the current one. */
	public void initPercents() {
		float angle = 0;
		for (ChartProp chart : mCharts) {
			chart.startAngle = angle;
			angle += chart.percent * 360;
		}
		mCurrent = findCurrent();
	}

	public ChartProp getCurrentChartProp() {
		return mCurrent;
	}

	public void setChartPropChangeListener(ChartPropChangeListener listener) {
		mListener = listener;
	}

	public void start() {
		mStarted = true;
		invalidate();
	}

	public void rotateEnable() {
		mRotateEnabled = true;
	}

	/** The slice drawn at the pointer, straight below the centre (90 degrees on the canvas). */
	private ChartProp findCurrent() {
		float atPointer = ((90 - mRotation) % 360 + 360) % 360;
		for (ChartProp chart : mCharts) {
			if (atPointer >= chart.startAngle && atPointer < chart.startAngle + chart.percent * 360)
				return chart;
		}
		return mCharts.isEmpty() ? null : mCharts.get(mCharts.size() - 1);
	}

	/** Turns the pie by degrees clockwise and tells the listener when the current slice changes. */
	private void rotate(float degrees) {
		mRotation = (mRotation + degrees) % 360;
		ChartProp current = findCurrent();
		if (current != mCurrent) {
			mCurrent = current;
			if (mListener != null)
				mListener.getChartProp(current);
		}
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int size = (int) (300 * getResources().getDisplayMetrics().density);
		setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (!mStarted)
			return;
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		float radius = Math.min(cx, cy) * 0.8f;
		mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
		mPaint.setStyle(Paint.Style.FILL);
		for (ChartProp chart : mCharts) {
			mPaint.setColor(chart.color);
			canvas.drawArc(mOval, chart.startAngle + mRotation, chart.percent * 360, true, mPaint);
		}
		mPaint.setColor(Color.WHITE);
		canvas.drawCircle(cx, cy, radius * 0.5f, mPaint);
		float tip = radius * 0.12f;
		Path pointer = new Path();
		pointer.moveTo(cx, cy + radius - tip);
		pointer.lineTo(cx - tip, cy + radius + tip);
		pointer.lineTo(cx + tip, cy + radius + tip);
		pointer.close();
		mPaint.setColor(Color.DKGRAY);
		canvas.drawPath(pointer, mPaint);
		if (mCurrent != null) {
			mPaint.setTextAlign(Paint.Align.CENTER);
			mPaint.setTextSize(radius * 0.14f);
			canvas.drawText(String.valueOf(mCurrent.name), cx, cy, mPaint);
			canvas.drawText(String.valueOf(mCurrent.percentString), cx, cy + radius * 0.2f, mPaint);
		}
	}

	private float angleOf(MotionEvent event) {
		return (float) Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!mRotateEnabled)
			return false;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			getParent().requestDisallowInterceptTouchEvent(true);
			mLastAngle = angleOf(event);
			break;
		case MotionEvent.ACTION_MOVE:
			float angle = angleOf(event);
			rotate(angle - mLastAngle);
			mLastAngle = angle;
			break;
		}
		return true;
	}
}
