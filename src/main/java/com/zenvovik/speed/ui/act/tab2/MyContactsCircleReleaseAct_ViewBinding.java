/*
 * Looks up the four views of the "my contacts circle" list screen (top bar, list, empty layout and
 * refresh layout) by id and stores them in the activity's fields. Any missing view or wrong type
 * throws at once. unbind nulls the four fields and throws if it is called a second time.
 */
package com.zenvovik.speed.ui.act.tab2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.view.CommonTopBar;

public class MyContactsCircleReleaseAct_ViewBinding implements Unbinder {
    private MyContactsCircleReleaseAct target;

    /**
     * Searches from the window's decor view, so the activity's layout must already be set.
     */
    public MyContactsCircleReleaseAct_ViewBinding(MyContactsCircleReleaseAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyContactsCircleReleaseAct_ViewBinding(MyContactsCircleReleaseAct target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", CommonTopBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyContactsCircleReleaseAct target = this.target;
        // Nulling the saved target first turns a second unbind into an exception rather than a
        // silent repeat.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.recyclerView = null;
        target.layoutEmpty = null;
        target.smartRefreshLayout = null;
    }
}
