/*
 * Shows trading-activity entries, passed in the fragment arguments under "action_tag", as a
 * combined chart, a slide table and a row of names under the chart. After the view is created it
 * waits 500 ms on the main thread, then takes the latest 12 entries, fills the date labels and
 * time range, draws the chart and table, and stores the range in the presenter. The table rows
 * come from the presenter, which is given the list and hands back a MySlideTableBean through
 * p2vShowData. The start and end date dialogs store the picked bound in the presenter and redraw
 * with the full argument list filtered to that range.
 */
package com.evretra.bls.vip.metal.basics.metaltrade.view;

import android.os.Bundle;
import android.view.View;

import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.chart.CombinedChartPanel;
import com.evretra.bls.uilib.chart.TradingActivityBean;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.bls.uilib.widget.ChartBottomView;
import com.evretra.bls.uilib.widget.SlideTableView;
import com.evretra.bls.uilib.widget.dialog.calendarcomponent.NewsSelectDateDialog;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.basechart.interfaces.BaseChartMVP;
import com.evretra.bls.vip.basechart.view.BaseChartFragment;
import com.evretra.bls.vip.metal.basics.metaltrade.entity.MySlideTableBean;
import com.evretra.bls.vip.metal.basics.metaltrade.interfaces.MetalTradeMVP;
import com.evretra.bls.vip.metal.basics.metaltrade.presenter.ImpMetalTradePresenter;
import com.evretra.bls.vip.metal.metaltradeland.view.MetalTradeLandActivity;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.evretra.commonlib.task.SimpleTask;
import com.github.mikephil.charting.charts.CombinedChart;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.galvenia.common.utils.BLCollectionUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

@SimpleRouterClassRegister(key = "METAL_TRADE_FRAGMENT", type = 1)
public class MetalTradeFragment extends BaseChartFragment implements MetalTradeMVP.IView {

    /**
     * Built with this fragment as its view, and returned both as the MVP presenter and as the base
     * chart presenter, so one object serves both roles.
     */
    private final MetalTradeMVP.IPresenter iPresenter = new ImpMetalTradePresenter(this);

    private CombinedChart combinedChart;
    private SlideTableView slideTableView;
    /**
     * Set only by p2vShowData and read by initTable when it fills the slide table.
     */
    private MySlideTableBean mySlideTableBean;
    private ChartBottomView chartBottomView;

    @Override
    protected int getLayoutId() {
        return R.layout.vip_fragment_metal_trade_detail;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected BaseChartMVP.IPresenter getPresenter() {
        return iPresenter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loading state is cleared only at the end of initData, once data has been drawn.
        p2vShowLoading();

        combinedChart = view.findViewById(R.id.combined_chart_view);
        slideTableView = view.findViewById(R.id.slide_table_view);
        chartBottomView = view.findViewById(R.id.chartBottomView);
        view.findViewById(R.id.iv_enlarge_chart).setOnClickListener(view1 -> {
            enlargeChart();
        });


        BlsRefreshHeader blsRefreshHeader = new BlsRefreshHeader(getContext());
        refreshLayout.setRefreshHeader(blsRefreshHeader);
        refreshLayout.setRefreshFooter(new BlsRefreshFooter(p2vGetContext()));
        refreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh is enabled; both callbacks just end the refresh animation without
        // reloading data.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();

            }
        });
        // initData runs 500 ms later instead of at once, so the chart and table are filled after
        // view setup has returned.
        SimpleTask.postDelayed2MainUIThread(this::initData, 500);
    }

    private void enlargeChart() {
        // Passes the whole argument list, not the 12-entry slice, together with the presenter's
        // current start and end times.
        MetalTradeLandActivity.openSelf(mActivity, tradingActivityModelsBeans, iPresenter.getStartTime(), iPresenter.getEndTime(), true);
    }

    /**
     * Replaced with the argument list each time initData or a date dialog opens.
     */
    List<TradingActivityBean.TradingActivityModelsBean> tradingActivityModelsBeans = new ArrayList<>();
    /**
     * Holds the activities of the last entry handled by initChartBottomViewData.
     */
    List<TradingActivityBean.TradingActivityModelsBean.ActivitiesBean> activitiesBeans = new ArrayList<>();

    private void initData() {
        refreshLayout.finishRefresh();
        // An empty or missing list returns here, before the loading state is hidden.
        tradingActivityModelsBeans = (List<TradingActivityBean.TradingActivityModelsBean>) getArguments().getSerializable("action_tag");
        if (BLCollectionUtils.isEmpty(tradingActivityModelsBeans)) {
            return;
        }

        // Show at most the latest 12 entries
        List<TradingActivityBean.TradingActivityModelsBean> list = new ArrayList<>();
        // Keeps only the last 12 entries; with 20 entries the loop copies indices 8 through 19,
        // and with exactly 12 it copies all of them.
        if (tradingActivityModelsBeans.size() >= 12) {
            for (int i = tradingActivityModelsBeans.size() - 12; i < tradingActivityModelsBeans.size(); i++) {
                list.add(tradingActivityModelsBeans.get(i));
            }
        } else {
            list.addAll(tradingActivityModelsBeans);
        }
        List<TradingActivityBean.TradingActivityModelsBean> finalList = list;


        // The first and last entries of the slice give the range shown in the date labels.
        String startDateStr = finalList.get(0).getPublishTime();
        String endDateStr = finalList.get(finalList.size() - 1).getPublishTime();


        tvDateStart.setText(startDateStr);
        tvDateEnd.setText(endDateStr);

        // If a date fails to parse, starTime or endTime keeps its previous value, and that value
        // is still passed to the presenter below.
        try {
            if (startDateStr != null) {
                starTime = Objects.requireNonNull(simpleDateFormat.parse(startDateStr)).getTime();
            }
            if (endDateStr != null) {
                endTime = Objects.requireNonNull(simpleDateFormat.parse(endDateStr)).getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        initChart(finalList);
        initTable(finalList);

        iPresenter.setStartDateOfUTC8(starTime);
        iPresenter.setEndDateOfUTC8(endTime);

        p2vHideLoading();
    }

    /**
     * Presenter output is delivered through p2vShowData into mySlideTableBean, whose left and
     * right titles and data then fill the table.
     */
    private void initTable(List<TradingActivityBean.TradingActivityModelsBean> showList) {
        if (showList == null) return;

        iPresenter.v2pGetData(showList);

        slideTableView.setData(mySlideTableBean.getLeftTitleList(), mySlideTableBean.getLeftDataList(),
                mySlideTableBean.getRightTitleList(), mySlideTableBean.getRightDataList(), true);
    }

    private void initChart(List<TradingActivityBean.TradingActivityModelsBean> finalList) {
        // A new panel is created on every call, so each redraw sets the chart's data from the
        // given list alone.
        CombinedChartPanel combinedChartPanel = new CombinedChartPanel(combinedChart, requireContext());
        combinedChartPanel.setData(finalList);
        initChartBottomViewData(finalList);
    }

    private void initChartBottomViewData(List<TradingActivityBean.TradingActivityModelsBean> finalList) {
        if (finalList == null) return;
        // Each entry's activity names replace the previous ones in the bottom view, so it ends up
        // with the names of the last entry reached; an entry with no activity list stops the loop
        // there.
        for (int j = 0; j < finalList.size(); j++) {
            activitiesBeans = finalList.get(j).getActivities();
            if (activitiesBeans == null) return;
            String[] strings = new String[activitiesBeans.size()];
            for (int i = 0; i < activitiesBeans.size(); i++) {
                strings[i] = activitiesBeans.get(i).getName();
            }
            // The names are passed with the fixed argument 3.
            chartBottomView.setChartBottomView(strings, 3);
        }
    }

    /**
     * Shared by initData and both dialog filters, so displayed dates and range checks are parsed
     * with the same pattern.
     */
    SimpleDateFormat simpleDateFormat = BlsDateFormat.dateFormatOfUTC8(BlsDateFormat.getFORMAT_yyyy_MM_dd());

    @Override
    public void p2vOpenStartTimeDialog(long maxStartDate) {
        // Reloads the full argument list, so filtering starts from every entry rather than from
        // the 12-entry slice.
        tradingActivityModelsBeans = (List<TradingActivityBean.TradingActivityModelsBean>) getArguments().getSerializable("action_tag");
        if (tradingActivityModelsBeans == null) {
            return;
        }
        new NewsSelectDateDialog(mActivity).Builder()
                .setSelect(maxStartDate).setLisenter(new NewsSelectDateDialog.OnDialogDismissLisenter() {
                    @Override
                    public void onCalendarDialogDismiss(Calendar calendar) {
                        // The new start is stored first, so the filter below compares against it
                        // and the existing end.
                        iPresenter.v2pSetStartDate(calendar.getTimeInMillis());
                        showList = tradingActivityModelsBeans.stream().filter(
                                        bean -> {
                                            try {
                                                // Times are compared in whole seconds with both
                                                // bounds inclusive: a publish time of 1999 ms and a
                                                // start of 1000 ms both give 1 s, so the entry is
                                                // kept.
                                                return Objects.requireNonNull(simpleDateFormat.parse(bean.getPublishTime())).getTime() / 1000 >= (iPresenter.getStartTime() / 1000)
                                                        && Objects.requireNonNull(simpleDateFormat.parse(bean.getPublishTime())).getTime() / 1000 <= (iPresenter.getEndTime() / 1000);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            // An entry whose date fails to parse is kept rather
                                            // than filtered out.
                                            return true;
                                        }
                                )
                                .collect(Collectors.toList());
                        initChart(showList);
                        initTable(showList);
                    }

                    @Override
                    public boolean checkValid(Calendar calendar) {
                        // The picked time is converted with convertTimeToUTC8 before the presenter
                        // decides whether the dialog may accept it.
                        return iPresenter.v2pStartTimeValid(BlsDateFormat.convertTimeToUTC8(calendar.getTimeInMillis()));
                    }
                }).show();
    }

    /**
     * Holds the entries from the most recent date-dialog filter.
     */
    List<TradingActivityBean.TradingActivityModelsBean> showList = new ArrayList<>();

    @Override
    public void p2vOpenEndTimeDialog(long minEndDate) {
        // Same flow as the start dialog, except that the end bound is stored and the end-time
        // check is used.
        tradingActivityModelsBeans = (List<TradingActivityBean.TradingActivityModelsBean>) getArguments().getSerializable("action_tag");
        if (tradingActivityModelsBeans == null) {
            return;
        }
        new NewsSelectDateDialog(mActivity).Builder()
                .setSelect(minEndDate).setLisenter(new NewsSelectDateDialog.OnDialogDismissLisenter() {
                    @Override
                    public void onCalendarDialogDismiss(Calendar calendar) {
                        // Stored before filtering so the new end bound applies to the filter
                        // below.
                        iPresenter.v2pSetEndDate(calendar.getTimeInMillis());
                        showList = tradingActivityModelsBeans.stream()
                                .filter(
                                        bean -> {
                                            try {
                                                return Objects.requireNonNull(simpleDateFormat.parse(bean.getPublishTime())).getTime() / 1000 >= (iPresenter.getStartTime() / 1000)
                                                        && Objects.requireNonNull(simpleDateFormat.parse(bean.getPublishTime())).getTime() / 1000 <= (iPresenter.getEndTime() / 1000);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            // Unparseable dates are kept here as well, matching
                                            // the start dialog.
                                            return true;
                                        }
                                )
                                .collect(Collectors.toList());
                        initChart(showList);
                        initTable(showList);

                    }

                    @Override
                    public boolean checkValid(Calendar calendar) {
                        // The selection is validated against the end-time rule after the same
                        // conversion.
                        return iPresenter.v2pEndTimeValid(BlsDateFormat.convertTimeToUTC8(calendar.getTimeInMillis()));
                    }
                }).show();
    }

    @Override
    public void p2vShowData(MySlideTableBean mySlideTableBean) {
        // Only stores the bean; the table is filled by initTable after it calls the presenter.
        this.mySlideTableBean = mySlideTableBean;
    }


}
