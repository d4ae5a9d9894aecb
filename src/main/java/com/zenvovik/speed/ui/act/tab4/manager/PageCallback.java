package com.zenvovik.speed.ui.act.tab4.manager;

import android.app.Activity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenvovik.speed.dto.base.BaseDTO;
import com.zenvovik.speed.net.CustomCallback;

import retrofit2.Call;

/**
 * The reply of a task manager list's page request. A page that did not load (no reply, or a
 * refusal) ends its refresh or load-more, and the screen steps its page number back, so the next
 * load-more asks for that page again. Once the screen is destroyed there is nothing to end.
 */
abstract class PageCallback<T> extends CustomCallback<T> {
    private final Activity screen;
    private final SmartRefreshLayout smartRefreshLayout;
    private final int page;

    PageCallback(Activity screen, SmartRefreshLayout smartRefreshLayout, int page) {
        this.screen = screen;
        this.smartRefreshLayout = smartRefreshLayout;
        this.page = page;
    }

    /**
     * Sets the screen's current page number.
     */
    protected abstract void setPage(int page);

    @Override
    protected void onFailed(String msg) {
        super.onFailed(msg);
        requestFailed();
    }

    @Override
    public void onFailure(Call<BaseDTO<T>> call, Throwable t) {
        super.onFailure(call, t);
        requestFailed();
    }

    private void requestFailed() {
        if (screen.isDestroyed()) return;
        if (1 == page) {
            smartRefreshLayout.finishRefresh();
        } else {
            setPage(page - 1);
            smartRefreshLayout.finishLoadmore();
        }
    }
}
