/*
 * Shows a non-cancelable message dialog with a content text and one or two buttons. Each button
 * closes the dialog and then runs an optional callback. The caller fills the text and wires the
 * buttons through setDoubleContent, or through setSingleContent for a lone right-hand button.
 * initContent turns off cancellation and onKeyDown swallows the back key, so pressing a button is
 * how the user leaves.
 */
package com.zenvovik.speed.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.dialog.base.BaseDialog;
import com.zenvovik.speed.ui.dialog.base.DialogListener;
import com.zenvovik.speed.utils.StringUtils;

public class CustomDialog extends BaseDialog {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    public CustomDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_custom;
    }

    @Override
    protected void initContent() {
        // Turns off Dialog-level cancellation, so back and outside touches do not close it; the
        // back key is also consumed in onKeyDown.
        setCancelable(false);
    }

    //只有一個按鈕
    public void setSingleContent(String content, String name, DialogListener listener) {
        // An empty left label makes setDoubleContent hide the cancel view, leaving only the
        // confirm button labelled name; the null left listener can then never be reached.
        setDoubleContent(content, "", name, null, listener);
    }

    /**
     * Null or empty content keeps the layout's text.
     */
    public void setDoubleContent(String content, String left, String right, DialogListener leftListener, DialogListener rightListener) {
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }

        // An empty or null left label hides the cancel view with GONE so it takes no space.
        // Otherwise the view is made visible again, which matters when a dialog reused after a
        // single-button call gets two buttons.
        if (TextUtils.isEmpty(left)) {
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setText(left);
        }
        // Unlike the content text, the confirm label is set on every call, so an earlier label
        // does not carry over.
        tvConfirm.setText(StringUtils.notNull(right));

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the callback runs. cancel() also fires any
                // OnCancelListener, which dismiss() would not.
                cancel();
                if (leftListener != null) {
                    leftListener.onClick();
                }
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
                if (rightListener != null) {
                    rightListener.onClick();
                }
            }
        });

    }


    /**
     * 对返回键进行监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so it cannot close the dialog; other keys go to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
