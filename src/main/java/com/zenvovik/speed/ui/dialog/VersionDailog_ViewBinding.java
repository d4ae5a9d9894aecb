/*
 * Fills VersionDailog's tvVersion, tvIntro and tvUpdate, which its onClick then fills with the
 * version line, the notes and the update tap. Unbind nulls them.
 */
package com.zenvovik.speed.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

/**
 * Binds the dialog's views from the decor view, so the content view must be set first.
 */
public class VersionDailog_ViewBinding implements Unbinder {
  private VersionDailog target;

  @UiThread
  public VersionDailog_ViewBinding(VersionDailog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionDailog_ViewBinding(VersionDailog target, View source) {
    this.target = target;

    // BaseDialog binds before initContent, so these are set by the time any caller can reach
    // onClick; a missing id throws at that point instead.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
  }

  @Override
  public void unbind() {
    VersionDailog target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
    target.tvIntro = null;
    target.tvUpdate = null;
  }
}
