/*
 * Binds five views of MyResidentAddressAct to fields on that activity and clears them in unbind: a
 * top bar, a header image, and text views for name, phone and address. Each lookup goes through
 * findRequiredViewAsType, which throws if a view is missing or has another type.
 */
package com.zenvovik.speed.ui.act.tab5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.view.CommonTopBar;

public class MyResidentAddressAct_ViewBinding implements Unbinder {
  private MyResidentAddressAct target;

  @UiThread
  public MyResidentAddressAct_ViewBinding(MyResidentAddressAct target) {
    // With no explicit root, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyResidentAddressAct_ViewBinding(MyResidentAddressAct target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    MyResidentAddressAct target = this.target;
    // Once cleared, the binding cannot be reused, and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
  }
}
