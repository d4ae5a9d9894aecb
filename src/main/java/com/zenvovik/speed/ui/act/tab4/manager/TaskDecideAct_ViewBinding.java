/*
 * Connects TaskDecideAct's five view fields to the views with matching ids, and clears them on
 * unbind.
 */
package com.zenvovik.speed.ui.act.tab4.manager;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.view.CommonTopBar;

public class TaskDecideAct_ViewBinding implements Unbinder {
    private TaskDecideAct target;

    public TaskDecideAct_ViewBinding(TaskDecideAct target) {
        // Uses the activity's window decor view as the root, so the content layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public TaskDecideAct_ViewBinding(TaskDecideAct target, View source) {
        this.target = target;
        // Each lookup finds the id and casts the view to the field's type; a missing view makes
        // findRequiredViewAsType throw, naming the field.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
        target.recyclerViewTop = Utils.findRequiredViewAsType(source, R.id.recyclerViewTop, "field 'recyclerViewTop'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TaskDecideAct target = this.target;
        // Calling unbind twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views; they must not be used
        // after this.
        target.topBar = null;
        target.recyclerViewTop = null;
        target.recyclerView = null;
        target.layoutEmpty = null;
        target.smartRefreshLayout = null;
    }
}
