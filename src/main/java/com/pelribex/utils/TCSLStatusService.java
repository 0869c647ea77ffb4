/*
 * Runs as a started service that, shortly after each start request, checks whether the app's own
 * process is in the foreground and then posts or removes a single status-bar notification.
 * onStartCommand caches the ActivityManager and package name that isAppOnForeground needs, then
 * schedules the one-time check. Both showNotification and cancelNotification use notification id
 * 0, and onDestroy removes that notification. Its tap target comes from ServerManager.context, so
 * ServerManager.startService must have run first.
 */
package com.pelribex.utils;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.IBinder;

import com.pelribex.activity.offline.R;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TCSLStatusService extends Service {
	private ActivityManager activityManager;
	private String packageName;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		packageName = getPackageName();

		// 延迟200毫秒检测一次程序是否在前台
		final Timer timer = new Timer();
		// Runs once on the Timer's own thread 200 ms later; each start request creates a new Timer
		// and so one more check.
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				if (isAppOnForeground())
					cancelNotification();
				else
					showNotification();
				// 只检测一次，结束计时器线程
				timer.cancel();
			}
		}, 200);

		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * 判断程序是否在前台
	 * 
	 * @return
	 */
	public boolean isAppOnForeground() {
		boolean isForeground = false;
		List<RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		// Only a process named exactly like the package at IMPORTANCE_FOREGROUND counts; a null
		// list gives false.
		if (appProcesses != null) {
			for (RunningAppProcessInfo appProcess : appProcesses) {
				if (appProcess.processName.equals(packageName)
						&& appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					isForeground = true;
					break;
				}
			}
		}
		return isForeground;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// 服务删除时，清除所有通知
		cancelNotification();
	}

	// 显示通知
	public void showNotification() {
		NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		Notification notification = new Notification(R.drawable.ic_launcher, "老板助手运行中", System.currentTimeMillis());
		notification.flags |= Notification.FLAG_ONGOING_EVENT;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		notification.defaults = Notification.DEFAULT_LIGHTS;
		notification.ledARGB = Color.BLUE;
		notification.ledOnMS = 5000;

		CharSequence contentTitle = "老板助手运行中"; // 通知栏标题
		CharSequence contentText = "点击进入"; // 通知栏内容
		// Any exception here, such as one from a null ServerManager.context, is caught and no
		// notification is posted.
		try {
			// Reopens the class of the Activity last passed to ServerManager; SINGLE_TOP reuses
			// that activity if it is already on top.
			Intent notificationIntent = new Intent(ServerManager.context,
					ServerManager.context.getClass());
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

			PendingIntent contentIntent = PendingIntent.getActivity(
					ServerManager.context, 0, notificationIntent, 0); // 表示将要启动的Intent

			notification.setLatestEventInfo(ServerManager.context, contentTitle,
					contentText, contentIntent);
			notificationManager.notify(0, notification); // id要保证唯一
		} catch (Exception ex) {
		}
	}

	// 关闭通知
	public void cancelNotification() {
		NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		notificationManager.cancel(0);
	}

}
