/*
 * Shows a cash status table in the activity's ListView, one fixed-height row per map in the given
 * list. The constructor finds the list view and stores the data, setRect sizes the list to fit
 * every row, and makeTable attaches the adapter that fills the rows. Call setRect and makeTable
 * after construction; both use the list captured then, so later changes to it appear only through
 * the adapter. The private adapter reuses row views through a holder kept in each view's tag.
 */
package com.pelribex.factory;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelribex.activity.offline.R;
import com.pelribex.bussiness.BussinessUtil;
import com.pelribex.utils.Density;

import java.util.ArrayList;
import java.util.HashMap;

public class CashStatusTableFactory {

	private Activity 					mContext;
	private LayoutInflater 				mInflater;
	private int							mHeight;
	/**
	 * Each map is one row, read by the adapter as String values under "name", "times", "money",
	 * "pullmoney" and "percent"; a value of any other type fails the String cast in getView.
	 */
	private ArrayList<HashMap<String,Object>> mCashStatusTable;
	private ListView mLvCashStatusTable;

	public CashStatusTableFactory(Activity context, ArrayList<HashMap<String, Object>> CashStatusTable){
		this.mContext 			= context;	
		mInflater				= LayoutInflater.from(mContext);
		// Row height in pixels for 40dp, applied to every row's base layout, so it must match the
		// per-row figure setRect uses.
		mHeight		            = Density.getInstance().dpTOpx(40);
		mCashStatusTable		= CashStatusTable;
		mLvCashStatusTable = (ListView)mContext.findViewById(R.id.lv_cash_status_table);
	}

	/**
	 * Makes the list tall enough to show every row without scrolling, for example 6 rows × 40dp =
	 * 240dp. The list's layout params must be LinearLayout.LayoutParams or the cast fails.
	 */
	public void setRect() {
		LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)mLvCashStatusTable.getLayoutParams();
		params.height				= mCashStatusTable.size()*Density.getInstance().dpTOpx(40);
		mLvCashStatusTable.setLayoutParams(params);
	}

	public void makeTable() {
		mLvCashStatusTable.setAdapter(new CashStatusTableAdapter());
	}

	private class CashStatusTableAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mCashStatusTable.size();
		}

		@Override
		public Object getItem(int position) {
			return mCashStatusTable.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			BussinessItem holder =null;
			if(convertView == null){
				holder = new BussinessItem();
				convertView = mInflater.inflate(R.layout.sub_layout_cash_status_list_item, null);
				holder.llBase	= (LinearLayout)convertView.findViewById(R.id.ll_base);
				holder.tvTitle	= (TextView)convertView.findViewById(R.id.tv_title);
				holder.tvTimes  = (TextView)convertView.findViewById(R.id.tv_times);
				holder.tvMoney  = (TextView)convertView.findViewById(R.id.tv_money);
				holder.tvPullMoney  = (TextView)convertView.findViewById(R.id.tv_pull_money);
				holder.tvPercent  = (TextView)convertView.findViewById(R.id.tv_percent);
				// Forces the row base to the fixed 40dp height so that rows add up to the height
				// set in setRect.
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mHeight);
				holder.llBase.setLayoutParams(lp);
				convertView.setTag(holder);

			}else{
				holder = (BussinessItem)convertView.getTag();

			}
			String sTitle  			= (String)mCashStatusTable.get(position).get("name");
			String sTimes  			= (String)mCashStatusTable.get(position).get("times");
			String sMoney  			= (String)mCashStatusTable.get(position).get("money");
			String sPullMoney  		= (String)mCashStatusTable.get(position).get("pullmoney");
			String sPercent  		= (String)mCashStatusTable.get(position).get("percent");
			holder.tvTitle.setText(sTitle);
			// Times and both money columns go through thousandthFormat; name and percent are shown
			// exactly as stored.
			holder.tvTimes.setText(BussinessUtil.thousandthFormat(sTimes));
			holder.tvMoney.setText(BussinessUtil.thousandthFormat(sMoney));
			holder.tvPullMoney.setText(BussinessUtil.thousandthFormat(sPullMoney));
			holder.tvPercent.setText(sPercent);
			// Alternating stripes: even positions (0, 2, 4…) get the hyaline resource and odd ones
			// a light grey. Both branches must set the background because a reused view keeps its
			// previous one.
			if(position%2 == 0){
				holder.llBase.setBackgroundResource(R.color.hyaline);
			} else {
				holder.llBase.setBackgroundColor(Color.parseColor("#f5f5f5"));
			}
			return convertView;
		}

		private class BussinessItem {
			public LinearLayout llBase;
			public TextView tvTitle;
			public TextView tvTimes;
			public TextView tvMoney;
			public TextView tvPullMoney;
			public TextView tvPercent;
		}

	}
}
