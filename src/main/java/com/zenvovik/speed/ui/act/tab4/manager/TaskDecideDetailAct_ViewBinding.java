/*
 * Connects each view field of TaskDecideDetailAct to its view in the layout, found by id and cast
 * to the field's type, and later sets them all back to null. One constructor searches the
 * activity's whole window and delegates to the other, which takes any root view. unbind may run
 * only once for each binding.
 */
package com.zenvovik.speed.ui.act.tab4.manager;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.view.CommonTopBar;

public class TaskDecideDetailAct_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were filled; it is set to null on unbind, which marks this binding as
   * used up.
   */
  private TaskDecideDetailAct target;

  public TaskDecideDetailAct_ViewBinding(TaskDecideDetailAct target) {
    // Uses the window's decor view as the root, so the search covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public TaskDecideDetailAct_ViewBinding(TaskDecideDetailAct target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; the quoted field name
    // appears in the error that is thrown when a view is missing or has the wrong type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
    target.recyclerViewJiaocheng = Utils.findRequiredViewAsType(source, R.id.recyclerView_jiaocheng, "field 'recyclerViewJiaocheng'", RecyclerView.class);
    target.tvZfb = Utils.findRequiredViewAsType(source, R.id.tv_zfb, "field 'tvZfb'", TextView.class);
    target.tvWeixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.iv_success, "field 'ivSuccess'", ImageView.class);
    target.ivFail = Utils.findRequiredViewAsType(source, R.id.iv_fail, "field 'ivFail'", ImageView.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskDecideDetailAct target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so a later unbind call hits the check above.
    this.target = null;

    target.topBar = null;
    target.recyclerViewJiaocheng = null;
    target.tvZfb = null;
    target.tvWeixin = null;
    target.tvName = null;
    target.tvIdCard = null;
    target.tvPhone = null;
    target.etReason = null;
    target.ivSuccess = null;
    target.ivFail = null;
    target.ivShow = null;
    target.webView = null;
    target.llBtn = null;
  }
}
