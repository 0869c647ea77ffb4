/*
 * Robolectric tests of the first two screens. The splash activity must create the TCSLBoss folder
 * on external storage and, within 2000 ms, start Login and finish. Login must fill, clear and
 * toggle its fields, then store trimmed credentials in TCSLSystem before starting MainActivity and
 * finishing. The tests write to the TCSLSystem singleton and read back from it, so what one step
 * stores is what a later step checks.
 */
package com.pelribex.activity.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pelribex.persistence.TCSLSystem;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartUpTest extends AppTest {

	@Test
	public void splashCreatesFolderAndOpensLogin() {
		SuperMain splash = Robolectric.buildActivity(SuperMain.class).setup().get();
		assertTrue(new File(Environment.getExternalStorageDirectory(), "TCSLBoss").isDirectory());
		// The Login intent is looked for only after 2000 ms of idling, so the splash must start it
		// within that time.
		idle(2000);
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Login.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void loginFillsClearsRemembersAndLogsIn() {
		// Credentials stored in the singleton before the activity is built are what Login is
		// expected to show in its fields once set up.
		TCSLSystem.getInstance().setLoginID("13900001111");
		TCSLSystem.getInstance().setPassword("secret");
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		assertEquals("13900001111", text(login, R.id.edt_login_id));
		assertEquals("secret", text(login, R.id.edt_password));

		((TextView) login.findViewById(R.id.edt_identifying_code)).setText("1234");
		click(login, R.id.btn_delete_user);
		click(login, R.id.btn_delete_password);
		click(login, R.id.btn_delete_code);
		// Joining the three fields checks them all at once: the result is empty only if every
		// delete button cleared its own field.
		assertEquals("", text(login, R.id.edt_login_id) + text(login, R.id.edt_password) + text(login, R.id.edt_identifying_code));

		TextView label = login.findViewById(R.id.tv_automatic);
		// Tapping the row turns automatic login on and the label blue, and tapping the checkbox
		// turns it off and the label deep gray, so both controls must drive the same setting.
		click(login, R.id.ll_automatic);
		assertTrue(TCSLSystem.getInstance().getAutomatic());
		assertEquals(login.getResources().getColor(R.color.blue), label.getCurrentTextColor());
		((CheckBox) login.findViewById(R.id.chk_automatic)).performClick();
		assertFalse(TCSLSystem.getInstance().getAutomatic());
		assertEquals(login.getResources().getColor(R.color.deep_gray), label.getCurrentTextColor());

		((TextView) login.findViewById(R.id.edt_login_id)).setText(" 13900002222 ");
		((TextView) login.findViewById(R.id.edt_password)).setText(" pw ");
		// Surrounding spaces must be trimmed before storing: " 13900002222 " is expected as
		// 13900002222 and " pw " as pw.
		click(login, R.id.btn_login);
		assertEquals("13900002222", TCSLSystem.getInstance().getLoginID());
		assertEquals("pw", TCSLSystem.getInstance().getPassword());
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(login.isFinishing());
	}

	@Test
	public void loginBackTwiceExits() throws Exception {
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		assertBackTwiceExits(login);
	}
}
