/*
 * Shows a refreshable list of economic data for one type that is supplied through the fragment's
 * arguments. create stores the type under "action_tag", and onCreate hands it to the presenter
 * with v2pSetInitData before any load is asked for. onViewCreated wires the list view, adapter,
 * header, footer and event listener. The lazy-load hook, retry and pull-to-refresh all call
 * v2pGetFirstDataList. The presenter answers through the p2v callbacks, which fill the list, show
 * an error state or open the detail chart screen.
 */
package com.evretra.bls.data.economics.state.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evretra.bls.data.economics.detai.detailchart.view.EconomicDetailChartActivity;
import com.evretra.bls.data.economics.state.interfaces.StateMVP;
import com.evretra.bls.data.economics.state.presenter.ImpStatePresenter;
import com.evretra.bls.data.entity.EconomicDataBean;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.BaseLazyFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader;
import com.evretra.bls.uilib.widget.listdataview.ListDataConfig;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;

import java.util.List;
import java.util.Objects;

public class StateFragment extends BaseLazyFragment implements StateMVP.IView{
    /**
     * The presenter is created with this fragment as its view when the field is initialised.
     * attachPresenter returns this same instance, and the adapter receives it too, so the fragment
     * and the rows share one presenter.
     */
    private final StateMVP.IPresenter iPresenter = new ImpStatePresenter(this);
    BlsDataListView stateListView;

    @Override
    protected void bindView(Object o, View v) {
        // initView and the p2v callbacks all use stateListView, so this lookup has to have run
        // before any of them are called.
        stateListView = v.findViewById(R.id.blv_macro_economics_state);
    }

    /**
     * The key "action_tag" must match the key that onCreate reads, or the type never reaches the
     * presenter.
     */
    public static StateFragment create(int type) {
        StateFragment fragment = new StateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("action_tag", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.macrodata_fragment_economics_state;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with its constructor rather than with
        // create. In that case the presenter gets no init data.
        if (getArguments() != null) {
            iPresenter.v2pSetInitData(getArguments().getInt("action_tag"));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        final MacroEconomicsStateListAdapter adapter = new MacroEconomicsStateListAdapter(iPresenter);
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        stateListView.setLayoutManager(manager);
        stateListView.setAdapter(adapter);
        // The config is read from the list view, changed, and then written back with setConfig. It
        // sets a refresh header and footer and turns off auto show bottom and auto load more.
        ListDataConfig config = stateListView.getConfig();
        config.setHeader(new BlsRefreshHeader(getContext()));
        config.setFooter(new BlsRefreshFooter(getActivity()));
        config.setAutoShowBottom(false);
        config.setAutoEnableLoadMore(false);
        stateListView.setConfig(config);
        stateListView.setListener(new OnListDataViewEventListener() {
            @Override
            public void onRetry() {
                // Retry and refresh do the same thing: both reload the first page through the
                // presenter.
                iPresenter.v2pGetFirstDataList();
            }

            @Override
            public void onRefresh() {
                iPresenter.v2pGetFirstDataList();
            }

            // Left empty, so a load-more event does nothing and only the first page is ever
            // requested.
            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    protected void onLazyLoad() {
        // The first request waits until the base class fires the lazy-load hook; it is not made in
        // onViewCreated.
        iPresenter.v2pGetFirstDataList();
    }

    @Override
    public void p2vGotFirstDatas(List<EconomicDataBean> data) {
        stateListView.setFirstData(data);
    }

    @Override
    public void p2vShowError(boolean isEmpty) {
        stateListView.showError(isEmpty);
    }

    @Override
    public void p2vOpenDetail(EconomicDataBean data) {
        // requireNonNull throws a NullPointerException if the fragment is not attached to an
        // activity when the presenter asks to open the detail screen.
        EconomicDetailChartActivity.openSelf(Objects.requireNonNull(getActivity()), data);
    }
}
