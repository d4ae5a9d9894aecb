/*
 * Connects AddWeChatAct's @BindView fields to the views in its layout by id, and nulls them again
 * on unbind. ButterKnife.bind(this) in the activity creates this object.
 */
package com.zenvovik.speed.ui.act.tab5.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.view.CommonTopBar;

public class AddWeChatAct_ViewBinding implements Unbinder {
  private AddWeChatAct target;

  public AddWeChatAct_ViewBinding(AddWeChatAct target) {
    // With no root given, views are looked up in the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddWeChatAct_ViewBinding(AddWeChatAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the message names the field.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.etWeixin = Utils.findRequiredViewAsType(source, R.id.et_weixin, "field 'etWeixin'", EditText.class);
  }

  @Override
  public void unbind() {
    AddWeChatAct target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etAccount = null;
    target.etName = null;
    target.tvCommit = null;
    target.etWeixin = null;
  }
}
