/*
 * ButterKnife binding for TaoBaoAuthAct. It resolves the top bar, image and commit button by id as
 * required views of fixed types and assigns them to the activity. unbind clears them and may be
 * called only once.
 */
package com.zenvovik.speed.ui.act.tab5.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.view.CommonTopBar;

public class TaoBaoAuthAct_ViewBinding implements Unbinder {
    private TaoBaoAuthAct target;

    public TaoBaoAuthAct_ViewBinding(TaoBaoAuthAct target) {
        // No explicit root, so ids are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public TaoBaoAuthAct_ViewBinding(TaoBaoAuthAct target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
        target.ivS = Utils.findRequiredViewAsType(source, R.id.iv_s, "field 'ivS'", ImageView.class);
        target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    }

    @Override
    public void unbind() {
        TaoBaoAuthAct target = this.target;
        // A second unbind throws IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.ivS = null;
        target.tvCommit = null;
    }
}
