/*
 * Configures and starts a rotating PieView from maps holding "money", "name" and "percent"
 * Strings. Each constructor copies the list, folds the tail into one slice, finds the pie view and
 * sizes it from the shared dimensions. makePie colors each slice, turns money into fractions of
 * the total and fills the props created by the view. It then posts the current prop to the
 * handler, as the change listener also does, and starts the view with rotation on.
 */
package com.pelribex.factory;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.pelribex.activity.offline.R;
import com.pelribex.chartutil.ChartProp;
import com.pelribex.chartutil.ChartPropChangeListener;
import com.pelribex.chartutil.PieView;
import com.pelribex.utils.Density;

import java.util.ArrayList;
import java.util.HashMap;

public class PieChartFactory {

	private Activity										mContext;
	private PieView 										pieView;
	private ArrayList<HashMap<String,Object>> 				mBarValues;
	/**
	 * Static, so a setRect call also changes the size used by every later constructor.
	 */
	private static int										PIE_WIDTH					= 300;
	private static int										PIE_HEIGHT					= 320;
	
	public PieChartFactory(Activity context, ArrayList<HashMap<String, Object>> barValues){
		mContext = context;
		mBarValues = (ArrayList<HashMap<String, Object>>) barValues.clone();		
		setPieValues();
		pieView = (PieView)mContext.findViewById(R.id.pie_chart);
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(Density.getInstance().dpTOpx(PIE_WIDTH),Density.getInstance().dpTOpx(PIE_HEIGHT));
		pieView.setLayoutParams(params);
	}
	
	public PieChartFactory(Activity context, View v, ArrayList<HashMap<String, Object>> barValues){
		mContext = context;
		if(mBarValues != null && mBarValues.size() !=0){
			mBarValues.clear();
		}
		mBarValues = (ArrayList<HashMap<String, Object>>) barValues.clone();		
		setPieValues();
		// Looks the pie view up inside the given view rather than in the activity's content.
		pieView = (PieView)v.findViewById(R.id.pie_chart);
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(Density.getInstance().dpTOpx(PIE_WIDTH),Density.getInstance().dpTOpx(PIE_HEIGHT));
		pieView.setLayoutParams(params);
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
				// The last character, the percent sign, is removed before parsing, so "30%" adds
				// 30.
				totalPercent += Float.parseFloat(temp.substring(0, temp.length()-1));
				
			}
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
	
	public void setRect(int width, int height) {
		PIE_WIDTH					= width;
		PIE_HEIGHT					= height;
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(Density.getInstance().dpTOpx(PIE_WIDTH),Density.getInstance().dpTOpx(PIE_HEIGHT));
		pieView.setLayoutParams(params);
	}

	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			ChartProp chartProp = (ChartProp) msg.obj;
		}

	};

	public void makePie() {
		int[] color = new int[mBarValues.size()];
		for(int i=0;i<mBarValues.size();i++){
			// Cycles through seven colors by index, for example index 8 takes color2.
			switch(i%7){
			case 0:
				color[i] = mContext.getResources().getColor(R.color.color1);
				break;
			case 1:
				color[i] = mContext.getResources().getColor(R.color.color2);
				break;
			case 2:
				color[i] = mContext.getResources().getColor(R.color.color3);
				break;
			case 3:
				color[i] = mContext.getResources().getColor(R.color.color4);
				break;
			case 4:
				color[i] = mContext.getResources().getColor(R.color.color5);
				break;
			case 5:
				color[i] = mContext.getResources().getColor(R.color.color6);
				break;
			case 6:
				color[i] = mContext.getResources().getColor(R.color.color7);
				break;
			}
		}

		String money[] = new String[mBarValues.size()];
		String names[] = new String[mBarValues.size()];
		String percentString[] = new String[mBarValues.size()];
		float total = 0.0f;
		for (int i = 0; i < mBarValues.size(); i++) {
			HashMap<String, Object> m = mBarValues.get(i);
			money[i] = (String) m.get("money");
			names[i] = (String) m.get("name");
			percentString[i] = (String) m.get("percent");
			total += Float.parseFloat(money[i]);
		}
		float percent[] = new float[mBarValues.size()];
		for (int i = 0; i < mBarValues.size(); i++) {
			// Fraction of the money total, for example 30 and 70 give 0.3 and 0.7. The stored
			// percent strings are shown unchanged.
			percent[i] = Float.parseFloat(money[i]) / total;
		}
		Log.e("DDDD", "mBarValues.size() = " + mBarValues.size());
		ArrayList<ChartProp> acps = pieView.createCharts(mBarValues.size());
		int size = acps.size();
		// The loop runs over the props the view returned, and indexes the arrays sized to the
		// entry count with that count.
		for (int i = 0; i < size; i++) {
			ChartProp chartProp = acps.get(i);
			chartProp.setColor(color[i]);
			chartProp.setPercent(percent[i]);
			chartProp.setName(names[i]);
			chartProp.setPercentString(percentString[i]);
		}

		pieView.initPercents();
		// Sends the starting slice through the same handler path that the change listener uses for
		// every later change.
		Message msg = new Message();
		msg.obj = pieView.getCurrentChartProp();
		mHandler.sendMessage(msg);

		pieView.setChartPropChangeListener(new ChartPropChangeListener() {

			@Override
			public void getChartProp(ChartProp chartProp) {
				Message msg = new Message();
				msg.obj = chartProp;
				mHandler.sendMessage(msg);
			}
		});
		// Rotation is enabled after the props, percents and listener are in place.
		pieView.start();
		rotatePie();
	}
	
	public void rotatePie() {
		pieView.rotateEnable();
	}

}
