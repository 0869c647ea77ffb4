/*
 * Maps each page to the view at its index and its title to the string at the same index, so both
 * lists must line up.
 */
package com.pelribex.viewpagerindicator;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Shows the given views as pager pages, titled by the string at the same index.
 */
public class ViewPagerAdapter extends PagerAdapter {
	private List<View> mViews;
	private List<String> mTitles;

	public ViewPagerAdapter(List<View> views, List<String> titles) {
		mViews = views;
		mTitles = titles;
	}

	@Override
	public int getCount() {
		return mViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The key returned by instantiateItem is the view itself, so a page matches only its own
		// view instance.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(mViews.get(position));
		return mViews.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return mTitles.get(position);
	}
}
