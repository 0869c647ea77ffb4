/*
 * Fills a ListView in the given activity with four fixed summary rows: today, yesterday, this
 * month and last month. Each row shows turnover, passenger flow and average consumption, read from
 * one Info object and formatted by BussinessUtil.thousandthFormat. The constructor looks up
 * lv_business_basic once, so it must run after the activity's layout holds that view. createList
 * then attaches the adapter, whose rows are recycled through a Holder kept in each view's tag.
 */
package com.pelribex.factory;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelribex.activity.offline.R;
import com.pelribex.bussiness.BussinessUtil;
import com.pelribex.bussiness.Info;
import com.pelribex.utils.Density;

import java.util.ArrayList;
import java.util.HashMap;

public class TopListFactory {
    private Activity mContext;
    /**
     * Source of every figure shown; it is read again each time a row is bound, so a rebound row
     * reflects the Info values at that moment.
     */
    private Info mInfo;
    /**
     * Fixed row height in pixels, converted once from 40dp so rows keep the same physical height
     * on any screen density.
     */
    private int mHeight;
    private ListView mLvBusinessBasic;
    private DataListAdapter dataListAdapter;

    public TopListFactory(Activity context, Info info) {
        mContext = context;
        mHeight = Density.getInstance().dpTOpx(40.0F);
        mInfo = info;
        mLvBusinessBasic = (ListView) mContext.findViewById(R.id.lv_business_basic);
    }

    /**
     * Each call replaces the list's adapter with a new one, which rebinds all four rows from
     * mInfo.
     */
    public void createList() {
        dataListAdapter = new DataListAdapter(mContext);
        mLvBusinessBasic.setAdapter(dataListAdapter);
    }

    /**
     * Row content depends only on the position and mInfo, not on item objects, so the data list
     * and item lookups play no part in what is drawn.
     */
    public class DataListAdapter extends BaseAdapter {
        @SuppressWarnings("unused")
        private ArrayList<HashMap<String, Object>> mData;
        private LayoutInflater mInflater;

        public DataListAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // The count must stay equal to the number of cases in getView's switch; a position
            // without a case would keep stale text from a recycled view.
            return 4;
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
            Holder holder;
            // Inflation and the findViewById lookups happen only for a new view; recycled views
            // get their cached Holder back from the tag.
            if (convertView == null) {
                holder = new Holder();
                convertView = mInflater.inflate(R.layout.sub_layout_top_list_item, null);
                holder.tvDate = (TextView) convertView.findViewById(R.id.tvDate);
                holder.tvTurnover = (TextView) convertView.findViewById(R.id.tvTurnover);
                holder.tvPassengerFlow = (TextView) convertView.findViewById(R.id.tvPassengerFlow);
                holder.tvAverage = (TextView) convertView.findViewById(R.id.tvAverage);
                holder.llList = (LinearLayout) convertView.findViewById(R.id.llList);
                // The row is inflated without a parent, so its container gets explicit params
                // here: full width and the fixed mHeight.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mHeight);
                holder.llList.setLayoutParams(lp);
                convertView.setTag(holder);
            } else
                holder = (Holder) convertView.getTag();

            // The position alone picks the period; for example, position 2 fills the row with the
            // month turnover, flow and consumption values.
            switch (position) {
                case 0:      //日-当天
                    holder.tvDate.setText("本日");
                    holder.tvTurnover.setText(BussinessUtil.thousandthFormat(mInfo.getDayTurnover()));
                    holder.tvPassengerFlow.setText(BussinessUtil.thousandthFormat(mInfo.getDayFlow()));
                    holder.tvAverage.setText(BussinessUtil.thousandthFormat(mInfo.getDayConsume()));
                    break;
                case 1:      //日-昨天
                    holder.tvDate.setText("昨日");
                    holder.tvTurnover.setText(BussinessUtil.thousandthFormat(mInfo.getYesterdayTurnover()));
                    holder.tvPassengerFlow.setText(BussinessUtil.thousandthFormat(mInfo.getYesterdayFlow()));
                    holder.tvAverage.setText(BussinessUtil.thousandthFormat(mInfo.getYesterdayConsume()));
                    break;

                case 2:      //月-当月
                    holder.tvDate.setText("本月");
                    holder.tvTurnover.setText(BussinessUtil.thousandthFormat(mInfo.getMonthTurnover()));
                    holder.tvPassengerFlow.setText(BussinessUtil.thousandthFormat(mInfo.getMonthFlow()));
                    holder.tvAverage.setText(BussinessUtil.thousandthFormat(mInfo.getMonthConsume()));
                    break;
                case 3:      //月-上月
                    holder.tvDate.setText("上月");
                    holder.tvTurnover.setText(BussinessUtil.thousandthFormat(mInfo.getLastMonthTurnover()));
                    holder.tvPassengerFlow.setText(BussinessUtil.thousandthFormat(mInfo.getLastMonthFlow()));
                    holder.tvAverage.setText(BussinessUtil.thousandthFormat(mInfo.getLastMonthConsume()));
                    break;
            }
            // Even rows (today, this month) use the hyaline resource and odd rows (yesterday, last
            // month) use #f5f5f5; both branches set a background so a recycled view never keeps
            // the previous row's stripe.
            if (position % 2 == 0)
                holder.llList.setBackgroundResource(R.color.hyaline);
            else
                holder.llList.setBackgroundColor(Color.parseColor("#f5f5f5"));
            return convertView;
        }
    }

    /**
     * Caches the five views of one row so rebinding a recycled row skips the view lookups.
     */
    public class Holder {
        public TextView tvDate;
        public TextView tvTurnover;
        public TextView tvPassengerFlow;
        public TextView tvAverage;
        public LinearLayout llList;
    }
}
