/*
 * ButterKnife binding for SettingAct. It looks up the top bar, settings list and commit button by
 * id as required, type-checked views and stores them in the activity's fields. unbind nulls them
 * and works only once.
 */
package com.zenvovik.speed.ui.act.tab5.setting;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.view.CommonTopBar;

public class SettingAct_ViewBinding implements Unbinder {
    private SettingAct target;

    public SettingAct_ViewBinding(SettingAct target) {
        // Uses the activity window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public SettingAct_ViewBinding(SettingAct target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    }

    @Override
    public void unbind() {
        SettingAct target = this.target;
        // Calling unbind again throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.recyclerView = null;
        target.tvCommit = null;
    }
}
