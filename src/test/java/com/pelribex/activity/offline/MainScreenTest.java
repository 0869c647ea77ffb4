/*
 * Exercises the overview page, the sliding left and right menus, page switching from the menu,
 * logout, the double-Back exit, a day change on restart, and the status notice shown while the app
 * is in the background. Each test starts MainActivity through openPage and plays taps, swipes and
 * lifecycle steps. Hidden state is reached through reflection on mToday and through Robolectric
 * shadows: started activities and services, running processes, and posted notifications. The
 * figures asserted are the ones the page shows at start, before any reload.
 */
package com.pelribex.activity.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelribex.slidemenu.SlidingMenu;
import com.pelribex.utils.TCSLStatusService;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;

import org.achartengine.GraphicalView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

public class MainScreenTest extends AppTest {

	@Test
	public void overviewShowsYesterdaySummaryRankingAndCurves() {
		openPage(0);
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DAY_OF_MONTH, -1);
		// tv_today shows yesterday's date, formatted with the year, month and day characters in
		// the pattern.
		assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(yesterday.getTime()), text(main, R.id.tv_today));
		ListView summary = main.findViewById(R.id.lv_business_basic);
		assertEquals(4, summary.getChildCount());
		// Each row is the label, turnover and passenger count of one summary line, in list order.
		String[][] rows = { { "本日", "12,580", "356" }, { "昨日", "12,470", "352" }, { "本月", "203,457", "5,748" }, { "上月", "412,359", "11,642" } };
		for (int i = 0; i < 4; i++) {
			assertEquals(rows[i][0], text(summary.getChildAt(i), R.id.tvDate));
			assertEquals(rows[i][1], text(summary.getChildAt(i), R.id.tvTurnover));
			assertEquals(rows[i][2], text(summary.getChildAt(i), R.id.tvPassengerFlow));
		}
		ListView ranking = main.findViewById(R.id.lv_bar);
		assertEquals(5, ranking.getAdapter().getCount());
		// Ranking names carry their rank, as in "1/".
		assertEquals("1/人民路店", text(ranking.getChildAt(0), R.id.tv_name));
		assertEquals("￥118,230", text(ranking.getChildAt(0), R.id.tv_money));
		assertTrue(((LinearLayout) main.findViewById(R.id.ll_monthy_money_curve)).getChildAt(0) instanceof GraphicalView);
		assertTrue(((LinearLayout) main.findViewById(R.id.ll_monthy_guest_curve)).getChildAt(0) instanceof GraphicalView);
	}

	@Test
	public void menusOpenSwitchPagesAndLogOut() {
		openPage(0);
		SlidingMenu menu = main.getSlidingMenu();
		// The test treats the child at index 2 of the SlidingMenu as the content view that moves
		// when a menu opens.
		View content = ((ViewGroup) menu).getChildAt(2);
		// On the overview page the right title button opens no menu.
		click(main, R.id.ivTitleBtnRigh);
		assertFalse(menu.isMenuShowing());
		click(main, R.id.ivTitleBtnLeft);
		assertTrue(menu.isMenuShowing());
		// The left menu shifts the content right by two thirds of the menu width. For a width of
		// 480 that is 480 - 160 = 320. The delta of 1 allows for rounding.
		assertEquals(menu.getWidth() - menu.getWidth() / 3, content.getTranslationX(), 1);

		click(main, R.id.llCashStatus);
		// The content view is looked up again after switching pages, not reused from before.
		content = ((ViewGroup) menu).getChildAt(2);
		assertEquals("收银情况汇总", text(main, R.id.ivTitleName));
		assertFalse(menu.isMenuShowing());
		// The selection marker moves to the tapped menu row.
		assertEquals(View.VISIBLE, main.findViewById(R.id.ivCashStatus).getVisibility());
		assertEquals(View.INVISIBLE, main.findViewById(R.id.ivAll).getVisibility());
		click(main, R.id.ivTitleBtnRigh);
		assertTrue(menu.isMenuShowing());
		// The right menu shifts the content left by the same amount.
		assertEquals(-(menu.getWidth() - menu.getWidth() / 3), content.getTranslationX(), 1);
		// The content is brought back so that the next menu row can be tapped.
		menu.showContent();
		idle(1000);

		click(main, R.id.llAbout);
		assertEquals("关于", text(main, R.id.ivTitleName));
		assertEquals("V 1.0", text(main, R.id.tv_version));
		// Logout starts the Login activity and finishes the main one.
		click(main, R.id.ll_logout);
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Login.class.getName(), next.getComponent().getClassName());
		assertTrue(main.isFinishing());
	}

	/**
	 * Presses at fromX, moves in five even steps 10 ms apart, and releases at toX after 60 ms, all
	 * at y = 300. From 200 to 470, the moves land on 254, 308, 362, 416 and 470.
	 */
	private static void swipe(View view, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
		for (int i = 1; i <= 5; i++)
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 5, 300, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, toX, 300, 0));
		idle(1000);
	}

	@Test
	public void swipesFollowTheTouchMode() {
		openPage(0);
		SlidingMenu menu = main.getSlidingMenu();
		int width = menu.getWidth();
		// With touch mode 2, a swipe from x = 200 leaves the menu shut. With mode 0, only the
		// swipe that starts 5 px from the left edge opens it. With mode 1, the swipe from 200
		// opens it.
		menu.setTouchModeAbove(2);
		swipe(menu, 200, width - 10);
		assertFalse(menu.isMenuShowing());
		menu.setTouchModeAbove(0);
		swipe(menu, 200, width - 10);
		assertFalse(menu.isMenuShowing());
		swipe(menu, 5, width - 10);
		assertTrue(menu.isMenuShowing());
		swipe(menu, width - 10, 0);
		assertFalse(menu.isMenuShowing());
		menu.setTouchModeAbove(1);
		swipe(menu, 200, width - 10);
		assertTrue(menu.isMenuShowing());
	}

	@Test
	public void backTwiceExitsWhenNoMenuShows() throws Exception {
		openPage(0);
		assertBackTwiceExits(main);
	}

	@Test
	public void newDayDropsCachedDataAndRebuildsThePage() throws Exception {
		// Moving mMoney back three days makes the restart see a new day. The money sort chosen
		// before is then dropped, and the page shows the default count again.
		openPage(R.id.llItemTop);
		click(main, R.id.btn_money_sort);
		assertEquals("￥4,680", text(main, R.id.tv_money));
		Field today = MainActivity.class.getDeclaredField("mToday");
		today.setAccessible(true);
		((Calendar) today.get(main)).add(Calendar.DAY_OF_MONTH, -3);
		// Runs the activity back to the resumed state the way returning from the background would.
		controller.pause().stop().restart().start().resume();
		idle(1000);
		assertEquals("86", text(main, R.id.tv_money));
	}

	@Test
	public void backgroundNoticeShowsWhileInBackground() throws Exception {
		openPage(0);
		ActivityManager am = (ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE);
		NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
		// The shadow ActivityManager reports this package's process with the importance set here.
		// Later assignments to process.importance change what the service sees.
		ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(main.getPackageName(), 1, null);
		process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
		shadowOf(am).setProcesses(Collections.singletonList(process));

		// Stopping the activity starts TCSLStatusService. The service is then driven by hand with
		// startCommand. Thread.sleep is used, not idle, so each wait is real time.
		controller.pause().stop();
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(TCSLStatusService.class.getName(), started.getComponent().getClassName());
		ServiceController<TCSLStatusService> service = Robolectric.buildService(TCSLStatusService.class, started).create().startCommand(0, 1);
		Thread.sleep(600);
		Notification notice = shadowOf(nm).getNotification(0);
		assertNotNull(notice);
		assertEquals("老板助手运行中", notice.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

		process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
		// Resuming sends another start intent. With the process in the foreground, that command
		// removes notice 0.
		controller.restart().start().resume();
		service.withIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).startCommand(0, 2);
		Thread.sleep(600);
		assertNull(shadowOf(nm).getNotification(0));

		process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
		// A start command alone, with no activity change, brings the notice back once the process
		// is cached again.
		service.startCommand(0, 3);
		Thread.sleep(600);
		assertNotNull(shadowOf(nm).getNotification(0));
		// Destroying the activity stops the service, and destroying the service clears the notice.
		controller.pause().stop().destroy();
		assertEquals(TCSLStatusService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
		service.destroy();
		assertNull(shadowOf(nm).getNotification(0));
	}
}
