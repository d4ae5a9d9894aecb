/*
 * Stand-in for SmartRefreshLayout 1.0.x's RefreshLayout: not the real library; written from the
 * app's callers, which only take it as the parameter type of their refresh / load-more listeners.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh container as handed to OnRefreshListener and OnLoadmoreListener.
 */
public interface RefreshLayout {
}
