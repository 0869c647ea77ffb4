/*
 * Builds a vertical bar chart in the GridView gv_bar inside the given view, one column per map,
 * each map carrying "name" and "money" strings. The constructor finds the largest money as the
 * scale, sizes the grid to the screen width less 20dp, and gives each column a third of that
 * width. makeTable then attaches an adapter that sets each bar's height from its money divided by
 * that largest value. setRect can later change the column width and the height base that the
 * adapter reads when it binds rows.
 */
package com.pelribex.factory;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelribex.activity.offline.R;
import com.pelribex.bussiness.BussinessUtil;
import com.pelribex.utils.Density;
import com.pelribex.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class BarFactory {
    private LayoutInflater mInflater;
    private Activity mContext;
    private View mObjectView;
    // whole view width
    private int wholeViewWidth;
    
    private ArrayList<HashMap<String, Object>> mBarValues;
    // largest money value, used to scale the bars
    private double mStardardMoney = 0;
    private GridView gvBar;
    
    /**
     * Each BarFactory has its own, so setRect changes only this one.
     */
    private int BASE_WIDTH = 100;
    private int BASE_HEIGHT = 150;

    public BarFactory(Activity context, View v,
            ArrayList<HashMap<String, Object>> barValues) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mObjectView = v;
        DisplayMetrics dm = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Usable width leaves 20dp of the screen width; e.g. on a 1080px screen where 20dp
        // converts to 60px, it is 1020px.
        wholeViewWidth = dm.widthPixels - Density.getInstance().dpTOpx(20);
        this.mBarValues = barValues;
        // Keeps the largest parsed money as the scale, so the tallest bar fills the full bar
        // height; with no positive value it stays 0, the value every bar is divided by.
        for (HashMap<String, Object> map : barValues) {
            double tempMoney = BussinessUtil.ParseMeDouble((String) map
                    .get("money"));
            if (mStardardMoney < tempMoney)
                mStardardMoney = tempMoney;
        }
        gvBar = (GridView) mObjectView.findViewById(R.id.gv_bar);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(wholeViewWidth,
                LinearLayout.LayoutParams.MATCH_PARENT);
       gvBar.setLayoutParams(params);
       // One column per value with no stretching lays all bars in a single row; a column a third
       // of the usable width means three bars span it exactly.
       gvBar.setNumColumns(mBarValues.size());
       gvBar.setColumnWidth(wholeViewWidth / 3);
       gvBar.setHorizontalSpacing(0);
       gvBar.setStretchMode(GridView.NO_STRETCH);
       // Changes the params object the grid already holds rather than passing it in again.
       params.height = Density.getInstance().dpTOpx(BASE_HEIGHT);
    }

    /**
     * Must run after the constructor has found the grid; the adapter reads mBarValues and the
     * scale each time a row is bound.
     */
    public void makeTable() {
    	gvBar.setAdapter(new BarAdapter());
    }
    
    /**
     * Width and height are in dp: the grid becomes width times the number of values wide, with
     * each column width wide; e.g. width 100 with 4 values gives 400dp. The height also becomes
     * the bar scale used by getView.
     */
    public void setRect(int width, int height) {
    	BASE_WIDTH = width;
    	BASE_HEIGHT = height;
    	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
    			Density.getInstance().dpTOpx(BASE_WIDTH) * mBarValues.size(), LinearLayout.LayoutParams.MATCH_PARENT);
    	gvBar.setLayoutParams(params);
    	gvBar.setColumnWidth(Density.getInstance().dpTOpx(BASE_WIDTH));
    	params.height = Density.getInstance().dpTOpx(BASE_HEIGHT);
    }

    private class BarAdapter extends BaseAdapter {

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
            // Reuses the holder kept in a recycled row's tag, so the three child lookups happen
            // only once per inflated row.
            BarItem holder = null;
            if (convertView == null) {
                holder = new BarItem();
                convertView = mInflater.inflate(
                        R.layout.factory_bar_util_item, null);
                holder.tvMoney = (TextView) convertView
                        .findViewById(R.id.tv_money);
                holder.tvName = (TextView) convertView
                        .findViewById(R.id.tv_name);
                holder.vBar = convertView.findViewById(R.id.v_bar);
                convertView.setTag(holder);
            } else {
                holder = (BarItem) convertView.getTag();
            }

            String name = (String) mBarValues.get(position).get("name");
            String money = (String) mBarValues.get(position).get("money");
            holder.tvName.setText(name);
            holder.tvMoney.setText(BussinessUtil.thousandthFormat(money));
            holder.vBar.setBackgroundDrawable(ViewUtils
                    .getViewColor(mContext, position));
            // Bar height is the money's share of the largest value times BASE_HEIGHT less 40dp;
            // e.g. with BASE_HEIGHT 150, money 500 and a largest value of 1000, the bar is half of
            // 110dp, which is 55dp.
            double rightValue = BussinessUtil.ParseMeDouble((String) mBarValues
                    .get(position).get("money")) / mStardardMoney;
            int height = (int) (Density.getInstance().dpTOpx(BASE_HEIGHT - 40) * rightValue);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.vBar
                    .getLayoutParams();
            params.height = height;
            // Bar width is a third of the usable width less 60dp, whatever column width setRect
            // has set.
            params.width = wholeViewWidth / 3 - Density.getInstance().dpTOpx(60);
            holder.vBar.setLayoutParams(params);
            return convertView;
        }

        private class BarItem {
            public TextView tvName;
            public TextView tvMoney;
            public View vBar;
        }
    }
}
