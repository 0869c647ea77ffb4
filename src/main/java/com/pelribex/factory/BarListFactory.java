/*
 * Builds a horizontal bar list in the ListView lv_bar, found in the activity or in a given view,
 * one row per map with "name", "money" and an optional "percent". The first entry's money is the
 * scale, so a row whose money equals it gets a bar BASE_WIDTH wide, and larger later values give
 * longer bars. The type passed in decides whether money and percent show and whether money gets a
 * ￥ prefix. setRect resizes the list to fit every row, and makeTable attaches the adapter.
 */
package com.pelribex.factory;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelribex.activity.offline.R;
import com.pelribex.bussiness.BussinessUtil;
import com.pelribex.utils.Density;
import com.pelribex.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class BarListFactory {
    private LayoutInflater mInflater;
    private Activity mContext;
    private ListView mLvBar;
    /**
     * Boxed Double stays null for an empty list; getCount is then 0, so getView never divides by
     * it.
     */
    private Double mStardardMoney;

    /**
     * -1 hides money and percent; 0 or 2 show money with a ￥ prefix; any other value shows money
     * without a prefix.
     */
    private int mType = -1;
    private ArrayList<HashMap<String, Object>> mBarValues;
    
    /**
     * Static, so setRect on any instance changes the bar width and row height used by every
     * BarListFactory.
     */
    private static int BASE_WIDTH = 260;
  	private static int BASE_HEIGHT = 50;
    
    public BarListFactory(Activity context,
            ArrayList<HashMap<String, Object>> barValues, int type) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.mBarValues = barValues;
        // Rows are measured against the first entry, not against the largest value.
        if (mBarValues.size() != 0)
            mStardardMoney = BussinessUtil
                    .ParseMeDouble((String) mBarValues.get(0).get("money"));
        // Looks the list up in the activity's own layout; the other constructor searches the given
        // view instead.
        mLvBar = (ListView) mContext.findViewById(R.id.lv_bar);
        mType = type;
    }
    
    public BarListFactory(Activity context,View v ,
            ArrayList<HashMap<String, Object>> barValues, int type) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.mBarValues = barValues;
        if (mBarValues.size() != 0)
            mStardardMoney = BussinessUtil
                    .ParseMeDouble((String) mBarValues.get(0).get("money"));
        mLvBar = (ListView) v.findViewById(R.id.lv_bar);
        mType = type;
    }
    
    /**
     * Makes the list tall enough to show each row without scrolling: rows times height in dp plus
     * 2dp; e.g. 5 rows at 50dp give 252dp. It casts the list's existing params, so the list must
     * sit in a LinearLayout.
     */
    public void setRect(int width, int height) {
		BASE_WIDTH = width;
		BASE_HEIGHT = height;
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLvBar
				.getLayoutParams();
		params.height = mBarValues.size() * Density.getInstance().dpTOpx(BASE_HEIGHT)
				+ Density.getInstance().dpTOpx(2);
		mLvBar.setLayoutParams(params);
	}

    public void makeTable() {
        mLvBar.setAdapter(new BarListAdapter());
    }
    
    private class BarListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mBarValues.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BarItem holder = null;
            if (convertView == null) {
                holder = new BarItem();
                convertView = mInflater.inflate(
                        R.layout.factory_barlist_util_item, null);
                holder.tvName = (TextView) convertView
                        .findViewById(R.id.tv_name);
                holder.tvPercent = (TextView) convertView.findViewById(R.id.tv_percent);
                holder.tvMoney = (TextView) convertView
                        .findViewById(R.id.tv_money);
                holder.vBar = convertView.findViewById(R.id.v_bar);
                convertView.setTag(holder);
            } else {
                holder = (BarItem) convertView.getTag();
            }

            String name = (String) mBarValues.get(position).get("name");
            String percent = (String) mBarValues.get(position).get("percent"); 
            String money = BussinessUtil.thousandthFormat((String) mBarValues.get(position).get("money"));
            holder.tvName.setText(name);
            // Percent is optional; its text is set only when the map has one.
            if (percent != null) {
            	holder.tvPercent.setText(percent);
            }
            if (mType == -1) {
                holder.tvMoney.setVisibility(View.INVISIBLE);
                holder.tvPercent.setVisibility(View.INVISIBLE);
            } else if (mType == 0 || mType == 2) {
                holder.tvMoney.setVisibility(View.VISIBLE);
                holder.tvPercent.setVisibility(View.VISIBLE);
                holder.tvMoney.setText("￥" + money);
            } else {
                holder.tvMoney.setVisibility(View.VISIBLE);
                holder.tvPercent.setVisibility(View.VISIBLE);
                holder.tvMoney.setText("" + money);
            }
            holder.vBar.setBackgroundDrawable(ViewUtils
                    .getViewColorForBarList(mContext, position));
            // E.g. a first money of 1000, this row at 250 and BASE_WIDTH 260 give a bar 65px wide;
            // unlike setRect, no dp conversion is applied here.
            double rightValue = BussinessUtil.ParseMeDouble((String) mBarValues
                    .get(position).get("money")) / mStardardMoney;
            int width = (int) (BASE_WIDTH * rightValue);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.vBar.getLayoutParams();
            params.width = width;
            holder.vBar.setLayoutParams(params);
            return convertView;
        }

        private class BarItem {
            public TextView tvName;
            public TextView tvMoney;
            public TextView tvPercent;
            public View vBar;
        }
    }

}
