/*
 * Shows one market's stock list in a refreshable RecyclerView, with a sort title bar, an optional
 * market switcher and, for one market id, a filter entry. It is the view half of a presenter pair:
 * the presenter pushes data in through the p2v methods and receives user actions, lifecycle and
 * visibility through v2p calls. Sorting and quote-field switches reorder the adapter's own list
 * and then resubscribe market data, and field switches are mirrored to other instances over the
 * event bus. Filter, detail and more clicks each pass through an aspect (login check or fast-click
 * limit) via a closure that calls back a static body method. bindView must run before onLazyLoad,
 * whose initView uses the binding and builds the adapter the other callbacks use.
 */
package com.evretra.bls.market.marketmain.other.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.market.R;
import com.evretra.bls.market.databinding.MarketFragmentStockListBinding;
import com.evretra.bls.market.entity.MarketStockBean;
import com.evretra.bls.market.entity.MarketStockCountryBean;
import com.evretra.bls.market.entity.MarketStockDataBean;
import com.evretra.bls.market.event.MarketNetStatusEvent;
import com.evretra.bls.market.marketlist.view.MarketListActivity;
import com.evretra.bls.market.marketmain.other.interfaces.MarketStockListMVP;
import com.evretra.bls.market.marketmain.other.presenter.BaseMarketStockListPresenter;
import com.evretra.bls.market.marketmain.other.presenter.ImpMarketStockListPresenter;
import com.evretra.bls.market.widget.QuoteHeaderTitleWidget;
import com.evretra.bls.uilib.aop.AopCheckLogin;
import com.evretra.bls.uilib.aop.CheckLogin;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.event.MarketSwitchQuoteFieldEvent;
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader;
import com.evretra.bls.uilib.widget.listdataview.ListDataConfig;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;
import com.evretra.commonlib.utils.EventBusUtil;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;

import java.lang.annotation.Annotation;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 这里显示市场列表
 */
public class MarketStockListFragment extends BaseMarketFragment implements MarketStockListMVP.IView {

    // 切面注解缓存
    private static Annotation checkLoginAnnotation;
    /**
     * Annotations are read by reflection on the first interception and reused, so
     * getDeclaredMethod runs only while the cached field is still null.
     */
    private static Annotation openDetailLimitAnnotation;
    private static Annotation openMoreLimitAnnotation;
    /**
     * Static join point descriptions built once in the static block, one per intercepted method,
     * and combined with the instance and arguments on each call.
     */
    private static final JoinPoint.StaticPart JUMP_TO_FILTER_PART;
    private static final JoinPoint.StaticPart OPEN_DETAIL_PART;
    private static final JoinPoint.StaticPart OPEN_MORE_PART;

    //地区切换
    protected ActivityResultLauncher<Intent> marketSelectLauncher;

    /**
     * Created in initView and replaced each time initView runs, so it is null before the first
     * onLazyLoad.
     */
    public MarketStockListAdapter mAdapter;
    private MarketFragmentStockListBinding binding;
    /**
     * Built with this view at field initialization, so the presenter exists before onCreate hands
     * it the argument bean.
     */
    private final MarketStockListMVP.IPresenter iPresenter = new ImpMarketStockListPresenter(this);
    /**
     * Set in onCreate only when the argument bean has a non-null name; with null, bindView skips
     * the sort bar flag and initView hides the market bar.
     */
    MarketStockBean marketStockBean;

    /**
     * Reported through netErrorChange; p2vShowData clears it whenever data arrives.
     */
    private boolean isShowError = false;
    /**
     * Set when the first data arrives, after which onLazyLoad stops asking the presenter for
     * initial data.
     */
    boolean isInit = false;


    /**
     * Login state this fragment last acted on, read at construction and re-read only when a
     * LoginChangeEvent disagrees with it.
     */
    private volatile boolean isLogin = LoginUtil.isLogin();

    static {
        // Each static part records the join point kind and the intercepted method's signature
        // (declaring class, parameter type and name, return type), so the aspects receive a join
        // point describing jumpToFilter, p2vOpenDetail or p2vOpenMore.
        Factory factory = new Factory("MarketStockListFragment.java", MarketStockListFragment.class);
        JUMP_TO_FILTER_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "jumpToFilter",
                        "com.evretra.bls.market.marketmain.other.view.MarketStockListFragment", "", "", "", "void"), 107);
        OPEN_DETAIL_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "p2vOpenDetail",
                        "com.evretra.bls.market.marketmain.other.view.MarketStockListFragment",
                        "com.evretra.bls.market.entity.MarketStockDataBean", "dataBean", "", "void"), 326);
        OPEN_MORE_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "p2vOpenMore",
                        "com.evretra.bls.market.marketmain.other.view.MarketStockListFragment",
                        "com.evretra.bls.market.entity.MarketStockDataBean", "dataBean", "", "void"), 340);
    }


    @Override
    protected void bindView(@Nullable Object object, View rootView) {
        // The binding is kept for every later callback, all of which reach the views through it.
        binding = MarketFragmentStockListBinding.bind(rootView);
        //筛选
        binding.llFilter.setOnClickListener(v -> {
            jumpToFilter();
        });
        //地区切换
        marketSelectLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only an OK result carrying a country bean switches market; a cancelled
                    // result, a missing intent or a missing extra leaves the current market and
                    // list unchanged.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data == null) return;
                        MarketStockCountryBean bean = (MarketStockCountryBean) data.getSerializableExtra("action_flag");
                        if (bean != null) {
                            ImageLoadUtils.showImageView(requireContext(), bean.getFlag(), binding.marketBarImage);
                            binding.marketBarText.setText(bean.getMarketName());
                            // The filter entry is shown only for market id "106"; any other market
                            // hides it, the same rule initView applies.
                            if ("106".equals(bean.getMarketId())) {
                                binding.llFilter.setVisibility(View.VISIBLE);
                            } else {
                                binding.llFilter.setVisibility(View.GONE);
                            }
                            // Loading is shown before the request so the list stays covered until
                            // the presenter answers with the new market's stocks.
                            p2vShowLoading();
                            iPresenter.v2pGetSelectStock(bean.getMarketId());
                        }
                    }
                });
        // Sorting reorders the adapter's current list instead of refetching, and the click is
        // ignored while that list is null.
        binding.sortTitleBar.setSortClickListener((quoteField, sortType) -> {
            if (mAdapter.getDatas() != null) {
                List<MarketStockDataBean> newList = binding.sortTitleBar.sort(quoteField, sortType, mAdapter.getDatas());
                mAdapter.setDatas(newList);
                mAdapter.notifyDataSetChanged();
                // After reordering, the list scrolls to the top and subscriptions are renewed,
                // because the rows on screen now belong to different stocks.
                binding.dataListView.getRecyclerView().smoothScrollToPosition(0);
                subscribeMarket();
            }
        });
        // Non-stock markets tell the sort bar to skip total cap; the flag is only ever set here,
        // never cleared.
        if (marketStockBean != null && !marketStockBean.isStock()) {
            binding.sortTitleBar.setSkipTotalCap(true);
        }
    }

    // 经登录检查切面执行 jumpToFilterBody
    @CheckLogin
    private void jumpToFilter() {
        // The login aspect gets a join point and a closure holding this fragment; the filter page
        // opens only if the aspect proceeds into jumpToFilterBody through that closure.
        try {
            JoinPoint joinPoint = Factory.makeJP(JUMP_TO_FILTER_PART, this, this);
            AopCheckLogin aspect = AopCheckLogin.aspectOf();
            Object[] args = {this, joinPoint};
            // The args order must match what JumpToFilterClosure.run indexes: fragment first, join
            // point second.
            ProceedingJoinPoint proceedingJoinPoint = new JumpToFilterClosure(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = checkLoginAnnotation;
            if (annotation == null) {
                annotation = MarketStockListFragment.class.getDeclaredMethod("jumpToFilter")
                        .getAnnotation(CheckLogin.class);
                checkLoginAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (CheckLogin) annotation);
        } catch (Throwable throwable) {
            // Any throwable from the aspect, checked or not, leaves this method unchanged through
            // rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * Body run by JumpToFilterClosure when the login aspect proceeds; it only starts the stock
     * filter page.
     */
    static final void jumpToFilterBody(MarketStockListFragment fragment, JoinPoint joinPoint) {
        PageJumpUtil.startMarketStockFilter();
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.market_fragment_stock_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The bean arrives under "action_tag" and reaches the presenter even when it is null or
        // has no name, but only a named bean sets the type tag and marketStockBean.
        MarketStockBean bean = (MarketStockBean) bundle.getSerializable("action_tag");
        if (bean != null && bean.getName() != null) {
            // The tag is "mainType_" followed by the main type, for example "mainType_3" for main
            // type 3.
            fragment_type_tag = "mainType_" + bean.getMainType();
            marketStockBean = bean;
        }
        iPresenter.v2pSetData(bean);
    }

    @Override
    public String getSimpleName() {
        return iPresenter.v2pGetSimpleName();
    }

    //1.设置适配器 2.设置点击事件 3.设置刷新 4.触屏监听滑动
    private void initView() {
        // The adapter starts on the quote field currently chosen in QuoteHeaderTitleWidget, the
        // same shared field later switches update.
        mAdapter = new MarketStockListAdapter(iPresenter, QuoteHeaderTitleWidget.Companion.getQuoteField(), true);
        binding.dataListView.setAdapter(mAdapter);
        // With no item animator, frequent notifyItemChanged calls redraw rows in place without
        // change animations.
        binding.dataListView.getRecyclerView().setItemAnimator(null);
        binding.dataListView.setLayoutManager(new LinearLayoutManager(mActivity));
        ListDataConfig config = binding.dataListView.getConfig();
        config.setHeader(new BlsRefreshHeader(getContext()));
        // Load more is switched off and onLoadMore below is empty, so the list only supports pull
        // to refresh.
        config.setAutoEnableLoadMore(false);
        config.setAutoShowBottom(false);
        config.setFooter(new BlsRefreshFooter(p2vGetContext()));
        binding.dataListView.setConfig(config);

        binding.dataListView.setListener(new OnListDataViewEventListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh and retry both end in the presenter's v2pOnRefrsh.
                MarketStockListFragment.this.refresh();
            }

            @Override
            public void onLoadMore() {

            }

            @Override
            public void onRetry() {
                iPresenter.v2pOnRefrsh();
            }
        });
        binding.dataListView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The presenter is told only when scrolling stops, not on every scroll step;
                // p2vGetFirstPosition and p2vGetLastPosition report the visible range at that
                // moment.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    iPresenter.v2pFinishScroll();
                }
            }
        });
        // The market bar appears only when the bean lists two or more markets; with one market, no
        // list or no bean, both the bar and the filter entry are hidden.
        if (marketStockBean != null && marketStockBean.getMarkets() != null && marketStockBean.getMarkets().size() > 1) {
            binding.marketBar.setVisibility(View.VISIBLE);
            // Tapping the bar opens market selection, whose result is handled by the launcher
            // registered in bindView.
            binding.marketBar.setOnClickListener(v ->
                    marketSelectLauncher.launch(PageJumpUtil.getMarketSelectIntent(marketStockBean))
            );
            // The bar starts on the bean's local market, and the filter entry follows the same
            // "106" rule as a later market switch.
            ImageLoadUtils.showImageView(requireContext(), marketStockBean.getLocalMarket().getFlag(), binding.marketBarImage);
            binding.marketBarText.setText(marketStockBean.getLocalMarket().getMarketName());

            if ("106".equals(marketStockBean.getLocalMarket().getMarketId())) {
                binding.llFilter.setVisibility(View.VISIBLE);
            } else {
                binding.llFilter.setVisibility(View.GONE);
            }
        } else {
            binding.marketBar.setVisibility(View.GONE);
            binding.llFilter.setVisibility(View.GONE);
        }
    }

    @Override
    public int p2vGetFirstPosition() {
        // Returns -1 when there is no RecyclerView or its layout manager is not a
        // LinearLayoutManager; findFirstVisibleItemPosition also gives -1 for an empty list.
        if (binding.dataListView.getRecyclerView() != null) {
            if (binding.dataListView.getRecyclerView().getLayoutManager() != null
                    && binding.dataListView.getRecyclerView().getLayoutManager() instanceof LinearLayoutManager) {
                return ((LinearLayoutManager) binding.dataListView.getRecyclerView().getLayoutManager()).findFirstVisibleItemPosition();
            }
        }
        return -1;
    }

    @Override
    public int p2vGetLastPosition() {
        // Same guards as p2vGetFirstPosition, reporting the last visible row or -1.
        if (binding.dataListView.getRecyclerView() != null) {
            if (binding.dataListView.getRecyclerView().getLayoutManager() != null
                    && binding.dataListView.getRecyclerView().getLayoutManager() instanceof LinearLayoutManager) {
                return ((LinearLayoutManager) binding.dataListView.getRecyclerView().getLayoutManager()).findLastVisibleItemPosition();
            }
        }
        return -1;
    }

    @Override
    protected void onLazyLoad() {
        // Views are set up here rather than in bindView, and initial data is requested only until
        // the first p2vShowData has set isInit.
        initView();
        if (!isInit) {
            iPresenter.v2pInitData();
        }
        // Visibility is reported after initView, so the adapter and list already exist when the
        // presenter reacts.
        iPresenter.v2pSetUserVisible(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause reach the presenter only when isValidInViewpager holds for this page.
        if (isValidInViewpager()) {
            iPresenter.v2pOnResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isValidInViewpager()) {
            iPresenter.v2pOnPause();
        }
    }

    @Override
    public void switchQuoteFieldOnClick() {
        // When switchNextQuoteField returns true, the list is re-sorted on the current sort field
        // and type; either way the adapter is told the new shared quote field.
        if (binding.sortTitleBar.switchNextQuoteField()) {
            List<MarketStockDataBean> newList = binding.sortTitleBar.sort(binding.sortTitleBar.getCurSortQuoteField(),
                    binding.sortTitleBar.getSortType(), mAdapter.getDatas());
            mAdapter.setDatas(newList);
        }
        mAdapter.notifyQuoteFieldChanged(QuoteHeaderTitleWidget.Companion.getQuoteField());
        subscribeMarket();
        // The event carries this fragment's hashCode, so the sending instance can recognise and
        // skip its own post.
        EventBusUtil.post(new MarketSwitchQuoteFieldEvent(hashCode()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void marketSwitchQuoteFieldEvent(MarketSwitchQuoteFieldEvent event) {
        // Events from other instances apply the field through settingQuoteField, then re-sort,
        // notify and resubscribe like a local switch but post nothing, so the event does not
        // bounce between fragments.
        if (event.getCode() != hashCode()) {
            if (binding.sortTitleBar.settingQuoteField()) {
                List<MarketStockDataBean> newList = binding.sortTitleBar.sort(binding.sortTitleBar.getCurSortQuoteField(),
                        binding.sortTitleBar.getSortType(), mAdapter.getDatas());
                mAdapter.setDatas(newList);
            }
            mAdapter.notifyQuoteFieldChanged(QuoteHeaderTitleWidget.Companion.getQuoteField());
            subscribeMarket();
        }
    }

    //订阅市场
    private void subscribeMarket() {
        // Posted to the list view so the subscription runs after the current adapter update has
        // been handled; the instanceof check means a presenter of another type subscribes nothing.
        binding.dataListView.post(() -> {
            if (iPresenter instanceof BaseMarketStockListPresenter) {
                ((BaseMarketStockListPresenter) iPresenter).subMarket();
            }
        });
    }


    //刷新
    private void refresh() {
        iPresenter.v2pOnRefrsh();
    }

    private void netErrorChange() {
        // Publishes the current error flag on the default EventBus for whatever shows network
        // status.
        EventBus.getDefault().post(new MarketNetStatusEvent(isShowError));
    }

    //P加载数据
    @Override
    public void p2vShowData(List<MarketStockDataBean> sourceData) {
        // The sort bar keeps the unsorted source list; sort type 0 shows it as is, any other type
        // shows the list returned by sort.
        binding.sortTitleBar.setSourceData(sourceData);
        isInit = true;
        isShowError = false;
        // Error state is cleared and broadcast before the rows are set, since arriving data means
        // the request succeeded.
        netErrorChange();
        // 0 表示不排序
        if (binding.sortTitleBar.getSortType() == 0) {
            binding.dataListView.setFirstData(sourceData);
        } else {
            // In the sorted branch the refresh is finished explicitly before the sorted list
            // replaces the rows.
            binding.dataListView.finishRefresh();
            List<MarketStockDataBean> newList = binding.sortTitleBar.sort(binding.sortTitleBar.getCurSortQuoteField(),
                    binding.sortTitleBar.getSortType(), sourceData);
            binding.dataListView.setFirstData(newList);
        }
    }

    //P刷新数据
    @Override
    public void p2vRefreshData() {
        // Full redraw followed by an immediate resubscribe, whereas p2vExpandableData defers its
        // subscription through a post.
        mAdapter.notifyDataSetChanged();
        ((ImpMarketStockListPresenter) iPresenter).subMarket();
    }

    //展开数据
    public void p2vExpandableData() {
        mAdapter.notifyDataSetChanged();
        // The subscription is posted so it runs after the expanded rows' notifyDataSetChanged has
        // been handled.
        binding.dataListView.post(() -> ((ImpMarketStockListPresenter) iPresenter).subMarket());
    }

    //刷新指定数据
    @Override
    public void p2vRefreshData(int position) {
        // Passing payload 1 makes RecyclerView hand the adapter a partial bind for that row rather
        // than a plain full rebind.
        mAdapter.notifyItemChanged(position, 1);
    }

    //获取适配器数据
    @Override
    public List<MarketStockDataBean> p2vGetAdapterData() {
        // Null until initView has created the adapter.
        return mAdapter == null ? null : mAdapter.getDatas();
    }

    static final void openDetailBody(MarketStockListFragment fragment, MarketStockDataBean dataBean,
            JoinPoint joinPoint) {
        // Returns without navigating when the fragment is no longer attached to an activity by the
        // time the aspect proceeds.
        if (fragment.getActivity() == null) {
            return;
        }
        PageJumpUtil.startMarketDetail(dataBean.getBaseBean());
    }

    //打开详情
    @BLFastClickLimit
    @Override
    public void p2vOpenDetail(MarketStockDataBean dataBean) {
        // Same pattern as jumpToFilter with the fast-click aspect: the closure state is fragment,
        // data bean, join point, and the detail page opens only if the aspect proceeds.
        try {
            JoinPoint joinPoint = Factory.makeJP(OPEN_DETAIL_PART, this, this, dataBean);
            AopFastClickLimit aspect = AopFastClickLimit.aspectOf();
            Object[] args = {this, dataBean, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new OpenDetailClosure(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = openDetailLimitAnnotation;
            if (annotation == null) {
                // The lookup names the parameter type because the method is found by its full
                // signature.
                annotation = MarketStockListFragment.class.getDeclaredMethod("p2vOpenDetail", MarketStockDataBean.class)
                        .getAnnotation(BLFastClickLimit.class);
                openDetailLimitAnnotation = annotation;
            }
            aspect.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    //完成刷新
    @Override
    public void p2vFinishLoad() {
        binding.dataListView.finishRefresh();
    }

    static final void openMoreBody(MarketStockListFragment fragment, MarketStockDataBean dataBean,
            JoinPoint joinPoint) {
        if (fragment.getActivity() == null) {
            return;
        }
        // Opens the market list activity with the row's market type and stock name.
        MarketListActivity.openSelf(fragment.getActivity(), dataBean.getMarketType(), dataBean.getStockName());
    }

    //打开更多
    @BLFastClickLimit
    @Override
    public void p2vOpenMore(MarketStockDataBean dataBean) {
        // Mirrors p2vOpenDetail, routing through OpenMoreClosure to openMoreBody.
        try {
            JoinPoint joinPoint = Factory.makeJP(OPEN_MORE_PART, this, this, dataBean);
            AopFastClickLimit aspect = AopFastClickLimit.aspectOf();
            Object[] args = {this, dataBean, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new OpenMoreClosure(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = openMoreLimitAnnotation;
            if (annotation == null) {
                annotation = MarketStockListFragment.class.getDeclaredMethod("p2vOpenMore", MarketStockDataBean.class)
                        .getAnnotation(BLFastClickLimit.class);
                openMoreLimitAnnotation = annotation;
            }
            aspect.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public int p2vGetHeight() {
        return binding.dataListView.getHeight();
    }

    @Override
    public void enableSortBar(boolean isEnable) {
        // GONE rather than INVISIBLE, so a disabled sort bar also gives up its space.
        binding.sortTitleBar.setVisibility(isEnable ? View.VISIBLE : View.GONE);
    }

    public void setMarketMainVisible(boolean isVisible) {
        // The parent page's visibility goes straight to the presenter; this fragment keeps no copy
        // of it.
        iPresenter.v2pSetParentVisible(isVisible);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginChangeEvent(LoginChangeEvent event) {
        // Refresh happens only when the event disagrees with the cached state, and the cache is
        // then re-read from LoginUtil, not taken from the event; with cached false, event true and
        // LoginUtil true there is one refresh, and a repeated true event gives none.
        if (event.isLogin() != isLogin) {
            isLogin = LoginUtil.isLogin();
            refresh();
        }
    }

    // 不包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at runtime and the original throwable, checked or
        // not, is thrown as is; the RuntimeException return type only lets callers write throw
        // rethrow(...) so the branch is seen to end.
        throw (T) thrown;
    }

}
