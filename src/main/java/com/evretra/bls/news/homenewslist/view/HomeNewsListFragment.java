/*
 * Fragment showing one tab of the home news list, with pull-to-refresh, paging, a headlines block
 * and preloading of details. The action_tag argument becomes the presenter's showNewsType. Type 0
 * also loads headlines and reacts to plat changes, and types 0 and 2 subscribe to the event bus.
 * The presenter drives the view through the p2v callbacks, which fill or extend the adapter,
 * switch the state layout and end the refresh or load-more indicator. onViewCreated must bind the
 * views, build the state layout and adapter and attach the load-more helper before onLazyLoad
 * calls initData.
 */
package com.evretra.bls.news.homenewslist.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.news.R;
import com.evretra.bls.news.calendardate.view.CalendarDateActivity;
import com.evretra.bls.news.column.columnist.FollowStatusEvent;
import com.evretra.bls.news.databinding.NewsFragmentNewsListBinding;
import com.evretra.bls.news.entity.CalendarDataBean;
import com.evretra.bls.news.entity.CalendarReminderBean;
import com.evretra.bls.news.homenewslist.headlines.HeadlinesHelper;
import com.evretra.bls.news.homenewslist.interfaces.HomeNewsListMVP;
import com.evretra.bls.news.homenewslist.presenter.ImpHomeNewsListPresenter;
import com.evretra.bls.news.newsmain.view.NewsMainFragment;
import com.evretra.bls.news.widget.NewsTimerReminderDialog;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment;
import com.evretra.bls.uilib.dialog.VarietiesDialog;
import com.evretra.bls.uilib.event.PointUnitChangeEvent;
import com.evretra.bls.uilib.helper.LoadMoreHelper;
import com.evretra.bls.uilib.module.market.db.MarketNewsBean;
import com.evretra.bls.uilib.module.mine.event.PlatSelectEvent;
import com.evretra.bls.uilib.module.news.NewsCacheManager;
import com.evretra.bls.uilib.module.news.entity.CalendarVarietiesBean;
import com.evretra.bls.uilib.utils.AndroidShareUtils;
import com.evretra.bls.uilib.utils.push.event.CollectionOptionEvent;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader;
import com.evretra.bls.uilib.widget.share.ShareBean;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.evretra.commonlib.utils.EventBusUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SimpleRouterClassRegister(key ="NEWS_LIST_FRAGMENT",type =1)
public class HomeNewsListFragment extends StatisticsBaseLazyFragment implements HomeNewsListMVP.IView {
    private final ImpHomeNewsListPresenter iPresenter = new ImpHomeNewsListPresenter(this);
    private LoadMoreHelper loadMoreHelper;
    private StateLayout stateLayout;
    private HomeNewsListAdapter adapter;
    private HeadlinesHelper headlinesHelper;
    private NewsFragmentNewsListBinding binding;
    private Handler handler;
    /**
     * Warms the news cache for the rows on screen, plus all headline items when the first visible
     * position is 0 or 1. Visible positions are -1 on an empty list and are clamped to 0. For
     * example, with rows 3 to 7 visible, preload gets 3 and 8.
     */
    private final Runnable preloadTask = () -> {
        RecyclerView.LayoutManager layoutManager = binding.recycle.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int firstVisible = Math.max(0, ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition());
            int lastVisible = Math.max(0, ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition());
            NewsCacheManager.INSTANCE.preload(adapter.getDatas(), firstVisible, lastVisible + 1);

            if (firstVisible <= 1 && !headlinesHelper.getItems().isEmpty()) {
                List<MarketNewsBean> items = headlinesHelper.getItems();
                NewsCacheManager.INSTANCE.preload(headlinesHelper.getItems(), 0, items.size());
            }
        }
    };

    /**
     * Returning false keeps event-bus registration in onViewCreated and onDestroyView, where it is
     * limited to types 0 and 2.
     */
    @Override
    protected boolean isAutoRegisterEventBus() {
        return false;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_fragment_news_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = NewsFragmentNewsListBinding.bind(view);
        // Loading, empty and no-network states are shown over the refresh layout, and retry reruns
        // the full initial load.
        stateLayout = new StateLayout.Builder(binding.smartRefresh).setLoadingLayout(R.layout.uilib_layout_state_loading)
                .setOnRetryClick(v -> initData())
                .create();
        initView();
        // Requires arguments to be set. A missing action_tag reads as 0, which selects the
        // headlines type.
        iPresenter.showNewsType = getArguments().getInt("action_tag");
        fragment_type_tag = getArguments().getString("action_tag_name");
        if (iPresenter.showNewsType == 0 || iPresenter.showNewsType == 2) {
            EventBusUtil.register(this);
        }
        // This is a second paging path besides the refresh footer, and both call v2pGetMore.
        // finishRefreshOrMore resets this helper after each result.
        loadMoreHelper = new LoadMoreHelper(5, iPresenter::v2pGetMore);
        loadMoreHelper.onAttachedToRecyclerView(binding.recycle, adapter);
    }

    @Override
    protected void onLazyLoad() {
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses the same condition as registration in onViewCreated, so register and unregister
        // stay paired.
        int showNewsType = getArguments().getInt("action_tag");
        if (showNewsType == 0 || showNewsType == 2) {
            EventBusUtil.unregister(this);
        }
    }

    private void initData() {
        stateLayout.showLoadingData();
        // Only type 0 fetches headlines. Every other type hides the headlines block.
        if (iPresenter.showNewsType == 0) {
            iPresenter.getTopNewsPage();
        } else {
            binding
                    .headlines
                    .getRoot().setVisibility(View.GONE);
        }
        // The list loads in every case, after any headline request.
        iPresenter.v2pGetData();
    }

    private void initView() {
        // The adapter gets the same presenter, so row actions such as collect reach it without
        // passing through the fragment.
        adapter = new HomeNewsListAdapter(iPresenter);
        headlinesHelper = new HeadlinesHelper(binding.headlines.getRoot(), binding.headlines.recycleView);
        binding.recycle.setAdapter(adapter);
        binding.smartRefresh.setRefreshHeader(new BlsRefreshHeader(requireContext()));
        binding.smartRefresh.setRefreshFooter(new BlsRefreshFooter(requireContext()));
        binding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                iPresenter.v2pGetMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Repeats initData's requests without showing the loading state, because the
                // refresh header is already visible.
                if (iPresenter.showNewsType == 0) {
                    iPresenter.getTopNewsPage();
                }
                iPresenter.v2pGetData();
            }
        });
        // Runs after the adapter is set, since the scroll listener reads it.
        detailPreLoad();
    }

    @Override
    public void p2vShowEmpty() {
        // Stops any running refresh or load-more before the empty state replaces the list.
        finishRefreshOrMore();
        stateLayout.showEmptyData();
    }

    @Override
    public void p2vShowData(List<MarketNewsBean> data, boolean isRefresh) {
        stateLayout.showContent();
        // A refresh replaces the list. An appended page also asks a NewsMainFragment parent to
        // show its news guide.
        if (isRefresh) {
            adapter.submitData(data);
        } else {
            if (getParentFragment() != null && getParentFragment() instanceof NewsMainFragment) {
                ((NewsMainFragment) getParentFragment()).p2vShowNewsGuide();
            }
            adapter.addMoreData(data);
        }
        finishRefreshOrMore();
    }


    @Override
    public void p2vShowError(boolean isRefresh) {
        finishRefreshOrMore();
        // The refresh flag lets the state layout tell a failed first load from a failed page.
        stateLayout.showNoNetwork(isRefresh);
    }

    @Override
    public void p2vShowShareDialog(ShareBean bean) {
        AndroidShareUtils.Share(bean.getType(), bean);
    }

    @Override
    public void p2vCancelCollection(CollectionOptionEvent bean) {
        // Matches on news id and stops at the first hit. The status becomes 1 when collected and 0
        // otherwise, and only that row is redrawn.
        if (adapter.getDatas() == null || bean.getNewsId() == null) return;
        for (int i = 0; i < adapter.getDatas().size(); i++) {
            MarketNewsBean dataBean = adapter.getDatas().get(i);
            if (bean.getNewsId().equals(dataBean.getNewsId())) {
                if (bean.isCollect()) {
                    dataBean.setFavourStatus(1);
                } else {
                    dataBean.setFavourStatus(0);
                }
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void p2vOpenDetail(CalendarDataBean bean) {
        CalendarDateActivity.openSelf(mActivity, bean);
    }

    @Override
    public void p2vOpenPlatSelect(PlatSelectEvent event, CalendarVarietiesBean bean) {
        new VarietiesDialog(p2vGetContext()).builder(event, bean).show();
    }


    @Override
    public void p2vOpenReminderDialog(CalendarReminderBean bean, String info) {
        // The dialog's callback redraws every row so the reminder state shown in the list is
        // refreshed.
        new NewsTimerReminderDialog(getActivity()).builder().setCalendarData(bean).setLisenter(() -> adapter.notifyDataSetChanged()).
                show();
    }

    @Override
    public void p2vShowMessage(@NonNull String msg) {
        // A message also ends any running refresh or load-more so the indicator does not stay on
        // screen.
        finishRefreshOrMore();
        super.p2vShowMessage(msg);
    }

    private void finishRefreshOrMore() {
        // Every outcome finishes the helper, the refresh and the load-more, because the fragment
        // does not track which one started the request.
        loadMoreHelper.finishLoad();
        binding.smartRefresh.finishRefresh();
        binding.smartRefresh.finishLoadMore();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void
    followStatusEvent(FollowStatusEvent event) {
        // Rows without authors are skipped; only the first author's id is
        // compared. All matching rows are updated, not just the first.
        for (int i = 0; i < adapter.getDatas().size(); i++) {
            List<MarketNewsBean.AuthorList> authors = adapter.getDatas().get(i).getAuthorList();
            if (authors == null || authors.isEmpty()) continue;
            MarketNewsBean.AuthorList authorList = authors.get(0);
            if (authorList.getId().equals(event.id)) {
                // The shared author bean is updated in place before its row is redrawn.
                authorList.setSubscriptionStatus(event.followStatus);
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onMarketSettingChangeEvent(String event) {
        // Only the chart colour change redraws the list, and every other setting is ignored.
        if (TextUtils.equals(event, "MARKET_K_COLOR_CHANGE")) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 点击刷新
     */
    public void onClickRefresh() {
        // Jumps to the top first, then starts autoRefresh 150 ms later through the list's message
        // queue.
        binding.recycle.scrollToPosition(0);
        binding.recycle.postDelayed(() -> binding.smartRefresh.autoRefresh(), 150);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlatChangeEvent(PlatSelectEvent platSelectEvent) {
        if (iPresenter.showNewsType == 0) {
            // Posted to the list's queue. The PlatChange payload lets the adapter do a partial
            // rebind of the row at the event's index.
            binding.recycle.post(() ->
                    adapter.notifyItemChanged(platSelectEvent.getIndex(), "PlatChange")
            );
        }
    }

    /**
     * 单位切换改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unitChangeChange(PointUnitChangeEvent pointUnitChangeEvent) {
        // Both subscribed types redraw all rows so values show in the new unit.
        if (iPresenter.showNewsType==2 || iPresenter.showNewsType == 0) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showHeadline(@NonNull List<MarketNewsBean> list) {
        // An empty list hides the block, and setData is still called with it.
        binding.headlines.getRoot().setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        headlinesHelper.setData(list);
    }

    private void detailPreLoad() {
        handler = new Handler(Looper.getMainLooper());
        binding.recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Schedules a preload 200 ms after scrolling stops, and only for lists of more
                // than 10 items. Any other state change cancels a pending run. For example,
                // dragging again within 200 ms drops the task, so rows passed during a fling are
                // not preloaded.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && adapter.getItemCount() > 10) {
                    handler.postDelayed(preloadTask, 200);
                } else {
                    handler.removeCallbacks(preloadTask);
                }
            }
        });
    }
}
