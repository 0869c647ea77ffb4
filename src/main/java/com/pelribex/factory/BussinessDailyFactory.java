/*
 * Shows a sectioned list with a pinned header in the activity's SosUniversalListView
 * lv_bussiness_daily. Each pair is one section: the first list supplies the header through the
 * "title" of its first map, and the second list holds that section's rows, each with "title" and
 * "content". The adapter flattens all sections into one run of positions. getItem,
 * getSectionForPosition and getPositionForSection each walk the sections and add up their sizes to
 * move between flat positions and section indexes. Rows are striped in two greys by flat position.
 */
package com.pelribex.factory;

import android.app.Activity;
import android.graphics.Color;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelribex.activity.offline.R;
import com.pelribex.listview.sticktop.SosUniversalAdapter;
import com.pelribex.listview.sticktop.SosUniversalListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *  operation Daily
 */
public class BussinessDailyFactory {

	private LayoutInflater mInflater;
	private Activity mContext;
	
    // firstpart = title  secondpart = content
	private List<Pair<ArrayList<HashMap<String, Object>>, ArrayList<HashMap<String, Object>>>> mBussinessDaily;
	private SosUniversalListView mLvBussinessDaily;

	public BussinessDailyFactory(Activity context,
			List<Pair<ArrayList<HashMap<String, Object>>, ArrayList<HashMap<String, Object>>>> BussinessDaily) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		mBussinessDaily = BussinessDaily;
		// The header view is inflated with the list as its parent but not attached, so it gets
		// layout params suited to the list.
		mLvBussinessDaily = (SosUniversalListView) mContext.findViewById(R.id.lv_bussiness_daily);
		mLvBussinessDaily.setPinnedHeaderView(mInflater.inflate(
				R.layout.factory_list_header, mLvBussinessDaily, false));
	}

	public void makeTable() {
		mLvBussinessDaily.setAdapter(new SectionComposerAdapter());
	}

		/**
		 * All lookups recompute offsets from mBussinessDaily on each call, so the adapter shares
		 * that list with the factory and keeps no index of its own.
		 */
		class SectionComposerAdapter extends SosUniversalAdapter {
		    
		    @Override 
			public int getCount() 
			{
				// Only content rows count; titles add no rows, so an empty section takes no
				// position and never shows its header.
				int res = 0;
				for (int i = 0; i < mBussinessDaily.size(); i++)
				{
					res += mBussinessDaily.get(i).second.size();
				}
				return res;
			}

			@Override 
			public HashMap<String, Object> getItem(int position)
			{
				// Walks the sections keeping c as the first flat position of section i; e.g. with
				// sizes 3 and 2, position 4 falls in section 1 at index 4-3 = 1. A position past
				// the end gives null.
				int c = 0;
				for (int i = 0; i < mBussinessDaily.size(); i++)
				{
					if (position >= c && position < c + mBussinessDaily.get(i).second.size())
					{
						return mBussinessDaily.get(i).second.get(position-c);								
					}
				  c += mBussinessDaily.get(i).second.size();
				}
				
				return null;
			}

			@Override 
			public long getItemId(int position) 
			{
				return position;
			}

			@Override 
			protected void onNextPageRequested(int page) { }

			@Override 
			protected void bindSectionHeader(View view, int position, boolean displaySectionHeader) 
			{

				// The title comes from the first map of the pair's first list, so each shown
				// section needs at least one map with a "title".
				if (displaySectionHeader)
				{
					view.findViewById(R.id.listheader).setVisibility(View.VISIBLE);
					TextView lSectionTitle = (TextView)view.findViewById(R.id.listheader);
					lSectionTitle.setText(mBussinessDaily.get(getSectionForPosition(position)).first.get(0).get("title").toString());
				}
				else
				{
					view.findViewById(R.id.listheader).setVisibility(View.GONE);
				}
			}

			@Override 
			public View getAmazingView(int position, View convertView, ViewGroup parent) {
				Holder holder = null;
				if(convertView == null){
					holder = new Holder();
					convertView =mInflater.inflate(R.layout.factory_list_item,null);
					holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
					holder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
					holder.rlBase = (RelativeLayout) convertView.findViewById(R.id.rl_base);
					convertView.setTag(holder);
				}else{
					holder = (Holder) convertView.getTag();
				}
				holder.tvTitle.setText(getItem(position).get("title").toString());
				holder.tvContent.setText(getItem(position).get("content").toString());
				// Stripes alternate by flat position across sections, so the colour pattern does
				// not restart at each section.
				if (position % 2 == 1)
				{
					convertView.setBackgroundColor(Color.parseColor("#f0f0f0"));
				}
				else {
				
					convertView.setBackgroundColor(Color.parseColor("#f5f5f5"));
				}
				return convertView;
			}

			@Override 
			public void configurePinnedHeader(View header, int position, int alpha) 
			{
				TextView lSectionHeader = (TextView)header;
				lSectionHeader.setText(mBussinessDaily.get(getSectionForPosition(position)).first.get(0).get("title").toString());
			}

			@Override 
			public int getPositionForSection(int section)
			{
				// Clamps the section into range before the walk; e.g. with 3 sections, 5 becomes
				// 2. With no sections it ends as -1, the loop does not run, and 0 is returned.
				if (section < 0) section = 0;
				if (section >= mBussinessDaily.size()) section = mBussinessDaily.size() - 1;
				int c = 0;
				for (int i = 0; i < mBussinessDaily.size(); i++)
				{
					if (section == i)
					{ 
						return c;
					}
					c += mBussinessDaily.get(i).second.size();
				}
				return 0;
			}

			@Override 
			public int getSectionForPosition(int position)
			{
				// Returns -1 for a position outside every section; bindSectionHeader and
				// configurePinnedHeader use the result directly as a list index.
				int c = 0;
				for (int i = 0; i < mBussinessDaily.size(); i++)
				{
					if (position >= c && position < c+mBussinessDaily.get(i).second.size())
					{
						return i;
					}
					c += mBussinessDaily.get(i).second.size(); 
				}
				return -1;
			}

			@Override 
			public String[] getSections() 
			{
				return null;
			}

			private class Holder {
				TextView tvTitle, tvContent;
				RelativeLayout rlBase;
			}
		}

}
