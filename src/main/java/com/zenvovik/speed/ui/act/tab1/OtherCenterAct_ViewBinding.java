/*
 * Connects the view fields of an OtherCenterAct to the views in its layout, and later releases
 * them. The constructor looks up each of seventeen views by resource id under a root view and
 * stores it on the activity. unbind() clears the same fields and marks the binding as spent, so it
 * can be called only once. The layout holds two parallel sections, information and contract, and
 * each has a list, an empty placeholder and a refresh container.
 */
package com.zenvovik.speed.ui.act.tab1;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.view.CommonTopBar;

public class OtherCenterAct_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null once unbind() has run, and that is how a repeated unbind
   * is detected.
   */
  private OtherCenterAct target;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window.
   */
  public OtherCenterAct_ViewBinding(OtherCenterAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public OtherCenterAct_ViewBinding(OtherCenterAct target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent under source or the
    // view has another type, so the layout must contain all seventeen ids.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    target.ivOfficialCertification = Utils.findRequiredViewAsType(source, R.id.iv_official_certification, "field 'ivOfficialCertification'", ImageView.class);
    target.tvInformation = Utils.findRequiredViewAsType(source, R.id.tv_information, "field 'tvInformation'", TextView.class);
    target.llInformation = Utils.findRequiredViewAsType(source, R.id.ll_information, "field 'llInformation'", LinearLayout.class);
    target.tvContract = Utils.findRequiredViewAsType(source, R.id.tv_contract, "field 'tvContract'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    // Views for the information section; the contract section below mirrors them with its own ids.
    target.recyclerViewInformation = Utils.findRequiredViewAsType(source, R.id.recyclerView_information, "field 'recyclerViewInformation'", RecyclerView.class);
    target.layoutEmptyInformation = Utils.findRequiredViewAsType(source, R.id.layout_empty_information, "field 'layoutEmptyInformation'", LinearLayout.class);
    target.smartRefreshLayoutInformation = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_information, "field 'smartRefreshLayoutInformation'", SmartRefreshLayout.class);
    target.recyclerViewContract = Utils.findRequiredViewAsType(source, R.id.recyclerView_contract, "field 'recyclerViewContract'", RecyclerView.class);
    target.layoutEmptyContract = Utils.findRequiredViewAsType(source, R.id.layout_empty_contract, "field 'layoutEmptyContract'", LinearLayout.class);
    target.smartRefreshLayoutContract = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_contract, "field 'smartRefreshLayoutContract'", SmartRefreshLayout.class);
    target.llContract = Utils.findRequiredViewAsType(source, R.id.ll_contract, "field 'llContract'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OtherCenterAct target = this.target;
    // The field is read into a local and cleared before any views are nulled, so a second call to
    // unbind() throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the activity's references to its views, and the fields must not
    // be used after this.
    target.topBar = null;
    target.tvName = null;
    target.ivVip = null;
    target.tvVip = null;
    target.tvInviteCode = null;
    target.ivOfficialCertification = null;
    target.tvInformation = null;
    target.llInformation = null;
    target.tvContract = null;
    target.ivHeader = null;
    target.recyclerViewInformation = null;
    target.layoutEmptyInformation = null;
    target.smartRefreshLayoutInformation = null;
    target.recyclerViewContract = null;
    target.layoutEmptyContract = null;
    target.smartRefreshLayoutContract = null;
    target.llContract = null;
  }
}
