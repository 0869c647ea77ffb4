package com.pelribex.activity.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Starts activities as the app does and plays the user's taps on them. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected ActivityController<MainActivity> controller;
	protected MainActivity main;

	protected static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	protected static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle(1000);
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** Back once shows back_again and keeps the activity; Back again within 2 s finishes it. */
	protected static void assertBackTwiceExits(Activity activity) throws InterruptedException {
		Thread.sleep(2100); // the double-press window runs on the wall clock
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(activity.getString(R.string.back_again), ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		Thread.sleep(50);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}

	/** Starts MainActivity and opens the page of the left menu row with the given id. */
	protected void openPage(int menuRow) {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		main = controller.get();
		idle(1000);
		if (menuRow != 0)
			click(main, menuRow);
	}
}
