/*
 * Shows the amount of a red packet the user has won and a confirm button. The BaseDialog
 * constructor inflates dialog_red_packet and binds both views before this constructor returns, so
 * onClick may be called right after construction. All content is set in onClick; initContent has
 * nothing to prepare.
 */
package com.zenvovik.speed.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.dialog.base.BaseDialog;
import com.zenvovik.speed.ui.dialog.base.DialogListener;
import com.zenvovik.speed.utils.StringUtils;

/**
 * 抢到的红包
 */
public class RedPacketDialog extends BaseDialog {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    public RedPacketDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_red_packet;
    }

    @Override
    protected void initContent() {

    }

    /**
     * Shows the amount won. The button dismisses the dialog, then runs the listener.
     */
    public void onClick(String hbPrice, DialogListener listener) {
        // The amount is shown as given with the yuan sign added, for example "8.88" becomes
        // "8.88元".
        tvMoney.setText(StringUtils.notNull(hbPrice) + "元");
        // Each call replaces the previous confirm handler, so only the latest listener runs.
        tvConfirm.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick();
            }
        });
    }
}
