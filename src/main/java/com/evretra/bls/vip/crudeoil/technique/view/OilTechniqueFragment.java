/*
 * Hosts the oil technique list. It asks the presenter for data when the view is created and on
 * refresh or retry, builds OilTechniqueAdapter from the first successful response and reuses it
 * afterwards. It keeps the section indicator in step with the adapter's titles, posts an
 * OilScrollChangeEvent when the visible range changes, and forwards visibility and resume state to
 * the presenter. It also listens on EventBus for a colour-change action and redraws the list.
 */
package com.evretra.bls.vip.crudeoil.technique.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.crudeoil.technique.entity.TechniqueBean;
import com.evretra.bls.vip.crudeoil.technique.interfaces.TechniqueMVP;
import com.evretra.bls.vip.crudeoil.technique.presenter.ImpTechniquePresenter;
import com.evretra.bls.vip.forex.basics.view.VipScrollLocationHelper;
import com.evretra.bls.vip.vipmain.entity.ReferIdBean;
import com.evretra.commonlib.utils.EventBusUtil;

import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OilTechniqueFragment extends BaseFragment implements TechniqueMVP.IView {
    /**
     * Created with the fragment itself as its view, and returned from attachPresenter.
     */
    private final TechniqueMVP.IPresenter iPresenter = new ImpTechniquePresenter(this);
    private BlsDataListView dataListView;
    MagicIndicator indicator;
    VipScrollLocationHelper scrollLocationHelper = new VipScrollLocationHelper();
    private OilTechniqueAdapter oilTechniqueAdapter;
    /**
     * The last visible range reported in an OilScrollChangeEvent, compared on every scroll to skip
     * repeat posts.
     */
    private int firstPosition = 0;
    private int lastPosition = 0;
    /**
     * Kept so the listener from the previous response can be removed before a new one is added.
     */
    private RecyclerView.OnScrollListener oilScrollListener;

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vip_fragment_oil_tech;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
        // The guard avoids registering twice when the view is created again for the same fragment,
        // and unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initView(View view) {
        dataListView = view.findViewById(R.id.recycle);
        // Cleared so that a recreated view builds a fresh adapter and observer on its first
        // response, instead of only updating the old adapter.
        oilTechniqueAdapter = null;
        indicator = view.findViewById(R.id.indicator);

        dataListView.initConfig(p2vGetContext());
        dataListView.getConfig().setAutoShowBottom(false);

        dataListView.setListener(new OnListDataViewEventListener() {
            @Override
            public void onRefresh() {
                iPresenter.v2pGetData();
            }

            // Load-more does nothing, and every request replaces the whole screen.
            @Override
            public void onLoadMore() {

            }

            @Override
            public void onRetry() {
                iPresenter.v2pGetData();
            }
        });
    }

    private void initData() {
        iPresenter.v2pGetData();
    }


    @Override
    public void p2vShowData(TechniqueBean bean) {
        // Without arguments the response is dropped and the list keeps its current state, because
        // the ReferIdBean comes from the action_tag argument.
        if (getArguments() == null) {
            return;
        }
        ReferIdBean referIdBean = (ReferIdBean) getArguments().getSerializable("action_tag");

        //设置列表显示
        dataListView.showList();
        dataListView.finishRefresh();
        // The adapter is built once per view, from the first successful response. Later responses
        // hand the adapter their bean and rebind rows.
        if (oilTechniqueAdapter == null) {
            oilTechniqueAdapter = new OilTechniqueAdapter(getContext(), bean, referIdBean);


            // Every notifyDataSetChanged, including section removals inside the adapter, rebinds
            // the indicator with the current titles so the tabs match the sections.
            oilTechniqueAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    scrollLocationHelper.bindView(dataListView.getRecyclerView(), indicator, oilTechniqueAdapter.getItemTitles(), 0);
                }
            });

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            dataListView.setLayoutManager(layoutManager);
            dataListView.setAdapter(oilTechniqueAdapter);
            // The first binding is done directly because no change notification has fired yet.
            scrollLocationHelper.bindView(dataListView.getRecyclerView(), indicator, oilTechniqueAdapter.getItemTitles(), 0);
        } else {
            oilTechniqueAdapter.setTechniqueBean(bean);
            oilTechniqueAdapter.notifyDataSetChanged();
        }

        // Removing before adding keeps a single scroll listener however many responses arrive.
        dataListView.getRecyclerView().removeOnScrollListener(oilScrollListener);
        oilScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int currentFirst = ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager())).findFirstVisibleItemPosition();
                int currentLast = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // Posts only when the visible range changes. For example, scrolling from rows 0–1
                // to 1–2 posts once with (1, 2), and further pixels within that range post
                // nothing.
                if (currentFirst != firstPosition || currentLast != lastPosition) {
                    EventBusUtil.post(new OilScrollChangeEvent(currentFirst, currentLast));
                    firstPosition = currentFirst;
                    lastPosition = currentLast;
                }
            }
        };
        dataListView.getRecyclerView().addOnScrollListener(oilScrollListener);
    }

    @Override
    public void p2vShowFail(boolean showError) {
        dataListView.showError(showError);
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
    public void onMarketSettingChangeEvent(String action) {
        // Only the colour-change action redraws, and only once the adapter exists.
        if (TextUtils.equals(action, "MARKET_K_COLOR_CHANGE") && oilTechniqueAdapter != null) {
            oilTechniqueAdapter.notifyDataSetChanged();
        }
    }
}
