/*
 * Wires the real-name screen's four view fields to views found by id, and clears them again on
 * unbind.
 */
package com.zenvovik.speed.ui.act.tab5;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.view.CommonTopBar;

public class AccountManagerRealNameAuthAct_ViewBinding implements Unbinder {
  private AccountManagerRealNameAuthAct target;

  public AccountManagerRealNameAuthAct_ViewBinding(AccountManagerRealNameAuthAct target) {
    // Without an explicit root, the lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AccountManagerRealNameAuthAct_ViewBinding(AccountManagerRealNameAuthAct target, View source) {
    this.target = target;

    // Each required lookup puts the quoted field name in its error when the id is missing or has
    // the wrong type, so the layout must contain all four ids.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountManagerRealNameAuthAct target = this.target;
    // A second unbind throws, because the first sets target to null before clearing the four
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etName = null;
    target.etIdCard = null;
    target.tvCommit = null;
  }
}
