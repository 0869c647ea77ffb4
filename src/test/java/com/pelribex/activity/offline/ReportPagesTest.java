/*
 * Opens each report page from the menu and checks what it draws. It covers the sectioned lists
 * with a pinned header, the section arithmetic of SosUniversalAdapter, and the shop-compare and
 * sell-index pagers. It also covers the bar, pie and table switches, the item ranking's cached
 * money data and kept page and face, and bar lengths scaled against a reference entry. Private
 * fields are read by reflection on the owner's own class.
 */
package com.pelribex.activity.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelribex.chartutil.PieView;
import com.pelribex.listview.sticktop.SosUniversalAdapter;
import com.pelribex.listview.sticktop.SosUniversalListView;

import java.lang.reflect.Field;

import org.junit.Test;

public class ReportPagesTest extends AppTest {

	/**
	 * getDeclaredField looks only at the runtime class, so the field must be declared there and
	 * not in a superclass.
	 */
	private static Object field(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	@Test
	public void sectionedListsPinTheSectionOfTheFirstVisibleRow() throws Exception {
		// Each row holds the menu id, the first section's header, the first content value, the
		// position to scroll to, and the header expected to be pinned after that scroll.
		Object[][] pages = { { R.id.llBussinessDaily, "营业收入", "9,860", 7, "支付" },
				{ R.id.llVipSale, "会员消费", "5,230", 3, "会员充值" }, { R.id.llVipDevelop, "新增会员", "12", 5, "会员总数" } };
		for (Object[] page : pages) {
			openPage((Integer) page[0]);
			SosUniversalListView list = main.findViewById(R.id.lv_bussiness_daily);
			assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.listheader).getVisibility());
			assertEquals(page[1], text(list.getChildAt(0), R.id.listheader));
			assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.listheader).getVisibility());
			assertEquals(page[2], text(list.getChildAt(0), R.id.tv_content));
			// A 200 px list is too short for all rows, so setSelection can move the top row. The
			// list is drawn into an offscreen bitmap before mHeaderView is read.
			list.getLayoutParams().height = 200;
			list.requestLayout();
			idle(500);
			list.setSelection((Integer) page[3]);
			idle(500);
			list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
			assertEquals(page[4], ((TextView) field(list, "mHeaderView")).getText().toString());
		}
	}

	@Test
	public void sectionArithmeticSkipsEmptySectionsAndClamps() {
		openPage(R.id.llBussinessDaily);
		SosUniversalAdapter daily = (SosUniversalAdapter) ((ListView) main.findViewById(R.id.lv_bussiness_daily)).getAdapter();
		// Eleven positions in all. Position 3 is in section 1, position 10 in section 3, and
		// position 11, past the end, gives -1. Section 2 starts at 5, section 9 maps to 7, and -1
		// maps to 0.
		assertEquals(11, daily.getCount());
		assertEquals(1, daily.getSectionForPosition(3));
		assertEquals(3, daily.getSectionForPosition(10));
		assertEquals(-1, daily.getSectionForPosition(11));
		assertEquals(5, daily.getPositionForSection(2));
		assertEquals(7, daily.getPositionForSection(9));
		assertEquals(0, daily.getPositionForSection(-1));
	}

	@Test
	public void shopCompareKeepsThePagerPageOnRedraw() {
		openPage(R.id.llContrast);
		ViewPager pager = main.findViewById(R.id.pager);
		View indicator = main.findViewById(R.id.indicator);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals("营业额", pager.getAdapter().getPageTitle(0));
		long t = SystemClock.uptimeMillis();
		// A tap at the indicator's right edge moves the pager to page 1, which shows the left
		// arrow.
		indicator.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, indicator.getWidth() - 1, 10, 0));
		indicator.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, indicator.getWidth() - 1, 10, 0));
		idle(1000);
		assertEquals(1, pager.getCurrentItem());
		assertEquals(View.VISIBLE, main.findViewById(R.id.imageview_above_left).getVisibility());
		// Calls the completion callback directly to redraw the page. The pager must stay on page 1
		// afterwards.
		main.BussinessShopCompareGetComplete();
		idle(1000);
		assertEquals(1, pager.getCurrentItem());
		pager.setCurrentItem(2);
		idle(1000);
		// On the last page the right arrow is hidden.
		assertEquals(View.GONE, main.findViewById(R.id.imageview_above_right).getVisibility());
	}

	@Test
	public void sellIndexShowsDayMonthYearBarsAndComparisons() {
		openPage(R.id.llSellIndex);
		ViewPager pager = main.findViewById(R.id.pager);
		assertEquals(3, pager.getAdapter().getCount());
		View page = pager.getChildAt(0);
		// The day, month and year grids each hold three bars.
		for (int id : new int[] { R.id.ll_day_view, R.id.ll_month_view, R.id.ll_year_view })
			assertEquals(3, ((GridView) page.findViewById(id).findViewById(R.id.gv_bar)).getAdapter().getCount());
		// Each comparison text shows an up or down arrow and a percentage with two decimals.
		assertEquals("环比：↑0.88%", text(page, R.id.tv_Link_day));
		assertEquals("同比：↑5.01%", text(page, R.id.tv_same_period_day));
		assertEquals("环比：↓50.66%", text(page, R.id.tv_Link_month));
		assertEquals("同比：↑16.68%", text(page, R.id.tv_same_period_year));
		assertEquals("上月本日", text(((GridView) page.findViewById(R.id.ll_day_view).findViewById(R.id.gv_bar)).getChildAt(2), R.id.tv_name));
	}

	private int background(int id) {
		return ((ColorDrawable) main.findViewById(id).getBackground()).getColor();
	}

	@Test
	public void saleCategorySwitchesBetweenBarsAndPie() {
		openPage(R.id.llSaleCategory);
		int selected = main.getResources().getColor(R.color.selected);
		assertEquals("折后金额：¥12,580", text(main, R.id.tv_total_money));
		// The bar list holds seven categories.
		assertEquals(7, ((ListView) main.findViewById(R.id.lv_bar)).getAdapter().getCount());
		click(main, R.id.btn_pie_salecate);
		assertEquals(View.VISIBLE, main.findViewById(R.id.ll_pie_salecate).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.ll_list_bar_salecate).getVisibility());
		assertEquals(selected, background(R.id.btn_pie_salecate));
		assertTrue(((LinearLayout) main.findViewById(R.id.ll_pie_salecate)).getChildAt(0) instanceof PieView);
		click(main, R.id.btn_bar_salecate);
		assertEquals(View.VISIBLE, main.findViewById(R.id.ll_list_bar_salecate).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.ll_pie_salecate).getVisibility());
		assertEquals(selected, background(R.id.btn_bar_salecate));
	}

	@Test
	public void itemRankingLoadsMoneyOnceAndKeepsPageAndFace() throws Exception {
		openPage(R.id.llItemTop);
		ViewPager pager = main.findViewById(R.id.pager);
		assertEquals("86", text(main, R.id.tv_money));
		click(main, R.id.btn_money_sort);
		assertEquals("￥4,680", text(main, R.id.tv_money));
		// The money data is kept and must be the same object after the sort buttons are used
		// again, so it is loaded only once.
		Object money = field(main, "mBussinessItemTop_Money");
		pager.setCurrentItem(2);
		idle(1000);
		assertEquals(2, main.indexFlag);
		click(main, R.id.btn_pie_item_top);
		click(main, R.id.btn_num_sort);
		click(main, R.id.btn_money_sort);
		assertSame(money, field(main, "mBussinessItemTop_Money"));
		// The pager is looked up again after sorting. Every page of it must keep the pie face and
		// page 2.
		pager = main.findViewById(R.id.pager);
		assertEquals(2, pager.getCurrentItem());
		for (int i = 0; i < pager.getChildCount(); i++) {
			assertEquals(View.VISIBLE, pager.getChildAt(i).findViewById(R.id.ll_pie).getVisibility());
			assertEquals(View.GONE, pager.getChildAt(i).findViewById(R.id.ll_list_bar).getVisibility());
		}
		click(main, R.id.btn_bar_item_top);
		assertEquals(View.VISIBLE, pager.getChildAt(0).findViewById(R.id.ll_list_bar).getVisibility());
	}

	@Test
	public void cashStatusSwitchesTableBarsAndPie() {
		openPage(R.id.llCashStatus);
		ListView table = main.findViewById(R.id.lv_cash_status_table);
		assertEquals(6, table.getAdapter().getCount());
		assertEquals("银行卡", text(table.getChildAt(0), R.id.tv_title));
		assertEquals("98", text(table.getChildAt(0), R.id.tv_times));
		int[] buttons = { R.id.btn_bar_cashstatus, R.id.btn_pie_cashstatus, R.id.btn_table_cashstatus };
		int[] panes = { R.id.ll_list_bar, R.id.ll_pie, R.id.ll_list_table };
		// Each button shows its own pane and hides the other two; all nine pairs are checked.
		for (int b = 0; b < 3; b++) {
			click(main, buttons[b]);
			for (int p = 0; p < 3; p++)
				assertEquals(p == b ? View.VISIBLE : View.GONE, main.findViewById(panes[p]).getVisibility());
		}
		assertEquals(6, ((ListView) main.findViewById(R.id.lv_bar)).getAdapter().getCount());
		assertTrue(((ViewGroup) main.findViewById(R.id.ll_pie)).getChildAt(0) instanceof PieView);
	}

	@Test
	public void barsScaleToTheFirstAndTheLargestEntry() {
		openPage(0);
		ListView ranking = main.findViewById(R.id.lv_bar);
		int width = main.getResources().getDisplayMetrics().widthPixels;
		// The first ranking entry gets the full screen width, and the others are scaled to it.
		// With a width of 480, 480 × 62910 / 118230 gives 255.4, which becomes 255.
		assertEquals(width, ranking.getChildAt(0).findViewById(R.id.v_bar).getLayoutParams().width);
		assertEquals((int) (width * 62910 / 118230.0), ranking.getChildAt(3).findViewById(R.id.v_bar).getLayoutParams().width);
		click(main, R.id.llSellIndex);
		GridView month = ((ViewPager) main.findViewById(R.id.pager)).getChildAt(0).findViewById(R.id.ll_month_view).findViewById(R.id.gv_bar);
		// In the month grid the larger entry, 412358, gets the full 110 dp. If that were 165 px,
		// 203456 would get 165 × 203456 / 412358 ≈ 81.4, which becomes 81.
		int full = com.pelribex.utils.Density.getInstance().dpTOpx(110);
		assertEquals((int) (full * 203456 / 412358.0), month.getChildAt(0).findViewById(R.id.v_bar).getLayoutParams().height);
		assertEquals(full, month.getChildAt(1).findViewById(R.id.v_bar).getLayoutParams().height);
	}
}
