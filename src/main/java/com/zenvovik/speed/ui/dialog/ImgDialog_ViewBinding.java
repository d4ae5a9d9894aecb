/*
 * Binds ImgDialog's image and close icon by id from the dialog window's decor view. A lookup fails
 * if either view is missing or is not an ImageView. unbind nulls both fields and drops the target,
 * and a second call throws IllegalStateException.
 */
package com.zenvovik.speed.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

public class ImgDialog_ViewBinding implements Unbinder {
  private ImgDialog target;

  @UiThread
  public ImgDialog_ViewBinding(ImgDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImgDialog_ViewBinding(ImgDialog target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.ivClose = null;
  }
}
