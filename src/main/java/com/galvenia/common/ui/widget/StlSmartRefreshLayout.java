package com.galvenia.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * SmartRefreshLayout that can start loading more before the list reaches its end: once
 * setAutoLoadMoreInfo names a RecyclerView inside this layout, scrolling down so that no more than
 * the given number of items remain below the last visible one asks for the next page.
 */
public class StlSmartRefreshLayout extends SmartRefreshLayout {

    /** Refresh and load-more callbacks of the pages using this layout. */
    public interface OnStlRefreshLoadMoreListener extends OnRefreshLoadMoreListener {
    }

    private int mAutoLoadMoreViewId = View.NO_ID;
    private int mPreloadCount;
    private RecyclerView mAutoLoadMoreView;

    private final RecyclerView.OnScrollListener mPreloadScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy <= 0) {
                return;
            }
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            if (manager == null || adapter == null || adapter.getItemCount() == 0) {
                return;
            }
            int last = lastVisiblePosition(manager);
            if (last != RecyclerView.NO_POSITION && adapter.getItemCount() - 1 - last <= mPreloadCount
                    && !isRefreshing() && !isLoading()) {
                autoLoadMore();
            }
        }
    };

    public StlSmartRefreshLayout(Context context) {
        super(context);
    }

    public StlSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StlSmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param recyclerViewId id of the RecyclerView (anywhere inside this layout) to watch
     * @param preloadCount   how many items may still be left below the last visible one when the
     *                       next page is asked for
     */
    public void setAutoLoadMoreInfo(int recyclerViewId, int preloadCount) {
        mAutoLoadMoreViewId = recyclerViewId;
        mPreloadCount = Math.max(0, preloadCount);
        bindAutoLoadMoreView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        bindAutoLoadMoreView();
    }

    private void bindAutoLoadMoreView() {
        if (mAutoLoadMoreViewId == View.NO_ID) {
            return;
        }
        View view = findViewById(mAutoLoadMoreViewId);
        RecyclerView recyclerView = view instanceof RecyclerView ? (RecyclerView) view : null;
        if (recyclerView == mAutoLoadMoreView) {
            return;
        }
        if (mAutoLoadMoreView != null) {
            mAutoLoadMoreView.removeOnScrollListener(mPreloadScrollListener);
        }
        mAutoLoadMoreView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(mPreloadScrollListener);
        }
    }

    private static int lastVisiblePosition(RecyclerView.LayoutManager manager) {
        if (manager instanceof LinearLayoutManager) {
            // GridLayoutManager is a LinearLayoutManager too.
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            int max = RecyclerView.NO_POSITION;
            for (int p : positions) {
                max = Math.max(max, p);
            }
            return max;
        }
        return RecyclerView.NO_POSITION;
    }
}
