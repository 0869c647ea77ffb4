/*
 * Setting a pager makes this view its page listener; onPageScrolled then keeps mCurrentPage and
 * mPageOffset, and titleBounds turns them into title positions. Drawing and tap hits both use
 * titleBounds, so what is hit is what is drawn. The pager must be set before setCurrentItem is
 * called.
 */
package com.pelribex.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws the pager's page titles in a row, the current one centred in the selected colour and
 * underlined above a footer line; its neighbours stand half a width away, held inside the edges. A
 * tap on a title selects its page. Page events are forwarded to the listener set on it.
 */
public class TitlePageIndicator extends View implements PageIndicator {
	public enum IndicatorStyle {
		Underline
	}

	private ViewPager mViewPager;
	private ViewPager.OnPageChangeListener mListener;
	private int mCurrentPage;
	private float mPageOffset;
	private final Paint mPaintText = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mPaintFooter = new Paint();
	private int mTextColor;
	private int mSelectedColor;
	private boolean mSelectedBold;
	private float mFooterLineHeight;
	private float mFooterIndicatorHeight;
	private IndicatorStyle mFooterIndicatorStyle = IndicatorStyle.Underline;

	public TitlePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setFooterColor(int color) {
		mPaintFooter.setColor(color);
		invalidate();
	}

	public void setFooterLineHeight(float height) {
		mFooterLineHeight = height;
		invalidate();
	}

	public void setFooterIndicatorHeight(float height) {
		mFooterIndicatorHeight = height;
		invalidate();
	}

	public void setFooterIndicatorStyle(IndicatorStyle style) {
		mFooterIndicatorStyle = style;
		invalidate();
	}

	public void setTextColor(int color) {
		mTextColor = color;
		invalidate();
	}

	public void setSelectedColor(int color) {
		mSelectedColor = color;
		invalidate();
	}

	public void setTextSize(float size) {
		mPaintText.setTextSize(size);
		invalidate();
	}

	public void setSelectedBold(boolean bold) {
		mSelectedBold = bold;
		invalidate();
	}

	/**
	 * The left and right edges of title i, centred half a width from its neighbours, or null when
	 * it is further than a neighbour from the current page.
	 */
	private float[] titleBounds(int i) {
		// For example, current page 2 with offset 0.4 puts title 3 at 0.6 and title 1 at -1.4,
		// which is skipped.
		float distance = i - mCurrentPage - mPageOffset;
		if (Math.abs(distance) > 1)
			return null;
		// Page titles must not be null, since each is turned into a string to measure it.
		float width = mPaintText.measureText(mViewPager.getAdapter().getPageTitle(i).toString());
		// Distance 0.6 on a 400 px view gives a centre of 200 + 120 = 320.
		float center = getWidth() / 2f + distance * getWidth() / 2f;
		float left = Math.max(center - width / 2, getPaddingLeft());
		// Applied after the left clamp, so a title too wide for the space keeps the right padding.
		left = Math.min(left, getWidth() - getPaddingRight() - width);
		return new float[] { left, left + width };
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mViewPager == null || mViewPager.getAdapter() == null)
			return;
		int count = mViewPager.getAdapter().getCount();
		// The selection switches once the scroll is half way: 2 + 0.5 rounds to 3.
		int selected = Math.round(mCurrentPage + mPageOffset);
		float bottom = getHeight();
		// Centres the text in the height above the indicator; ascent is negative, so subtracting
		// it moves the baseline down.
		float baseline = (bottom - mFooterIndicatorHeight - mPaintText.descent() - mPaintText.ascent()) / 2;
		for (int i = 0; i < count; i++) {
			float[] bounds = titleBounds(i);
			if (bounds == null)
				continue;
			mPaintText.setColor(i == selected ? mSelectedColor : mTextColor);
			mPaintText.setTypeface(i == selected && mSelectedBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
			canvas.drawText(mViewPager.getAdapter().getPageTitle(i).toString(), bounds[0], baseline, mPaintText);
			if (i == selected && mFooterIndicatorStyle == IndicatorStyle.Underline)
				canvas.drawRect(bounds[0], bottom - mFooterIndicatorHeight, bounds[1], bottom, mPaintFooter);
		}
		// The footer line spans the full width under all titles.
		canvas.drawRect(0, bottom - mFooterLineHeight, getWidth(), bottom, mPaintFooter);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mViewPager == null || mViewPager.getAdapter() == null)
			return false;
		if (event.getActionMasked() == MotionEvent.ACTION_UP) {
			for (int i = 0; i < mViewPager.getAdapter().getCount(); i++) {
				float[] bounds = titleBounds(i);
				if (bounds != null && event.getX() >= bounds[0] && event.getX() <= bounds[1]) {
					mViewPager.setCurrentItem(i);
					break;
				}
			}
		}
		// Claiming every event, including the down, is what lets the up event arrive here.
		return true;
	}

	@Override
	public void setViewPager(ViewPager view) {
		mViewPager = view;
		// This replaces any listener the pager had; other code should listen through
		// setOnPageChangeListener to keep getting events.
		mViewPager.setOnPageChangeListener(this);
		invalidate();
	}

	@Override
	public void setViewPager(ViewPager view, int initialPosition) {
		setViewPager(view);
		setCurrentItem(initialPosition);
	}

	@Override
	public void setCurrentItem(int item) {
		mViewPager.setCurrentItem(item);
		mCurrentPage = item;
		invalidate();
	}

	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		mListener = listener;
	}

	@Override
	public void notifyDataSetChanged() {
		invalidate();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		mCurrentPage = position;
		mPageOffset = positionOffset;
		invalidate();
		if (mListener != null)
			mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
	}

	@Override
	public void onPageSelected(int position) {
		// While a scroll is in progress, onPageScrolled keeps the position, so it is only taken
		// here at rest.
		if (mPageOffset == 0) {
			mCurrentPage = position;
			invalidate();
		}
		if (mListener != null)
			mListener.onPageSelected(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (mListener != null)
			mListener.onPageScrollStateChanged(state);
	}
}
