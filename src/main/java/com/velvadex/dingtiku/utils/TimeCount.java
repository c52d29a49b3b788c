/*
 * Countdown timer that drives a TextView: while ticking, the view is disabled and shows the
 * remaining seconds; at the end it is re-enabled. A registered listener replaces only the text
 * updates, not the enable handling.
 */
package com.velvadex.dingtiku.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码倒计时
 */
public class TimeCount extends CountDownTimer {

    public TextView textView;
    public TimeCountClickLister listener;
    /**
     * False by default, so the view cannot be clicked again while the countdown runs.
     */
    public boolean clickableWhileCounting = false;

    public TimeCount(long millisInFuture, long countDownInterval,  TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    public TimeCount(long millisInFuture, long countDownInterval,  TextView textView, boolean clickableWhileCounting) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.clickableWhileCounting  = clickableWhileCounting;
    }

    /**
     * The view is re-enabled whether or not a listener handled the text.
     */
    @Override
    public void onFinish() {//计时结束
        if(listener!=null){
            listener.onFinish();
        }else {
            textView.setText("重新验证");
        }
        textView.setClickable(true);
        textView.setEnabled(true);
        cancel();
    }

    @Override
    public void onTick(long millisUntilFinished) {//计时过程
        // Reapplied on every tick, so enabling the view elsewhere lasts only until the next tick.
        textView.setClickable(clickableWhileCounting);
        textView.setEnabled(clickableWhileCounting);
        if(listener!=null){
            listener.onTick(millisUntilFinished);
        }else {
            // Integer division floors the value: 59999 ms remaining shows 59.
            textView.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    /**
     * Checked on each callback, so setting it mid-countdown takes effect from the next tick.
     */
    public void setmTimeCountClickLister(TimeCountClickLister mTimeCountClickLister) {
        this.listener = mTimeCountClickLister;
    }

    public interface TimeCountClickLister{
        void onTick(long millisUntilFinished);
        void onFinish();
    }
}
