/*
 * Builds a pie chart view from maps holding "name", "money" and "percent" Strings. The constructor
 * works on a shallow copy of the list and folds the tail into one slice; makePie then turns each
 * remaining map into a name, a parsed value and a color chosen by its index.
 */
package com.pelribex.factory;

import android.app.Activity;
import android.view.View;

import com.pelribex.bussiness.BussinessUtil;
import com.pelribex.chartutil.GraphUtils;
import com.pelribex.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class NewPieChartFactory {

	private Activity mContext;
	private ArrayList<HashMap<String, Object>> mBarValues;

	public NewPieChartFactory(Activity context, ArrayList<HashMap<String, Object>> barValues) {
		this.mContext = context;
		// Removing and adding then change only this copy, not the caller's list; the maps
		// themselves are shared.
		mBarValues = (ArrayList<HashMap<String, Object>>) barValues.clone();		
		setPieValues();
	}

	public View makePie(){
		String names[] = new String [mBarValues.size()];
		double[] values = new double[mBarValues.size()];
		int[] colors = new int [mBarValues.size()];

		for(int i = 0;i<mBarValues.size();i++){
			names[i] = (String) mBarValues.get(i).get("name");
			values[i] = BussinessUtil.ParseMeDouble((String) mBarValues.get(i).get("money"));
			colors[i] = ViewUtils.getViewColorForPie(mContext,i);
		}

		return GraphUtils.getInstance()
				.getPieChart(mContext, names, values, colors);
	}

	// With more than five entries, everything from the fifth on is merged into one "other" entry
	private void setPieValues() {
		if(mBarValues.size() > 5){
			float total = 0f;
			float totalPercent = 0f;
			int totalSize  = mBarValues.size();
			for(int i=4; i < totalSize; i++) {
				total   +=  Float.parseFloat((String)mBarValues.get(i).get("money"));
				String temp = (String)mBarValues.get(i).get("percent");
				// The last character, the percent sign, is dropped before parsing, so "12.5%" adds
				// 12.5.
				totalPercent += Float.parseFloat(temp.substring(0, temp.length()-1));
			}
			// Each removal at index 4 shifts the next item down. With 7 entries, three removals
			// leave 4, and the merged entry makes 5.
			for(int i=4; i < totalSize; i++) {
				mBarValues.remove(4);
			}
			HashMap<String,Object> map = new HashMap<String, Object>();
			map.put("name", "其他");
			map.put("money", total+"");
			map.put("percent", totalPercent +"%");
			mBarValues.add(map);
		}
	}
}
