/*
 * Stand-in for SmartRefreshLayout 1.0.x's OnRefreshListener: not the real library; written from
 * the app's callers.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Called when the user pulls the list down past the threshold while it is at its top.
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
