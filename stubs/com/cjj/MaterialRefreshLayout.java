// Replacement in stubs/ for the MaterialRefreshLayout library (com.cjj), written from the app's calls.
package com.cjj;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Wraps one scrolling child. A downward drag while the child is at its top calls onRefresh; an
 * upward drag while it is at its end, with load-more on, calls onRefreshLoadMore. A spinner shows
 * at the top or bottom until finishRefresh / finishRefreshLoadMore.
 */
public class MaterialRefreshLayout extends FrameLayout {

    private static final int NONE = 0, DOWN = 1, UP = 2;

    private final int touchSlop;
    private final int trigger;
    private ProgressBar headView, footView;
    private MaterialRefreshListener listener;
    private boolean loadMore, overLay, waveShow = true;
    private boolean refreshing, loadingMore;
    private float downY;
    private int dragging = NONE;

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    /** True: the spinner lies over the list; false: the list moves aside while it shows. */
    public void setIsOverLay(boolean overLay) {
        this.overLay = overLay;
    }

    /** Whether the spinner sits on a coloured band. */
    public void setWaveShow(boolean waveShow) {
        this.waveShow = waveShow;
    }

    public void finishRefresh() {
        if (refreshing) {
            refreshing = false;
            hide(headView);
        }
    }

    public void finishRefreshLoadMore() {
        if (loadingMore) {
            loadingMore = false;
            hide(footView);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!track(ev) && ev.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(ev);
        }
        // Keeps the gesture when the child left the down event to this layout.
        return true;
    }

    /** Follows a drag; true while one that can refresh or load more is under way. */
    private boolean track(MotionEvent ev) {
        View child = content();
        if (child == null || refreshing || loadingMore) {
            return false;
        }
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging == NONE && dy > touchSlop && !child.canScrollVertically(-1)) {
                    dragging = DOWN;
                } else if (dragging == NONE && dy < -touchSlop && loadMore && !child.canScrollVertically(1)) {
                    dragging = UP;
                }
                if (dragging != NONE) {
                    child.setTranslationY(dragging == DOWN ? Math.max(dy, 0) / 2 : Math.min(dy, 0) / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int drag = dragging;
                dragging = NONE;
                if (drag == NONE) {
                    break;
                }
                child.setTranslationY(0);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) >= trigger && listener != null) {
                    if (drag == DOWN) {
                        refreshing = true;
                        headView = show(headView, Gravity.TOP);
                        listener.onRefresh(this);
                    } else {
                        loadingMore = true;
                        footView = show(footView, Gravity.BOTTOM);
                        listener.onRefreshLoadMore(this);
                    }
                }
                return true;
        }
        return dragging != NONE;
    }

    /** The wrapped list: the first child that is not a spinner. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v != headView && v != footView) {
                return v;
            }
        }
        return null;
    }

    private ProgressBar show(ProgressBar spinner, int gravity) {
        if (spinner == null) {
            spinner = new ProgressBar(getContext());
            int size = trigger * 3 / 4;
            addView(spinner, new LayoutParams(LayoutParams.MATCH_PARENT, size, gravity));
        }
        spinner.setBackgroundColor(waveShow ? Color.parseColor("#DDEEFF") : Color.TRANSPARENT);
        spinner.setVisibility(VISIBLE);
        spinner.bringToFront();
        View child = content();
        if (!overLay && child != null) {
            child.setTranslationY(gravity == Gravity.TOP ? spinner.getLayoutParams().height : -spinner.getLayoutParams().height);
        }
        return spinner;
    }

    private void hide(ProgressBar spinner) {
        if (spinner != null) {
            spinner.setVisibility(GONE);
        }
        View child = content();
        if (child != null) {
            child.setTranslationY(0);
        }
        if (listener != null) {
            listener.onfinish();
        }
    }
}
