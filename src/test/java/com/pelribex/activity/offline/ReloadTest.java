package com.pelribex.activity.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;

import com.pelribex.bussiness.BussinessAll;
import com.pelribex.utils.TCSLProgressDialog;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The overview's reload through the report server stand-in of stubs/. */
public class ReloadTest extends AppTest {
	/**
	 * This is the child JVM. Only tests that call startServer set it; stopServer ends it after
	 * each test.
	 */
	private Process server;

	private void startServer() throws Exception {
		// Runs the java executable of this JDK on the source file, resolved from the working
		// directory, and shares its output streams.
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/ReportServer.java")
				.directory(new File(System.getProperty("user.dir"))).inheritIO().start();
		// Polls for up to 200 × 100 ms, about 20 s, until the port accepts a connection. If the
		// port never opens, the method returns anyway and later assertions fail.
		for (int i = 0; i < 200; i++) {
			try (Socket s = new Socket("127.0.0.1", 8080)) {
				return;
			} catch (Exception notYet) {
				Thread.sleep(100);
			}
		}
	}

	@After
	public void stopServer() throws Exception {
		if (server != null) {
			server.destroy();
			server.waitFor();
		}
	}

	/** Taps reload and waits until the answer has been handled and the progress dialog is gone. */
	private Dialog reload() throws Exception {
		main.findViewById(R.id.btn_network_error).performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof TCSLProgressDialog && progress.isShowing());
		// Up to 200 rounds, about 10 s of real time. The sleep lets the answer arrive, and the
		// idle advances the main looper so queued work runs.
		for (int i = 0; i < 200 && progress.isShowing(); i++) {
			Thread.sleep(50);
			idle(50);
		}
		assertFalse(progress.isShowing());
		// After a success the latest dialog is the closed progress dialog itself, so callers check
		// isShowing to tell success from an error dialog.
		return ShadowDialog.getLatestDialog();
	}

	private String firstTurnover() {
		return text(((ListView) main.findViewById(R.id.lv_business_basic)).getChildAt(0), R.id.tvTurnover);
	}

	private BussinessAll overview() throws Exception {
		Field f = MainActivity.class.getDeclaredField("mBussinessAll");
		f.setAccessible(true);
		return (BussinessAll) f.get(main);
	}

	@Test
	public void reloadRedrawsWithTheServersFiguresOr500() throws Exception {
		startServer();
		openPage(0);
		assertFalse(reload().isShowing());
		assertEquals("12,855", firstTurnover());
		assertEquals("￥129,669", text(((ListView) main.findViewById(R.id.lv_bar)).getChildAt(0), R.id.tv_money));
		assertFalse(overview().getIsNetError());

		// The test expects a request for 1999-01-01 to yield the server-error message, while the
		// figures from the previous load stay.
		overview().setDateTime_value("1999-01-01");
		Dialog error = reload();
		assertTrue(error.isShowing());
		assertEquals("服务器异常", text(error.getWindow().getDecorView(), R.id.info));
		assertTrue(overview().getIsNetError());
		assertEquals("12,855", firstTurnover());
	}

	@Test
	public void reloadWithNoServerShowsTimeoutAndKeepsTheFigures() throws Exception {
		// With nothing listening, the timeout message shows and the starting figures stay.
		openPage(0);
		Dialog error = reload();
		assertTrue(error.isShowing());
		assertEquals("网络链接超时", text(error.getWindow().getDecorView(), R.id.info));
		assertTrue(overview().getIsNetError());
		assertEquals("12,580", firstTurnover());
	}

	@Test
	public void failedAnswersFreeTheirConnectionsAndEachErrorShowsItsOwnMessage() throws Exception {
		// The status and body sit in an array so the handler lambda sees the values changed later
		// in the test.
		final String[] answer = { "503", "busy" };
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8080), 0);
		server.createContext("/", exchange -> {
			byte[] body = answer[1].getBytes("UTF-8");
			exchange.sendResponseHeaders(Integer.parseInt(answer[0]), body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		try {
			openPage(0);
			Dialog error = reload();
			// A 503 status gives the same message as no server at all.
			assertEquals("网络链接超时", text(error.getWindow().getDecorView(), R.id.info));
			error.findViewById(R.id.confirm).performClick();
			// Next, a 200 status with the body "500" is expected to show the server-error message.
			answer[0] = "200";
			answer[1] = "500";
			error = reload();
			assertTrue(error.isShowing());
			assertEquals("服务器异常", text(error.getWindow().getDecorView(), R.id.info));
		} finally {
			// stop(0) frees the port at once, with no delay.
			server.stop(0);
		}
	}
}
