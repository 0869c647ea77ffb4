/*
 * Shows grouped key/value rows in a SosUniversalListView that has a pinned section header. Each
 * pair in the data is one section: the first list's first map holds the section's "title", and the
 * second list holds its rows, each with "title" and "content". The adapter flattens all second
 * lists, in list order, into one position range and maps a flat position back to a section by
 * walking the section sizes. Both the per-row header and the pinned header read their title
 * through that mapping. Construct the factory after the layout holds lv_bussiness_daily, then call
 * makeTable.
 */
package com.pelribex.factory;

import android.app.Activity;
import android.graphics.Color;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelribex.activity.offline.R;
import com.pelribex.listview.sticktop.SosUniversalAdapter;
import com.pelribex.listview.sticktop.SosUniversalListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VipSaleFactory {
    private Activity mContext;
    private LayoutInflater mInflater;
    /**
     * Each pair is one section: first carries the header map, second carries the rows; only second
     * lists count toward positions.
     */
    private List<Pair<ArrayList<HashMap<String, Object>>, ArrayList<HashMap<String, Object>>>> mVipSale;
    private SosUniversalListView mLvVipSale;


    public VipSaleFactory(Activity context, List<Pair<ArrayList<HashMap<String, Object>>, ArrayList<HashMap<String, Object>>>> bussinessView) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.mVipSale = bussinessView;
        mLvVipSale = (SosUniversalListView) mContext.findViewById(R.id.lv_bussiness_daily);
        // The header is inflated with the list as parent but not attached, so it gets the list's
        // layout params; configurePinnedHeader casts it to TextView, so the layout's root must be
        // one.
        mLvVipSale.setPinnedHeaderView(mInflater.inflate(R.layout.factory_list_header, mLvVipSale, false));
    }

    public void makeTable() {
        mLvVipSale.setAdapter(new SectionComposerAdapter());
    }


    class SectionComposerAdapter extends SosUniversalAdapter {

        @Override
        public int getCount() {
            // The total is the sum of all section row counts, and headers add no positions; for
            // example, sections of 3 and 2 rows give 5.
            int res = 0;
            for (int i = 0; i < mVipSale.size(); i++) {
                res += mVipSale.get(i).second.size();
            }
            return res;
        }

        @Override
        public HashMap<String, Object> getItem(int position) {
            HashMap<String, Object> map = null;
            int c = 0;
            // c is the first flat position of the current section; with sizes 3 and 2, position 4
            // fails section 0 (0–2), c becomes 3, and section 1 (3–4) returns its row at index 1;
            // positions past the end return null.
            for (int i = 0; i < mVipSale.size(); i++) {
                if (position >= c && position < c + mVipSale.get(i).second.size()) {
                    map = mVipSale.get(i).second.get(position - c);
                    break;
                } else {
                    c += mVipSale.get(i).second.size();
                }
            }

            return map;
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
            // When displaySectionHeader is set, the title of the section containing position is
            // shown; otherwise the header view is hidden so a recycled row does not keep it.
            if (displaySectionHeader) {
                view.findViewById(R.id.listheader).setVisibility(View.VISIBLE);
                TextView lSectionTitle = (TextView) view.findViewById(R.id.listheader);
                lSectionTitle.setText(mVipSale.get(getSectionForPosition(position)).first.get(0).get("title").toString());
            } else {
                view.findViewById(R.id.listheader).setVisibility(View.GONE);
            }
        }

        @Override
        public String[] getSections() {
            return null;
        }

        @Override
        public void configurePinnedHeader(View header, int position, int alpha) {
            TextView lSectionHeader = (TextView) header;
            // The pinned header always shows the title of the section that holds the given
            // position.
            lSectionHeader
                    .setText((mVipSale.get(getSectionForPosition(position))).first.get(0).get("title").toString());
        }

        @Override
        public int getPositionForSection(int section) {
            // Out-of-range sections are clamped to the first or last one; with sizes 3 and 2,
            // section 5 becomes 1 and returns 3; with no sections the clamp gives -1, the loop
            // never runs and 0 is returned.
            if (section < 0)
                section = 0;
            if (section >= mVipSale.size())
                section = mVipSale.size() - 1;
            int c = 0;
            for (int i = 0; i < mVipSale.size(); i++) {
                if (section == i) {
                    return c;
                }
                c += mVipSale.get(i).second.size();
            }
            return 0;
        }

        @Override
        public int getSectionForPosition(int position) {
            // This walk matches getItem's, giving the section index, or -1 when the position lies
            // past the last row.
            int c = 0;
            for (int i = 0; i < mVipSale.size(); i++) {
                if (position >= c && position < c +mVipSale.get(i).second.size()) {
                    return i;
                }
                c += mVipSale.get(i).second.size();
            }
            return -1;
        }

        @Override
        public View getAmazingView(int position, View convertView, ViewGroup parent) {
            Holder holder ;
            // Only new views are inflated and looked up; recycled ones reuse the Holder stored in
            // their tag.
            if (convertView == null) {
                holder = new Holder();
                convertView = mInflater.inflate(R.layout.factory_list_item, null);
                holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
                holder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
                holder.rlBase = (RelativeLayout) convertView.findViewById(R.id.rl_base);
                convertView.setTag(holder);
            }else
                holder = (Holder) convertView.getTag();
            // Each row map must hold "title" and "content" entries, since toString is called on
            // both; getItem walks the sections again for each call.
            holder.tvTitle.setText(getItem(position).get("title").toString());
            holder.tvContent.setText(getItem(position).get("content").toString());
            // Stripes follow the flat position, not the index within a section, so the colours
            // alternate continuously across section boundaries.
            if(position%2 == 1)
                convertView.setBackgroundColor(Color.parseColor("#f0f0f0"));
            else
                convertView.setBackgroundColor(Color.parseColor("#f5f5f5"));
            return convertView;
        }


        //嵌套类Holder
        private class Holder {
            TextView tvTitle;
            TextView tvContent;
            RelativeLayout rlBase;
        }
    }
}
