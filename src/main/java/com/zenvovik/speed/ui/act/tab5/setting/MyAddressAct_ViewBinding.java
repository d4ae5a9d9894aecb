/*
 * ButterKnife binding for MyAddressAct. The constructor looks up the top bar, list, empty-state
 * layout and refresh layout by id and writes them into the activity's package-private fields. Each
 * lookup is required and type-checked. unbind nulls those fields and may succeed only once per
 * binding.
 */
package com.zenvovik.speed.ui.act.tab5.setting;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.view.CommonTopBar;

public class MyAddressAct_ViewBinding implements Unbinder {
    private MyAddressAct target;

    public MyAddressAct_ViewBinding(MyAddressAct target) {
        // With no root view given, the activity window's decor view is used as the root to search
        // for ids.
        this(target, target.getWindow().getDecorView());
    }

    public MyAddressAct_ViewBinding(MyAddressAct target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyAddressAct target = this.target;
        // A second unbind finds target already cleared and throws instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.recyclerView = null;
        target.layoutEmpty = null;
        target.smartRefreshLayout = null;
    }
}
