/*
 * Assigns MerchantsInAct's nine annotated view fields from the layout and releases them. The
 * two-argument constructor searches source for each id, and the one-argument form passes in the
 * window's decor view. findRequiredViewAsType throws when an id is absent or its view has another
 * type, and it names the field in the message. unbind first nulls the stored target, so a repeat
 * call throws IllegalStateException, and then sets every bound field to null.
 */
package com.zenvovik.speed.ui.act.tab5;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.view.CommonTopBar;

public class MerchantsInAct_ViewBinding implements Unbinder {
  private MerchantsInAct target;

  @UiThread
  public MerchantsInAct_ViewBinding(MerchantsInAct target) {
    // The decor view holds the whole window content, so any id from the activity's layout is found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantsInAct_ViewBinding(MerchantsInAct target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNameAddress = Utils.findRequiredViewAsType(source, R.id.et_name_address, "field 'etNameAddress'", EditText.class);
    target.etNameType = Utils.findRequiredViewAsType(source, R.id.et_name_type, "field 'etNameType'", EditText.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
  }

  @Override
  public void unbind() {
    MerchantsInAct target = this.target;
    // This guard stops the same binding from being cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.ivHeader = null;
    target.etName = null;
    target.etNameAddress = null;
    target.etNameType = null;
    target.etNickname = null;
    target.etPhone = null;
    target.etReason = null;
    target.tvCommit = null;
  }
}
