/*
 * Shows the login screen. It fills the ID, password and automatic-login checkbox from the
 * TCSLSystem singleton, writes the edited values back when the login button is pressed, and then
 * replaces itself with MainActivity. onCreate keeps the screen on and runs findViews, initValue
 * and setListener in that order, because each later step uses the views and the singleton that the
 * earlier steps fetch. The back key is intercepted, so one press only shows a hint and a second
 * quick press closes the activity.
 */
package com.pelribex.activity.offline;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelribex.persistence.TCSLSystem;
import com.pelribex.utils.IsDoubleClick;

public class Login extends Activity {
	private LinearLayout mLlFather;
	private RelativeLayout mRlLoginID;
	private RelativeLayout mRlPassword;
	private RelativeLayout mRlIdentifyingCode;
	private CheckBox mChkAutomatic;
	private EditText mEdtLoginID;
	private Button mBtnDeleteUser;
	private EditText mEdtPassword;
	private Button mBtnDeletePassword;
	private EditText mEdtIdentifyingCode;
	private Button mBtnDeleteCode;
	private Button mBtnLogin;
	private TextView mTvAutomatic;
	private LinearLayout mLlAutomatic;

	private TCSLSystem tcslSystem;
	private InputMethodManager inputMethodManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_login);
		// 这里保持屏幕常亮
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		findViews();
		initValue();
		setListener();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the key-down of back is handled here, so the matching key-up still goes to default
		// dispatch. Returning true on both paths keeps the system from finishing the activity on
		// the first press.
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// The helper is given a 2000 ms interval. When it returns true the activity finishes;
			// otherwise a toast asks the user to press again.
			if (IsDoubleClick.isFastDoubleClick(2000L)) {
				finish();
			} else {
				Toast.makeText(this,
						getResources().getString(R.string.back_again),
						Toast.LENGTH_SHORT).show();
			}
			return true;
		} else {
			return super.dispatchKeyEvent(event);
		}
	}

	/**
	 * 链接控件
	 */
	private void findViews() {
		mBtnLogin = (Button) findViewById(R.id.btn_login);
		mBtnDeleteUser = (Button) findViewById(R.id.btn_delete_user);
		mBtnDeletePassword = (Button) findViewById(R.id.btn_delete_password);
		mBtnDeleteCode = (Button) findViewById(R.id.btn_delete_code);

		mEdtLoginID = (EditText) findViewById(R.id.edt_login_id);
		mEdtPassword = (EditText) findViewById(R.id.edt_password);
		mRlLoginID = (RelativeLayout) findViewById(R.id.rl_login_id);
		mRlPassword = (RelativeLayout) findViewById(R.id.rl_password);
		mRlIdentifyingCode = (RelativeLayout) findViewById(R.id.rl_identifying_code);
		mEdtIdentifyingCode = (EditText) findViewById(R.id.edt_identifying_code);

		mLlAutomatic = (LinearLayout) findViewById(R.id.ll_automatic);
		mChkAutomatic = (CheckBox) findViewById(R.id.chk_automatic);
		mTvAutomatic = (TextView) findViewById(R.id.tv_automatic);
		mLlFather = (LinearLayout) findViewById(R.id.ll_father);
	}

	/**
	 * 初始化控件
	 */
	private void initValue() {
		tcslSystem = TCSLSystem.getInstance();
		inputMethodManager = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The checkbox and its label colour both follow the stored automatic flag: blue when the
		// flag is set and deep gray when it is not. The change listener keeps that pairing
		// afterwards.
		mChkAutomatic.setChecked(tcslSystem.getAutomatic());
		mTvAutomatic
				.setTextColor(tcslSystem.getAutomatic() ? getResources()
						.getColor(R.color.blue) : getResources().getColor(
						R.color.deep_gray));
		mEdtLoginID.setText(tcslSystem.getLoginID());
		// Setting the selection to the text length puts the cursor after the restored ID; the
		// password field below gets the same treatment.
		mEdtLoginID.setSelection(mEdtLoginID.getText().toString().length());
		mEdtPassword.setText(tcslSystem.getPassword());
		mEdtPassword.setSelection(mEdtPassword.getText().toString().length());
	}

	/**
	 * 设置监听者
	 */
	private void setListener() {
		mLlFather.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the background hides the soft keyboard, using the login ID field's
				// window token.
				inputMethodManager
						.hideSoftInputFromWindow(mEdtLoginID.getWindowToken(),0);
			}
		});
		mBtnLogin.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Values are trimmed before they are stored, so surrounding spaces never reach
				// TCSLSystem. Empty fields are stored as empty strings, with no check here.
				tcslSystem.setLoginID(mEdtLoginID.getText().toString().trim());
				tcslSystem.setPassword(mEdtPassword.getText().toString().trim());
				Intent in = new Intent();
				in.setClass(Login.this, MainActivity.class);
				startActivity(in);
				// Finishing after startActivity takes the login screen out of the back stack, so
				// pressing back in MainActivity does not return here. The transition override
				// right after animates the switch.
				finish();
				overridePendingTransition(R.anim.push_right_in,
						R.anim.push_right_out);
			}
		});
		mChkAutomatic.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// The flag is saved on every toggle, not only when login is pressed.
				tcslSystem.setAutomatic(isChecked);
				mTvAutomatic
						.setTextColor(isChecked ? getResources().getColor(
								R.color.blue) : getResources().getColor(
								R.color.deep_gray));
			}
		});
		mLlAutomatic.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// performClick toggles the checkbox, which fires the listener above, so the whole
				// row works as a larger tap target with the same effect.
				mChkAutomatic.performClick();
			}
		});
		mBtnDeleteUser.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mEdtLoginID.setText("");
			}
		});
		mBtnDeletePassword.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mEdtPassword.setText("");
			}
		});
		mBtnDeleteCode.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The verification code field is only cleared here; initValue never fills it and
				// the login handler never reads it.
				mEdtIdentifyingCode.setText("");
			}
		});
	}
}
