/*
 * Connects FourthFragment's bound view fields and its click handler to the views of an inflated
 * layout, and undoes that link on unbind. The constructor looks up every required view in source
 * by id, casts it, and stores it in the fragment. The five clickable views also get a listener
 * that forwards to target.onClick, and they are kept in fields so that unbind can detach them.
 * unbind clears the fragment's view fields and those listeners, and it can succeed only once per
 * binding.
 */
package com.zenvovik.speed.ui.frag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenvovik.speed.R;

public class FourthFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private FourthFragment target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View tvWithdrawalView;

  private View tv01View;

  private View tv02View;

  private View tv03View;

  private View tv04View;

  /**
   * If any id is absent from source, the lookup throws, and the description string names the field
   * or method in that error.
   */
  public FourthFragment_ViewBinding(final FourthFragment target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    // A view that carries both a field and a click handler is found once, cast separately, and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_withdrawal, "field 'tvWithdrawal' and method 'onClick'");
    target.tvWithdrawal = Utils.castView(view, R.id.tv_withdrawal, "field 'tvWithdrawal'", TextView.class);
    tvWithdrawalView = view;
    // DebouncingOnClickListener holds back rapid repeat clicks before calling doClick, which
    // passes the clicked view on so that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvRewardBalance = Utils.findRequiredViewAsType(source, R.id.tv_reward_balance, "field 'tvRewardBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_01, "field 'tv01' and method 'onClick'");
    target.tv01 = Utils.castView(view, R.id.tv_01, "field 'tv01'", TextView.class);
    tv01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_02, "field 'tv02' and method 'onClick'");
    target.tv02 = Utils.castView(view, R.id.tv_02, "field 'tv02'", TextView.class);
    tv02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_03, "field 'tv03' and method 'onClick'");
    target.tv03 = Utils.castView(view, R.id.tv_03, "field 'tv03'", TextView.class);
    tv03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_04, "field 'tv04' and method 'onClick'");
    target.tv04 = Utils.castView(view, R.id.tv_04, "field 'tv04'", TextView.class);
    tv04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recyclerViewMiddle = Utils.findRequiredViewAsType(source, R.id.recyclerView_middle, "field 'recyclerViewMiddle'", RecyclerView.class);
    target.recyclerViewBottom = Utils.findRequiredViewAsType(source, R.id.recyclerView_bottom, "field 'recyclerViewBottom'", RecyclerView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local before nulling the field lets the rest of the method clear the
    // fragment's references, while a second unbind sees null and throws.
    FourthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvId = null;
    target.tvWithdrawal = null;
    target.tvRewardBalance = null;
    target.tv01 = null;
    target.tv02 = null;
    target.tv03 = null;
    target.tv04 = null;
    target.recyclerViewMiddle = null;
    target.recyclerViewBottom = null;
    target.tvCheck = null;
    target.layoutEmpty = null;
    target.smartRefreshLayout = null;
    target.ivHeader = null;

    // Removing the listeners stops the views from keeping the forwarding listeners, which
    // reference the fragment, after unbind.
    tvWithdrawalView.setOnClickListener(null);
    tvWithdrawalView = null;
    tv01View.setOnClickListener(null);
    tv01View = null;
    tv02View.setOnClickListener(null);
    tv02View = null;
    tv03View.setOnClickListener(null);
    tv03View = null;
    tv04View.setOnClickListener(null);
    tv04View = null;
  }
}
