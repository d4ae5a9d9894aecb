/*
 * Shows an image loaded with Glide from a URL, with a close icon and an optional long-press
 * action. setData loads the image and wires the close icon, which dismisses the dialog and then
 * runs its callback. onLongClick wires the image's long press separately. initContent does
 * nothing, so no listener exists until these methods are called.
 */
package com.zenvovik.speed.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.dialog.base.BaseDialog;
import com.zenvovik.speed.ui.dialog.base.DialogListener;

public class ImgDialog extends BaseDialog {

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    @Override
    protected int setContentView() {
        return R.layout.dialog_img;
    }

    public ImgDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initContent() {

    }

    public void setData(String url, DialogListener clickListener){
        Glide.with(getContext()).load(url).into(iv);
        // The dialog is dismissed before the optional callback runs.
        ivClose.setOnClickListener(v->{
            dismiss();
            if (clickListener != null){
                clickListener.onClick();
            }
        });
    }

    public void onLongClick(DialogListener clickListener){
        iv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (clickListener != null){
                    clickListener.onClick();
                }
                // Returning true marks the long press as handled, so no click follows, even when
                // clickListener is null.
                return true;
            }
        });
    }
}
