/*
 * Shows metal trading activity as a combined chart, a legend strip and a sliding table for a list
 * of activity entries passed in through the starting Intent. There are two entry points: openSelf
 * passes the list under "action_tag", while openSelfLand passes it under "return" together with a
 * start/end range and an isLand flag. initData, enlargeChart and both date dialogs re-read the
 * Intent to choose between the two. Loading is shown in onCreate, and initData runs 500 ms later
 * on the main thread to pick the entries, set the date range and draw. Each draw goes through
 * initChart and initTable; initTable asks the presenter for a MySlideTableBean, which comes back
 * through p2vShowData before the table reads it.
 */
package com.evretra.bls.vip.metal.basics.metaltrade.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.chart.CombinedChartPanel;
import com.evretra.bls.uilib.chart.TradingActivityBean;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.ChartBottomView;
import com.evretra.bls.uilib.widget.SlideTableView;
import com.evretra.bls.uilib.widget.dialog.calendarcomponent.NewsSelectDateDialog;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.basechart.interfaces.BaseChartMVP;
import com.evretra.bls.vip.basechart.view.BaseChartActivity;
import com.evretra.bls.vip.metal.basics.metaltrade.entity.MySlideTableBean;
import com.evretra.bls.vip.metal.basics.metaltrade.interfaces.MetalTradeMVP;
import com.evretra.bls.vip.metal.basics.metaltrade.presenter.ImpMetalTradePresenter;
import com.evretra.bls.vip.metal.metaltradeland.view.MetalTradeLandActivity;
import com.evretra.commonlib.task.SimpleTask;
import com.github.mikephil.charting.charts.CombinedChart;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * function:金属交易明细
 */
public class MetalTradeActivity extends BaseChartActivity implements MetalTradeMVP.IView {
    /**
     * Created at field initialisation with this activity as its view; attachPresenter and
     * getPresenter both return this same instance.
     */
    private final MetalTradeMVP.IPresenter iPresenter = new ImpMetalTradePresenter(this);

    private CombinedChart combinedChart;
    private SlideTableView slideTableView;
    /**
     * Current entry list, reassigned from the Intent by initData, enlargeChart and both date
     * dialogs, so it holds whichever list the last of them set.
     */
    List<TradingActivityBean.TradingActivityModelsBean> tradingActivityModelsBeans = new ArrayList<>();
    List<TradingActivityBean.TradingActivityModelsBean.ActivitiesBean> activitiesBeans = new ArrayList<>();
    /**
     * Result of the latest date-dialog filter, passed to initChart and initTable.
     */
    List<TradingActivityBean.TradingActivityModelsBean> showList = new ArrayList<>();
    private boolean isLand = false;
    private MySlideTableBean mySlideTableBean;
    private ChartBottomView chartBottomView;
    /**
     * Parses publishTime strings for the range filters and for the default start and end times;
     * one instance is shared by all of them.
     */
    SimpleDateFormat simpleDateFormat = BlsDateFormat.dateFormatOfUTC8(BlsDateFormat.getFORMAT_yyyy_MM_dd());


    //进此界面
    public static void openSelf(Context context, List<TradingActivityBean.TradingActivityModelsBean> tradingActivityModelsBeans) {
        // Normal entry: the list travels as a Serializable extra under "action_tag", so the List
        // passed in must implement Serializable or the cast throws ClassCastException.
        Intent intent = new Intent(context, MetalTradeActivity.class);
        intent.putExtra("action_tag", (Serializable) tradingActivityModelsBeans);
        context.startActivity(intent);
    }

    //横屏时
    public static void openSelfLand(Context context, List<TradingActivityBean.TradingActivityModelsBean> tradingActivityModelsBeans, long startDate, long endDate) {
        // Landscape-return entry: start and end in the same milliseconds as Date.getTime, the list
        // under "return", and isLand true. The flag later makes the screen use these extras
        // instead of "action_tag".
        Intent intent = new Intent(context, MetalTradeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("startTime", startDate);
        bundle.putLong("endTime", endDate);
        bundle.putSerializable("return", (Serializable) tradingActivityModelsBeans);
        bundle.putBoolean("isLand",true);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vip_activity_metal_trade_detail;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading is hidden at the end of initData, or on its early return when the list is empty.
        p2vShowLoading();
        initTitle();
        initView();

        initSmartLayout();
        // initData runs 500 ms later on the main thread, after the views and the refresh layout
        // above are set up.
        SimpleTask.postDelayed2MainUIThread(this::initData, 500);

    }

    private void initSmartLayout() {
        BlsRefreshHeader blsRefreshHeader = new BlsRefreshHeader(this);
        // Pull-to-refresh is enabled, but both callbacks only finish the refresh, so a pull
        // reloads nothing; load-more is turned off.
        refreshLayout.setRefreshHeader(blsRefreshHeader);
        refreshLayout.setRefreshFooter(new BlsRefreshFooter(p2vGetContext()));
        refreshLayout.setEnableRefresh(true);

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
    }

    private void initView() {
        combinedChart = findViewById(R.id.combined_chart_view);
        slideTableView = findViewById(R.id.slide_table_view);
        chartBottomView = findViewById(R.id.chartBottomView);

        ImageView ivEnlargeChart = findViewById(R.id.iv_enlarge_chart);
        ivEnlargeChart.setOnClickListener((View v) -> enlargeChart());
    }

    private void enlargeChart() {
        // The landscape screen receives the "return" list when this screen was itself opened from
        // landscape, otherwise the current field, along with the presenter's current range; this
        // screen then finishes.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isLand = bundle.getBoolean("isLand");
        }
        if (isLand && bundle != null) {
            tradingActivityModelsBeans = (List<TradingActivityBean.TradingActivityModelsBean>) bundle.getSerializable("return");
        }

        MetalTradeLandActivity.openSelf(this, tradingActivityModelsBeans, iPresenter.getStartTime(), iPresenter.getEndTime(), false);
        finish();
    }


    private void initTitle() {

        new ActionBar.Builder(this, (FrameLayout) findViewById(R.id.fl_actionbar))
                .setTitle(BLResUtils.getString(R.string.vip_metal_hold_metal))
                .showLine()
                .create();
    }

    private void initData() {
        // Ends any refresh already under way before the delayed load.
        refreshLayout.finishRefresh();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isLand = bundle.getBoolean("isLand");
        }
        if (isLand && bundle != null) {
            // Landscape path: the range from the extras is applied. Entries are kept when their
            // parsed publishTime, truncated to whole seconds, lies within start..end inclusive,
            // and an entry whose time fails to parse is also kept.
            this.starTime = bundle.getLong("startTime");
            this.endTime = bundle.getLong("endTime");

            this.tradingActivityModelsBeans = (List<TradingActivityBean.TradingActivityModelsBean>) bundle.getSerializable("return");
            iPresenter.setStartDateOfUTC8(starTime);
            iPresenter.setEndDateOfUTC8(endTime);


            if (tradingActivityModelsBeans != null) {
                this.tradingActivityModelsBeans = tradingActivityModelsBeans.stream().filter(tradingActivityModelsBean -> {
                    try {
                        return (Objects.requireNonNull(simpleDateFormat.parse(tradingActivityModelsBean.getPublishTime())).getTime() / 1000) >= starTime / 1000 && (Objects.requireNonNull(simpleDateFormat.parse(tradingActivityModelsBean.getPublishTime())).getTime() / 1000) <= endTime / 1000;
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    return true;
                }).collect(Collectors.toList());
            }

            initChart(this.tradingActivityModelsBeans);
            initTable(this.tradingActivityModelsBeans);

        } else {
            // Normal path: an empty or missing list hides loading and leaves the chart and table
            // untouched.
            this.tradingActivityModelsBeans = (List<TradingActivityBean.TradingActivityModelsBean>) getIntent().getSerializableExtra("action_tag");
            if (BLCollectionUtils.isEmpty(tradingActivityModelsBeans)) {
                p2vHideLoading();
                return;
            }

            List<TradingActivityBean.TradingActivityModelsBean> tradingActivityModelsBeans1 = new ArrayList<>();

            // only the last 12 entries are shown by default
            if (tradingActivityModelsBeans.size() >= 12) {
                // For example, 20 entries give indices 8 to 19; with fewer than 12 entries, all of
                // them are used.
                for (int i = tradingActivityModelsBeans.size() - 12; i < tradingActivityModelsBeans.size(); i++) {
                    tradingActivityModelsBeans1.add(tradingActivityModelsBeans.get(i));
                }
            } else {
                tradingActivityModelsBeans1.addAll(tradingActivityModelsBeans);
            }
            // The window's first and last publishTime become the start and end labels and, once
            // parsed, the range handed to the presenter below. A parse failure leaves the values
            // not yet parsed as they were.
            String startTime = tradingActivityModelsBeans1.get(0).getPublishTime();
            String endTime = tradingActivityModelsBeans1.get(tradingActivityModelsBeans1.size() - 1).getPublishTime();

            tvDateStart.setText(startTime);
            tvDateEnd.setText(endTime);

            try {
                if (startTime != null) {
                    starTime = (Objects.requireNonNull(simpleDateFormat.parse(startTime)).getTime());
                }
                if (endTime != null) {
                    this.endTime = (Objects.requireNonNull(simpleDateFormat.parse(endTime)).getTime());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            initChart(tradingActivityModelsBeans1);
            initTable(tradingActivityModelsBeans1);

        }
        // Both paths end here, handing the chosen range to the presenter and hiding loading.
        iPresenter.setStartDateOfUTC8(starTime);
        iPresenter.setEndDateOfUTC8(endTime);
        p2vHideLoading();
    }

    private void initTable(List<TradingActivityBean.TradingActivityModelsBean> tradingActivityModelsBeans) {
        if (tradingActivityModelsBeans == null) {
            return;
        }
        // v2pGetData calls p2vShowData before returning when it builds a bean, so mySlideTableBean
        // is current here. The getters then swap "0" cells for the default text.
        iPresenter.v2pGetData(tradingActivityModelsBeans);
        slideTableView.setData(mySlideTableBean.getLeftTitleList(), mySlideTableBean.getLeftDataList()
                , mySlideTableBean.getRightTitleList(), mySlideTableBean.getRightDataList(), true);

    }

    private void initChart(List<TradingActivityBean.TradingActivityModelsBean> tradingActivityModelsBeans) {
        // A new CombinedChartPanel wraps the same chart view on every redraw.
        new CombinedChartPanel(combinedChart, this)
                .setData(tradingActivityModelsBeans);
        initChartBottomViewData(tradingActivityModelsBeans);
    }

    private void initChartBottomViewData(List<TradingActivityBean.TradingActivityModelsBean> tradingActivityModelsBeans) {
        if (tradingActivityModelsBeans == null) {
            return;
        }
        // The bottom view gets one call per entry with that entry's activity names and 3, so the
        // final call comes from the last entry. The loop stops at the first entry whose activities
        // are null.
        for (int i = 0; i < tradingActivityModelsBeans.size(); i++) {
            activitiesBeans = tradingActivityModelsBeans.get(i).getActivities();
            if (activitiesBeans == null) {
                return;
            }
            String[] names = new String[activitiesBeans.size()];
            for (int j = 0; j < activitiesBeans.size(); j++) {
                names[j] = activitiesBeans.get(j).getName();
            }
            chartBottomView.setChartBottomView(names, 3);
        }
    }

    @Override
    protected BaseChartMVP.IPresenter getPresenter() {
        return iPresenter;
    }

    @Override
    public void p2vOpenStartTimeDialog(long initTime) {
        // Reloads the full list from the Intent each time, so the filter below always starts from
        // all entries rather than from the previous result.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isLand = bundle.getBoolean("isLand");
        }
        if (isLand && bundle != null) {
            tradingActivityModelsBeans = (List<TradingActivityBean.TradingActivityModelsBean>) bundle.getSerializable("return");
        } else {
            tradingActivityModelsBeans = (List<TradingActivityBean.TradingActivityModelsBean>) getIntent().getSerializableExtra("action_tag");
        }

        if (tradingActivityModelsBeans == null) {
            return;
        }
        new NewsSelectDateDialog(this).Builder().setSelect(initTime).setLisenter(new NewsSelectDateDialog.OnDialogDismissLisenter() {
            @Override
            public void onCalendarDialogDismiss(Calendar select) {
                // The new start is stored first so that the filter reads it back through
                // getStartTime along with the current end. Bounds are compared in whole seconds,
                // and entries that fail to parse are kept.
                iPresenter.v2pSetStartDate(select.getTimeInMillis());
                showList = tradingActivityModelsBeans.stream().filter(tradingActivityModelsBean -> {
                    try {
                        return (Objects.requireNonNull(simpleDateFormat.parse(tradingActivityModelsBean.getPublishTime())).getTime() / 1000) >= iPresenter.getStartTime() / 1000 && (Objects.requireNonNull(simpleDateFormat.parse(tradingActivityModelsBean.getPublishTime())).getTime() / 1000) <= iPresenter.getEndTime() / 1000;
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    return true;
                }).collect(Collectors.toList());
                initChart(showList);
                initTable(showList);
            }

            @Override
            public boolean checkValid(Calendar select) {
                // The chosen time is converted with convertTimeToUTC8 and accepted only if the
                // presenter reports it valid.
                return iPresenter.v2pStartTimeValid(BlsDateFormat.convertTimeToUTC8(select.getTimeInMillis()));
            }
        }).show();
    }


    @Override
    public void p2vOpenEndTimeDialog(long initTime) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isLand = bundle.getBoolean("isLand");
        }
        if (isLand && bundle != null) {
            tradingActivityModelsBeans = (List<TradingActivityBean.TradingActivityModelsBean>) bundle.getSerializable("return");
        } else {
            tradingActivityModelsBeans = (List<TradingActivityBean.TradingActivityModelsBean>) getIntent().getSerializableExtra("action_tag");
        }
        if (tradingActivityModelsBeans == null) {
            return;
        }
        new NewsSelectDateDialog(this).Builder().setSelect(initTime).setLisenter(new NewsSelectDateDialog.OnDialogDismissLisenter() {
            @Override
            public void onCalendarDialogDismiss(Calendar select) {
                // Mirrors the start dialog: the new end is stored before filtering against the
                // presenter's range.
                iPresenter.v2pSetEndDate(select.getTimeInMillis());
                showList = tradingActivityModelsBeans.stream().filter(tradingActivityModelsBean -> {
                    try {
                        return (Objects.requireNonNull(simpleDateFormat.parse(tradingActivityModelsBean.getPublishTime())).getTime() / 1000) >= iPresenter.getStartTime() / 1000 && (Objects.requireNonNull(simpleDateFormat.parse(tradingActivityModelsBean.getPublishTime())).getTime() / 1000) <= iPresenter.getEndTime() / 1000;
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    return true;
                }).collect(Collectors.toList());
                initChart(showList);
                initTable(showList);
            }

            @Override
            public boolean checkValid(Calendar select) {
                // End dates are validated the same way, through v2pEndTimeValid.
                return iPresenter.v2pEndTimeValid(BlsDateFormat.convertTimeToUTC8(select.getTimeInMillis()));
            }
        }).show();
    }

    @Override
    public void p2vShowData(MySlideTableBean mySlideTableBean) {
        // Called from the presenter inside initTable; the stored bean is read right after that
        // call returns.
        this.mySlideTableBean = mySlideTableBean;
    }

}
