/*
 * Looks up each view of TaskDetailAct by id under a root view and assigns it to the matching
 * activity field. Those fields must be non-private for this class to write them. unbind nulls
 * every field it set and then its own target, so the views are released and a second unbind fails.
 * A new @BindView field in the activity needs both a lookup and a null here to keep the two lists
 * in step.
 */
package com.zenvovik.speed.ui.act.tab4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.view.CommonTopBar;

public class TaskDetailAct_ViewBinding implements Unbinder {
  private TaskDetailAct target;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole screen, top bar
   * included.
   */
  public TaskDetailAct_ViewBinding(TaskDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written. The first missing or wrongly typed view throws
   * IllegalStateException, and the fields after it stay unset.
   */
  public TaskDetailAct_ViewBinding(TaskDetailAct target, View source) {
    this.target = target;

    // The quoted description is what the exception shows when this id is not found, so it names
    // the activity field.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    target.tvRewardBalance = Utils.findRequiredViewAsType(source, R.id.tv_reward_balance, "field 'tvRewardBalance'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.ivReleaseRule = Utils.findRequiredViewAsType(source, R.id.iv_release_rule, "field 'ivReleaseRule'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvStep01 = Utils.findRequiredViewAsType(source, R.id.tv_step_01, "field 'tvStep01'", TextView.class);
    target.tvStep02 = Utils.findRequiredViewAsType(source, R.id.tv_step_02, "field 'tvStep02'", TextView.class);
    target.tvStep03 = Utils.findRequiredViewAsType(source, R.id.tv_step_03, "field 'tvStep03'", TextView.class);
    target.tvStep04 = Utils.findRequiredViewAsType(source, R.id.tv_step_04, "field 'tvStep04'", TextView.class);
    target.tvStep05 = Utils.findRequiredViewAsType(source, R.id.tv_step_05, "field 'tvStep05'", TextView.class);
    target.tvDownRul = Utils.findRequiredViewAsType(source, R.id.tv_down_rul, "field 'tvDownRul'", TextView.class);
    target.ivQrCodeUpdate = Utils.findRequiredViewAsType(source, R.id.iv_qr_code_update, "field 'ivQrCodeUpdate'", ImageView.class);
    target.icAppLogoUpdate = Utils.findRequiredViewAsType(source, R.id.ic_app_logo_update, "field 'icAppLogoUpdate'", ImageView.class);
    target.recyclerViewJiaocheng = Utils.findRequiredViewAsType(source, R.id.recyclerView_jiaocheng, "field 'recyclerViewJiaocheng'", RecyclerView.class);
    target.recyclerViewShili = Utils.findRequiredViewAsType(source, R.id.recyclerView_shili, "field 'recyclerViewShili'", RecyclerView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.tvTaskCondition = Utils.findRequiredViewAsType(source, R.id.tv_task_condition, "field 'tvTaskCondition'", TextView.class);
    target.tvMyTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_title, "field 'tvMyTitle'", TextView.class);
  }

  /**
   * Releases the views so the binding holds none after the screen is done.
   */
  @Override
  public void unbind() {
    TaskDetailAct target = this.target;
    // Guards against clearing twice; target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding drops its activity reference.
    this.target = null;

    // This list mirrors the lookups above one to one. A view assigned there but not nulled here
    // would stay referenced after unbind.
    target.topBar = null;
    target.ivHeader = null;
    target.tvNickname = null;
    target.tvInviteCode = null;
    target.tvRewardBalance = null;
    target.tvDes = null;
    target.ivReleaseRule = null;
    target.recyclerView = null;
    target.tvStep01 = null;
    target.tvStep02 = null;
    target.tvStep03 = null;
    target.tvStep04 = null;
    target.tvStep05 = null;
    target.tvDownRul = null;
    target.ivQrCodeUpdate = null;
    target.icAppLogoUpdate = null;
    target.recyclerViewJiaocheng = null;
    target.recyclerViewShili = null;
    target.tvCommit = null;
    target.tvLoading = null;
    target.tvTaskCondition = null;
    target.tvMyTitle = null;
  }
}
