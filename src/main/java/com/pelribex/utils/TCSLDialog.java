/*
 * Shows a non-cancelable message dialog built from the util_dialog layout, in a one-button form or
 * a confirm-and-cancel form. Each Show method stores the text, the button mode and the click
 * listeners in fields, then calls show(). onCreate reads those fields to pick the form and wire
 * the buttons, and onStart puts the stored text in on each show.
 */
package com.pelribex.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelribex.activity.offline.R;

/**
 * 所用弹出提示框
 */
public class TCSLDialog extends Dialog {

    private Button mBtnConfirm ;
    private Button mBtnCancle ;
    private TextView mTvTitle ; 
    private TextView mTvInfo ; 

    /**
     * 1 shows the cancel button and wires both listeners; any other value (the Show methods use 2)
     * hides it.
     */
    private int mType ;
    private String mInfo ;

    public TCSLDialog(Context context) {
        super(context, R.style.TCSLDialog);
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.util_dialog);

        mBtnConfirm = (Button)findViewById(R.id.confirm);
        mBtnCancle = (Button)findViewById(R.id.cancel);
        mTvTitle = (TextView)findViewById(R.id.title);
        mTvInfo = (TextView)findViewById(R.id.info);

        // With both off, back presses and taps outside don't close the dialog, so only the buttons
        // can.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        if (mType == 1) {
            // 接收取消按钮操作
            mBtnCancle.setVisibility(View.VISIBLE);
            mTvInfo.setText(mInfo);
            // In this branch neither button dismisses the dialog; closing it is left to the passed
            // listeners.
            mBtnConfirm.setOnClickListener(confirmClickListener);
            mBtnCancle.setOnClickListener(cancelClickListener);
        } else {
            // 不接收取消按钮操作，自动关闭Dialog
            mBtnCancle.setVisibility(View.GONE);
            mTvInfo.setText(mInfo);
            // This listener reads confirmClickListener at click time, after dismissing, so a null
            // listener just closes the dialog.
            mBtnConfirm.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick (View v) {
                    dismiss();
                    if (confirmClickListener != null)
                        confirmClickListener.onClick(v);
                }
            });
        }
    }

    // onCreate runs on the first show() only, so a later message is put in on every show.
    @Override
    protected void onStart () {
        super.onStart();
        mTvInfo.setText(mInfo);
    }
    private View.OnClickListener confirmClickListener;
    private View.OnClickListener cancelClickListener;

    public void ShowMessage(String mess){
        // 仅有Info内容信息
        mType = 2;
        mInfo = mess;
        confirmClickListener = null;
        show();
    }
    public void ShowMessageConfirm(String mess,View.OnClickListener confirm){
        //仅有Info内容以及OK响应事件
        mType = 2;
        mInfo = mess;
        confirmClickListener = confirm;
        show();
    }
    public void ShowMessageConfirmCancel(String mess,View.OnClickListener confirm,View.OnClickListener cancel){
        //仅有Info内容以及OK、cancel事件
        mType = 1;
        mInfo = mess;
        confirmClickListener = confirm;
        cancelClickListener = cancel;
        show();
    }

}
