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
 * 版本更新
 */
public class VersionDailog extends BaseDialog {

    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_update)
    TextView tvUpdate;

    public VersionDailog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_version;
    }

    @Override
    protected void initContent() {

    }

    /**
     * Shows the new version and its notes. The update button only runs the listener; the dialog
     * stays open until the caller closes it.
     */
    public void onClick(String version, String intro, DialogListener listener) {
        tvVersion.setText("发现新版本 " + StringUtils.notNull(version));
        tvIntro.setText(StringUtils.notNull(intro));
        tvUpdate.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick();
            }
        });
    }
}
