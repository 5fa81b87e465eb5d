/*
 * Stock search results screen driven by a presenter through the p2v callbacks below. Keywords
 * arrive through search, and onLazyLoad starts the search and marks the view visible. First-page
 * and more-page data go into dataListView, and the sort title bar is then given the adapter's
 * items as its sort source. Scroll-idle, resume and pause events are passed on to the presenter.
 * Opening a stock detail goes through the fast-click aspect before the real jump runs. bindView
 * must run before onViewCreated, which builds the adapter that later callbacks use.
 */
package com.evretra.bls.market.marketsearch.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.market.R;
import com.evretra.bls.market.databinding.MarketActivityListBinding;
import com.evretra.bls.market.entity.MarketStockDataBean;
import com.evretra.bls.market.marketlist.view.MarketListAdapter;
import com.evretra.bls.market.marketmain.other.presenter.BaseMarketStockListPresenter;
import com.evretra.bls.market.marketsearch.interfaces.MarketSearchMVP;
import com.evretra.bls.market.marketsearch.presenter.ImpMarketSearchPresenter;
import com.evretra.bls.market.utils.MarketHelper;
import com.evretra.bls.uilib.base.BaseLazyFragment;
import com.evretra.bls.uilib.base.IBaseSearch;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader;
import com.evretra.bls.uilib.widget.listdataview.ListDataConfig;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.google.android.gms.common.util.CollectionUtils;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;

import java.lang.annotation.Annotation;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 个股搜索
 */
@SimpleRouterClassRegister(key = "MARKET_SEARCH_FRAGMENT_KEY", type = 1)
public class MarketSearchFragment extends BaseLazyFragment implements MarketSearchMVP.IView, IBaseSearch {

    /**
     * Cached BLFastClickLimit annotation of p2vOpenDetail, looked up by reflection on the first
     * click and reused after that.
     */
    private static Annotation ajc$anno$0;
    /**
     * Static join point describing the execution of p2vOpenDetail; the static initializer fills
     * it, and it must be set before p2vOpenDetail calls makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * One presenter, created with this view, is shared by attachPresenter, the adapter and every
     * listener.
     */
    private final MarketSearchMVP.IPresenter iPresenter = new ImpMarketSearchPresenter(this);
    /**
     * Set in bindView; the methods that read it assume the root view is already bound.
     */
    MarketActivityListBinding binding;
    /**
     * Null until initView runs, which is why p2vGetAdapterData and p2vShowSeachContent check for
     * null.
     */
    private MarketListAdapter mAdapter;

    static {
        ajc$preClinit();
    }

    // 织入的静态连接点，对应 p2vOpenDetail 的方法执行
    private static void ajc$preClinit() {
        Factory factory = new Factory("MarketSearchFragment.java", MarketSearchFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "p2vOpenDetail",
                        "com.evretra.bls.market.marketsearch.view.MarketSearchFragment",
                        "com.evretra.bls.market.entity.MarketStockDataBean", "dataBean", "", "void"), 183);
    }

    @Override
    protected void bindView(Object bundle, View mRootView) {
        binding = MarketActivityListBinding.bind(mRootView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MarketHelper.getInstance().init();
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.market_activity_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs binding from bindView; it creates mAdapter, which the sort listener and p2v
        // callbacks depend on.
        initView();
    }

    @Override
    protected void onLazyLoad() {
        // 把用户不可见关闭，防止用户看不见pause后，数据停止更新
        iPresenter.v2pSearch();
        iPresenter.v2pSetUserVisible(true);
        // A sort click reorders the adapter's current items by column and sort type, replaces the
        // data and redraws every row. It resubscribes only when the presenter is a
        // BaseMarketStockListPresenter, and it does nothing while the list is empty.
        binding.sortTitleBar.setSortClickListener((columnIndex, sortType) -> {
            if (!mAdapter.getItems().isEmpty()) {
                List<MarketStockDataBean> listdata = binding.sortTitleBar.sort(columnIndex, sortType, mAdapter.getItems());
                mAdapter.setDatas(listdata);
                mAdapter.notifyDataSetChanged();
                if (iPresenter instanceof BaseMarketStockListPresenter) {
                    ((BaseMarketStockListPresenter) iPresenter).subMarket();
                }
            }
        });
    }

    private void initView() {
        mAdapter = new MarketListAdapter(iPresenter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.dataListView.setLayoutManager(layoutManager);
        binding.dataListView.setAdapter(mAdapter);
        ListDataConfig config = binding.dataListView.getConfig();
        config.setHeader(new BlsRefreshHeader(getContext()));
        config.setFooter(new BlsRefreshFooter(p2vGetContext()));
        config.setShowBottomLimitSize(9);
        binding.dataListView.setConfig(config);
        // 设置回调
        binding.dataListView.setListener(new OnListDataViewEventListener() {
            @Override
            public void onRetry() {
                iPresenter.v2pGetFirst();
            }

            @Override
            public void onLoadMore() {
                iPresenter.v2pGetNext();
            }

            // Refresh reloads the first page and resets the sort bar, so the new page is shown
            // unsorted; retry reloads without resetting it.
            @Override
            public void onRefresh() {
                iPresenter.v2pGetFirst();
                binding.sortTitleBar.reset();
            }
        });
        // 设置空view
        binding.dataListView.setEmpty(2);
        binding.dataListView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The presenter is told only when scrolling settles, not during drags or flings,
                // so it can read the final range through p2vGetFirstPosition and
                // p2vGetLastPosition.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    iPresenter.v2pFinishScroll();
                }
            }
        });
    }

    /**
     * 接收更新首页list数据
     */
    @Override
    public void p2vUpdateFirstList(List<MarketStockDataBean> list) {
        // CollectionUtils.isEmpty treats null like an empty list, so the sort bar is hidden in
        // both cases.
        if (CollectionUtils.isEmpty(list)) {
            binding.sortTitleBar.setVisibility(View.GONE);
        } else {
            binding.sortTitleBar.setVisibility(View.VISIBLE);
        }
        binding.dataListView.setFirstData(list);
        // Runs after setFirstData, so the sort bar sorts exactly what the adapter now holds.
        binding.sortTitleBar.setSourceData(mAdapter.getItems());
    }

    /**
     * 接收更新加载更多list数据
     */
    @Override
    public void p2vUpdateMoreList(List<MarketStockDataBean> list) {
        binding.dataListView.addMoreData(list);
        // Refreshes the sort source after appending, so later sorts include the newly loaded rows.
        binding.sortTitleBar.setSourceData(mAdapter.getItems());
    }

    /**
     * 刷新界面，粗粒度更新
     */
    @Override
    public void p2vRefreshData() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新界面，指定规格项
     */
    @Override
    public void p2vRefreshData(int position) {
        // The non-null payload makes RecyclerView call the adapter's payload-aware bind instead of
        // doing a full rebind of the row.
        mAdapter.notifyItemChanged(position, 1);
    }


    /**
     * 获取adapter数据
     */
    @Override
    public List<MarketStockDataBean> p2vGetAdapterData() {
        // Returns null before initView has created the adapter.
        return mAdapter == null ? null : mAdapter.getDatas();
    }

    /**
     * 设置异常是否可以点击重新加载
     */
    @Override
    public void p2vUpdateNetFailure(boolean isFailure) {
        binding.dataListView.showError(isFailure);
    }

    @Override
    public void p2vShowMessageAndFinishLoad(String msg) {
        p2vShowMessage(msg);
        // Shows the message first, then ends the refresh or load-more indicator.
        binding.dataListView.finishLoad();
    }

    /**
     * Real body of p2vOpenDetail, which the closure calls once the aspect proceeds. It skips the
     * jump when the fragment is no longer attached to an activity.
     */
    static final void p2vOpenDetail_aroundBody0(MarketSearchFragment fragment, MarketStockDataBean dataBean,
            JoinPoint joinPoint) {
        if (fragment.getActivity() == null) {
            return;
        }
        PageJumpUtil.startMarketDetail(dataBean.getBaseBean());
    }

    // 通过防快速点击切面执行实际跳转
    @BLFastClickLimit
    @Override
    public void p2vOpenDetail(MarketStockDataBean dataBean) {
        // Builds the join point and packs the state in the order the closure expects (fragment,
        // bean, join point). It then links the closure and hands it to AopFastClickLimit with the
        // annotation; the aspect decides whether the jump runs. Any Throwable is rethrown
        // unchanged.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, dataBean);
            AopFastClickLimit clickLimit = AopFastClickLimit.aspectOf();
            Object[] state = {this, dataBean, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new MarketSearchFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            // The annotation is read by reflection only when the cache is empty, then stored for
            // later calls.
            if (annotation == null) {
                annotation = MarketSearchFragment.class.getDeclaredMethod("p2vOpenDetail", MarketStockDataBean.class)
                        .getAnnotation(BLFastClickLimit.class);
                ajc$anno$0 = annotation;
            }
            clickLimit.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    @Override
    public void p2vShowSeachContent(String ikWordSegmenterSearchKey, String[] ikWordSegmenterSearchTerms) {
        // Search highlighting that arrives before the adapter exists is dropped.
        if (mAdapter == null) {
            return;
        }
        mAdapter.setSearchContent(ikWordSegmenterSearchKey);
        mAdapter.setIkAnalyzeSearchTerms(ikWordSegmenterSearchTerms);
    }

    @Override
    public void search(String words) {
        iPresenter.v2pSetInitData(words);
    }

    @Override
    public int p2vGetFirstPosition() {
        // Returns -1 when the RecyclerView or its layout manager is missing or is not a
        // LinearLayoutManager. findFirstVisibleItemPosition itself also returns -1 (NO_POSITION)
        // when there are no items.
        if (binding.dataListView.getRecyclerView() != null &&
                binding.dataListView.getRecyclerView().getLayoutManager() != null &&
                binding.dataListView.getRecyclerView().getLayoutManager() instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) binding.dataListView.getRecyclerView().getLayoutManager()).findFirstVisibleItemPosition();
        }
        return -1;
    }

    @Override
    public int p2vGetLastPosition() {
        if (binding.dataListView.getRecyclerView() != null &&
                binding.dataListView.getRecyclerView().getLayoutManager() != null &&
                binding.dataListView.getRecyclerView().getLayoutManager() instanceof LinearLayoutManager) {
            // Same checks as p2vGetFirstPosition, returning the last visible position or -1.
            return ((LinearLayoutManager) binding.dataListView.getRecyclerView().getLayoutManager()).findLastVisibleItemPosition();
        }
        return -1;
    }

    /**
     * 当可见的时候恢复一次不可见时候停止的更新
     */
    @Override
    public void onResume() {
        super.onResume();
        iPresenter.v2pOnResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tells the presenter to pause; onResume above resumes it.
        iPresenter.v2pOnPause();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
