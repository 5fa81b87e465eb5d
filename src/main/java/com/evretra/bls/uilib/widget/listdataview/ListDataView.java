/*
 * Stacks a SmartRefreshLayout holding a WrapRecyclerView under the loading, empty, compact empty,
 * error, compact error and extra views that a subclass supplies, and changeView shows one of the
 * first six while hiding the others. Pull and load-more gestures go to the
 * OnListDataViewEventListener. The caller then passes the page to setFirstData or addMoreData,
 * which end the gesture, compare the page with the page size in ListDataConfig, switch load-more
 * on or off, and keep noMoreData and bottomShown so that at most one copy of the "no more" footer
 * row is in the recycler. Rows reach the screen only through an adapter set with setAdapter before
 * the data arrives.
 */
package com.evretra.bls.uilib.widget.listdataview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A refreshable, paged list with loading, empty and error pages. Pull-to-refresh calls the
 * listener's onRefresh, reaching the end calls onLoadMore, and the retry button of the error page
 * calls onRetry. setFirstData shows the first page (or the empty page), addMoreData appends the
 * next one; a page shorter than the configured page size ends the list and shows the "no more"
 * bottom row.
 */
public abstract class ListDataView extends FrameLayout {

    /**
     * Codes for changeView: each of 0 to 5 shows one view, and any other value hides the list and
     * all state views alike.
     */
    protected static final int STATE_LIST = 0;
    protected static final int STATE_LOADING = 1;
    protected static final int STATE_EMPTY = 2;
    protected static final int STATE_EMPTY_SMALL = 3;
    protected static final int STATE_ERROR = 4;
    protected static final int STATE_ERROR_SMALL = 5;

    protected SmartRefreshLayout mRefreshLayout;
    protected WrapRecyclerView mRecyclerView;

    /**
     * Any state view may be null when the subclass returns null or a layout id of 0, so the code
     * here that touches one checks for null first.
     */
    protected View mLoadingView;
    protected View mEmptyView;
    protected View mEmptySmallView;
    protected View mErrorView;
    protected View mErrorSmallView;
    /**
     * Not added to this frame: showBottomIfNeeded inserts it into the recycler as a footer row,
     * and removeBottom takes it out.
     */
    protected View mBottomView;
    /**
     * Added hidden like the state pages, but changeView does not change its visibility.
     */
    protected View mOtherView;

    /**
     * Whether an empty first page shows the empty page; otherwise the (empty) list stays shown.
     */
    protected boolean autoShowEmpty = true;

    /**
     * A static loading image used instead of the animated loading layout (0 = none), and its top
     * padding in pixels.
     */
    protected int loadingImg = 0;
    protected int loadingTop = 0;

    /**
     * Never null, because setConfig replaces a null argument with a fresh default config.
     */
    private ListDataConfig config = new ListDataConfig();
    private ListDataAdapter adapter;
    private OnListDataViewEventListener listener;

    /**
     * noMoreData is true once a page has ended the list, so addFootView knows to restore the
     * footer. bottomShown is true while mBottomView sits in the recycler as a footer, which keeps
     * it to one copy and lets removeBottom act only when it is there.
     */
    private boolean noMoreData = false;
    private boolean bottomShown = false;

    public ListDataView(Context context) {
        this(context, null);
    }

    public ListDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init calls the abstract factory methods while this constructor is still running, so a
        // subclass's own field initializers have not run yet and its implementations cannot rely
        // on those fields.
        init(context);
    }

    private void init(Context context) {
        mRecyclerView = new WrapRecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        mRefreshLayout = new SmartRefreshLayout(context);
        mRefreshLayout.addView(mRecyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        // With no listener each gesture is finished at once, so the header or footer does not keep
        // spinning with nothing to end it.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (listener != null) {
                listener.onRefresh();
            } else {
                refreshLayout.finishRefresh();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (listener != null) {
                listener.onLoadMore();
            } else {
                refreshLayout.finishLoadMore();
            }
        });
        addView(mRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Each page is added above the refresh layout, fills the frame and starts hidden.
        // mBottomView is only created here and kept out of the frame.
        mLoadingView = addStateView(initLoadingView());
        mEmptyView = addStateView(inflateLayout(getEmptyLayoutId()));
        mEmptySmallView = addStateView(inflateLayout(getEmptySmallLayoutId()));
        mErrorView = addStateView(inflateLayout(getErrorLayoutId()));
        mErrorSmallView = addStateView(inflateLayout(getErrorSmallLayoutId()));
        mOtherView = addStateView(initOtherView());
        mBottomView = initBottomView();

        // Both error pages get the same retry handling, and a page without a view of
        // getRetryViewId gets none.
        bindRetry(mErrorView);
        bindRetry(mErrorSmallView);

        // The view opens on the loading page, so nothing else shows until setFirstData or a show
        // method is called.
        changeView(STATE_LOADING);
    }

    private View inflateLayout(int layoutId) {
        // A layout id of 0 gives null, which addStateView passes through, so a subclass can leave
        // that page out.
        if (layoutId == 0) {
            return null;
        }
        // The frame is passed as parent only for the layout params; attachToRoot false leaves the
        // adding to addStateView.
        return LayoutInflater.from(getContext()).inflate(layoutId, this, false);
    }

    private View addStateView(View view) {
        if (view != null) {
            // A view that already has a parent cannot be added again without an
            // IllegalStateException, so a view that arrives already attached is first taken out of
            // its old parent.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            view.setVisibility(View.GONE);
        }
        return view;
    }

    private void bindRetry(View errorView) {
        if (errorView == null) {
            return;
        }
        View retry = errorView.findViewById(getRetryViewId());
        if (retry != null) {
            retry.setOnClickListener(v -> {
                // The loading page replaces the error page before onRetry runs, and it stays up
                // when no listener is set.
                showLoading();
                if (listener != null) {
                    listener.onRetry();
                }
            });
        }
    }

    // ---------------------------------------------------------------- parts given by subclasses

    protected abstract View initOtherView();

    protected abstract View initLoadingView();

    protected abstract View initBottomView();

    protected abstract int getInfoViewId();

    protected abstract int getEmptyImageId();

    protected abstract int getRetryViewId();

    protected abstract int getEmptyGoToId();

    protected abstract int getLoadingLayoutId();

    protected abstract int getErrorLayoutId();

    protected abstract int getErrorSmallLayoutId();

    protected abstract int getEmptyLayoutId();

    protected abstract int getEmptySmallLayoutId();

    // ---------------------------------------------------------------- state pages

    /**
     * Shows the page of the given state and hides the others.
     */
    protected void changeView(int type) {
        // The list is visible only in STATE_LIST, so every other state hides the rows.
        setVisible(mRefreshLayout, type == STATE_LIST);
        setVisible(mLoadingView, type == STATE_LOADING);
        setVisible(mEmptyView, type == STATE_EMPTY);
        setVisible(mEmptySmallView, type == STATE_EMPTY_SMALL);
        setVisible(mErrorView, type == STATE_ERROR);
        setVisible(mErrorSmallView, type == STATE_ERROR_SMALL);
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void showLoading() {
        changeView(STATE_LOADING);
    }

    public void showList() {
        changeView(STATE_LIST);
    }

    public void showEmpty() {
        finishLoad();
        changeView(STATE_EMPTY);
    }

    /**
     * Shows the empty page with the given text; small selects the compact empty page.
     */
    public void showEmpty(String info, boolean small) {
        finishLoad();
        // When small is set, the compact page is used if it exists, otherwise the full one. The
        // text goes into the view with getInfoViewId if the page has one.
        View view = small && mEmptySmallView != null ? mEmptySmallView : mEmptyView;
        if (view != null) {
            TextView tvInfo = view.findViewById(getInfoViewId());
            if (tvInfo != null) {
                tvInfo.setText(info);
            }
        }
        // Example: with small true, a full page and no compact page, view is mEmptyView, which
        // differs from the null mEmptySmallView, so STATE_EMPTY is shown rather than a missing
        // page.
        changeView(view == mEmptySmallView && small ? STATE_EMPTY_SMALL : STATE_EMPTY);
    }

    public void showError() {
        finishLoad();
        changeView(STATE_ERROR);
    }

    public void showErrorSmall() {
        finishLoad();
        changeView(STATE_ERROR_SMALL);
    }

    // ---------------------------------------------------------------- data

    /**
     * Shows the first page. An empty page shows the empty page (when autoShowEmpty is on).
     */
    @SuppressWarnings("unchecked")
    public void setFirstData(List list) {
        // A first page starts from scratch: the refresh is finished, any footer is removed, and
        // both this class's and the refresh layout's no-more states are cleared, including one set
        // by finishLoadMoreWithNoMoreData.
        finishRefresh();
        removeBottom();
        noMoreData = false;
        mRefreshLayout.resetNoMoreData();
        List data = list == null ? new ArrayList() : list;
        if (adapter != null) {
            adapter.setDatas(data);
        }
        // An empty or null first page ends the list at once without a footer, and autoShowEmpty
        // decides between the empty page and the empty list.
        if (data.isEmpty()) {
            noMoreData = true;
            if (config.isAutoEnableLoadMore()) {
                mRefreshLayout.setEnableLoadMore(false);
            }
            if (autoShowEmpty) {
                changeView(STATE_EMPTY);
            } else {
                changeView(STATE_LIST);
            }
            return;
        }
        changeView(STATE_LIST);
        // Example with pageSize 20: 20 rows keep load-more on, while 15 rows end the list and may
        // add the footer. With finishByPageSize off, any non-empty first page counts as having
        // more.
        boolean hasMore = !config.isFinishByPageSize() || data.size() >= config.getPageSize();
        // When autoEnableLoadMore is off, the caller keeps control of load-more, and only
        // noMoreData and the footer follow the page.
        if (config.isAutoEnableLoadMore()) {
            mRefreshLayout.setEnableLoadMore(hasMore);
        }
        if (!hasMore) {
            noMoreData = true;
            showBottomIfNeeded();
        }
    }

    /**
     * Appends the next page. An empty page, or one shorter than the page size, ends the list.
     */
    @SuppressWarnings("unchecked")
    public void addMoreData(List list) {
        // The load-more gesture is finished first, whatever the page holds.
        finishLoadMore();
        if (adapter != null && list != null && !list.isEmpty()) {
            // A null row list is replaced by a copy of the page, so later changes to the caller's
            // list do not reach the rows. Otherwise the page is appended.
            if (adapter.getDatas() == null) {
                adapter.setDatas(new ArrayList(list));
            } else {
                // Only the appended range is announced: for example, 20 rows plus a page of 10
                // notifies positions 20 to 29 instead of redrawing every row.
                int start = adapter.getDatas().size();
                adapter.getDatas().addAll(list);
                adapter.notifyItemRangeInserted(start, list.size());
            }
        }
        // Example with pageSize 20: a page of 20 keeps loading, while a page of 7, an empty page
        // or null ends the list. With finishByPageSize off, only an empty or null page ends it.
        boolean hasMore = list != null && !list.isEmpty()
                && (!config.isFinishByPageSize() || list.size() >= config.getPageSize());
        // This method only switches load-more off; setFirstData or setEnableLoadMore switch it
        // back on.
        if (!hasMore) {
            noMoreData = true;
            if (config.isAutoEnableLoadMore()) {
                mRefreshLayout.setEnableLoadMore(false);
            }
            showBottomIfNeeded();
        }
    }

    private void showBottomIfNeeded() {
        // Nothing is added when the config hides the bottom row, when the subclass gave no bottom
        // view, or when the row is already shown.
        if (!config.isAutoShowBottom() || mBottomView == null || bottomShown) {
            return;
        }
        int count = adapter == null ? 0 : adapter.getItemCount();
        // Example with showBottomLimitSize 10: 8 rows add no footer and 12 rows do. An empty list
        // gets none, even with the limit at 0.
        if (count == 0 || count < config.getShowBottomLimitSize()) {
            return;
        }
        mRecyclerView.addFootView(mBottomView);
        bottomShown = true;
    }

    private void removeBottom() {
        if (bottomShown && mBottomView != null) {
            mRecyclerView.removeFootView(mBottomView);
        }
        bottomShown = false;
    }

    /**
     * Puts the "no more" bottom row back after the rows changed, when the list has ended.
     */
    public void addFootView() {
        // This acts only after the list has ended. The footer is taken out and checked again
        // against the current row count, so it stays away when rows were deleted below
        // showBottomLimitSize.
        if (noMoreData) {
            removeBottom();
            showBottomIfNeeded();
        }
    }

    // ---------------------------------------------------------------- refresh layout

    public void finishLoad() {
        // Ends both gestures. showEmpty and the error pages call it so that no header or footer
        // animation keeps running behind them.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
    }

    public void finishRefresh(boolean success) {
        mRefreshLayout.finishRefresh(success);
    }

    public void finishLoadMore() {
        mRefreshLayout.finishLoadMore();
    }

    public void finishLoadMore(boolean success) {
        mRefreshLayout.finishLoadMore(success);
    }

    public void finishLoadMoreWithNoMoreData() {
        // Marks the end for this class as well as for the refresh layout, so addFootView can later
        // restore the footer.
        noMoreData = true;
        mRefreshLayout.finishLoadMoreWithNoMoreData();
        showBottomIfNeeded();
    }

    public void setEnableLoadMore(boolean enable) {
        mRefreshLayout.setEnableLoadMore(enable);
    }

    public void setEnableRefresh(boolean enable) {
        mRefreshLayout.setEnableRefresh(enable);
    }

    public void setEnableAutoLoadMore(boolean enable) {
        mRefreshLayout.setEnableAutoLoadMore(enable);
    }

    public void autoRefresh() {
        mRefreshLayout.autoRefresh();
    }

    public RefreshState getState() {
        return mRefreshLayout.getState();
    }

    /**
     * Replaces the listener set in init, so pull-to-refresh no longer reaches the
     * OnListDataViewEventListener.
     */
    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        mRefreshLayout.setOnRefreshListener(onRefreshListener);
    }

    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    /**
     * Uses the default header and footer (BlsRefreshHeader / BlsRefreshFooter).
     */
    public void setDefaultFootHeader() {
        // Writes the default header and footer into the current config and applies it again, so
        // the other settings stay as they are.
        config.setHeader(new BlsRefreshHeader(getContext()));
        config.setFooter(new BlsRefreshFooter(getContext()));
        setConfig(config);
    }

    public ListDataConfig getConfig() {
        return config;
    }

    public void setConfig(ListDataConfig config) {
        // A null config falls back to defaults. A header or footer left null keeps whatever the
        // refresh layout already has.
        this.config = config == null ? new ListDataConfig() : config;
        if (this.config.getHeader() != null) {
            mRefreshLayout.setRefreshHeader(this.config.getHeader());
        }
        if (this.config.getFooter() != null) {
            mRefreshLayout.setRefreshFooter(this.config.getFooter());
        }
        // Refresh follows the config both ways, but load-more is only switched off here; true
        // leaves its current state alone.
        mRefreshLayout.setEnableRefresh(this.config.isAutoEnableRefresh());
        if (!this.config.isAutoEnableLoadMore()) {
            mRefreshLayout.setEnableLoadMore(false);
        }
    }

    // ---------------------------------------------------------------- recycler view

    public WrapRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public ListDataAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ListDataAdapter adapter) {
        this.adapter = adapter;
        // bottomShown is reset so that the next showBottomIfNeeded adds the footer again, while
        // noMoreData stays as it was.
        bottomShown = false;
        mRecyclerView.setAdapter(adapter);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mRecyclerView.getLayoutManager();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    public void removeItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.removeItemDecoration(decoration);
    }

    public void scrollToPosition(int position) {
        mRecyclerView.scrollToPosition(position);
    }

    public OnListDataViewEventListener getListener() {
        return listener;
    }

    public void setListener(OnListDataViewEventListener listener) {
        this.listener = listener;
    }
}
