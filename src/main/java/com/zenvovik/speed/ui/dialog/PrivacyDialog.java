package com.zenvovik.speed.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.dialog.base.BaseDialog;
import com.zenvovik.speed.ui.dialog.base.DialogListener;

/**
 * 用户协议与隐私政策
 */
public class PrivacyDialog extends BaseDialog {

    @BindView(R.id.tv_yh)
    TextView tvYh;
    @BindView(R.id.tv_ys)
    TextView tvYs;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.tv_agree)
    TextView tvAgree;

    private PrivacyListener privacyListener;

    public PrivacyDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_privacy;
    }

    /**
     * Only the two buttons close the dialog; Back and outside taps do not. The links keep it open and look up the listener at
     * tap time, so it may be set after this.
     */
    @Override
    protected void initContent() {
        setCancelable(false);
        tvYh.setOnClickListener(v -> {
            if (privacyListener != null) {
                privacyListener.onYhClick();
            }
        });
        tvYs.setOnClickListener(v -> {
            if (privacyListener != null) {
                privacyListener.onYsClick();
            }
        });
    }

    /**
     * The first listener is the refuse button, the second the agree button. Each button dismisses
     * the dialog before its listener runs.
     */
    public void onClick(DialogListener refuseListener, DialogListener agreeListener) {
        tvRefuse.setOnClickListener(v -> {
            dismiss();
            if (refuseListener != null) {
                refuseListener.onClick();
            }
        });
        tvAgree.setOnClickListener(v -> {
            dismiss();
            if (agreeListener != null) {
                agreeListener.onClick();
            }
        });
    }

    public void setPrivacyListener(PrivacyListener privacyListener) {
        this.privacyListener = privacyListener;
    }

    /**
     * onYhClick is the 《用户协议》 link, onYsClick the 《隐私政策》 link.
     */
    public interface PrivacyListener {
        void onYhClick();

        void onYsClick();
    }
}
