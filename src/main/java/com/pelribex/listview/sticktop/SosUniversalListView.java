package com.pelribex.listview.sticktop;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView that keeps a header view drawn at its top, filled by its SosUniversalAdapter for the
 * first visible row, so the top always names the section being read.
 */
public class SosUniversalListView extends ListView {
	private View mHeaderView;

	public SosUniversalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPinnedHeaderView(View view) {
		mHeaderView = view;
		requestLayout();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		int position = getFirstVisiblePosition();
		if (mHeaderView == null || !(getAdapter() instanceof SosUniversalAdapter)
				|| position >= getAdapter().getCount())
			return;
		((SosUniversalAdapter) getAdapter()).configurePinnedHeader(mHeaderView, position, 255);
		int height = mHeaderView.getLayoutParams() != null ? mHeaderView.getLayoutParams().height : 0;
		mHeaderView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), height > 0
				? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
		mHeaderView.layout(0, 0, getWidth(), mHeaderView.getMeasuredHeight());
		drawChild(canvas, mHeaderView, getDrawingTime());
	}
}
