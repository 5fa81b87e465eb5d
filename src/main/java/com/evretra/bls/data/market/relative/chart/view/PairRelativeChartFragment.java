/*
 * Fragment for the correlation trend chart: a line chart with a legend grid whose entries turn
 * lines on and off. It passes its "action_tag" argument to the presenter in onCreate and starts
 * loading in onLazyLoad. A StateLayout switches between loading, content, empty and error states,
 * and its retry button reloads the data. The presenter pushes results back through the p2v
 * methods, which update the chart panel and the legend adapter together.
 */
package com.evretra.bls.data.market.relative.chart.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.chart.DataLineChartPanel;
import com.evretra.bls.data.entity.LineDataBean;
import com.evretra.bls.data.entity.PairRelativeTempBean;
import com.evretra.bls.data.entity.SpeculativeDataBean;
import com.evretra.bls.data.market.relative.chart.interfaces.PairRelativeChartMVP;
import com.evretra.bls.data.market.relative.chart.presenter.ImpPairRelativeChartPresenter;
import com.evretra.bls.data.market.speculative.chart.view.SpeculativeLineAdapter;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.BaseLazyFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

/**
 * 相关性走势
 *
 */
public class PairRelativeChartFragment extends BaseLazyFragment implements PairRelativeChartMVP.IView {

    /**
     * The presenter is built with this fragment as its view, so it exists before onCreate hands it
     * the arguments.
     */
    private final PairRelativeChartMVP.IPresenter iPresenter = new ImpPairRelativeChartPresenter(this);
    LineChart lineChart;
    View tvBottom;
    RecyclerView rv;
    View vRoot;
    private DataLineChartPanel chartPanel;
    private SpeculativeLineAdapter adapter;
    private StateLayout stateLayout;

    @Override
    protected void bindView(Object savedInstanceState, View view) {
        lineChart = view.findViewById(R.id.line_chart);
        rv = view.findViewById(R.id.rv);
        vRoot = view.findViewById(R.id.v_root);
        tvBottom = view.findViewById(R.id.tv_bottom);
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.macrodata_fragment_speculation_chart;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取传值
        if (getArguments() != null) {
            // The arguments must hold a PairRelativeTempBean under "action_tag"; without them no
            // initial data is set, and the later load has no arguments to use.
            iPresenter.v2pSetInitData((PairRelativeTempBean) getArguments().getSerializable("action_tag"));
        }
    }

    @Override
    protected void onLazyLoad() {
        iPresenter.v2pInitData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //界面刷新显示
        stateLayout = new StateLayout.Builder(vRoot).setLoadingLayout(R.layout.uilib_layout_state_loading)
                .setOnRetryClick(v -> {
                    //重新加载数据
                    stateLayout.showLoadingData();
                    iPresenter.v2pInitData();
                }).create();
        stateLayout.showLoadingData();
        chartPanel = new DataLineChartPanel(lineChart, true);
        // The chart first shows 12 points at a time.
        chartPanel.setFirstVisibleNum(12);
        tvBottom.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        // The presenter is called before super.onResume. On the first resume nothing has loaded
        // yet, so the presenter returns without calling p2vRefresh.
        iPresenter.v2pOnResume();
        super.onResume();
    }

    /**
     * 设置交易所类型
     *
     * @param beans 交易所
     */
    private void initRecycleView(List<SpeculativeDataBean> beans) {
        // Sets up a new adapter on each call, so each successful load replaces the legend list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rv.setLayoutManager(gridLayoutManager);
        adapter = new SpeculativeLineAdapter(iPresenter);
        adapter.setDatas(beans);
        rv.setAdapter(adapter);
    }

    @Override
    public void p2vShowOrHideLine(SpeculativeDataBean item, int position) {
        // Called only after a load has created the adapter, because the presenter ignores clicks
        // until lines exist.
        chartPanel.showOrHideLine(item);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void p2vRefresh(List<SpeculativeDataBean> item) {
        chartPanel.refresh(item);
        // chartPanel.refresh re-applies the selection flags the presenter copied onto the list,
        // and the full adapter refresh updates every checkbox.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void p2vShowType(List<SpeculativeDataBean> beans) {
        initRecycleView(beans);
    }

    @Override
    public void p2vShowChart(List<LineDataBean> data) {
        stateLayout.showContent();
        //设置图形数据
        chartPanel.setData(data, true, false);
        //刷新产品
        adapter.notifyDataSetChanged();
    }

    @Override
    public void p2vShowNetErr(boolean isNetError) {
        // The flag lets StateLayout tell a network failure apart from a failed response.
        stateLayout.showNoNetwork(isNetError);
    }

    @Override
    public void p2vShowNoData() {
        stateLayout.showEmptyData(BLResUtils.getString(R.string.uilib_no_data));
    }
}
