/*
 * Assigns AuthAct's five view fields, the phone input among them, from views looked up by id, and
 * nulls them all on unbind.
 */
package com.zenvovik.speed.ui.act.tab5;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.view.CommonTopBar;

public class AuthAct_ViewBinding implements Unbinder {
  private AuthAct target;

  public AuthAct_ViewBinding(AuthAct target) {
    // The one-argument form looks the views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AuthAct_ViewBinding(AuthAct target, View source) {
    this.target = target;

    // All five ids, et_phone among them, must exist in the source with matching types, or the
    // required lookup fails and names the field.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
  }

  @Override
  public void unbind() {
    AuthAct target = this.target;
    // Unbind works once: target is nulled first, so a repeat call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etName = null;
    target.etIdCard = null;
    target.etPhone = null;
    target.tvCommit = null;
  }
}
