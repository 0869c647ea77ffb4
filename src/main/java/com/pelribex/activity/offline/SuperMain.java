/*
 * Runs the splash screen. It keeps the screen on, makes sure a TCSLBoss folder exists under
 * external storage, and plays a loading animation. When the animation ends, it posts a message
 * whose handler opens Login and finishes this activity. Separately, every window focus change
 * records the status bar height in the Density singleton.
 */
package com.pelribex.activity.offline;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.pelribex.persistence.TCSLSystem;
import com.pelribex.utils.Density;
import com.pelribex.utils.TCSLDialog;

import java.io.File;

public class SuperMain extends Activity {
	private ImageView mImgLoading;
	private TCSLDialog tcslDialog;
	private TCSLSystem tcslSystem;
	
	private String SD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
	private String FILE_NAME = "/TCSLBoss";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_super_main);
		// 这里保持屏幕常亮
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		findViews();
		createFile();
		initValue();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		/**
		 * 此处获得状态栏的高度
		 */
		Rect frame = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		// The top of the visible display frame is the space the status bar takes up, so this value
		// is the bar's height in pixels.
		int statusBarHeight = frame.top;
		Density.getInstance().setContext(getApplicationContext(),
				statusBarHeight);
	}

	private void findViews() {
		mImgLoading = (ImageView) findViewById(R.id.imgLoading);
	}

	private void initValue() {
		tcslDialog = new TCSLDialog(this);
		tcslSystem = TCSLSystem.getInstance();
		Animation mLoadingAnimation = AnimationUtils.loadAnimation(this,
				R.anim.splash_loading);
		// 监听动画状态
		mLoadingAnimation.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Sending the message through the handler moves the activity switch out of the
				// animation callback and into its own message on the main thread.
				mHandler.sendEmptyMessage(0);
			}
		});
		mImgLoading.setAnimation(mLoadingAnimation);
	}

	/**
	 * Any message starts Login, whatever its what code; only message 0 is sent, when the animation
	 * ends.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Intent in = new Intent();
			in.setClass(SuperMain.this, Login.class);
			startActivity(in);
			finish();
			overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
		}
	};
	
	private void createFile()
	{
		File myFilePath = new File(SD_PATH+FILE_NAME);
		// mkdirs also creates any missing parent folders; a folder that already exists is left as
		// it is.
		if (!myFilePath.exists()) {
			myFilePath.mkdirs();
		}
	}
}
