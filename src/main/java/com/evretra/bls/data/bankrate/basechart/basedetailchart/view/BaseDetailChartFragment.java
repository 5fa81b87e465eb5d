/*
 * Shows one dataset as a bar chart or a line chart, with two checkboxes that choose published and
 * forecast values. The fragment mostly forwards: chart choice, data and checkbox changes go to the
 * presenter built in the constructor, and the presenter calls back the p2v methods to fill both
 * chart panels, refresh their types, set the unit label and swap which chart is visible. Views are
 * bound in bindView, and the panels exist only after initData reads the arguments, so the p2v data
 * methods need both of these to have run first.
 */
package com.evretra.bls.data.bankrate.basechart.basedetailchart.view;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.evretra.bls.data.bankrate.basechart.basedetailchart.chart.BankBarChartPanel;
import com.evretra.bls.data.bankrate.basechart.basedetailchart.chart.BankLineChartPanel;
import com.evretra.bls.data.bankrate.basechart.basedetailchart.interfaces.BaseDetailChartMVP;
import com.evretra.bls.data.bankrate.basechart.basedetailchart.presenter.ImpBaseDetailChartPresenter;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

public class BaseDetailChartFragment extends BaseFragment implements BaseDetailChartMVP.IView {

    BarChart chart;
    LineChart lineChart;
    CheckBox publish;
    CheckBox forecast;
    TextView tvUnit;
    Group gpController;

    /**
     * Created in the constructor, before any view exists, and handed to the base class through
     * attachPresenter.
     */
    private final BaseDetailChartMVP.IPresenter iPresenter;

    /**
     * Both panels are given the same data; which one the user sees is set only by p2vShowBarChart
     * and p2vShowLineChart.
     */
    private BankLineChartPanel lineChartPanel;
    private BankBarChartPanel barChartPanel;

    public BaseDetailChartFragment() {
        this.iPresenter = new ImpBaseDetailChartPresenter(this);
    }

    @Override
    protected void bindView(Object savedInstanceState, View mRootView) {
        chart = mRootView.findViewById(R.id.bar_chart_new_calendar_detail);
        lineChart = mRootView.findViewById(R.id.line_chart_new_calendar_detail);
        publish = mRootView.findViewById(R.id.cb_data_publish);
        forecast = mRootView.findViewById(R.id.cb_data_forecast);
        tvUnit = mRootView.findViewById(R.id.tv_unit);
        gpController = mRootView.findViewById(R.id.group_controller);
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.macrodata_fragment_calendar_detail_chart;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The unit label is made visible before any data arrives; p2vSetChartData fills in its
        // text later.
        tvUnit.setVisibility(View.VISIBLE);
        // initView runs before initEvent so that checking publish by default does not fire the
        // listener and reach the presenter.
        initView();
        initEvent();
        initData();
    }

    private void initData() {
        Bundle arguments = getArguments();
        if(arguments != null){
            // The chart choice is sent before the panels are built. A missing tag defaults to 0,
            // and with no arguments at all both panels stay null.
            setChart(arguments.getInt("action_data",0));
            int tag = arguments.getInt("action_tag",0);
            barChartPanel = new BankBarChartPanel(chart,tag);
            lineChartPanel = new BankLineChartPanel(lineChart,tag);
            // Tag 1 hides the controller group.
            if(tag == 1){
                gpController.setVisibility(View.GONE);
            }
        }
    }

    private void initView() {
        publish.setChecked(true);
    }

    private void initEvent() {
        // At least one of the two boxes must stay checked: unchecking publish while forecast is
        // off puts the check back and shows a toast. Re-checking fires this listener again with
        // true, so the presenter then receives a publish-on change.
        publish.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(!isChecked && !forecast.isChecked()){
                publish.setChecked(true);
                ToastUtil.show(R.string.macrodata_data_pair_data_limit);
            }else{
                iPresenter.v2pPublishCheckChange(isChecked);
            }
        });
        // Same rule as for publish, mirrored for forecast.
        forecast.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(!isChecked && !publish.isChecked()){
                forecast.setChecked(true);
                ToastUtil.show(R.string.macrodata_data_pair_data_limit);
            }else{
                iPresenter.v2pForecastCheckChange(isChecked);
            }
        });
    }


    public void setChart(final int barChart) {
        // Does nothing until bindView has found both charts.
        if (chart != null && lineChart != null) {
            iPresenter.v2pOnSetChart(barChart);
        }
    }

    /**
     * Without an actual value, the presenter receives null for it.
     */
    public void setData(List list) {
        iPresenter.v2pCalculateData(list, null);
    }

    public void setData(List list, Double actual) {
        iPresenter.v2pCalculateData(list, actual);
    }

    @Override
    public void p2vSetChartData(@NonNull List yVals, float min, float max, boolean isReversed, String unit) {
        // Both panels receive the same range and reversal flag, so switching charts needs no
        // recalculation.
        barChartPanel.setData(yVals, min, max, isReversed);
        lineChartPanel.setData(yVals, min, max, isReversed);
        // An empty unit leaves the label as it was. "%" becomes a localized unit prefix, a colon
        // and %, all in brackets; any other unit, e.g. "x", is shown as "(x)".
        if(!StringUtil.isEmpty(unit)){
            if(StringUtil.isEquals("%",unit)){
                tvUnit.setText(String.format("(%s)",BLResUtils.getString(R.string.uilib_unit_des) + BLResUtils.getString(R.string.common_colon)+ "%"));
            }else {
                tvUnit.setText(String.format("(%s)",unit));
            }
        }
    }

    @Override
    public void p2vRefreshDataCount(boolean showPublished, boolean showForecast) {
        //刷新数据的类型
        barChartPanel.changeType(showPublished,showForecast);
        lineChartPanel.setType(showPublished,showForecast);
    }

    @Override
    public void p2vShowBarChart() {
        // INVISIBLE rather than GONE keeps the hidden chart's layout space, so the swap does not
        // move the surrounding views.
        chart.setVisibility(View.VISIBLE);
        lineChart.setVisibility(View.INVISIBLE);
    }

    @Override
    public void p2vShowLineChart() {
        lineChart.setVisibility(View.VISIBLE);
        chart.setVisibility(View.INVISIBLE);
    }


}
