/*
 * Stand-in for SmartRefreshLayout 1.0.x's OnLoadmoreListener: not the real library; written from
 * the app's callers.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Called when the user pulls the list up past the threshold while it is at its end.
 */
public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshLayout);
}
