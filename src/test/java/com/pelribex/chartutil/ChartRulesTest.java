/*
 * Robolectric tests of the chart and report helpers. They cover how data rows become pie slices,
 * how dragging a PieView changes its current slice, how figures are formatted and compared, and
 * which shops the ranking bar list keeps. Rows come from a helper that takes money/percent pairs.
 * Slices are read from PieView's private mCharts list by reflection, so renaming that field breaks
 * these tests. The ranking result depends on the shop count held in the TCSLSystem singleton.
 */
package com.pelribex.chartutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelribex.activity.offline.R;
import com.pelribex.bussiness.BussinessUtil;
import com.pelribex.bussiness.Ranking;
import com.pelribex.factory.NewPieChartFactory;
import com.pelribex.factory.PieChartFactory;
import com.pelribex.persistence.TCSLSystem;
import com.pelribex.utils.JsonAnalysis;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChartRulesTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	/**
	 * Builds one row for each money/percent pair and names the rows n0, n1 and so on by pair
	 * index. An odd number of arguments throws ArrayIndexOutOfBoundsException at the last percent.
	 */
	private static ArrayList<HashMap<String, Object>> rows(String... moneyPercent) {
		ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < moneyPercent.length; i += 2) {
			HashMap<String, Object> row = new HashMap<String, Object>();
			row.put("name", "n" + i / 2);
			row.put("money", moneyPercent[i]);
			row.put("percent", moneyPercent[i + 1]);
			rows.add(row);
		}
		return rows;
	}

	@SuppressWarnings("unchecked")
	private static ArrayList<ChartProp> slices(PieView pie) throws Exception {
		// getDeclaredField finds only fields declared in PieView itself, not ones inherited from
		// its superclasses.
		Field f = PieView.class.getDeclaredField("mCharts");
		f.setAccessible(true);
		return (ArrayList<ChartProp>) f.get(pie);
	}

	@Test
	public void pieMergesEverythingFromTheFifthIntoOther() throws Exception {
		// Seven rows: the first four keep their own slices, and n4 to n6 (8% + 5% + 2% = 15%) are
		// merged into a fifth slice named 其他, hence 0.15 and "15.00%".
		ArrayList<HashMap<String, Object>> seven = rows("40", "40%", "20", "20%", "15", "15%", "10", "10%", "8", "8%", "5", "5%", "2", "2%");
		List<ChartProp> slices = slices((PieView) new NewPieChartFactory(activity, seven).makePie());
		// The caller's list must still hold seven rows, so the merge has to work on slices, not on
		// the input.
		assertEquals(7, seven.size());
		assertEquals(5, slices.size());
		assertEquals("n3", slices.get(3).name);
		assertEquals("其他", slices.get(4).name);
		assertEquals(0.15f, slices.get(4).percent, 1e-6);
		assertEquals("15.00%", slices.get(4).percentString);
		assertEquals(activity.getResources().getColor(R.color.color5), slices.get(4).color);
		// With exactly five rows there is nothing to merge and five slices remain.
		assertEquals(5, slices((PieView) new NewPieChartFactory(activity, rows("1", "20%", "1", "20%", "1", "20%", "1", "20%", "1", "20%")).makePie()).size());
	}

	@Test
	public void turningThePieChangesTheCurrentSliceAndTellsTheListener() throws Exception {
		LinearLayout layout = new LinearLayout(activity);
		PieView pie = new PieView(activity);
		// The view is given R.id.pie_chart before the factory runs, so the slices read below are
		// expected to be the ones it filled.
		pie.setId(R.id.pie_chart);
		layout.addView(pie);
		new PieChartFactory(activity, layout, rows("50", "50%", "30", "30%", "20", "20%")).makePie();
		List<ChartProp> slices = slices(pie);
		assertEquals(0.3f, slices.get(1).percent, 1e-6);
		assertSame(slices.get(0), pie.getCurrentChartProp());
		final List<ChartProp> told = new ArrayList<ChartProp>();
		pie.setChartPropChangeListener(new ChartPropChangeListener() {
			public void getChartProp(ChartProp chartProp) {
				told.add(chartProp);
			}
		});
		// Laying the view out at 400×400 puts the three touch points below on the edge of that
		// area around (200,200).
		pie.measure(0, 0);
		pie.layout(0, 0, 400, 400);
		long t = SystemClock.uptimeMillis();
		// The drag goes from the right edge through the bottom to the left edge, a half turn about
		// (200,200).
		pie.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 390, 200, 0));
		pie.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 390, 0));
		// After the quarter turn the first slice is still current. Only after the half turn is the
		// 30% slice current, and the listener has been told exactly once.
		assertSame(slices.get(0), pie.getCurrentChartProp());
		pie.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, 200, 0));
		assertSame(slices.get(1), pie.getCurrentChartProp());
		assertEquals(1, told.size());
		assertSame(slices.get(1), told.get(0));
	}

	@Test
	public void figuresAreGroupedAndComparedAsTheReportsShowThem() {
		// Grouping drops the fraction, so 12580.5 gives 12,580, not 12,581, and 35.34 gives 35.
		// Null gives 0, and a percentage passes through unchanged.
		assertEquals("1,234,567", BussinessUtil.thousandthFormat("1234567"));
		assertEquals("12,580", BussinessUtil.thousandthFormat("12580.5"));
		assertEquals("35", BussinessUtil.thousandthFormat("35.34"));
		assertEquals("0", BussinessUtil.thousandthFormat(null));
		assertEquals("35.93%", BussinessUtil.thousandthFormat("35.93%"));
		// Read as current value, link base and same-period base. A zero link base gives 无效数据 and
		// equal values give 0%. Then (90−100)/100 shows as ↓10.00% and (90−80)/80 as ↑12.50%.
		String[] flat = BussinessUtil.get_Link_SamePeriod(100, 0, 100);
		assertEquals("环比：无效数据", flat[0]);
		assertEquals("同比：0%", flat[1]);
		String[] moved = BussinessUtil.get_Link_SamePeriod(90, 100, 80);
		assertEquals("环比：↓10.00%", moved[0]);
		assertEquals("同比：↑12.50%", moved[1]);
	}

	@Test
	public void rankingShowsTopAndBottomThreeFromSevenShops() {
		// Eight shops are parsed with only their names set.
		List<Ranking> ranking = new Gson().fromJson("[{\"name\":\"a\"},{\"name\":\"b\"},{\"name\":\"c\"},{\"name\":\"d\"},{\"name\":\"e\"},{\"name\":\"f\"},{\"name\":\"g\"},{\"name\":\"h\"}]",
				new TypeToken<List<Ranking>>() {}.getType());
		// Before a shop count is set, all eight rows come back.
		assertEquals(8, JsonAnalysis.convertToBarList(ranking, ranking.get(0)).size());
		// With the count at 8, only the top three and bottom three remain, each prefixed with its
		// rank: 1/a to 3/c and 6/f to 8/h, so d and e are dropped.
		TCSLSystem.getInstance().setShopCount(8);
		List<HashMap<String, Object>> shown = JsonAnalysis.convertToBarList(ranking, ranking.get(0));
		String names = "";
		for (HashMap<String, Object> row : shown)
			names += row.get("name") + " ";
		assertEquals("1/a 2/b 3/c 6/f 7/g 8/h ", names);
	}
}
