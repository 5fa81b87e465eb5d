/*
 * Shows the indicator list in a RecyclerView wrapped by a StateLayout, which switches between
 * loading, content and no-network states. The presenter is built at field initialization with this
 * fragment, the adapter is wired to the presenter, and the first load is requested once the view
 * exists. Results come back through p2vShowData or p2vShowError, and the presenter also drives
 * single-row refreshes and detail navigation.
 */
package com.evretra.bls.data.economics.add.history.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.economics.add.history.interfaces.EconomicsHistoryMVP;
import com.evretra.bls.data.economics.add.history.presenter.ImpEconomicsHistoryPresenter;
import com.evretra.bls.data.economics.add.search.view.MacroDataEconomicsAddAdapter;
import com.evretra.bls.data.economics.detai.detailchart.view.EconomicDetailChartActivity;
import com.evretra.bls.data.entity.EconomicDataBean;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;

import java.util.List;
import java.util.Objects;

public class MacroDataEconomicsHistoryFragment extends BaseFragment implements EconomicsHistoryMVP.IView{

    RecyclerView rv;

    private StateLayout stateLayout;
    TextView tvTitle;

    private final EconomicsHistoryMVP.IPresenter iPresenter = new ImpEconomicsHistoryPresenter(this);
    private MacroDataEconomicsAddAdapter adapter;

    @Override
    protected void bindView(Object rootView, View v) {
        rv = v.findViewById(R.id.rv);
        tvTitle = v.findViewById(R.id.tv_title);
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.macrodata_fragment_economic_history;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The StateLayout is built around the list, and its retry click switches back to the
        // loading layout and repeats the same load request that the fragment makes on start.
        stateLayout = new StateLayout.Builder(rv)
                .setLoadingLayout(R.layout.uilib_layout_state_loading)
                .setOnRetryClick(v -> {
                    stateLayout.showLoadingData();
                    iPresenter.v2pInitData();
                }).create();
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MacroDataEconomicsAddAdapter(iPresenter);
        rv.setAdapter(adapter);
        // The title stays hidden until a non-empty list arrives, and p2vShowData only ever makes
        // it visible, never hides it again.
        tvTitle.setVisibility(View.GONE);
        iPresenter.v2pInitData();
    }

    @Override
    public void p2vShowData(List<EconomicDataBean> datas) {
        if (datas.size() > 0) {
            tvTitle.setVisibility(View.VISIBLE);
        }
        stateLayout.showContent();
        adapter.setDatas(datas);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void p2vShowError(boolean isNoNetwork) {
        stateLayout.showNoNetwork(isNoNetwork);
    }

    @Override
    public void p2vRefresh(int position) {
        // The position is the index in the presenter's last list, so it matches the adapter only
        // while both hold the same list.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void p2vOpenDetail(EconomicDataBean data) {
        // requireNonNull throws if the fragment is no longer attached to an activity when the
        // detail is opened.
        EconomicDetailChartActivity.openSelf(Objects.requireNonNull(getActivity()),data);
    }
}
