/*
 * Hosts the metal technique list. It requests data when the view is created and on retry or
 * refresh, then builds the section adapter once and ties it to a tab indicator through
 * VipScrollLocationHelper, so indicator titles follow the adapter's current sections. Later data
 * either reattaches the adapter to a new RecyclerView or redraws it in place. A scroll listener
 * posts the visible range as MetalScrollChangeEvent. Lifecycle and visibility changes are
 * forwarded to the presenter, and EventBus registration spans onViewCreated to onDestroy.
 */
package com.evretra.bls.vip.metal.technique.view;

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
import com.evretra.bls.vip.metal.technique.entity.MyDataBean;
import com.evretra.bls.vip.metal.technique.interfaces.TechniqueMVP;
import com.evretra.bls.vip.metal.technique.presenter.ImptechniquePresenter;
import com.evretra.bls.vip.vipmain.entity.ReferIdBean;
import com.evretra.commonlib.utils.EventBusUtil;

import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MetalTechniqueFragment extends BaseFragment implements TechniqueMVP.IView {

    /**
     * Created with the fragment itself as the view, before any view exists, and attachPresenter
     * hands it to the base class.
     */
    private final TechniqueMVP.IPresenter iPresenter = new ImptechniquePresenter(this);
    private BlsDataListView dataListView;
    private MetalTechniqueAdapter metalTechniqueAdapter;
    private VipScrollLocationHelper vipScrollLocationHelper;
    VipScrollLocationHelper scrollLocationHelper = new VipScrollLocationHelper();
    MagicIndicator indicator;
    /**
     * Holds the last visible range that was posted; a new event goes out only when either end
     * changes.
     */
    private int firstPosition = 0;
    private int lastPosition = 0;
    /**
     * The RecyclerView that already has the adapter and scroll listener. A different instance
     * means this setup must be repeated on it.
     */
    private RecyclerView boundRecyclerView;

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vip_fragment_metal_tech;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
        // The check keeps repeated onViewCreated calls from registering twice, and onDestroy
        // undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initView(View view) {
        dataListView = view.findViewById(R.id.recycle);
        indicator = view.findViewById(R.id.indicator);

        dataListView.initConfig(p2vGetContext());
        dataListView.getConfig().setAutoShowBottom(false);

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

    private void initData() {
        iPresenter.v2pGetData();
    }

    @Override
    public void p2vShowData(MyDataBean bean) {
        if (getArguments() == null)
            return;

        // The ReferIdBean comes from the "action_tag" argument and reaches the adapter only once,
        // when the adapter is created.
        ReferIdBean serializable = (ReferIdBean) getArguments().getSerializable("action_tag");

        dataListView.showList();
        dataListView.finishRefresh();
        // On first data, the adapter is built and the indicator is bound to its titles. An
        // observer is registered so that every notifyDataSetChanged, such as a section removing
        // itself, binds the indicator again with the new titles.
        if (metalTechniqueAdapter == null) {
            int i = 0;
            metalTechniqueAdapter = new MetalTechniqueAdapter(getContext(), bean, serializable);
            scrollLocationHelper.bindView(dataListView.getRecyclerView(), indicator, metalTechniqueAdapter.getItemTitles(), i);
            metalTechniqueAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    scrollLocationHelper.bindView(dataListView.getRecyclerView(), indicator, metalTechniqueAdapter.getItemTitles(), 0);
                }
            });
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            dataListView.setLayoutManager(manager);
            dataListView.setAdapter(metalTechniqueAdapter);
        } else if (boundRecyclerView != dataListView.getRecyclerView()) {
            dataListView.setLayoutManager(new LinearLayoutManager(getContext()));
            dataListView.setAdapter(metalTechniqueAdapter);
            scrollLocationHelper.bindView(dataListView.getRecyclerView(), indicator, metalTechniqueAdapter.getItemTitles(), 0);
        } else {
            // Otherwise the existing adapter is redrawn in place, which also triggers the
            // indicator rebind through the registered observer.
            metalTechniqueAdapter.notifyDataSetChanged();
        }

        if (vipScrollLocationHelper == null) {
            vipScrollLocationHelper = new VipScrollLocationHelper();
            // This second helper is bound only once, with the titles present at that moment.
            vipScrollLocationHelper.bindView(dataListView.getRecyclerView(), indicator, metalTechniqueAdapter.getItemTitles(), 0);
        }

        if (boundRecyclerView != dataListView.getRecyclerView()) {
            boundRecyclerView = dataListView.getRecyclerView();
            boundRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // The cast relies on the LinearLayoutManager set above. For example, scrolling
                    // from items 0-1 visible to items 1-2 visible posts (1, 2) and stores those
                    // values.
                    int findFirstVisibleItemPosition = ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager())).findFirstVisibleItemPosition();
                    int findLastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    if ((findFirstVisibleItemPosition != firstPosition) || (findLastVisibleItemPosition != lastPosition)) {
                        EventBusUtil.post(new MetalScrollChangeEvent(findFirstVisibleItemPosition, findLastVisibleItemPosition));
                        firstPosition = findFirstVisibleItemPosition;
                        lastPosition = findLastVisibleItemPosition;
                    }
                }
            });
        }


    }

    @Override
    public void p2vShowFail(boolean isNetError) {
        dataListView.showError(isNetError);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The presenter is told the fragment is visible whenever it is not hidden.
        iPresenter.v2pVisible(!hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume reports true to the presenter, and pause reports false.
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
    public void onMarketSettingChangeEvent(String event) {
        // Any other String posted on the bus is ignored, and nothing happens before the adapter
        // exists.
        if (TextUtils.equals(event, "MARKET_K_COLOR_CHANGE") && metalTechniqueAdapter != null) {
            metalTechniqueAdapter.notifyDataSetChanged();
        }
    }
}
