/*
 * Finds PersonalInfoAct's views under a root view, puts them into the activity's fields, and
 * attaches a debounced listener to each of the five rows that calls the activity's onClick with
 * the row. The row views are also held here so unbind can remove the listeners after it has nulled
 * the activity's fields.
 */
package com.zenvovik.speed.ui.act.tab5.personalinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.view.CommonTopBar;

/**
 * Binds PersonalInfoAct's rows and routes a tap on each row to its onClick, which tells them apart
 * by id.
 */
public class PersonalInfoAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * undone.
   */
  private PersonalInfoAct target;

  /**
   * Each row's own reference, needed by unbind once target's fields are null.
   */
  private View llHeaderView;

  private View llNicknameView;

  private View llGenderView;

  private View llBirthdayView;

  private View llIntroView;

  public PersonalInfoAct_ViewBinding(PersonalInfoAct target) {
    // Passes the decor view, so binding has to wait until the layout is on the window.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoAct_ViewBinding(final PersonalInfoAct target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the quoted description when an id is not in source.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
    // A row is fetched as a View and cast afterwards, so the uncast reference can be stored for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_header, "field 'llHeader' and method 'onClick'");
    target.llHeader = Utils.castView(view, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    llHeaderView = view;
    // The debounced listener drops a tap that comes too soon after another, so a quick double tap
    // opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The image and text views take no clicks; they are only bound by type.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_nickname, "field 'llNickname' and method 'onClick'");
    target.llNickname = Utils.castView(view, R.id.ll_nickname, "field 'llNickname'", LinearLayout.class);
    llNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gender, "field 'llGender' and method 'onClick'");
    target.llGender = Utils.castView(view, R.id.ll_gender, "field 'llGender'", LinearLayout.class);
    llGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday' and method 'onClick'");
    target.llBirthday = Utils.castView(view, R.id.ll_birthday, "field 'llBirthday'", LinearLayout.class);
    llBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_intro, "field 'llIntro' and method 'onClick'");
    target.llIntro = Utils.castView(view, R.id.ll_intro, "field 'llIntro'", LinearLayout.class);
    llIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalInfoAct target = this.target;
    // Unbinding twice throws here rather than failing on the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled.
    target.topBar = null;
    target.llHeader = null;
    target.ivHeader = null;
    target.llNickname = null;
    target.tvNickname = null;
    target.llGender = null;
    target.tvGender = null;
    target.llBirthday = null;
    target.tvBirthday = null;
    target.llIntro = null;
    target.tvIntro = null;

    // Detaching each listener drops its captured activity before the row reference is let go.
    llHeaderView.setOnClickListener(null);
    llHeaderView = null;
    llNicknameView.setOnClickListener(null);
    llNicknameView = null;
    llGenderView.setOnClickListener(null);
    llGenderView = null;
    llBirthdayView.setOnClickListener(null);
    llBirthdayView = null;
    llIntroView.setOnClickListener(null);
    llIntroView = null;
  }
}
