/*
 * Shows a sectioned list with a pinned header, using the same pair layout as the daily screen:
 * each first list's first map gives a section's "title", and each second list gives its rows with
 * "title" and "content". The adapter maps flat positions to sections by adding up section sizes in
 * order. It differs from the daily version in its header layout and header id, in finding row text
 * views anew on each bind, and in leaving row backgrounds unstriped.
 */
package com.pelribex.factory;

import android.app.Activity;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public class BussinessViewFactory {

	private LayoutInflater mInflater;
	private Activity mContext;
	
    // firstpart = title  secondpart = content
	private List<Pair<ArrayList<HashMap<String, Object>>, ArrayList<HashMap<String, Object>>>> mBussinessView;
	private SosUniversalListView mLvBussinessView;

	public BussinessViewFactory(Activity context,
			List<Pair<ArrayList<HashMap<String, Object>>, ArrayList<HashMap<String, Object>>>> BussinessView) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		mBussinessView = BussinessView;
		// Uses the daily screen's list id, so the hosting layout must define lv_bussiness_daily.
		mLvBussinessView = (SosUniversalListView) mContext.findViewById(R.id.lv_bussiness_daily);
		mLvBussinessView.setPinnedHeaderView(mInflater.inflate(
				R.layout.factory_view_pager_header, mLvBussinessView, false));
	}

	public void makeTable() {
		mLvBussinessView.setAdapter(new SectionComposerAdapter());
	}

		/**
		 * Offsets are recomputed from mBussinessView on each call, so rows reflect that list's
		 * current contents when the list view asks.
		 */
		class SectionComposerAdapter extends SosUniversalAdapter {
		    
		    @Override 
			public int getCount() 
			{
				// Total rows is the sum of each section's content size; an empty section takes no
				// position.
				int res = 0;
				for (int i = 0; i < mBussinessView.size(); i++)
				{
					res += mBussinessView.get(i).second.size();
				}
				return res;
			}

			@Override 
			public HashMap<String, Object> getItem(int position)
			{
				// c is the first flat position of section i; e.g. with sizes 2 and 4, position 5
				// gives section 1, index 3. A position past the end gives null.
				int c = 0;
				for (int i = 0; i < mBussinessView.size(); i++)
				{
					if (position >= c && position < c + mBussinessView.get(i).second.size())
					{
						return mBussinessView.get(i).second.get(position-c);								
					}
				  c += mBussinessView.get(i).second.size();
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

				// The header text needs the section's first title map; getSectionForPosition must
				// find a section here, or the index is -1.
				if (displaySectionHeader)
				{
					view.findViewById(R.id.header).setVisibility(View.VISIBLE);
					TextView lSectionTitle = (TextView)view.findViewById(R.id.header);
					lSectionTitle.setText(mBussinessView.get(getSectionForPosition(position)).first.get(0).get("title").toString());
				}
				else
				{
					view.findViewById(R.id.header).setVisibility(View.GONE);
				}
			}

			@Override 
			public View getAmazingView(int position, View convertView, ViewGroup parent) {
				// Reuses a recycled row when given, but looks up both text views on every bind
				// because no holder is kept in the tag.
				View res = convertView;
				if (res == null) res = mInflater.inflate(R.layout.factory_list_item, null);

				TextView tvTitle = (TextView) res.findViewById(R.id.tv_title);
				TextView tvContent = (TextView) res.findViewById(R.id.tv_content);
				tvTitle.setText(getItem(position).get("title").toString());
				tvContent.setText(getItem(position).get("content").toString());
				
				return res;
			}

			@Override 
			public void configurePinnedHeader(View header, int position, int alpha) 
			{
				TextView lSectionHeader = (TextView)header;
				lSectionHeader.setText(mBussinessView.get(getSectionForPosition(position)).first.get(0).get("title").toString());
			}

			@Override 
			public int getPositionForSection(int section)
			{
				// Clamps into range first; e.g. with 2 sections, -3 becomes 0 and 7 becomes 1, and
				// 1 maps to the size of section 0.
				if (section < 0) section = 0;
				if (section >= mBussinessView.size()) section = mBussinessView.size() - 1;
				int c = 0;
				for (int i = 0; i < mBussinessView.size(); i++)
				{
					if (section == i)
					{ 
						return c;
					}
					c += mBussinessView.get(i).second.size();
				}
				return 0;
			}

			@Override 
			public int getSectionForPosition(int position)
			{
				// Gives -1 when the position lies beyond every section.
				int c = 0;
				for (int i = 0; i < mBussinessView.size(); i++)
				{
					if (position >= c && position < c+mBussinessView.get(i).second.size())
					{
						return i;
					}
					c += mBussinessView.get(i).second.size(); 
				}
				return -1;
			}

			@Override 
			public String[] getSections() 
			{
				return null;
			}
		}
}
