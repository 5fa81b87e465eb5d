/*
 * Hosts a line chart above a list of indicator groups, with the presenter deciding which data
 * reaches each. In onCreate the serialized "action_tag" argument goes to the presenter.
 * onViewCreated puts the state layout into loading and builds the chart panel, and the lazy-load
 * hook asks the presenter for data. The presenter answers through the p2v callbacks: group types
 * build the list, chart data fills the panel, line toggles update one series, and error or empty
 * results switch the state layout. changeData swaps the input and reloads only once the view
 * exists.
 */
package com.evretra.bls.data.organization.chart.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.chart.DataLineChartPanel;
import com.evretra.bls.data.entity.LineDataBean;
import com.evretra.bls.data.entity.OrganzationChartTypeBean;
import com.evretra.bls.data.entity.OrganzationChartValueBean;
import com.evretra.bls.data.entity.OrganzationDataBean;
import com.evretra.bls.data.organization.chart.interfaces.OrganzationChartMVP;
import com.evretra.bls.data.organization.chart.presenter.ImpOrganzationChartPresenter;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.BaseLazyFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

/**
 * 描述  :折线图 + 使用RecyclerView展示图表指标
 */
public class OrganizationChartFragment extends BaseLazyFragment implements OrganzationChartMVP.IView {
    /**
     * The presenter is created along with the fragment and handed to the base class through
     * attachPresenter.
     */
    private final OrganzationChartMVP.IPresenter iPresenter = new ImpOrganzationChartPresenter(this);
    LineChart lineChart;
    RecyclerView rv;
    private DataLineChartPanel chartPanel;
    private OrganzationTypeAdapter adapter;
    View vRoot;
    private StateLayout stateLayout;

    /**
     * mvpBase 绑定p
     */
    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    /**
     * 返回图表fragment布局
     * macrodata_fragment_organzation_chart
     */
    @Override
    protected int getLayoutId() {
        return R.layout.macrodata_fragment_organzation_chart;
    }

    /**
     * 绑定view
     */
    @Override
    protected void bindView(@Nullable Object savedInstanceState, @NonNull View rootView) {
        lineChart = rootView.findViewById(R.id.line_chart);
        rv = rootView.findViewById(R.id.rv);
        vRoot = rootView.findViewById(R.id.v_root);
    }

    /**
     * 获取放到p中的数据
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments no initial data is passed, and the presenter keeps whatever it held
        // before.
        if (getArguments() == null) return;
        OrganzationDataBean dataOrganzation = (OrganzationDataBean) getArguments().getSerializable("action_tag");
        //初始化参数
        iPresenter.v2pSetInitData(dataOrganzation);
    }

    //懒加载调用model拿数据
    @Override
    protected void onLazyLoad() {
        iPresenter.v2pInitData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Retry puts the layout back into loading and asks the presenter again, the same way lazy
        // loading does.
        stateLayout = new StateLayout.Builder(vRoot)
                .setLoadingLayout(R.layout.uilib_layout_state_loading)
                .setOnRetryClick(v -> {
                    stateLayout.showLoadingData();
                    iPresenter.v2pInitData();
                }).create();
        // The screen starts in loading state until p2vShowChart, p2vShowNetErr or p2vShowNoData
        // replaces it.
        stateLayout.showLoadingData();

        //初始化折线图
        chartPanel = new DataLineChartPanel(lineChart, false);
    }

    /**
     * 初始化RV（指标列表）
     */
    private void initRecycleView(List<OrganzationChartTypeBean> beans) {
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each call builds a new adapter and replaces the old one; until the first p2vShowType the
        // adapter is null, so the callbacks that notify it rely on types arriving first.
        adapter = new OrganzationTypeAdapter(iPresenter);
        //给recycleView.adapter设置数据
        adapter.setDatas(beans);
        rv.setAdapter(adapter);
    }

    @Override
    public void p2vShowOrHideLine(OrganzationChartValueBean bean, int color) {
        // The panel toggles the series itself, and the list refresh then redraws every check
        // square from the beans' checked state.
        chartPanel.showOrHideLine(bean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void p2vShowType(List<OrganzationChartTypeBean> beans) {
        initRecycleView(beans);
    }

    @Override
    public void p2vShowChart(List<LineDataBean> bean) {
        // Content is revealed before the chart is filled, and the list is refreshed so the check
        // squares agree with the drawn lines.
        stateLayout.showContent();
        chartPanel.setData(bean, false, false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void p2vShowNetErr(boolean showIcon) {
        stateLayout.showNoNetwork(showIcon);
    }

    @Override
    public void p2vShowNoData() {
        stateLayout.showEmptyData(BLResUtils.getString(R.string.uilib_no_data));
    }

    public void changeData(OrganzationDataBean bean) {
        iPresenter.v2pSetInitData(bean);
        // Before the view is created the state layout is null, so only the new data is stored, and
        // the later lazy load fetches it.
        if (stateLayout != null) {
            stateLayout.showLoadingData();
            iPresenter.v2pInitData();
        }
    }
}
