/*
 * Builds the same pager screen as ViewPagerFactory: page views and titles go into the ViewPager,
 * the TitlePageIndicator is bound and styled, and the arrow images and the sliding menu's above
 * touch mode follow the selected page. Each selection also writes the position into the activity's
 * indexFlag field before the arrows change.
 */
package com.pelribex.viewpagerindicator;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.pelribex.activity.offline.MainActivity;
import com.pelribex.activity.offline.R;
import com.pelribex.utils.Density;
import com.pelribex.utils.LogUtil;

import java.util.List;

public class ViewPagerFactoryItemTop {
	ViewPagerAdapter mAdapter;
	public ViewPager mPager;
	PageIndicator mIndicator;
	private List<String> mTitles;
	private List<View> mMainViews;
	private MainActivity mContext;
	private ImageView imgLeft,imgRight;
	public ViewPagerFactoryItemTop(MainActivity mcontext,List<String> titles,List<View> mainViews ){
		mContext = mcontext;
		mTitles = titles;
		mMainViews = mainViews;
		LogUtil.LogD("mTitles[Factory]",mTitles.size());
		LogUtil.LogD("mMainViews[Factory]",mMainViews.size());
		//初始化
		imgLeft = (ImageView) mContext.findViewById(R.id.imageview_above_left);
		imgRight = (ImageView) mContext.findViewById(R.id.imageview_above_right);
		// Gives page 0 its state up front, matching what onPageSelected sets for position 0.
		imgLeft.setVisibility(View.GONE);
		mContext.getSlidingMenu().setTouchModeAbove(0);

		mAdapter = new ViewPagerAdapter(mMainViews,mTitles);
		mPager = (ViewPager)mContext.findViewById(R.id.pager);
		// Clears the pager's current child views before the new adapter takes over.
		mPager.removeAllViews();
		mPager.setAdapter(mAdapter);
		mPager.invalidate();
		TitlePageIndicator indicator = (TitlePageIndicator)mContext.findViewById(R.id.indicator);

		mIndicator = indicator;
		indicator.setViewPager(mPager);
		// Set through the indicator rather than the pager; per PageIndicator, the indicator
		// forwards the pager's page events to this listener.
		mIndicator.setOnPageChangeListener(new MyPageChangeListener());
		//px转换比例
		float density = mContext.getResources().getDisplayMetrics().density;
		//设置未选中item背景
		indicator.setBackgroundColor(mContext.getResources().getColor(R.color.notselected));
		//线的颜色
		indicator.setFooterColor(mContext.getResources().getColor(R.color.selected));
		//线的的高度
		indicator.setFooterLineHeight(1 * density); //1dp
		indicator.setFooterIndicatorHeight(3 * density); //3dp
		indicator.setFooterIndicatorStyle(TitlePageIndicator.IndicatorStyle.Underline);
		//字体颜色
		indicator.setTextColor(Color.parseColor("#838383"));
		indicator.setSelectedColor(Color.parseColor("#3477ac"));
		//设置字体大小
		indicator.setTextSize(Density.getInstance().dpTOpx(17.0F));

		indicator.setSelectedBold(false);
	}
	class MyPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// 记录当前页位置
			mContext.indexFlag = position;
			// Touch mode 0 at either end and 2 on middle pages; with a single page only the first
			// branch runs. Both arrows are set in every branch.
			if(position == 0){
				// indexFlag holds the 0-based page index, the same numbering these branches test.
				imgLeft.setVisibility(View.GONE);
				imgRight.setVisibility(View.VISIBLE);
				mContext.getSlidingMenu().setTouchModeAbove(0);
			}else if(position == mAdapter.getCount()-1){
				// With four pages position 3 lands here, and positions 1 and 2 take the middle
				// branch.
				imgLeft.setVisibility(View.VISIBLE);
				imgRight.setVisibility(View.GONE);
				mContext.getSlidingMenu().setTouchModeAbove(0);
			}else{
				imgRight.setVisibility(View.VISIBLE);
				imgLeft.setVisibility(View.VISIBLE);
				mContext.getSlidingMenu().setTouchModeAbove(2);
			}
		}

	}
}
