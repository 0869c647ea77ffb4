/*
 * Drives a sectioned multi-select filter list in which each item belongs to area, brand or
 * merchant according to its "code" (1, 2 or 3). The constructor copies the preselected ids into
 * three lists, hides the confirm button and sets the pinned header view. makeTable must then
 * attach the adapter before any click, because the click handler refreshes it. The adapter
 * flattens the titled sections into one position space, and a tap on an item toggles its id in the
 * matching list. Confirm hands all three lists to the type-change callback.
 */
package com.pelribex.factory;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelribex.activity.offline.R;
import com.pelribex.activity.offline.TypeChangeInterface;
import com.pelribex.listview.sticktop.SosUniversalAdapter;
import com.pelribex.listview.sticktop.SosUniversalListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConditionFilterFactory {

	private LayoutInflater 				mInflater;
	private SosUniversalListView 		mLvConditionFilter;
	private View 						mWholeView;
	private ArrayList<HashMap<String, Object>> 							mData;
	private SectionComposerAdapter	 									mSectionComposerAdapter;
	private List<Pair<String, ArrayList<HashMap<String, Object>>>> 		mConditionFilter;
	private ListClickListener 											mListClickListener;
	private List<String>     areaIds 									= new ArrayList<String>();
	private List<String>     brandIds 									= new ArrayList<String>();
	private List<String>     merchantIds 								= new ArrayList<String>();
	public TypeChangeInterface  typeChangeInterface;
	private Button mBtnConfirm;
	/**
	 * True when the factory started with no ids selected. The click handler uses it to keep
	 * confirm hidden when the selection returns to that empty state.
	 */
	private Boolean mBolSelect;

	public ConditionFilterFactory(LayoutInflater inflater, View view, List<String> area, List<String> brand, List<String> merchant, TypeChangeInterface typeChangeInterface, List<Pair<String, ArrayList<HashMap<String, Object>>>> conditionFilter) {
		this.typeChangeInterface = typeChangeInterface;
		mWholeView 			 = view;
		mInflater			 = inflater;
		mConditionFilter	 = conditionFilter;
		mListClickListener   = new ListClickListener();
		mLvConditionFilter   = (SosUniversalListView) mWholeView.findViewById(R.id.lv_condition_filter);

		mData			= new ArrayList<HashMap<String,Object>>();
		for(int i = 0; i <mConditionFilter.size();i++){
			mData.addAll(mConditionFilter.get(i).second);
		}

		areaIds.clear();
		areaIds.addAll(area);

		brandIds.clear();
		brandIds.addAll(brand);

		merchantIds.clear();
		merchantIds.addAll(merchant);

		if(areaIds.size()+ brandIds.size()+ merchantIds.size() == 0){
			mBolSelect = true;
		}else{
			mBolSelect = false;
		}

		mBtnConfirm	  		= (Button) mWholeView.findViewById(R.id.confirm);
		mBtnConfirm.setVisibility(View.INVISIBLE);
		View lHeaderView 		= mInflater.inflate(R.layout.factory_condition_filter_header, mLvConditionFilter, false);
		mLvConditionFilter.setPinnedHeaderView(lHeaderView);

		// Passes the live id lists to the callback rather than copies, then hides the button until
		// the next toggle.
		mBtnConfirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				typeChangeInterface.ConditionFilter(areaIds,brandIds,merchantIds);
				mBtnConfirm.setVisibility(View.INVISIBLE);
			}
		});
	}

	public void makeTable() {
		mSectionComposerAdapter = new SectionComposerAdapter();
		mLvConditionFilter.setAdapter(mSectionComposerAdapter);
	}

	/**
	 * Reads the row's holder from the tag on the clicked view's parent, which must be the
	 * LinearLayout tagged in getAmazingView; a null tag does nothing. The holder's type picks the
	 * list and its id is added if absent or removed if present. For example, tapping brand "7"
	 * twice leaves brandIds unchanged.
	 */
	private class ListClickListener implements View.OnClickListener{

		@Override
		public void onClick(View view) {
			LinearLayout ll = (LinearLayout) view.getParent();
			ConditionFilter holder = (ConditionFilter) ll.getTag();
			if(holder != null){
				switch(holder.mIntType){
				case 1:
					if(areaIds.contains(holder.mStrID)){
						areaIds.remove(holder.mStrID);
					}else{
						areaIds.add(holder.mStrID);
					}
					break;
				case 2:
					if(brandIds.contains(holder.mStrID)){
						brandIds.remove(holder.mStrID);
					}else{
						brandIds.add(holder.mStrID);
					}
					break;
				case 3:
					if(merchantIds.contains(holder.mStrID)){
						merchantIds.remove(holder.mStrID);
					}else{
						merchantIds.add(holder.mStrID);
					}
					break;
				}

				// Confirm stays hidden only if nothing was preselected and nothing is selected
				// now. Any other state shows it, including a preselected set toggled back to its
				// original state. The adapter refresh then redraws the check marks.
				if(mBolSelect && areaIds.size()+ brandIds.size()+ merchantIds.size() == 0){
					mBtnConfirm.setVisibility(View.INVISIBLE);
				}else{
					mBtnConfirm.setVisibility(View.VISIBLE);
				}
				mSectionComposerAdapter.notifyDataSetChanged();
			}
		}
	}

	public final class ConditionFilter {
		public TextView mTvName;
		public ImageView mImgItem;
		public LinearLayout mLlItem;

		public String mStrID;
		public int mIntType;
	}

	public class SectionComposerAdapter extends SosUniversalAdapter {

		@Override
		public int getCount() {
			int res = 0;
			for (int i = 0; i < mConditionFilter.size(); i++) {
				res += mConditionFilter.get(i).second.size();
			}
			return res;
		}

		/**
		 * Maps a flat position to a section by running sums of section sizes. With sizes 3 and 2,
		 * position 4 fails 4<3, so c becomes 3, and 4<5 returns the second section's item 1.
		 * Positions past the end return null.
		 */
		@Override
		public HashMap<String, Object> getItem(int position) {

			int c = 0;
			for (int i = 0; i < mConditionFilter.size(); i++) {
				if (position >= c && position < c + mConditionFilter.get(i).second.size()) {
					return mConditionFilter.get(i).second.get(position - c);
				}
				c += mConditionFilter.get(i).second.size();
			}
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		protected void onNextPageRequested(int page) {
		}

		@Override
		protected void bindSectionHeader(View view, int position, boolean displaySectionHeader) {
			// The header is shown only on the rows where the adapter asks for it, with the title
			// of the section that owns the position.
			if (displaySectionHeader) {
				view.findViewById(R.id.header).setVisibility(View.VISIBLE);
				TextView lSectionTitle = (TextView) view.findViewById(R.id.header);
				lSectionTitle.setText(mConditionFilter.get(getSectionForPosition(position)).first);
			} else {
				view.findViewById(R.id.header).setVisibility(View.GONE);
			}

		}

		@Override
		public View getAmazingView(int position, View convertView, ViewGroup parent) {
			ConditionFilter holder = null;
			if(convertView == null){
				holder = new ConditionFilter();
				convertView = mInflater.inflate(R.layout.factory_condition_filter_list, null);				
				holder.mTvName = (TextView)convertView.findViewById(R.id.tv_title);
				holder.mImgItem = (ImageView)convertView.findViewById(R.id.img_item);
				holder.mLlItem = (LinearLayout)convertView.findViewById(R.id.ll_item);
				// The listener is attached once, when the view is created; reused views keep it
				// and only their holder fields are rewritten below.
				holder.mLlItem.setOnClickListener(mListClickListener);
				convertView.setTag(holder);

			}else{
				holder = (ConditionFilter) convertView.getTag();
			}
			holder.mTvName.setText(getItem(position).get("name").toString());

			holder.mStrID = getItem(position).get("id").toString();
			// "code" must hold an Integer. Codes other than 1 to 3 match no case, so the check
			// mark keeps whatever visibility the reused view had.
			holder.mIntType = (Integer) getItem(position).get("code");

			switch(holder.mIntType){
			case 1:
				if(areaIds.contains(getItem(position).get("id").toString())){
					holder.mImgItem.setVisibility(View.VISIBLE);
				}else{
					holder.mImgItem.setVisibility(View.INVISIBLE);
				}
				break;
			case 2:
				if(brandIds.contains(getItem(position).get("id").toString())){
					holder.mImgItem.setVisibility(View.VISIBLE);
				}else{
					holder.mImgItem.setVisibility(View.INVISIBLE);
				}
				break;
			case 3:
				if(merchantIds.contains(getItem(position).get("id").toString())){
					holder.mImgItem.setVisibility(View.VISIBLE);
				}else{
					holder.mImgItem.setVisibility(View.INVISIBLE);
				}
				break;
			}
			return convertView;
		}

		@Override
		public String[] getSections() {
			return null;
		}

		@Override
		public void configurePinnedHeader(View header, int position, int alpha) {
			TextView lSectionHeader = (TextView) header;
			lSectionHeader.setText(mConditionFilter.get(getSectionForPosition(position)).first);
		}

		/**
		 * Clamps the section into range, then returns the flat index of its first item. With sizes
		 * 3 and 2, section 1 gives 3, and section 5 is clamped to 1, which also gives 3.
		 */
		@Override
		public int getPositionForSection(int section) {
			if (section < 0) {
				section = 0;
			}
			if (section >= mConditionFilter.size()) {
				section = mConditionFilter.size() - 1;
			}
			int c = 0;
			for (int i = 0; i < mConditionFilter.size(); i++) {
				if (section == i) {
					return c;
				}
				c += mConditionFilter.get(i).second.size();
			}
			return 0;
		}

		/**
		 * Inverse of getPositionForSection. With sizes 3 and 2, position 3 returns section 1; any
		 * position at or beyond the total returns -1.
		 */
		@Override
		public int getSectionForPosition(int position) {
			int c = 0;
			for (int i = 0; i < mConditionFilter.size(); i++) {
				if (position >= c && position < c + mConditionFilter.get(i).second.size()) {
					return i;
				}
				c += mConditionFilter.get(i).second.size();
			}
			return -1;
		}
	}
}
