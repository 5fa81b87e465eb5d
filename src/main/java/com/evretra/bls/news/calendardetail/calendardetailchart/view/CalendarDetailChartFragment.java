/*
 * Binds the chart screen's views, builds bar, line and bottom chart panels over them, and routes
 * user input through the presenter, which calls back into the p2v methods to update the panels.
 * Row taps go through onPublish and onForecast, which keep at least one series checked. The
 * checked-change listeners then mirror the state locally and notify the presenter. Host code feeds
 * data with setData and setDetailData and picks the chart with setChart. The panels are built in
 * onViewCreated from fields that bindView fills.
 */
package com.evretra.bls.news.calendardetail.calendardetailchart.view;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evretra.bls.news.R;
import com.evretra.bls.news.calendardetail.calendardetailchart.chart.CalendarBarChartPanel;
import com.evretra.bls.news.calendardetail.calendardetailchart.chart.CalendarBottomChartPanel;
import com.evretra.bls.news.calendardetail.calendardetailchart.chart.CalendarLineChartPanel;
import com.evretra.bls.news.calendardetail.calendardetailchart.interfaces.CalendarDetailChartMVP;
import com.evretra.bls.news.calendardetail.calendardetailchart.presenter.ImpCalendarDetailChartPresenter;
import com.evretra.bls.news.calendardetail.view.CalendarDetailActivity;
import com.evretra.bls.news.databinding.NewsFragmentCalendarDetailChartBinding;
import com.evretra.bls.news.entity.CalendarExplainBean;
import com.evretra.bls.news.entity.CalendarHistoryBean;
import com.evretra.bls.news.widget.BidirectionalSeekBar;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

public class CalendarDetailChartFragment extends BaseFragment implements CalendarDetailChartMVP.IView {

    BarChart chart;
    LineChart lineChart;
    LineChart bottomChart;

    CheckBox publish;
    CheckBox forecast;
    BidirectionalSeekBar seekBar;
    TextView tvUnit;
    NewsFragmentCalendarDetailChartBinding binding;

    private CalendarBarChartPanel barChartPanel;
    private CalendarLineChartPanel lineChartPanel;
    private CalendarBottomChartPanel bottomChartPanel;
    /**
     * Created during field initialization with this fragment as its view; its starting flags
     * (publish on, forecast off) match the two fields below.
     */
    private final CalendarDetailChartMVP.IPresenter iPresenter = new ImpCalendarDetailChartPresenter(this);
    /**
     * Mirror the checkbox states, kept in step by the listeners in initEvent and read by onPublish
     * and onForecast.
     */
    private boolean isPublish = true;
    private boolean isForecast = false;

    @Override
    protected void bindView(Object rootView, View view) {
        chart = view.findViewById(R.id.bar_chart_new_calendar_detail);
        lineChart = view.findViewById(R.id.line_chart_new_calendar_detail);
        bottomChart = view.findViewById(R.id.bar_line_chart_selector);
        publish = view.findViewById(R.id.cb_data_publish);
        forecast = view.findViewById(R.id.cb_data_forecast);
        seekBar = view.findViewById(R.id.bid_sb_over_all);
        tvUnit = view.findViewById(R.id.tv_unit);
        // Taps on the surrounding rows drive the toggles through onPublish and onForecast.
        view.findViewById(R.id.ll_publish).setOnClickListener(v -> onPublish());
        view.findViewById(R.id.ll_forecast).setOnClickListener(v -> onForecast());
        // Only setShowInCalendarDataDialog reads this binding.
        binding = NewsFragmentCalendarDetailChartBinding.bind(view);
    }
    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_fragment_calendar_detail_chart;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both chart panels share the same seek bar; all three panels need the views found in
        // bindView.
        barChartPanel = new CalendarBarChartPanel(chart, seekBar, getActivity());
        lineChartPanel = new CalendarLineChartPanel(lineChart, seekBar, getActivity());
        bottomChartPanel = new CalendarBottomChartPanel(bottomChart);
        initView();
    }

    private void initView() {
        // setChecked runs before initEvent registers the listeners, so these starting values are
        // not sent to the presenter.
        publish.setChecked(isPublish);
        forecast.setChecked(isForecast);
        initEvent();

        // When detached from an activity, the unit label and seek-bar touch setup are skipped.
        if (getActivity() == null) return;

        Bundle bundle = getArguments();
        // An "action_tag" argument equal to "%" shows "(%)" before any data arrives; a non-empty
        // unit in p2vSetChartData later replaces it.
        if (bundle != null && StringUtil.isEquals("%", bundle.getString("action_tag"))) {
            tvUnit.setText(String.format("(%s)", "%"));
        }

        if (getActivity() instanceof CalendarDetailActivity) {
            // Only a CalendarDetailActivity host hands its nested scroll view to the seek bar.
            seekBar.setTouchCollide(((CalendarDetailActivity) getActivity()).getNestedScrollView());
        }
    }

    /**
     * 在日历详情的弹窗中不显示数据信息
     */
    public void setShowInCalendarDataDialog() {
        // Uses the binding, so it must be called after bindView; before that binding is null.
        binding.llPublish.setVisibility(View.GONE);
        binding.llForecast.setVisibility(View.GONE);
        binding.rlChart.setVisibility(View.GONE);
        binding.bidSbOverAll.setVisibility(View.GONE);
    }

    public void onPublish() {
        // Keeps at least one series checked. With publish on and forecast off, a tap shows the
        // limit toast and leaves publish checked. With forecast on, publish toggles freely.
        if(isForecast) {
            publish.setChecked(!isPublish);
        } else {
            if(isPublish) {
                ToastUtil.show(R.string.macrodata_data_pair_data_limit);
            } else {
                publish.setChecked(!isPublish);
            }
        }
    }

    public void onForecast() {
        // Same rule mirrored: forecast can only be unchecked while publish is checked.
        if(isPublish) {
            forecast.setChecked(!isForecast);
        } else {
            if(isForecast) {
                ToastUtil.show(R.string.macrodata_data_pair_data_limit);
            } else {
                forecast.setChecked(!isForecast);
            }
        }
    }

    private void initEvent() {
        // The local flag is updated before the presenter call, so the next onPublish or onForecast
        // sees the new state.
        publish.setOnCheckedChangeListener((compoundButton, b) -> {
            isPublish = b;
            iPresenter.v2pPublishCheckChange(b);
        });

        forecast.setOnCheckedChangeListener((compoundButton, b) -> {
            isForecast = b;
            iPresenter.v2pForecastCheckChange(b);
        });

        // The isRefresh flag is ignored; every change goes to the presenter, which stores the
        // range and rescales the current chart.
        seekBar.setOnSeekBarChangeListener((progressMin, progressMax, isRefresh) -> iPresenter.v2pOnSeekBarChange(progressMin, progressMax));
    }
    public void setChart(int type) {
        // Returns when the chart views are not bound yet, dropping the type change.
        if (chart == null || lineChart == null) return;

        iPresenter.v2pOnSetChart(type);
    }
    public void setData(List<CalendarHistoryBean> data, float max, float min, String unit) {
        // Always passes false for the forecast flag, whatever the checkbox shows.
        p2vSetChartData(data, max, min, false, unit);
    }
    @Override
    public void p2vSetChartData(List<CalendarHistoryBean> data, float max, float min, boolean isForecast, String unit) {
        // All three panels get the same list; the bottom panel gets no y-axis bounds or forecast
        // flag.
        barChartPanel.setData(data, max, min, isForecast);
        lineChartPanel.setData(data, max, min, isForecast);
        bottomChartPanel.setData(data);
        // An empty unit leaves the label as it was. "%" becomes "(%)". Any other unit, for example
        // "K", becomes "(" + unit description + colon + "K)" built from string resources.
        if(!StringUtil.isEmpty(unit)) {
            if("%".equals(unit)) {
                tvUnit.setText(String.format("(%s)", unit));
            } else {
                tvUnit.setText(String.format("(%s)", BLResUtils.getString(R.string.news_unit_des) + BLResUtils.getString(R.string.common_colon) + unit));
            }
        }
    }

    @Override
    public void p2vRefreshDataCount(boolean isShowPublish, boolean isShowForecast) {
        // Both panels get both flags, through changeType on the bar panel and setType on the line
        // panel.
        barChartPanel.changeType(isShowPublish, isShowForecast);
        lineChartPanel.setType(isShowPublish, isShowForecast);
    }

    @Override
    public void p2vLineChartScale(int progressMin, int progressMax) {
        lineChartPanel.scale(progressMin, progressMax);
    }

    @Override
    public void p2vBarChartScale(int progressMin, int progressMax) {
        barChartPanel.scale(progressMin, progressMax);
    }

    @Override
    public void p2vShowBarChart(int progressMin, int progressMax) {
        chart.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the hidden chart's layout space.
        lineChart.setVisibility(View.INVISIBLE);

        // Rescales with the presenter's stored range, so the newly shown chart matches the seek
        // bar.
        barChartPanel.scale(progressMin, progressMax);
    }

    @Override
    public void p2vShowLineChart(int progressMin, int progressMax) {
        lineChart.setVisibility(View.VISIBLE);
        chart.setVisibility(View.INVISIBLE);

        lineChartPanel.scale(progressMin, progressMax);
    }

    public void setDetailData(CalendarExplainBean data) {
        // Detail data goes to the two chart panels only, not the bottom panel.
        barChartPanel.setDetailData(data);
        lineChartPanel.setDetailData(data);
    }
}
