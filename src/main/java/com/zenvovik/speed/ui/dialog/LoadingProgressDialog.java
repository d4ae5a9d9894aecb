/*
 * A loading dialog that only supplies its layout to BaseDialog. initContent adds nothing, so any
 * behavior beyond the layout comes from the base class.
 */
package com.zenvovik.speed.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.dialog.base.BaseDialog;

public class LoadingProgressDialog extends BaseDialog {

    @Override
    protected int setContentView() {
        return R.layout.dialog_loading_progress;
    }

    public LoadingProgressDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initContent() {

    }
}
