package com.pelribex.listview.sticktop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

/**
 * A list adapter over rows grouped in sections. Each row shows its section's header when it is
 * the section's first row; SosUniversalListView pins the header of the first visible row's
 * section at the top.
 */
public abstract class SosUniversalAdapter extends BaseAdapter implements SectionIndexer {

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View res = getAmazingView(position, convertView, parent);
		bindSectionHeader(res, position,
				getPositionForSection(getSectionForPosition(position)) == position);
		return res;
	}

	/** Asks for the next page of rows. */
	protected abstract void onNextPageRequested(int page);

	/** Shows or hides the section header inside a row. */
	protected abstract void bindSectionHeader(View view, int position, boolean displaySectionHeader);

	/** The row view, without its section header. */
	public abstract View getAmazingView(int position, View convertView, ViewGroup parent);

	/** Fills the pinned header for the section of the row at position. */
	public abstract void configurePinnedHeader(View header, int position, int alpha);
}
