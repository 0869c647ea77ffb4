package com.pelribex.network;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the HTTP requests off the main thread, one at a time.
 */
public class HttpThreadPool {
	private static final ExecutorService sPool = Executors.newSingleThreadExecutor();

	public static void execute(Runnable runnable) {
		sPool.execute(runnable);
	}
}
