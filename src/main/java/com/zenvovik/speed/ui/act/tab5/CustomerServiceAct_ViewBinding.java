/*
 * Assigns CustomerServiceAct's top bar and three text views from views found by id, and clears
 * them on unbind.
 */
package com.zenvovik.speed.ui.act.tab5;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.view.CommonTopBar;

public class CustomerServiceAct_ViewBinding implements Unbinder {
  private CustomerServiceAct target;

  public CustomerServiceAct_ViewBinding(CustomerServiceAct target) {
    // The default root for the lookups is the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerServiceAct_ViewBinding(CustomerServiceAct target, View source) {
    this.target = target;

    // Each of the four ids must exist with the stated type, or the required lookup fails and names
    // the field.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
    target.tvAd = Utils.findRequiredViewAsType(source, R.id.tv_ad, "field 'tvAd'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.tvPub = Utils.findRequiredViewAsType(source, R.id.tv_pub, "field 'tvPub'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerServiceAct target = this.target;
    // Only the first unbind succeeds; target is nulled before the fields, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvAd = null;
    target.tvQq = null;
    target.tvPub = null;
  }
}
