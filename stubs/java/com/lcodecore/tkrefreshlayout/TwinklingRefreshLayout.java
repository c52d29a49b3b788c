/*
 * Stand-in for TwinklingRefreshLayout (com.lcodecorex:tkrefreshlayout, not served; the app uses a
 * fork that also has finish()): a FrameLayout around one scrolling child. A pull-down at the top
 * or startRefresh() calls the listener's onRefresh; reaching the end of the child (or a pull-up
 * when the child cannot scroll further) calls onLoadMore while load-more is enabled. A small text
 * shows at the top or bottom while a refresh or load is running, until finish*() ends it.
 */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A pull is taken over in onInterceptTouchEvent once checkDrag sees the finger move past the touch
 * slop with the child at its top (pull-down) or, with load-more enabled, at its end (pull-up).
 * onTouchEvent then moves the child by half the finger distance, capped at twice pullDistance
 * (60dp). On ACTION_UP it starts doRefresh or doLoadMore if that half-distance reached 60dp;
 * ACTION_CANCEL only resets. A scroll listener, registered only while attached, also calls
 * doLoadMore once each time the child newly reaches its end. The refreshing and loadingMore flags
 * stay set until finishRefreshing/finishLoadmore, blocking new drags, and refreshing also blocks
 * load-more.
 */
public class TwinklingRefreshLayout extends FrameLayout {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private RefreshListenerAdapter listener;
    private boolean enableLoadmore = true;
    private boolean floatRefresh;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean contentAtBottom;
    private TextView header;
    private TextView footer;
    private final int touchSlop;
    private final int pullDistance;
    private float downY;
    private boolean dragging;
    private int dragDirection;

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            checkContentEnd();
        }
    };

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    /**
     * The flag is stored but never read in this stub, so refreshing looks the same either way,
     * unlike the library, where it makes the header float over the content.
     */
    public void setFloatRefresh(boolean floatRefresh) {
        this.floatRefresh = floatRefresh;
    }

    /** Starts a refresh on the next turn of the main loop, with the listener registered by then. */
    public void startRefresh() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                doRefresh();
            }
        });
    }

    public void finishRefreshing() {
        refreshing = false;
        showIndicator(header, false);
    }

    public void finishLoadmore() {
        loadingMore = false;
        showIndicator(footer, false);
    }

    /** Ends whichever of refresh and load-more is running. */
    public void finish() {
        finishRefreshing();
        finishLoadmore();
    }

    private void doRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        if (header == null) {
            header = createIndicator("正在刷新...", Gravity.TOP);
        }
        showIndicator(header, true);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    private void doLoadMore() {
        if (loadingMore || refreshing || !enableLoadmore) {
            return;
        }
        loadingMore = true;
        if (footer == null) {
            footer = createIndicator("正在加载...", Gravity.BOTTOM);
        }
        showIndicator(footer, true);
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    private TextView createIndicator(String text, int gravity) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(12);
        view.setTextColor(Color.GRAY);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xEEF5F5F5);
        int pad = pullDistance / 6;
        view.setPadding(pad, pad, pad, pad);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    private void showIndicator(TextView view, boolean show) {
        if (view != null) {
            view.setVisibility(show ? VISIBLE : GONE);
            if (show) {
                view.bringToFront();
            }
        }
    }

    /** The scrolling child: the first child that is not one of the indicators. */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    /** Loads more once when a scroll brings the child to its end. */
    private void checkContentEnd() {
        View content = getContent();
        if (content == null || content.getHeight() == 0) {
            return;
        }
        boolean atBottom = content.canScrollVertically(-1) && !content.canScrollVertically(1);
        if (atBottom && !contentAtBottom) {
            doLoadMore();
        }
        contentAtBottom = atBottom;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        super.onDetachedFromWindow();
    }

    /** A drag starts when the child is at its top (pull-down) or at its end (pull-up). */
    private void checkDrag(float dy, View content) {
        if (content == null || refreshing || loadingMore) {
            return;
        }
        if (dy > touchSlop && !content.canScrollVertically(-1)) {
            dragging = true;
            dragDirection = 1;
        } else if (dy < -touchSlop && enableLoadmore && !content.canScrollVertically(1)) {
            dragging = true;
            dragDirection = -1;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getContent();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkDrag(ev.getY() - downY, content);
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getContent();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    checkDrag(ev.getY() - downY, content);
                }
                if (dragging && content != null) {
                    float dy = ev.getY() - downY;
                    if (dragDirection > 0) {
                        content.setTranslationY(Math.max(0, Math.min(dy / 2, pullDistance * 2)));
                    } else {
                        content.setTranslationY(Math.min(0, Math.max(dy / 2, -pullDistance * 2)));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && content != null) {
                    // Half the finger travel is what the child moved, so on a 3x screen
                    // (pullDistance 180px) a 400px pull gives 200px and triggers, while a 300px
                    // pull gives 150px and only snaps back.
                    float pulled = Math.abs(ev.getY() - downY) / 2;
                    content.setTranslationY(0);
                    dragging = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulled >= pullDistance) {
                        if (dragDirection > 0) {
                            doRefresh();
                        } else {
                            doLoadMore();
                        }
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
