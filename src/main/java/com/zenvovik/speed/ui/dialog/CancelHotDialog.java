/*
 * Two-button confirmation dialog. onClick sets the message text and attaches the cancel and
 * confirm listeners; each button dismisses the dialog before running its callback.
 */
package com.zenvovik.speed.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.dialog.base.BaseDialog;
import com.zenvovik.speed.ui.dialog.base.DialogListener;

public class CancelHotDialog extends BaseDialog {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    public CancelHotDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_cancel_hot;
    }

    /**
     * Each call replaces the previous click listeners. A null listener leaves that button doing
     * nothing and the dialog open.
     */
    public void onClick(String content, DialogListener listener_cancel, DialogListener listener_confirm) {
        tvContent.setText(content);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener_cancel != null) {
                    // dismiss runs first, so the callback runs with the dialog already closed.
                    dismiss();
                    listener_cancel.onClick();
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener_confirm != null) {
                    dismiss();
                    listener_confirm.onClick();
                }
            }
        });
    }

    @Override
    protected void initContent() {

    }
}
