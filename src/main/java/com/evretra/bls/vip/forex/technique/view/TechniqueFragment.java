/*
 * Hosts the technique list. The presenter loads data from the fragment arguments and calls
 * p2vShowData, which builds or updates the TechniqueAdapter and keeps a scroll-location helper
 * bound to the indicator. An adapter data observer rebuilds the indicator titles whenever the rows
 * change, and a scroll listener posts the visible row range on the event bus. Lifecycle callbacks
 * report visibility and resume state to the presenter, and a bus subscription rebinds the list
 * when a market colour setting changes.
 */
package com.evretra.bls.vip.forex.technique.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.forex.basics.view.VipScrollLocationHelper;
import com.evretra.bls.vip.forex.technique.entity.ForexTechMainBean;
import com.evretra.bls.vip.forex.technique.interfaces.TechniqueMVP;
import com.evretra.bls.vip.forex.technique.presenter.ImpTechniquePresenter;
import com.evretra.commonlib.utils.EventBusUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TechniqueFragment extends BaseFragment implements TechniqueMVP.IView {


    //MVP
    private final TechniqueMVP.IPresenter iPresenter = new ImpTechniquePresenter(this);

    //List
    BlsDataListView dataListView;
    //Indicator
    MagicIndicator indicator;
    /**
     * One helper instance is reused, and bindView is called again whenever the titles or the
     * RecyclerView change.
     */
    VipScrollLocationHelper scrollLocationHelper = new VipScrollLocationHelper();
    //Adapter
    private TechniqueAdapter adapter;
    /**
     * Holds the RecyclerView that last received the scroll listener; it is compared by reference
     * to detect a recreated view.
     */
    private RecyclerView boundRecyclerView;

    /**
     * firstPosition and lastPosition hold the last range that was posted; both start at 0, so an
     * initial range of (0, 0) posts nothing.
     */
    private int firstPosition = 0;

    private int lastPosition = 0;

    @Override
    protected void bindView(Object inflate, View view) {
        //数据显示
        dataListView = view.findViewById(R.id.recycle);
        //Indicator
        indicator = view.findViewById(R.id.indicator);
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vip_fragment_forex_basics_and_tech;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is configured before initData shows loading and asks the presenter for data,
        // which may call back into it.
        initView();
        initData();
        // The guard is needed because the subscriber is removed only in onDestroy, so a recreated
        // view finds it still registered, and EventBus throws on a second registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * 数据
     */
    private void initData() {
        dataListView.showLoading();
        iPresenter.v2pInitData(getArguments());
    }

    /**
     * 界面
     */
    private void initView() {
        dataListView.initConfig(p2vGetContext());
        dataListView.getConfig().setAutoShowBottom(false);
        // Retry and pull-to-refresh both reload through the presenter; load-more has no action.
        dataListView.setListener(new OnListDataViewEventListener() {
            @Override
            public void onRetry() {
                iPresenter.v2pGetData();
            }

            @Override
            public void onRefresh() {
                iPresenter.v2pGetData();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    public void p2vShowData(ForexTechMainBean basicMainBean, int currency, String currencyname) {
        dataListView.showList();
        dataListView.finishRefresh();
        // The first data creates the adapter and its observer; later calls only swap data, so both
        // persist.
        if (adapter == null) {
            adapter = new TechniqueAdapter(basicMainBean, currency, currencyname);
            scrollLocationHelper.bindView(dataListView.getRecyclerView(), indicator, adapter.getItemTitles(), 0);
            // Fires on every notifyDataSetChanged, including a row removing itself. Example: after
            // the news row is removed, the indicator is rebound with two titles instead of three.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    scrollLocationHelper.bindView(dataListView.getRecyclerView(), indicator, adapter.getItemTitles(), 0);
                }
            });
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            dataListView.setLayoutManager(linearLayoutManager);
            dataListView.setAdapter(adapter);
        } else {
            adapter.setBasicMainBean(basicMainBean, currency, currencyname);
        }
        // The scroll listener is added once per list view; a recreated view also gets the adapter.
        if (boundRecyclerView == dataListView.getRecyclerView()) {
            return;
        }
        // A non-null but different RecyclerView means the view was recreated, so the new list
        // needs the layout manager, adapter and helper binding that only the first-time branch set
        // up.
        if (boundRecyclerView != null) {
            dataListView.setLayoutManager(new LinearLayoutManager(getContext()));
            dataListView.setAdapter(adapter);
            scrollLocationHelper.bindView(dataListView.getRecyclerView(), indicator, adapter.getItemTitles(), 0);
        }
        boundRecyclerView = dataListView.getRecyclerView();
        dataListView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast relies on the LinearLayoutManager set above.
                int currentFirst = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                int currentLast = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // Posts only when the first or last visible position changes; for example,
                // scrolling from rows 0–1 to rows 1–2 posts (1, 2) once rather than on every
                // pixel.
                if (currentFirst != firstPosition || currentLast != lastPosition) {
                    EventBusUtil.post(new ForexScrollChangeEvent(currentFirst, currentLast));
                    firstPosition = currentFirst;
                    lastPosition = currentLast;
                }
            }
        });
    }

    @Override
    public void p2vShowError(boolean byProgress) {
        dataListView.showError(byProgress);
    }

    @Override
    public void p2vShowRefresh() {
        dataListView.showLoading();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The presenter receives whether the fragment is visible, which is the inverse of hidden.
        iPresenter.v2pVisible(!hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        iPresenter.v2pResume(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        iPresenter.v2pResume(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketSettingChangeEvent(String msg) {
        // Every String posted on the bus arrives here. Only this key triggers a full rebind, which
        // also re-runs the observer; it is ignored until the first data creates the adapter.
        if (TextUtils.equals(msg, "MARKET_K_COLOR_CHANGE") && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


}
