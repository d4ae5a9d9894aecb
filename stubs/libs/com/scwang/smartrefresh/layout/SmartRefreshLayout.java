/*
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): not
 * the real library; a small pull-to-refresh / load-more container written from the app's callers
 * (setOnRefreshListener, setOnLoadmoreListener, isRefreshing, finishRefresh, finishLoadmore).
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayDeque;

/**
 * Holds one content view (usually a list). A downward drag while the content is at its top moves
 * the content down; released past the threshold it shows a spinner and calls the refresh listener
 * until finishRefresh(). An upward drag while the content is at its end does the same at the
 * bottom with the load-more listener until finishLoadmore(). A drag starts only when the matching
 * listener is set.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = 2;

    /** Drag distance (dp) past which a release triggers the listener; also the spinner's room. */
    private static final int THRESHOLD_DP = 60;
    private static final int SPINNER_DP = 28;
    /** The content follows the finger at this rate. */
    private static final float DRAG_RATE = 0.5f;

    private final int touchSlop;
    private final int threshold;
    private final ProgressBar header;
    private final ProgressBar footer;

    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private int state = STATE_IDLE;
    private int drag = DRAG_NONE;
    private float downX;
    private float downY;
    private float dragStartY;
    private float offset;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (THRESHOLD_DP * density + 0.5f);
        int spinner = (int) (SPINNER_DP * density + 0.5f);
        int margin = (threshold - spinner) / 2;

        header = new ProgressBar(context);
        LayoutParams headerParams = new LayoutParams(spinner, spinner, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        headerParams.topMargin = margin;
        header.setVisibility(INVISIBLE);
        addView(header, headerParams);

        footer = new ProgressBar(context);
        LayoutParams footerParams = new LayoutParams(spinner, spinner, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        footerParams.bottomMargin = margin;
        footer.setVisibility(INVISIBLE);
        addView(footer, footerParams);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    public boolean isRefreshing() {
        return state == STATE_REFRESHING;
    }

    public void finishRefresh() {
        if (state == STATE_REFRESHING) {
            state = STATE_IDLE;
            animateTo(0);
        }
    }

    public void finishLoadmore() {
        if (state == STATE_LOADING) {
            state = STATE_IDLE;
            animateTo(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || state != STATE_IDLE || content() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (drag == DRAG_NONE) {
                    detectDrag(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                drag = DRAG_NONE;
                break;
        }
        return drag != DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || state != STATE_IDLE || content() == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch (e.g. an empty list): keep the gesture.
                startGesture(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (drag == DRAG_NONE) {
                    detectDrag(ev);
                    return true;
                }
                float moved = (ev.getY() - dragStartY) * DRAG_RATE;
                float max = threshold * 2.5f;
                if (drag == DRAG_DOWN) {
                    moveTo(Math.max(0, Math.min(max, moved)));
                } else {
                    moveTo(Math.min(0, Math.max(-max, moved)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                release();
                return true;
            case MotionEvent.ACTION_CANCEL:
                drag = DRAG_NONE;
                animateTo(0);
                return true;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    private void startGesture(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        drag = DRAG_NONE;
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Starts a drag once the finger has moved vertically past the touch slop towards an edge the
     * content cannot scroll beyond.
     */
    private void detectDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) < Math.abs(dx)) {
            return;
        }
        View target = scrollTarget(content());
        if (dy > 0 && refreshListener != null && !target.canScrollVertically(-1)) {
            drag = DRAG_DOWN;
        } else if (dy < 0 && loadmoreListener != null && !target.canScrollVertically(1)) {
            drag = DRAG_UP;
        }
        if (drag != DRAG_NONE) {
            dragStartY = ev.getY();
        }
    }

    private void release() {
        int released = drag;
        drag = DRAG_NONE;
        if (released == DRAG_DOWN && offset >= threshold && refreshListener != null) {
            state = STATE_REFRESHING;
            animateTo(threshold);
            refreshListener.onRefresh(this);
        } else if (released == DRAG_UP && -offset >= threshold && loadmoreListener != null) {
            state = STATE_LOADING;
            animateTo(-threshold);
            loadmoreListener.onLoadmore(this);
        } else {
            animateTo(0);
        }
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void moveTo(float value) {
        offset = value;
        View content = content();
        if (content != null) {
            content.setTranslationY(value);
        }
        header.setVisibility(value > 0 ? VISIBLE : INVISIBLE);
        footer.setVisibility(value < 0 ? VISIBLE : INVISIBLE);
    }

    /** The child given by the layout (or by addView), i.e. any child but the two spinners. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    /** The first scrolling view inside the content (the content itself when none is found). */
    private static View scrollTarget(View content) {
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view.getVisibility() != VISIBLE) {
                continue;
            }
            if (view instanceof ScrollingView || view instanceof AbsListView
                    || view instanceof ScrollView || view instanceof WebView) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return content;
    }
}
