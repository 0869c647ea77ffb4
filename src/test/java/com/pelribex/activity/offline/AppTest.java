package com.pelribex.activity.offline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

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

	/** Starts MainActivity and opens the page of the left menu row with the given id. */
	protected void openPage(int menuRow) {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		main = controller.get();
		idle(1000);
		if (menuRow != 0)
			click(main, menuRow);
	}
}
