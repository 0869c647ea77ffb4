/*
 * open builds and resumes the activity, and settle runs the main looper and follows any activity
 * the app started. Each step is played and settled before report prints and saves the screen.
 */
package com.pelribex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.method.TransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app from its launcher activity and plays the steps of -Dtaps (comma-separated): "id"
 * clicks, "id#n" clicks the n-th view with that id, "id=text" sets a text or a pager's page,
 * "back", "wait=ms". After each step it prints the foreground activity, its visible texts, the
 * showing dialog's texts and the last toast, and saves target/screens/NN.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+h980dp")
public class Start {
	private final Application app = RuntimeEnvironment.getApplication();
	private ActivityController<? extends Activity> controller;

	@Test
	public void start() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
		// The launcher activity declared for this package is found and opened by its class name.
		open(main.setClassName(app, launcher.activityInfo.name));
		report(0, "start");
		String taps = System.getProperty("taps", "");
		int n = 1;
		for (String step : taps.split(",")) {
			// Empty entries are skipped, so an unset property plays no steps.
			if (step.isEmpty())
				continue;
			play(step.trim());
			// n grows only for played steps, so the screens are numbered without gaps after 00 for
			// the start.
			report(n++, step);
		}
	}

	private void open(Intent intent) throws Exception {
		if (controller != null) {
			// The previous activity is paused and stopped, and destroyed only if it has finished.
			controller.pause().stop();
			if (controller.get().isFinishing())
				controller.destroy();
		}
		@SuppressWarnings("unchecked")
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		// setup takes the activity through create, start, resume and visible.
		controller = Robolectric.buildActivity(cls, intent).setup();
		settle();
	}

	/** Runs the main looper past animations, then follows the activity the app started. */
	private void settle() throws Exception {
		// Advances the clock 2 s so delayed posts and short animations finish.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		Intent next = shadowOf(app).getNextStartedActivity();
		// Each opened activity settles again, so a chain of starts is followed until none is left.
		if (next != null)
			open(next);
	}

	private void play(String step) throws Exception {
		Activity activity = controller.get();
		Dialog dialog = showingDialog();
		if (step.equals("back")) {
			KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
			KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
			// Back goes to a showing dialog first, as on a device.
			if (dialog != null) {
				dialog.dispatchKeyEvent(down);
				dialog.dispatchKeyEvent(up);
			} else {
				activity.dispatchKeyEvent(down);
				activity.dispatchKeyEvent(up);
			}
		} else if (step.startsWith("wait=")) {
			long ms = Long.parseLong(step.substring(5));
			// The real sleep lets work on other threads finish before the looper is advanced by
			// the same time.
			Thread.sleep(ms);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		} else {
			String name = step, value = null;
			int index = 1;
			if (step.contains("=")) {
				name = step.substring(0, step.indexOf('='));
				value = step.substring(step.indexOf('=') + 1);
			}
			if (name.contains("#")) {
				// For example, "item#2=abc" gives name "item", index 2 and value "abc".
				index = Integer.parseInt(name.substring(name.indexOf('#') + 1));
				name = name.substring(0, name.indexOf('#'));
			}
			int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
			if (id == 0)
				id = app.getResources().getIdentifier(name, "id", "android");
			List<View> found = new ArrayList<View>();
			// The dialog's views are collected first, so #n counts them before the activity's.
			if (dialog != null)
				collect(dialog.getWindow().getDecorView(), id, found);
			collect(activity.getWindow().getDecorView(), id, found);
			if (id == 0 || found.size() < index)
				throw new IllegalArgumentException("no view " + step);
			// The index is 1-based.
			View view = found.get(index - 1);
			if (value == null)
				view.performClick();
			else if (view instanceof ViewPager)
				((ViewPager) view).setCurrentItem(Integer.parseInt(value));
			else
				((TextView) view).setText(value);
		}
		settle();
	}

	private static void collect(View view, int id, List<View> found) {
		if (view.getId() == id)
			found.add(view);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), id, found);
	}

	private static Dialog showingDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	private static void texts(View view, List<String> out) {
		// Hidden views and everything under them are skipped.
		if (!view.isShown())
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			TextView text = (TextView) view;
			TransformationMethod shown = text.getTransformationMethod();
			// The transformed text is printed, so a password field prints its masked form.
			out.add((shown == null ? text.getText() : shown.getTransformation(text.getText(), text)).toString());
		}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts(((ViewGroup) view).getChildAt(i), out);
	}

	private void report(int n, String step) throws Exception {
		Activity activity = controller.get();
		View decor = activity.getWindow().getDecorView();
		List<String> shown = new ArrayList<String>();
		texts(decor, shown);
		System.out.println("== " + n + " " + step + " -> " + activity.getClass().getSimpleName()
				+ (activity.isFinishing() ? " (finished)" : ""));
		System.out.println("   texts: " + String.join(" | ", shown));
		Dialog dialog = showingDialog();
		// The bitmap has the decor's size, which the +h980dp qualifier makes tall.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		decor.draw(canvas);
		if (dialog != null) {
			View window = dialog.getWindow().getDecorView();
			List<String> dialogTexts = new ArrayList<String>();
			texts(window, dialogTexts);
			System.out.println("   dialog: " + String.join(" | ", dialogTexts));
			// The screen is dimmed half black, then the dialog is drawn centred over it.
			canvas.drawARGB(0x80, 0, 0, 0);
			canvas.translate((decor.getWidth() - window.getWidth()) / 2f, (decor.getHeight() - window.getHeight()) / 2f);
			window.draw(canvas);
		}
		if (ShadowToast.getTextOfLatestToast() != null)
			System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
		File dir = new File("target/screens");
		dir.mkdirs();
		// For example, step 3 is saved as 03.png.
		try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d.png", n)))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
