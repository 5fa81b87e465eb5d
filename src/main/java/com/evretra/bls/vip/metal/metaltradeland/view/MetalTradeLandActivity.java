/*
 * Shows a full-screen combined chart of trading activities limited to a date range, with a legend
 * of activity names. openSelf packs the activity list, the range and an origin flag into intent
 * extras. onCreate binds the views, and initData then reads the extras, hands the range to the
 * presenter, filters the list by publish time and draws the result. The two date dialogs change
 * one end of the range through the presenter and redraw from the list stored in the extras.
 * Leaving the screen reopens MetalTradeActivity with the current range unless the screen was
 * opened from a fragment.
 */
package com.evretra.bls.vip.metal.metaltradeland.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.chart.CombinedChartPanel;
import com.evretra.bls.uilib.chart.TradingActivityBean;
import com.evretra.bls.uilib.utils.StatusBarUtil;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.bls.uilib.widget.ChartBottomView;
import com.evretra.bls.uilib.widget.dialog.calendarcomponent.NewsSelectDateDialog;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.basechart.interfaces.BaseChartMVP;
import com.evretra.bls.vip.basechart.view.BaseChartActivity;
import com.evretra.bls.vip.metal.basics.metaltrade.view.MetalTradeActivity;
import com.evretra.bls.vip.metal.metaltradeland.interfaces.MetalTradeLandMVP;
import com.evretra.bls.vip.metal.metaltradeland.presenter.ImpMetalTradeLandPresenter;
import com.github.mikephil.charting.charts.CombinedChart;
import com.galvenia.common.utils.BLResUtils;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class MetalTradeLandActivity extends BaseChartActivity implements MetalTradeLandMVP.IView {
    /**
     * Created during field initialization with this view, so getPresenter and attachPresenter
     * return the same instance.
     */
    private final MetalTradeLandMVP.IPresenter iPresenter = new ImpMetalTradeLandPresenter(this);

    private CombinedChart combinedChart;
    private ChartBottomView chartBottomView;


    /**
     * The full activity list from the intent extras; the dialogs and back() reread it or pass it
     * on unfiltered.
     */
    List<TradingActivityBean.TradingActivityModelsBean> tradingActivityModelsBeans = new ArrayList<>();
    /**
     * Holds the activities of the last model the legend loop read.
     */
    List<TradingActivityBean.TradingActivityModelsBean.ActivitiesBean> activitiesBeans = new ArrayList<>();
    /**
     * The subset of the full list whose publish time falls inside the current range; this is what
     * the chart draws.
     */
    List<TradingActivityBean.TradingActivityModelsBean> showList = new ArrayList<>();

    /**
     * Day-level UTC+8 format used to parse each item's publish time for the range checks.
     */
    SimpleDateFormat format = BlsDateFormat.dateFormatOfUTC8(BlsDateFormat.getFORMAT_yyyy_MM_dd());

    /**
     * dataList must be a Serializable list such as ArrayList, because it is cast before being
     * stored under the return key; isFromFragment later decides whether back() reopens
     * MetalTradeActivity.
     */
    public static void openSelf(Context activity, List<TradingActivityBean.TradingActivityModelsBean> dataList, long starTime, long endTime, boolean isFromFragment) {
        Intent intent = new Intent(activity, MetalTradeLandActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromFragment", isFromFragment);
        bundle.putLong("startTime", starTime);
        bundle.putLong("endTime", endTime);
        bundle.putSerializable("return", (Serializable) dataList);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vip_activity_metal_trade_detail_land;
    }

    @Override
    public IBasePresenter attachPresenter () {
        return iPresenter;
    }

    @Override
    public boolean isInitSwipeBack() {
        return false;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarBgColorAndIcon(this, Color.WHITE, 1);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The title removal and fullscreen flags are applied before super.onCreate, because
        // Android requires window features to be requested before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // initView must run first because initData draws into the chart and legend views that
        // initView looks up.
        initView();
        initData();
    }

    private void initView() {
        ImageView backIV = findViewById(R.id.iv_land_close);
        combinedChart = findViewById(R.id.combined_chart_view);
        chartBottomView = findViewById(R.id.chartBottomView);
        TextView tvTitle = findViewById(R.id.tv_title);

        tvTitle.setText(BLResUtils.getString(R.string.vip_metal_hold_metal));
        backIV.setOnClickListener(v -> back());
    }

    private void back() {
        Bundle bundle = getIntent().getExtras();
        // MetalTradeActivity is reopened only when the screen was not opened from a fragment; it
        // gets the unfiltered list and the presenter's current range, so the chosen dates carry
        // over.
        if (!bundle.getBoolean("isFromFragment")) {
            MetalTradeActivity.openSelfLand(this, tradingActivityModelsBeans, iPresenter.getStartTime(), iPresenter.getEndTime());
        }
        finish();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        tradingActivityModelsBeans = (List<TradingActivityBean.TradingActivityModelsBean>) bundle.getSerializable("return");
        // The range is copied into the starTime and endTime fields and into the presenter, which
        // later supplies it to the dialogs and back().
        starTime = bundle.getLong("startTime");
        endTime = bundle.getLong("endTime");
        iPresenter.setStartDateOfUTC8(starTime);
        iPresenter.setEndDateOfUTC8(endTime);
        // With no list in the extras nothing is drawn, but the loading indicator is still hidden.
        if (tradingActivityModelsBeans != null) {
            showList = tradingActivityModelsBeans.stream().filter(tradingActivityModelsBean -> {
                try {
                    // Both sides are cut to whole seconds by integer division, and both ends of
                    // the range are inclusive. For example, a publish time of 86,400,000 ms and a
                    // start of 86,400,999 ms both become 86,400, so the item is kept.
                    if (Objects.requireNonNull(format.parse(tradingActivityModelsBean.getPublishTime())).getTime() / 1000 >= starTime / 1000 && Objects.requireNonNull(format.parse(tradingActivityModelsBean.getPublishTime())).getTime() / 1000 <= endTime / 1000) {
                        return true;
                    }
                    return false;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // An item whose publish time cannot be parsed reaches this line and is kept.
                return true;
            }).collect(Collectors.toList());
            initChart(showList);
        }
        p2vHideLoading();
    }

    private void initChart(List<TradingActivityBean.TradingActivityModelsBean> tradingActivityModelsBean) {
        // A new panel is built on the same chart view on every redraw and given the filtered list.
        CombinedChartPanel chartPanel = new CombinedChartPanel(combinedChart, this);
        chartPanel.setData(tradingActivityModelsBean);
        initChartBottomViewData(tradingActivityModelsBean);
    }

    private void initChartBottomViewData(List<TradingActivityBean.TradingActivityModelsBean> tradingActivityModelsBean) {
        if (tradingActivityModelsBean == null) return;
        // Each model's activity names are sent to the legend in turn, always with 7 as the second
        // argument, so the legend ends up with the names of the last model reached; the loop stops
        // at the first model whose activity list is null.
        for (int i = 0; i < tradingActivityModelsBean.size(); i++) {
            activitiesBeans = tradingActivityModelsBean.get(i).getActivities();
            if (activitiesBeans == null) return;
            String[] strings = new String[activitiesBeans.size()];
            for (int j = 0; j < activitiesBeans.size(); j++) {
                strings[j] = activitiesBeans.get(j).getName();
            }
            chartBottomView.setChartBottomView(strings, 7);
        }
    }

    @Override
    protected BaseChartMVP.IPresenter getPresenter() {
        return iPresenter;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling and then back(), so pressing the system back key also
        // reopens MetalTradeActivity.
        super.onBackPressed();
        back();
    }

    @Override
    public void p2vOpenStartTimeDialog(long starTime) {
        Bundle bundle = getIntent().getExtras();
        // The list is reread from the extras so filtering always starts from the full set, not
        // from the subset currently shown; if there is no list, no dialog opens.
        tradingActivityModelsBeans = (List<TradingActivityBean.TradingActivityModelsBean>) bundle.getSerializable("return");
        if (tradingActivityModelsBeans == null) return;
        new NewsSelectDateDialog(this).Builder().setSelect(starTime)
                .setLisenter(new NewsSelectDateDialog.OnDialogDismissLisenter() {
                    @Override
                    public void onCalendarDialogDismiss(@Nullable Calendar calendar) {
                        // The presenter stores the new start first, and the filter then reads both
                        // ends back from it, so the redraw uses the updated range.
                        iPresenter.v2pSetStartDate(calendar.getTimeInMillis());
                        showList = tradingActivityModelsBeans.stream().filter(tradingActivityModelsBean -> {
                            try {
                                if (Objects.requireNonNull(format.parse(tradingActivityModelsBean.getPublishTime())).getTime() / 1000 >= iPresenter.getStartTime() / 1000 && Objects.requireNonNull(format.parse(tradingActivityModelsBean.getPublishTime())).getTime() / 1000 <= iPresenter.getEndTime() / 1000) {
                                    return true;
                                }
                                return false;
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            return true;
                        }).collect(Collectors.toList());
                        initChart(showList);
                    }

                    @Override
                    public boolean checkValid(@NotNull Calendar calendar) {
                        // The picked time is converted to UTC+8 before the presenter checks it.
                        return iPresenter.v2pStartTimeValid(BlsDateFormat.convertTimeToUTC8(calendar.getTimeInMillis()));
                    }
                })
                .show();
    }

    @Override
    public void p2vOpenEndTimeDialog(long endTime) {
        Bundle bundle = getIntent().getExtras();
        tradingActivityModelsBeans = (List<TradingActivityBean.TradingActivityModelsBean>) bundle.getSerializable("return");
        if (tradingActivityModelsBeans == null) return;
        // Works like the start-date dialog, but updates the end of the range and validates the
        // choice with v2pEndTimeValid.
        new NewsSelectDateDialog(this).Builder().setSelect(endTime).setLisenter(new NewsSelectDateDialog.OnDialogDismissLisenter() {
            @Override
            public void onCalendarDialogDismiss(@Nullable Calendar calendar) {
                iPresenter.v2pSetEndDate(calendar.getTimeInMillis());
                showList = tradingActivityModelsBeans.stream().filter(tradingActivityModelsBean -> {
                    try {
                        if (Objects.requireNonNull(format.parse(tradingActivityModelsBean.getPublishTime())).getTime() / 1000 >= iPresenter.getStartTime() / 1000 && Objects.requireNonNull(format.parse(tradingActivityModelsBean.getPublishTime())).getTime() / 1000 <= iPresenter.getEndTime() / 1000) {
                            return true;
                        }
                        return false;
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    return true;
                }).collect(Collectors.toList());
                initChart(showList);
            }

            @Override
            public boolean checkValid(@NotNull Calendar calendar) {
                return iPresenter.v2pEndTimeValid(BlsDateFormat.convertTimeToUTC8(calendar.getTimeInMillis()));
            }
        })
                .show();
    }

}
