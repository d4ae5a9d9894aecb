/*
 * Binds the eleven views of an item_task_content row onto TaskContentAdapter.MainViewHolder and
 * clears them on unbind. ButterKnife.bind in the holder's constructor creates this object. A row
 * layout that is missing an id, or has a view of the wrong type, therefore fails when the holder
 * is created, not when it is bound to data.
 */
package com.zenvovik.speed.ui.adapter.tab4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;

public class TaskContentAdapter$MainViewHolder_ViewBinding implements Unbinder {
  private TaskContentAdapter.MainViewHolder target;

  public TaskContentAdapter$MainViewHolder_ViewBinding(TaskContentAdapter.MainViewHolder target,
      View source) {
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    target.tvTag1Txt = Utils.findRequiredViewAsType(source, R.id.tv_tag1_txt, "field 'tvTag1Txt'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
    target.tvTag2Txt = Utils.findRequiredViewAsType(source, R.id.tv_tag2_txt, "field 'tvTag2Txt'", TextView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    // tvReason is required even though TaskContentAdapter hides it for most rows, because the
    // lookup does not depend on visibility.
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields means a second unbind throws IllegalStateException rather
    // than nulling an already cleared holder.
    TaskContentAdapter.MainViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.cardview = null;
    target.tvTitle = null;
    target.tvTag1 = null;
    target.tvTag1Txt = null;
    target.tvTag2 = null;
    target.tvTag2Txt = null;
    target.tvReward = null;
    target.tvDes = null;
    target.tvReason = null;
    target.rootView = null;
  }
}
