/*
 * Shows pair correlations as a table made of a first column of symbol names and a grid of
 * correlation cells, wrapped in a StateLayout for the loading, empty, error and content states. A
 * stock selection arrives either from the "action_tag" argument when the view is created or later
 * through setType, and goes to the presenter, which answers through the p2v methods. Tapping the
 * chart view posts a PairRelativeChartChangeEvent on the default EventBus.
 */
package com.evretra.bls.data.market.relative.bar.view;

import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.entity.PairRelativeChartChangeEvent;
import com.evretra.bls.data.entity.PairRelativeTypeBean;
import com.evretra.bls.data.entity.PairRelativeValueBean;
import com.evretra.bls.data.market.relative.bar.interfaces.PairRelativeBarMVP;
import com.evretra.bls.data.market.relative.bar.presenter.ImpPairRelativeBarPresenter;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.utils.TabScrollUtils;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PairRelativeBarFragment extends BaseFragment implements PairRelativeBarMVP.IView {
    /**
     * Created together with the fragment, before any view exists. The base class obtains it
     * through attachPresenter.
     */
    private final PairRelativeBarMVP.IPresenter iPresenter = new ImpPairRelativeBarPresenter(this);

    View vRoot;
    RecyclerView rvTableTitle;
    RecyclerView rvContent;
    HorizontalScrollView hsvContent;
    View vChart;

    private PairRelativeBarTitleAdapter titleAdapter;
    private PairRelativeBarContentAdapter contentAdapter;
    private StateLayout stateLayout;

    @Override
    protected void bindView(Object o, View view) {
        rvTableTitle = view.findViewById(R.id.rv_table_title);
        rvContent = view.findViewById(R.id.rv_content);
        hsvContent = view.findViewById(R.id.v_tab_content);
        vRoot = view.findViewById(R.id.v_root);
        vChart = view.findViewById(R.id.v_chart);
        // This is the same view as vChart. The click only posts an event and changes nothing in
        // this fragment.
        view.findViewById(R.id.v_chart).setOnClickListener(v -> onClickChart());
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.macrodata_fragment_pair_relative_bar;
    }

    /**
     * Does not switch to the loading state. If the stock matches the current one, the presenter
     * ignores the call.
     */
    public void setType(PairRelativeTypeBean typeBean) {
        iPresenter.v2pSetData(typeBean);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Retry shows the loading state and refreshes the current stock, which bypasses the
        // presenter's cache.
        stateLayout = new StateLayout.Builder(vRoot)
                .setLoadingLayout(R.layout.uilib_layout_state_loading)
                .setOnRetryClick(v -> {
                    stateLayout.showLoadingData();
                    iPresenter.v2pRefreshData();
                }).create();
        // Without arguments nothing is requested here, and the fragment waits for setType to
        // supply a stock.
        if (getArguments() == null) {
            return;
        }
        stateLayout.showLoadingData();
        // The argument must be a PairRelativeTypeBean stored under the "action_tag" key.
        iPresenter.v2pSetData((PairRelativeTypeBean) getArguments().getSerializable("action_tag"));
    }

    private void initView() {
        // Both RecyclerViews are handed to TabScrollUtils before their layout managers and
        // adapters are set.
        new TabScrollUtils(rvTableTitle, rvContent).initScroll();
        rvTableTitle.setLayoutManager(new LinearLayoutManager(getActivity()));
        titleAdapter = new PairRelativeBarTitleAdapter();
        rvTableTitle.setAdapter(titleAdapter);

        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        contentAdapter = new PairRelativeBarContentAdapter();
        rvContent.setAdapter(contentAdapter);
    }


    @Override
    public void p2vShowError(boolean haveNet) {
        // The haveNet flag comes unchanged from the model's failure report.
        stateLayout.showNoNetwork(haveNet);
    }

    @Override
    public void p2vShowData(List<PairRelativeValueBean> dataBeans) {
        stateLayout.showContent();
        // Both adapters get the same list, so row i of the names lines up with row i of the
        // values. Notifying both keeps their row counts equal.
        titleAdapter.setDatas(dataBeans);
        contentAdapter.setDatas(dataBeans);
        titleAdapter.notifyDataSetChanged();
        contentAdapter.notifyDataSetChanged();
    }

    @Override
    public void p2vShowEmpty() {
        stateLayout.showEmptyData();
    }

    public void onClickChart() {
        EventBus.getDefault().post(new PairRelativeChartChangeEvent(true));
    }
}
