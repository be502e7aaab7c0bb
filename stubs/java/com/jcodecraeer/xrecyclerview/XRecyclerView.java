/*
 * Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview, not served by any registry), written
 * from this app's callers: a RecyclerView with pull-to-refresh and load-more.
 * A drag down that starts while the list is at its top calls onRefresh, once until
 * refreshComplete; coming to rest with the last item in sight while load-more is enabled calls
 * onLoadMore, once until loadMoreComplete.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Unlike XRecyclerView, which wraps the adapter to add a refresh header and a load-more footer,
 * this stub draws neither view and leaves the adapter as it was set.
 */
public class XRecyclerView extends RecyclerView {

    /** How far a finger must pull down, in dp, to refresh. */
    private static final int PULL_DP = 60;

    private LoadingListener loadingListener;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private boolean downAtTop;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            loadingMore = false;
        }
    }

    public void refreshComplete() {
        refreshing = false;
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downAtTop = !canScrollVertically(-1);
                break;
            case MotionEvent.ACTION_UP:
                float pulled = event.getY() - downY;
                if (downAtTop && pulled > PULL_DP * getResources().getDisplayMetrics().density
                        && !refreshing && loadingListener != null) {
                    refreshing = true;
                    loadingListener.onRefresh();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || !loadingMoreEnabled || loadingMore || refreshing) {
            return;
        }
        LayoutManager manager = getLayoutManager();
        int count = manager == null ? 0 : manager.getItemCount();
        if (count > 0 && manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= count - 1) {
            loadingMore = true;
            loadingListener.onLoadMore();
        }
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}
