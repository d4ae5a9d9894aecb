package com.zenvovik.speed.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown of the "发送验证码" button: while it runs the view shows the seconds left and cannot
 * be clicked; at the end the label is restored, which the senders compare before sending again.
 */
public class CountDownTimerUtils extends CountDownTimer {
    private TextView textView;

    public CountDownTimerUtils(long millisInFuture, long countDownInterval, TextView view) {
        super(millisInFuture, countDownInterval);
        textView = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        int second = (int) (millisUntilFinished / 1000);
        textView.setEnabled(false);
        textView.setText(second + "秒");
    }

    @Override
    public void onFinish() {
        textView.setText("发送验证码");
        textView.setEnabled(true);
    }
}
