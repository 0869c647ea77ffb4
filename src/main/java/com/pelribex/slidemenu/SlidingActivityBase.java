/*
 * Declares what an activity hosting a sliding menu offers: the view behind its content, access to
 * the SlidingMenu, and switching between content and menus.
 */
package com.pelribex.slidemenu;

import android.view.View;
import android.view.ViewGroup;

public interface SlidingActivityBase {
	
	public void setBehindContentView(int id);
	 
	public void setBehindContentView(View v, ViewGroup.LayoutParams params);

	public void setBehindContentView(View v);
	
	public SlidingMenu getSlidingMenu();
	 
	public void toggle();
	 
	public void showContent();
	
	public void showMenu();
	public void showSecondaryMenu();
	 
	public void setSlidingActionBarEnabled(boolean b);
	 
}
