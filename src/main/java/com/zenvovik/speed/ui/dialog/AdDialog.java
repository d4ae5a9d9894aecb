/*
 * Ad popup. setData loads the ad picture with Glide and wires the image and the close button; each
 * dismisses the dialog and then runs its listener. The back key is consumed, so the dialog closes
 * only through those buttons or the countdown timer.
 */
package com.zenvovik.speed.ui.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.tab1.IndexDataDTO;
import com.zenvovik.speed.ui.dialog.base.BaseDialog;
import com.zenvovik.speed.ui.dialog.base.DialogListener;
import com.zenvovik.speed.utils.StringUtils;

public class AdDialog extends BaseDialog {

    @BindView(R.id.fl_close)
    FrameLayout flClose;
    @BindView(R.id.iv)
    ImageView iv;

    public AdDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_ad;
    }

    private CountDownTimerUtils countDownTimerUtils;

    public void setData(IndexDataDTO.PopAdBean popAdBean, DialogListener listenerAd, DialogListener listenerClose) {
        // StringUtils.notNull is applied to the picture URL before Glide loads it.
        Glide.with(getContext()).load(StringUtils.notNull(popAdBean.getPic())).into(iv);
        // With a null listener a tap does nothing and the dialog stays open; the close button
        // below behaves the same way.
        iv.setOnClickListener(v -> {
            if (listenerAd != null) {
                dismiss();
                listenerAd.onClick();
            }
        });
        flClose.setOnClickListener(v -> {
            if (listenerClose != null) {
                dismiss();
                listenerClose.onClick();
            }
        });
    }

    /**
     * The timer is built once, from the first call's seconds: 5 gives 5000 ms in 1000 ms steps.
     * Later calls cancel and restart it with that same duration, whatever seconds they pass.
     */
    private void countDown(Long seconds) {
        if (countDownTimerUtils == null) {
            countDownTimerUtils = new CountDownTimerUtils(seconds * 1000, 1000);
        }
        countDownTimerUtils.cancel();
        countDownTimerUtils.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back, so the back key cannot close the ad.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initContent() {

    }

    /**
     * Dismisses the dialog when the time runs out; the ticks do nothing.
     */
    class CountDownTimerUtils extends CountDownTimer {

        public CountDownTimerUtils(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            dismiss();
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }

}
