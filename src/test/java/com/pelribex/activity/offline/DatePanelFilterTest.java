/*
 * Drives the date-range panel and the condition filter of the report pages, then checks the
 * results against ranges computed with java.time. Each test opens a page with openPage and taps
 * views by id with click, which also idles the main looper. It then reads MainActivity's private
 * fields by reflection: the Calendar pair that holds the current range, and the business objects
 * that receive the confirmed dates or ids. Expected ranges are worked out from yesterday, so they
 * move with the run date instead of being fixed.
 */
package com.pelribex.activity.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;

import com.pelribex.bussiness.BussinessDaily;
import com.pelribex.bussiness.BussinessItemTop;
import com.pelribex.utils.Density;

import java.lang.reflect.Field;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class DatePanelFilterTest extends AppTest {
	/**
	 * Both patterns match the text the panel writes into et_from_date: a day as yyyy-MM-dd, a
	 * month as yyyy-MM.
	 */
	private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
	private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyy-MM");
	/**
	 * The panel's starting range is yesterday, as the first test asserts. JUnit builds a new
	 * instance for each test, so this value is computed again for every test.
	 */
	private final LocalDate yesterday = LocalDate.now().minusDays(1);

	/**
	 * Reads a private field of MainActivity by name from the activity opened by openPage. It
	 * throws NoSuchFieldException if the field is renamed.
	 */
	private Object field(String name) throws Exception {
		Field f = MainActivity.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(main);
	}

	/**
	 * et_from_date holds the whole range text: either a single date, or two dates joined by two
	 * spaces, an em dash and two spaces.
	 */
	private String range() {
		return text(main, R.id.et_from_date);
	}

	/**
	 * The conversion goes through an Instant in the system zone and keeps only the date, so the
	 * time of day held in the Calendar does not affect comparisons.
	 */
	private static LocalDate local(java.util.Calendar calendar) {
		return calendar.getTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
	}

	@Test
	public void datePanelSlidesSetsRangesAndStoresThemOnConfirm() throws Exception {
		openPage(R.id.llBussinessDaily);
		View panel = main.findViewById(R.id.ll_selector);
		View base = main.findViewById(R.id.ll_main_base);
		int visible = Density.getHeightPixelsRemoveStatusbar();
		click(main, R.id.ivDateShow);
		assertEquals(View.VISIBLE, panel.getVisibility());
		// When the panel is open, the base layout is the screen height without the status bar,
		// minus 140 dp. When the panel is closed, 45 dp is taken off instead.
		assertEquals(visible - Density.getInstance().dpTOpx(140), base.getLayoutParams().height);
		click(main, R.id.ivDateShow);
		assertEquals(View.GONE, panel.getVisibility());
		assertEquals(visible - Density.getInstance().dpTOpx(45), base.getLayoutParams().height);

		click(main, R.id.ivDateShow);
		assertEquals(yesterday.format(DAY), range());
		click(main, R.id.btn_week_filtter);
		assertEquals(main.getResources().getColor(R.color.selected), ((android.graphics.drawable.ColorDrawable) main.findViewById(R.id.btn_week_filtter).getBackground()).getColor());
		// getValue counts Monday as 1 through Sunday as 7, so this finds the Monday of yesterday's
		// week. For example, a Wednesday has value 3, so two days are taken off.
		LocalDate monday = yesterday.minusDays(yesterday.getDayOfWeek().getValue() - 1);
		assertEquals(monday.format(DAY) + "  —  " + monday.plusDays(6).format(DAY), range());
		// Next moves the range by one whole week.
		click(main, R.id.btn_next);
		assertEquals(monday.plusDays(7).format(DAY) + "  —  " + monday.plusDays(13).format(DAY), range());
		// Confirm closes the panel and copies the filter type and both ends of the range into
		// mBussinessDaily.
		click(main, R.id.btn_confirm);
		assertEquals(View.GONE, panel.getVisibility());
		BussinessDaily daily = (BussinessDaily) field("mBussinessDaily");
		assertEquals(MainActivity.WEEK_SELECTED, daily.getDateType());
		assertEquals(monday.plusDays(7), local(daily.getDateForm()));
		assertEquals(monday.plusDays(13), local(daily.getDateTo()));
	}

	@Test
	public void rangesStepByWeekMonthSeasonAndYear() throws Exception {
		openPage(R.id.llBussinessDaily);
		click(main, R.id.btn_week_filtter);
		// Six steps forward check that each week still runs from Monday to Sunday, whatever month
		// or year it crosses into.
		for (int i = 0; i < 6; i++) {
			LocalDate from = local((java.util.Calendar) field("mCalendarFrom"));
			assertEquals(DayOfWeek.MONDAY, from.getDayOfWeek());
			assertEquals(from.plusDays(6), local((java.util.Calendar) field("mCalendarTo")));
			click(main, R.id.btn_next);
		}
		click(main, R.id.btn_month_filtter);
		YearMonth month = YearMonth.from(yesterday);
		// The first six taps go forward and the next seven go back. Each check comes before that
		// round's tap, so the thirteenth check is back on the starting month. atEndOfMonth covers
		// each month's own length.
		for (int i = 0; i < 13; i++) {
			assertEquals(month.format(MONTH), range());
			assertEquals(month.atDay(1), local((java.util.Calendar) field("mCalendarFrom")));
			assertEquals(month.atEndOfMonth(), local((java.util.Calendar) field("mCalendarTo")));
			click(main, i < 6 ? R.id.btn_next : R.id.btn_pre);
			month = i < 6 ? month.plusMonths(1) : month.minusMonths(1);
		}
		click(main, R.id.btn_season_filtter);
		// This gives the first month of yesterday's quarter. For August: (8 - 1) / 3 = 2, times 3
		// is 6, plus 1 is 7, so July.
		YearMonth quarter = YearMonth.of(yesterday.getYear(), (yesterday.getMonthValue() - 1) / 3 * 3 + 1);
		for (int i = 0; i < 6; i++) {
			assertEquals(quarter.format(MONTH) + "  —  " + quarter.plusMonths(2).format(MONTH), range());
			assertEquals(quarter.plusMonths(2).atEndOfMonth(), local((java.util.Calendar) field("mCalendarTo")));
			click(main, i < 3 ? R.id.btn_next : R.id.btn_pre);
			quarter = i < 3 ? quarter.plusMonths(3) : quarter.minusMonths(3);
		}
		click(main, R.id.btn_year_filtter);
		// The year filter starts on yesterday's year, so one tap back gives the whole previous
		// year.
		click(main, R.id.btn_pre);
		assertEquals(String.valueOf(yesterday.getYear() - 1), range());
		assertEquals(LocalDate.of(yesterday.getYear() - 1, 1, 1), local((java.util.Calendar) field("mCalendarFrom")));
		assertEquals(LocalDate.of(yesterday.getYear() - 1, 12, 31), local((java.util.Calendar) field("mCalendarTo")));
	}

	/**
	 * Returns null when no showing DatePickerDialog follows the tap on the range text. pick closes
	 * its dialog, so a dialog from an earlier pick counts as not showing.
	 */
	private DatePicker openPicker(int filter) {
		click(main, filter);
		click(main, R.id.et_from_date);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (!(dialog instanceof DatePickerDialog) || !dialog.isShowing())
			return null;
		return ((DatePickerDialog) dialog).getDatePicker();
	}

	private static int column(DatePicker picker, String name) {
		return picker.findViewById(Resources.getSystem().getIdentifier(name, "id", "android")).getVisibility();
	}

	/**
	 * The month is zero-based, as in DatePicker: pick(2025, 1, 28) picks 28 February 2025. The
	 * positive button applies the date.
	 */
	private static void pick(int year, int month, int day) {
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateDate(year, month, day);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(500);
	}

	@Test
	public void pickerHidesColumnsByRangeAndSetsTheDate() throws Exception {
		openPage(R.id.llBussinessDaily);
		click(main, R.id.ivDateShow);
		DatePicker picker = openPicker(R.id.btn_day_filtter);
		assertEquals(View.VISIBLE, column(picker, "day"));
		pick(2025, 1, 28);
		assertEquals("2025-02-28", range());
		assertEquals(LocalDate.of(2025, 2, 28), local((java.util.Calendar) field("mCalendarTo")));

		picker = openPicker(R.id.btn_month_filtter);
		assertEquals(View.GONE, column(picker, "day"));
		assertEquals(View.VISIBLE, column(picker, "month"));
		// The month filter widens the picked day to the whole month: February 2025 becomes 1 to 28
		// February.
		pick(2025, 1, 15);
		assertEquals("2025-02", range());
		assertEquals(LocalDate.of(2025, 2, 1), local((java.util.Calendar) field("mCalendarFrom")));
		assertEquals(LocalDate.of(2025, 2, 28), local((java.util.Calendar) field("mCalendarTo")));
		picker = openPicker(R.id.btn_season_filtter);
		assertEquals(View.GONE, column(picker, "day"));
		// The season picker is dismissed without picking, so the range set by the month pick
		// stays.
		ShadowDialog.getLatestDialog().dismiss();
		picker = openPicker(R.id.btn_year_filtter);
		assertEquals(View.GONE, column(picker, "day"));
		assertEquals(View.GONE, column(picker, "month"));
		assertEquals(View.VISIBLE, column(picker, "year"));
		// With the year filter, picking 1 January 2024 sets the range to the whole of 2024.
		pick(2024, 0, 1);
		assertEquals(LocalDate.of(2024, 1, 1), local((java.util.Calendar) field("mCalendarFrom")));
		assertEquals(LocalDate.of(2024, 12, 31), local((java.util.Calendar) field("mCalendarTo")));
		// The week filter opens no picker.
		assertNull(openPicker(R.id.btn_week_filtter));
	}

	/**
	 * getChildAt counts only the rows on screen, so the adapter position is shifted by the first
	 * visible position.
	 */
	private View filterRow(ListView list, int position) {
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	@Test
	public void conditionFilterTogglesMarksAndHandsTheIdsToThePage() throws Exception {
		openPage(R.id.llBussinessDaily);
		click(main, R.id.ivTitleBtnRigh);
		ListView list = main.findViewById(R.id.lv_condition_filter);
		View confirm = main.findViewById(R.id.confirm);
		// Nine rows are grouped under section headers. Only the first row of each group shows its
		// header: rows 0, 2 and 4 here.
		assertEquals(9, list.getAdapter().getCount());
		assertEquals("区域", text(filterRow(list, 0), R.id.header));
		assertEquals("品牌", text(filterRow(list, 2), R.id.header));
		assertEquals("门店", text(filterRow(list, 4), R.id.header));
		assertEquals("人民路店", text(filterRow(list, 4), R.id.tv_title));
		assertEquals(View.GONE, filterRow(list, 5).findViewById(R.id.header).getVisibility());
		// Confirm stays invisible while the marked rows match the applied filter. Marking and then
		// unmarking the same row brings it back to invisible.
		assertEquals(View.INVISIBLE, confirm.getVisibility());

		filterRow(list, 4).findViewById(R.id.ll_item).performClick();
		idle(500);
		assertEquals(View.VISIBLE, filterRow(list, 4).findViewById(R.id.img_item).getVisibility());
		assertEquals(View.VISIBLE, confirm.getVisibility());
		filterRow(list, 4).findViewById(R.id.ll_item).performClick();
		idle(500);
		assertEquals(View.INVISIBLE, filterRow(list, 4).findViewById(R.id.img_item).getVisibility());
		assertEquals(View.INVISIBLE, confirm.getVisibility());

		// Marks row 0 under the first header and row 5 under the third header. Confirming is
		// expected to put a1 into the area ids and m2 into the merchant ids, and to leave the
		// brand ids empty.
		filterRow(list, 0).findViewById(R.id.ll_item).performClick();
		filterRow(list, 5).findViewById(R.id.ll_item).performClick();
		idle(500);
		confirm.performClick();
		idle(1000);
		assertFalse(main.getSlidingMenu().isMenuShowing());
		BussinessDaily daily = (BussinessDaily) field("mBussinessDaily");
		assertEquals(Collections.singletonList("a1"), daily.getAreaIds_value());
		assertEquals(Collections.singletonList("m2"), daily.getMerchantIds_value());
		assertTrue(daily.getBrandIds_value().isEmpty());
		assertEquals(View.VISIBLE, filterRow(list, 5).findViewById(R.id.img_item).getVisibility());
		assertEquals(View.INVISIBLE, filterRow(list, 4).findViewById(R.id.img_item).getVisibility());
		assertEquals(View.INVISIBLE, confirm.getVisibility());
		// Unmarking both applied rows makes the marks differ from the applied filter, so confirm
		// shows again.
		filterRow(list, 5).findViewById(R.id.ll_item).performClick();
		filterRow(list, 0).findViewById(R.id.ll_item).performClick();
		idle(500);
		assertEquals(View.VISIBLE, confirm.getVisibility());
	}

	@Test
	public void itemRankingFilterResetsTheSortButtons() throws Exception {
		openPage(R.id.llItemTop);
		click(main, R.id.btn_money_sort);
		click(main, R.id.ivTitleBtnRigh);
		ListView list = main.findViewById(R.id.lv_condition_filter);
		filterRow(list, 2).findViewById(R.id.ll_item).performClick();
		main.findViewById(R.id.confirm).performClick();
		idle(1000);
		BussinessItemTop top = (BussinessItemTop) field("mBussinessItemTop");
		assertEquals(Arrays.asList("b1"), top.getBrandIds_value());
		assertEquals(1, top.getSortType());
		assertNull(field("mBussinessItemTop_Money"));
		assertEquals(main.getResources().getColor(R.color.selected), ((android.graphics.drawable.ColorDrawable) main.findViewById(R.id.btn_num_sort).getBackground()).getColor());
	}
}
