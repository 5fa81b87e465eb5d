/*
 * Shows the user's watchlist of quotes in a refreshable, paged list, with a collapsible panel
 * above it for one trading account and its open orders. The fragment is the passive view of a
 * presenter: user actions go out through the v2p calls, and the presenter answers through the p2v
 * callbacks, which fill the two list adapters and switch the state layout between loading,
 * content, empty and no-network. Account data comes from the presenter and from event handlers for
 * account selection and live equity, profit and order pushes. All of them update the shared
 * curAccountAndOrderBean and redraw through showAccountInfo or updateEquityAndPosition. Whole-list
 * redraws go through a ViewPagerIdleManager that is only created after the first resume, so such
 * redraws are dropped until it exists.
 */
package com.evretra.bls.market.marketmain.watchlist.view;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.market.R;
import com.evretra.bls.market.addselection.view.AddSelectionActivity;
import com.evretra.bls.market.databinding.MarketFragmentMyStockListBinding;
import com.evretra.bls.market.entity.MarketStockDataBean;
import com.evretra.bls.market.marketmain.other.presenter.BaseMarketStockListPresenter;
import com.evretra.bls.market.marketmain.other.view.BaseMarketFragment;
import com.evretra.bls.market.marketmain.watchlist.interfaces.MarketMyStockListMVP;
import com.evretra.bls.market.marketmain.watchlist.presenter.ImpMarketMyStockListPresenter;
import com.evretra.bls.market.marketmocktrading.view.widget.ClosePositionDialog;
import com.evretra.bls.market.widget.QuoteHeaderTitleWidget;
import com.evretra.bls.uilib.aop.CheckLogin;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.event.MarketSwitchQuoteFieldEvent;
import com.evretra.bls.uilib.event.MockTradeCloseEvent;
import com.evretra.bls.uilib.flutter.BlsFlutter;
import com.evretra.bls.uilib.flutter.BlsFlutterRouter;
import com.evretra.bls.uilib.guideview.NoviceGuideHelper;
import com.evretra.bls.uilib.guideview.NoviceGuideSpUtils;
import com.evretra.bls.uilib.helper.TabConfigManager;
import com.evretra.bls.uilib.helper.UpDownColorHelper;
import com.evretra.bls.uilib.helper.ViewPagerIdleManager;
import com.evretra.bls.uilib.module.common.event.HomeOpenDrawerEvent;
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.niu.entity.AccountAndOrderBean;
import com.evretra.bls.uilib.module.niu.entity.Ticket;
import com.evretra.bls.uilib.module.niu.order.AccountOrderEvent;
import com.evretra.bls.uilib.module.niu.order.AccountOrderEventCT4;
import com.evretra.bls.uilib.module.niu.order.AccountOrderManager;
import com.evretra.bls.uilib.module.niu.order.AccountOrderSelectEvent;
import com.evretra.bls.uilib.module.niu.order.AccountOrderZmqBean;
import com.evretra.bls.uilib.module.niu.order.OrderEventCT4;
import com.evretra.bls.uilib.module.vip.event.VipStatusChange;
import com.evretra.bls.uilib.push.trade.UpdateAccountOrder;
import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.format.NumberUtils;
import com.evretra.bls.uilib.utils.market.MarketColorEvent;
import com.evretra.bls.uilib.utils.net.NetUnableHelper;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.evretra.commonlib.utils.EventBusUtil;
import com.evretra.commonlib.utils.LogUtil;
import com.evretra.commonlib.utils.ScreenUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLActivityUtils;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自选
 */
public class MarketMyStockListFragment extends BaseMarketFragment implements MarketMyStockListMVP.IView {

    /**
     * Built with this view at construction and never replaced, so it already exists when the base
     * fragment asks for it through attachPresenter and when bindView's sort listener fires.
     */
    private final MarketMyStockListMVP.IPresenter iPresenter = new ImpMarketMyStockListPresenter(this);
    private MarketFragmentMyStockListBinding binding;
    /**
     * Watchlist rows; it is the first half of the ConcatAdapter, so its positions equal list
     * positions up to its item count.
     */
    private MarketStockMyListAdapter mAdapter;
    /**
     * Footer placed after the watchlist rows; enableLoadMore keeps it in step with the row count
     * and the load-more flag.
     */
    private BottomAdapter bottomAdapter;
    private StateLayout stateLayout;

    /**
     * Remembers whether the user opened the order list, so showAccountInfo restores the same
     * expanded or collapsed state each time the account data is redrawn.
     */
    private boolean hasExpand = false;
    /**
     * Order rows of the current account; it is assigned only in initView, and only when rvList has
     * no layout manager yet, so handlers that can run before that check it for null.
     */
    private TradingOrderAdapter adapter;
    /**
     * Account shown in the panel; it stays null until an account list or selection arrives, and
     * most panel handlers return early while it is null.
     */
    private AccountAndOrderBean curAccountAndOrderBean;

    /**
     * Set when onCreate launches the first-time navigation setup; onResume then shows the
     * quote-field guide once the list has rows, and clears the flag so this happens once.
     */
    private boolean navSetting = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The flag is marked as set before the setup page is launched, so the page opens only once
        // even if the fragment is created again.
        if (TabConfigManager.navIsFirstSetting()) {
            TabConfigManager.setNavAlreadySet();
            PageJumpUtil.startNavFirstSettingActivity();
            navSetting = true;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void bindView(Object dataBinding, View findViewById) {
        binding = MarketFragmentMyStockListBinding.bind(findViewById);
        // Clicks on a sort column re-sort through the presenter with the chosen field and
        // direction.
        binding.sortTitleBar.setSortClickListener((sortField, sortType) -> {
            if (mAdapter.getItems() != null) { //数据加载成功才排序
                iPresenter.sortBy(sortField, sortType);
            }
        });
        // The empty-state add button goes through the presenter, which decides whether to call
        // back p2vOpenAdd.
        findViewById.findViewById(R.id.tv_add).setOnClickListener(v -> onClickAdd());
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.market_fragment_my_stock_list;
    }

    /**
     * Login state captured when the fragment is created; loginChangeEvent compares against it so
     * that only a real change triggers a reload.
     */
    private volatile boolean isLogin = LoginUtil.isLogin();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView dereferences binding throughout, so it must run after bindView has set it.
        initView();
    }

    @CheckLogin
    public void jumpToAddMtAccount() {
        BlsFlutter.openFlutterActivity("/niu/addAccount");
    }

    @CheckLogin
    public void jumpToAddFbAccount() {
        PageJumpUtil.startTradeAccountCreateActivity();
    }

    private void initView() {
        binding.clAddAccount.tvAddTradeTitle.setText(getString(R.string.uilib_look_order_profit));

        // Tapping the card itself only hides it; its add and create buttons are the ones that
        // navigate.
        binding.clAddAccount.getRoot().setOnClickListener(v -> {
            v.setVisibility(View.GONE);
        });
        // A named listener class calls jumpToAddMtAccount on the fragment, where the annotated
        // method lives.
        binding.clAddAccount.stvAdd.setOnClickListener(new AddAccountClickListener(this));

        binding.clAddAccount.stvCreate.setOnClickListener(v -> jumpToAddFbAccount());
        binding.ivSelectAccount.setOnClickListener(v-> AccountOrderManager.INSTANCE.selectAccount(mActivity));

        // Setup runs only when no layout manager is attached, so the order adapter is not replaced
        // on a repeated call. Zero durations make the frequent order updates apply without item
        // animations.
        if (binding.rvList.getLayoutManager() == null) {
            binding.rvList.setLayoutManager(new LinearLayoutManager(mActivity));
            if (binding.rvList.getItemAnimator() != null) {
                binding.rvList.getItemAnimator().setChangeDuration(0);
                binding.rvList.getItemAnimator().setAddDuration(0);
                binding.rvList.getItemAnimator().setRemoveDuration(0);
                binding.rvList.getItemAnimator().setMoveDuration(0);
            }
            adapter = new TradingOrderAdapter(mActivity);
            binding.rvList.setAdapter(adapter);
        }

        binding.clAccountInfo.setOnClickListener(v -> {
            jumpToAccount();
        });

        // Expanding shows the count, the order list and the more-actions row, and hides the expand
        // bar; without an account the tap does nothing.
        binding.clExpand.setOnClickListener(v -> {
            if (curAccountAndOrderBean == null) return;
            binding.tvCount.setVisibility(View.VISIBLE);
            binding.rvList.setVisibility(View.VISIBLE);
            binding.clExpand.setVisibility(View.GONE);
            binding.clMoreAction.setVisibility(View.VISIBLE);
            hasExpand = true;
        });
        // Collapsing reverses the expand step and then resets the app bar and the watchlist to the
        // top.
        binding.clRetract.setOnClickListener(v -> {
            if (curAccountAndOrderBean == null) return;
            binding.clExpand.setVisibility(View.VISIBLE);
            binding.tvCount.setVisibility(View.GONE);
            binding.rvList.setVisibility(View.GONE);
            binding.clMoreAction.setVisibility(View.GONE);
            hasExpand = false;
            scrollToTop();
        });
        binding.clMore.setOnClickListener(v -> jumpToAccount());

        // Wraps the refresh view; retry reloads the watchlist and, when logged in, the trading
        // account as well.
        stateLayout = new StateLayout.Builder(binding.refresh)
                .setLoadingLayout(R.layout.uilib_layout_state_loading)
                .setOnRetryClick(v -> {
                    iPresenter.v2pInitData();
                    if (LoginUtil.isLogin()) {
                        iPresenter.v2pGetTradingAccount();
                    }
                }).create();
        binding.tvAdd.setVisibility(View.GONE);
        // The adapter starts with the currently selected quote field; the footer follows the rows
        // inside one ConcatAdapter, so the visible positions reported to the presenter span both.
        mAdapter = new MarketStockMyListAdapter(iPresenter, QuoteHeaderTitleWidget.Companion.getQuoteField(), true);
        bottomAdapter = new BottomAdapter(iPresenter);
        binding.dataListView.setAdapter(new ConcatAdapter(mAdapter, bottomAdapter));
        binding.dataListView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.dataListView.setLayoutManager(linearLayoutManager);
        binding.refresh.setRefreshHeader(new BlsRefreshHeader(requireContext()));
        binding.refresh.setRefreshFooter(new BlsRefreshFooter(requireContext()));
        // Load more asks for the next page. Refresh reloads the list, resets the sort bar to its
        // unsorted state and, when logged in, fetches the account again.
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                iPresenter.v2pOnLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                iPresenter.v2pOnRefresh();
                binding.sortTitleBar.reset();
                if (LoginUtil.isLogin()) {
                    iPresenter.v2pGetTradingAccount();
                }
            }
        });

        binding.dataListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView r, int newState) {
                super.onScrollStateChanged(r, newState);
                // The presenter is told only when scrolling stops; it can then read the visible
                // range through p2vGetFirstPosition and p2vGetLastPosition.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    iPresenter.v2pFinishScroll();
                }
            }
        });
        // A logged-out user sees the add-account card instead of the account panel.
        if (LoginUtil.isLogin()) {
            iPresenter.v2pGetTradingAccount();
        } else {
            binding.clAddAccount.getRoot().setVisibility(View.VISIBLE);
            binding.clAccounts.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only when the app bar is shifted: for example, an offset of -120 is set back to 0 and
     * the list jumps to row 0, while an offset of 0 leaves both untouched.
     */
    private void scrollToTop() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.appbar.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
        if (behavior != null && behavior.getTopAndBottomOffset() != 0) {
            behavior.setTopAndBottomOffset(0);
            binding.dataListView.scrollToPosition(0);
        }
    }

    /**
     * Opens the personal page of the current account's owner, passing its serial number; it does
     * nothing when no account is shown.
     */
    private void jumpToAccount() {
        if (curAccountAndOrderBean == null) return;
        BlsFlutterRouter.openPersonalHome(curAccountAndOrderBean.getUserId(), null,
                null, curAccountAndOrderBean.getSerialNumber(), true, null
        );
    }

    /**
     * Returns -1 when the list has no LinearLayoutManager; otherwise the position counts across
     * the ConcatAdapter, footer included.
     */
    @Override
    public int p2vGetFirstPosition() {
        if (binding.dataListView.getLayoutManager() == null || !(binding.dataListView.getLayoutManager() instanceof LinearLayoutManager)) {
            return -1;
        }
        return ((LinearLayoutManager) binding.dataListView.getLayoutManager()).findFirstVisibleItemPosition();
    }

    @Override
    public int p2vGetLastPosition() {
        // Same -1 rule as p2vGetFirstPosition; the result can point at the footer row when it is
        // on screen.
        if (binding.dataListView.getLayoutManager() == null || !(binding.dataListView.getLayoutManager() instanceof LinearLayoutManager)) {
            return -1;
        }
        return ((LinearLayoutManager) binding.dataListView.getLayoutManager()).findLastVisibleItemPosition();
    }

    @Override
    protected void onLazyLoad() {
        // The loading state is shown first, then the presenter starts the first watchlist load;
        // the account fetch is started separately in initView.
        stateLayout.showLoadingData();

        iPresenter.v2pInitData();

    }

    /**
     * Created lazily in a post on the root view and released in onDestroy; while it is null,
     * p2vRefreshData and the order redraw in showAccountInfo do nothing.
     */
    ViewPagerIdleManager viewPagerIdleManager;
    @Override
    public void onResume() {
        super.onResume();
        binding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                if(viewPagerIdleManager == null) {
                    viewPagerIdleManager = new ViewPagerIdleManager(binding.getRoot(),getLifecycle());
                }
            }
        });
        LogUtil.d("wjr", " ----- market resume");
        // Resume and pause are forwarded to the presenter only when the base class reports the
        // fragment as valid in its pager.
        if (isValidInViewpager()) {
            iPresenter.v2pOnResume();
        }
        // When returning from the navigation setup, the guide waits until the watchlist has rows,
        // because it anchors to the first visible row.
        if(navSetting) {
            if(!mAdapter.getDatas().isEmpty()) {
                navSetting = false;
                ifNeedShowGuide();
            }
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
    public void onDestroy() {
        super.onDestroy();
        // The reference is cleared after release, so later refresh calls skip the queue instead of
        // using a released manager.
        if(null != viewPagerIdleManager){
            viewPagerIdleManager.release();
            viewPagerIdleManager = null;
        }
    }

    /**
     * 切换行情指标
     */
    @Override
    public void switchQuoteFieldOnClick() {
        // When the switch returns true, the list is re-sorted by the sort bar's current field and
        // direction; otherwise only the shown column is redrawn and quotes are subscribed again.
        // Either way the change is broadcast, tagged with this instance's hashCode.
        if (binding.sortTitleBar.switchNextQuoteField()) {
            mAdapter.updateQuoteField(QuoteHeaderTitleWidget.Companion.getQuoteField());
            iPresenter.sortBy(binding.sortTitleBar.getCurSortQuoteField(), binding.sortTitleBar.getSortType());
        } else {
            mAdapter.notifyQuoteFieldChanged(QuoteHeaderTitleWidget.Companion.getQuoteField());
            subscribeMarket();
        }

        EventBusUtil.post(new MarketSwitchQuoteFieldEvent(hashCode()));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void marketSwitchQuoteFieldEvent(MarketSwitchQuoteFieldEvent event) {
        // Ignores its own broadcast by comparing the tag with hashCode, and otherwise adopts the
        // field set elsewhere, re-sorting or redrawing with the same rule as
        // switchQuoteFieldOnClick.
        if (event.getCode() != hashCode()) {
            if (binding.sortTitleBar.settingQuoteField()) {
                iPresenter.sortBy(binding.sortTitleBar.getCurSortQuoteField(), binding.sortTitleBar.getSortType());
            } else {
                mAdapter.notifyQuoteFieldChanged(QuoteHeaderTitleWidget.Companion.getQuoteField());
                subscribeMarket();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveKColorChange(String msg) {
        // Only the order adapter is redrawn for this message; watchlist colours are handled in
        // onMarketColorEvent.
        if (Objects.equals(msg, "MARKET_K_COLOR_CHANGE")) {
            adapter.notifyDataSetChanged();
        }
    }

    private void subscribeMarket() {
        // Posted so the subscription runs after the pending layout pass, and only when the
        // presenter is a BaseMarketStockListPresenter, since subMarket is defined there.
        binding.dataListView.post(() -> {
            if (iPresenter instanceof BaseMarketStockListPresenter) {
                ((BaseMarketStockListPresenter) iPresenter).subMarket();
            }
        });
    }

    @Override
    public void p2vShowData(List<MarketStockDataBean> data) {
        // Replaces the whole list, hides the add button and may show the quote-field guide.
        stateLayout.showContent();
        binding.tvAdd.setVisibility(View.GONE);
        mAdapter.setDatas(data);
        mAdapter.notifyDataSetChanged();

        ifNeedShowGuide();

        // Quotes are subscribed only while resumed, so a page that loads in the background does
        // not subscribe.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            subscribeMarket();
        }
        NetUnableHelper.checkNet();
    }

    @Override
    public void p2vShowMore(List<MarketStockDataBean> list) {
        NetUnableHelper.checkNet();
        // The old size is read before appending so the inserted range starts at the old end: 20
        // rows plus a page of 10 gives notifyItemRangeInserted(20, 10).
        int size = mAdapter.getDatas().size();
        mAdapter.getDatas().addAll(list);
        mAdapter.notifyItemRangeInserted(size, list.size());
    }

    private void ifNeedShowGuide() {
        // The guide is shown until the stored flag says it was seen; the home drawer is closed
        // first.
        if (!NoviceGuideSpUtils.getMarketSwitchFieldGuide()) {
            EventBusUtil.post(new HomeOpenDrawerEvent(false));
            showSwitchQuoteFieldGuid();
        }
    }

    private void showSwitchQuoteFieldGuid() {
        // Posted so rows are laid out first; the binding check covers a view destroyed before the
        // post runs. The guide targets the percentage column of the first visible row, and only
        // while that view is attached and the fragment is resumed.
        binding.dataListView.post(() -> {
            if (binding == null) return;
            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.dataListView.getLayoutManager();
            if (layoutManager != null) {
                View firstCompletelyVisibleItemView = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
                if (firstCompletelyVisibleItemView != null) {
                    View targetView = firstCompletelyVisibleItemView.findViewById(R.id.tv_off_percent);
                    if (targetView != null && getActivity() != null && targetView.getParent() != null && getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                        NoviceGuideHelper.showMarketSwitchQuoteFieldGuid(requireActivity(), targetView);
                    }
                }
            }
        });
    }

    /**
     * 全量更新
     */
    @Override
    public void p2vRefreshData() {
        // The full redraw is queued under the key "market_all" instead of running at once; it is
        // dropped if the manager does not exist yet.
        if(null != viewPagerIdleManager) {
            viewPagerIdleManager.request("market_all", new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    LogUtil.d("wjr", "---- request down market_all");
                    mAdapter.notifyDataSetChanged();
                    return null;
                }
            });
        }
    }

    /**
     * 局部更新
     */
    @Override
    public void p2vRefreshData(int position) {
        if (isResumed()) {
            // The non-null payload sends the rebind through the payload variant of
            // onBindViewHolder; changes that arrive while not resumed are skipped.
            mAdapter.notifyItemChanged(position, 1);
        }
    }

    /**
     * 获取数据
     */
    @Override
    public List<MarketStockDataBean> p2vGetAdapterData() {
        // Null before initView has created the adapter.
        return mAdapter == null ? null : mAdapter.getDatas();
    }

    @BLFastClickLimit
    @Override
    public void p2vOpenDetail(MarketStockDataBean dataBean) {
        // Detail opens only while the fragment is attached to an activity.
        if (getActivity() == null) return;
        PageJumpUtil.startMarketDetail(dataBean.getBaseBean());
    }

    @Override
    public void p2vFinishLoad() {
        // Both indicators are finished whichever one was running.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @CheckLogin
    @BLFastClickLimit
    @Override
    public void p2vOpenAdd() {
        AddSelectionActivity.openSelf(requireActivity());
    }

    @Override
    public void p2vUpdateNetFailure(boolean noNet) {
        // The no-net flag lets the state layout choose between its no-network view and its other
        // failure view; the add button stays hidden in both.
        binding.tvAdd.setVisibility(View.GONE);
        stateLayout.showNoNetwork(noNet);
    }

    @Override
    public void p2vShowEmptyData() {
        // An empty watchlist shows the add button beside the empty state.
        stateLayout.showEmptyData();
        binding.tvAdd.setVisibility(View.VISIBLE);
    }

    @Override
    public void enableLoadMore(boolean enable) {
        binding.refresh.setEnableLoadMore(enable);
        // The footer gets the current row count together with whether another page can load.
        bottomAdapter.update(mAdapter.getDatas().size(), enable);
    }

    @Override
    public void p2vShowNoAccount() {
        binding.clAddAccount.getRoot().setVisibility(View.VISIBLE);
        binding.clAccounts.setVisibility(View.GONE);
    }

    @Override
    public void p2vShowTradingAccount(List<AccountAndOrderBean> beans) {
        // Precondition: beans must not be empty, since each path may fall back to beans.get(0).
        binding.clAddAccount.getRoot().setVisibility(View.GONE);
        binding.clAccounts.setVisibility(View.VISIBLE);

        // The selected account is kept across reloads by matching account id; if it has gone, or
        // none was selected, the first account is chosen.
        if (curAccountAndOrderBean != null) {
            boolean find = false;
            for (AccountAndOrderBean bean : beans) {
                if (bean.getAccountId() == curAccountAndOrderBean.getAccountId()) {
                    find = true;

                    // For that platform, a reloaded bean with zero profit and zero equity keeps
                    // the last known values, e.g. a pushed equity of 1,000 stays instead of
                    // showing 0.
                    if (bean.getTradingPlatform() == 4
                            && bean.getProfit() == 0
                            && bean.getEquity() == 0) {
                        bean.setProfit(curAccountAndOrderBean.getProfit());
                        bean.setEquity(curAccountAndOrderBean.getEquity());
                    }
                    curAccountAndOrderBean = bean;
                    break;
                }
            }
            if (!find) {
                curAccountAndOrderBean = beans.get(0);
            }
        } else {
            curAccountAndOrderBean = beans.get(0);
        }

        showAccountInfo();
    }

    @Override
    public void p2vUpdateAccountByOrders(long accountId, List<Ticket> list, int total) {
        // Tickets are replaced only for the current account, but the panel is redrawn either way.
        if (curAccountAndOrderBean != null && curAccountAndOrderBean.getAccountId() == accountId) {
            curAccountAndOrderBean.getTickets().clear();
            curAccountAndOrderBean.getTickets().addAll(list);
            curAccountAndOrderBean.setTotal(total);
        }
        showAccountInfo();
    }

    @Override
    public void p2vUpdateAccount() {
        showAccountInfo();
    }

    /**
     * Does nothing without an account. Shows the icon, number, equity and profit; with no tickets
     * it collapses every order view and adds 16dp of bottom padding (density 3 gives 48.5, cast to
     * 48px). Otherwise it applies hasExpand and hands the tickets to the order adapter.
     */
    public void showAccountInfo() {
        if (curAccountAndOrderBean == null) return;
        // Accounts of this type show a fixed drawable; all others load the broker icon from its
        // URL.
        if (curAccountAndOrderBean.getAccountType() == 3) {
            binding.ivIcon.setImageResource(R.drawable.ic_type_broker_contest);
        } else {
            ImageLoadUtils.showImageView(mActivity, curAccountAndOrderBean.getBrokerIconUrl(), binding.ivIcon);
        }
        binding.tvName.setText("" + curAccountAndOrderBean.getAccountNum());
        updateEquityAndPosition();
        binding.tvAccountNum.setText("#" + curAccountAndOrderBean.getSerialNumber());

        if (curAccountAndOrderBean.getTickets().isEmpty()) {
            binding.clAccountInfo.setPadding(0, 0, 0, (int) (16 * getResources().getDisplayMetrics().density + 0.5f));
            binding.tvCount.setVisibility(View.GONE);
            binding.rvList.setVisibility(View.GONE);
            binding.clExpand.setVisibility(View.GONE);
            binding.clMoreAction.setVisibility(View.GONE);
        } else {
            binding.clAccountInfo.setPadding(0, 0, 0, 0);
            binding.tvCount.setText(String.format(getString(R.string.forex_trader_positionCount), curAccountAndOrderBean.getTotal()));

            if (!hasExpand) {
                binding.clExpand.setVisibility(View.VISIBLE);
                binding.tvCount.setVisibility(View.GONE);
                binding.rvList.setVisibility(View.GONE);
                binding.clMoreAction.setVisibility(View.GONE);
            } else {
                binding.clExpand.setVisibility(View.GONE);
                binding.rvList.setVisibility(View.VISIBLE);
                binding.clMoreAction.setVisibility(View.VISIBLE);
                binding.tvCount.setVisibility(View.VISIBLE);
            }

            adapter.setConfig(curAccountAndOrderBean);
            // Data is set without notifying, and the redraw is queued under "order_all"; without
            // the manager the rows stay as they were drawn.
            adapter.setDatesNoNotify(curAccountAndOrderBean.getTickets());
            if(null != viewPagerIdleManager) {
                viewPagerIdleManager.request("order_all", new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Log.e("wjr", "---- request down order_all");
                        adapter.notifyDataSetChanged();
                        return null;
                    }
                });
            }
        }
    }

    /**
     * Precondition: curAccountAndOrderBean is non-null, and every caller checks this first. Equity
     * is shown with two decimals and the currency. Profit is coloured up or down with a leading
     * plus when positive, and zero prints "0.00" in the default colour.
     */
    private void updateEquityAndPosition() {
        binding.tvNetWorthValue.setText(NumberUtils.formatWithMillenniums2(Double.valueOf(curAccountAndOrderBean.getEquity()), 2) + " " + curAccountAndOrderBean.getCurrency());
        if (curAccountAndOrderBean.getProfit() > 0) {
            binding.tvPositionValue.setTextColor(UpDownColorHelper.getInstance().getUpColor());
            binding.tvPositionValue.setText("+" + NumberUtils.formatWithMillenniums2(Double.valueOf(curAccountAndOrderBean.getProfit()), 2));
            binding.tvPosition2Value.setTextColor(UpDownColorHelper.getInstance().getUpColor());
            binding.tvPosition2Value.setText("+" + NumberUtils.formatWithMillenniums2(Double.valueOf(curAccountAndOrderBean.getProfit()), 2));
        } else if (curAccountAndOrderBean.getProfit() == 0) {
            binding.tvPositionValue.setTextColor(UpDownColorHelper.getInstance().getDefaultColor());
            binding.tvPositionValue.setText("0.00");
            binding.tvPosition2Value.setTextColor(UpDownColorHelper.getInstance().getDefaultColor());
            binding.tvPosition2Value.setText("0.00");
        } else {
            binding.tvPositionValue.setTextColor(UpDownColorHelper.getInstance().getDownColor());
            binding.tvPositionValue.setText(NumberUtils.formatWithMillenniums2(Double.valueOf(curAccountAndOrderBean.getProfit()), 2));
            binding.tvPosition2Value.setTextColor(UpDownColorHelper.getInstance().getDownColor());
            binding.tvPosition2Value.setText(NumberUtils.formatWithMillenniums2(Double.valueOf(curAccountAndOrderBean.getProfit()), 2));
        }
        // In Arabic the profit values are right-aligned; otherwise they are left-aligned.
        if (LanguageUtil.isAr()) {
            binding.tvPositionValue.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            binding.tvPosition2Value.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        } else {
            binding.tvPositionValue.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            binding.tvPosition2Value.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        }

        // Decides whether net worth and profit fit on one row. The available width is the screen
        // width minus 90dp, e.g. 1080px at density 2 gives 900px. It is compared with both labels,
        // both values, 1dp, 20dp and the width of six digits as a minimum for the profit value.
        float widthPixel = ScreenUtil.getWidth() - mActivity.getResources().getDisplayMetrics().density * 90;
        float netWorthKeyPixel = binding.tvNetWorthKey.getPaint().measureText(binding.tvNetWorthKey.getText().toString());
        float netWorthValuePixel = binding.tvNetWorthValue.getPaint().measureText(binding.tvNetWorthValue.getText().toString());
        float positionValueKeyPixel = binding.tvPositionKey.getPaint().measureText(binding.tvPositionKey.getText().toString());
        float positionValuePixel = binding.tvPositionValue.getPaint().measureText(binding.tvPositionValue.getText().toString());
        float widthSpacePixel = mActivity.getResources().getDisplayMetrics().density;
        float minValuePixel = binding.tvPositionValue.getPaint().measureText("444444");
        float noSpaceWidth = 20 * mActivity.getResources().getDisplayMetrics().density;
        // When the row overflows, profit moves to the second-row views, and net worth is capped at
        // the available width minus its label and 4dp.
        if ((netWorthValuePixel + netWorthKeyPixel + positionValueKeyPixel + positionValuePixel + widthSpacePixel + noSpaceWidth + minValuePixel) > widthPixel) {
            binding.ivSpace.setVisibility(View.GONE);
            binding.tvPositionKey.setVisibility(View.GONE);
            binding.tvPositionValue.setVisibility(View.GONE);
            binding.tvPosition2Key.setVisibility(View.VISIBLE);
            binding.tvPosition2Value.setVisibility(View.VISIBLE);
            binding.tvNetWorthValue.setMaxWidth((int) (widthPixel - netWorthKeyPixel - noSpaceWidth / 5f - 0.5));
        } else {
            binding.ivSpace.setVisibility(View.VISIBLE);
            binding.tvPositionKey.setVisibility(View.VISIBLE);
            binding.tvPositionValue.setVisibility(View.VISIBLE);
            binding.tvPosition2Key.setVisibility(View.GONE);
            binding.tvPosition2Value.setVisibility(View.GONE);
        }
    }

    public void onClickAdd() {
        iPresenter.v2pOnClickAdd();
    }

    public void setMarketMainVisible(boolean visible) {
        iPresenter.v2pSetParentVisible(visible);
    }

    //登录状态变化通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginChangeEvent(LoginChangeEvent event) {
        // Reloads only on a real change of login state, then resets sorting as refresh does.
        if (event.isLogin() != isLogin) {
            isLogin = event.isLogin();
            iPresenter.v2pOnRefresh();
            binding.sortTitleBar.reset();
        }
    }

    //vip状态变化通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void vipChangeEvent(VipStatusChange event) {
        // Every VIP change reloads the list and resets sorting.
        iPresenter.v2pOnRefresh();
        binding.sortTitleBar.reset();
    }

    @Override
    public void p2vAccountOrderRefresh() {
        // Reads the account list cached by AccountOrderManager; an empty or null list clears the
        // current account and shows the add-account card, otherwise the selection rules of
        // p2vShowTradingAccount apply.
        List<AccountAndOrderBean> dataList = AccountOrderManager.INSTANCE.getAccountList();
        if (dataList == null || dataList.isEmpty()) {
            binding.clAddAccount.getRoot().setVisibility(View.VISIBLE);
            binding.clAccounts.setVisibility(View.GONE);
            curAccountAndOrderBean = null;
        } else {
            p2vShowTradingAccount(dataList);
        }
    }

    @Override
    public void setKeepLastExpand(boolean keep) {
        // Null before initView created the order adapter.
        if (adapter != null) {
            adapter.setKeepLastExpand(keep);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveAccountOrderSelect(AccountOrderSelectEvent event) {
        // The picked account becomes current immediately and its orders are requested; the reply
        // reaches p2vUpdateAccountByOrders, which redraws.
        curAccountAndOrderBean = event.getBean();
        iPresenter.v2pGetOrderByAccount(curAccountAndOrderBean.getAccountId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveAccountOrderZmq(AccountOrderEvent event) {
        if (adapter == null) {
            return;
        }
        if (curAccountAndOrderBean == null) return;
        if (event.getBeanList().isEmpty()) {
            return;
        }

        // Only the first entry of the push is used, and only when it belongs to the current
        // account; equity and profit are updated and the order adapter gets the new profit.
        AccountOrderZmqBean zmqBean = event.getBeanList().get(0);
        if (curAccountAndOrderBean.getAccountId() == zmqBean.getAccountId()) {
            curAccountAndOrderBean.setEquity(zmqBean.getEquity());
            curAccountAndOrderBean.setProfit(zmqBean.getProfit());
            updateEquityAndPosition();
            adapter.updateProfit(zmqBean);

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveAccountOrderCT4(AccountOrderEventCT4 event) {
        if (adapter == null || curAccountAndOrderBean == null) {
            return;
        }

        UpdateAccountOrder data = event.getData();
        Long accountId = data.getAccountId();
        // Live updates are matched on the CT4 account id; a null net worth or position leaves the
        // old value in place before the figures and orders are redrawn.
        if (accountId != null && curAccountAndOrderBean.getCt4AccountId() == accountId) {
            if (data.getNetWorth() != null) {
                curAccountAndOrderBean.setEquity(data.getNetWorth().doubleValue());
            }
            if (data.getPosition() != null) {
                curAccountAndOrderBean.setProfit(data.getPosition().doubleValue());
            }
            updateEquityAndPosition();
            adapter.updateOrder(data.getList(), true);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenMockTradeClose(MockTradeCloseEvent event) {
        try {
            // The event data is converted to a Ticket through a JSON round trip, and a close
            // dialog opens on the top activity for every account with a matching CT4 id. Any
            // exception, such as malformed data, is printed and ignored.
            Ticket ticket = BLJsonUtils.fromJson(BLJsonUtils.toJson(event.getData()), Ticket.class);
            if (AccountOrderManager.INSTANCE.getAccountList() != null) {
                for (AccountAndOrderBean sb : AccountOrderManager.INSTANCE.getAccountList()) {
                    if (sb.getCt4AccountId() == ticket.getAccountId()) {
                        new ClosePositionDialog(BLActivityUtils.getTopActivity(), sb.getCt4AccountId(),
                                sb.getAccountNum(), ticket, sb.getToken()).show();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveTradeChange(OrderEventCT4 event) {
        // Updates without an account id, or with no current account, are ignored.
        if (event.getData().getAccountId() == null) return;
        if (curAccountAndOrderBean == null) return;
        if (curAccountAndOrderBean.getCt4AccountId() == event.getData().getAccountId()) {
            // Deal reasons 0 to 6 reload the account while asking the order adapter to keep its
            // last expanded row; a null or other reason changes nothing.
            if (event.getData().getDealReason() != null)
                switch (event.getData().getDealReason()) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        //刷新订单页面
                        adapter.setKeepLastExpand(true);
                        iPresenter.v2pGetTradingAccount();
                        break;
                    default:
                        break;
                }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketColorEvent(MarketColorEvent marketColorEvent) {
        // Watchlist rows redraw with the new rise and fall colours.
        mAdapter.notifyColorChange();
    }

    // Opens the add-account page from the "add account" button
    static class AddAccountClickListener implements View.OnClickListener{

        /**
         * Holds the fragment so a click can call its annotated jumpToAddMtAccount method.
         */
        final MarketMyStockListFragment fragment;
        AddAccountClickListener(MarketMyStockListFragment fragment){
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.jumpToAddMtAccount();
        }
    }

}
