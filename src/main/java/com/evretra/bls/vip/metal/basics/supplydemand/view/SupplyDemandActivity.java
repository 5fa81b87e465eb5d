/*
 * Shows gold supply and demand figures for one chosen metal as a stacked bar chart, a legend strip
 * and a sliding table, all limited to an inclusive start–end year range. The data arrives as a
 * serialized BasicBean in the launching intent, and initData copies the chosen metal's supply and
 * demand models into two parallel lists. getFilterDataLists cuts those lists to the year range,
 * and the chart, legend and table are rebuilt from the cut lists. Two arrow dialogs switch the
 * metal (selectIndex, which reloads through initData) and the supply/demand view (selectIndex2,
 * which only redraws). onCreate's call order matters because the title setup reads the dialog
 * lists that initTitleData builds.
 */
package com.evretra.bls.vip.metal.basics.supplydemand.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.entity.BasicBean;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.ChartBottomView;
import com.evretra.bls.uilib.widget.SlideTableView;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogListener;
import com.evretra.bls.uilib.widget.dialog.listwitharrow.ListWithArrowDialog;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.basechart.interfaces.BaseChartMVP;
import com.evretra.bls.vip.basechart.view.BaseChartActivity;
import com.evretra.bls.vip.metal.basics.goldoutput.view.SelectYearDialog;
import com.evretra.bls.vip.metal.basics.supplydemand.interfaces.SupplyDemandMVP;
import com.evretra.bls.vip.metal.basics.supplydemand.presenter.ImpSupplyDemandPresenter;
import com.evretra.bls.vip.metal.supplydemandland.view.SupplyDemandLandActivity;
import com.evretra.bls.vip.widget.chart.StackedBarChartPanel;
import com.evretra.commonlib.utils.LogUtil;
import com.github.mikephil.charting.charts.BarChart;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLThreadUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SupplyDemandActivity extends BaseChartActivity implements SupplyDemandMVP.IView {
    /**
     * Created at field initialisation with this activity as the view; attachPresenter and
     * getPresenter both return this same instance.
     */
    private final SupplyDemandMVP.IPresenter iPresenter = new ImpSupplyDemandPresenter(this);
    private ActionBar actionBar;

    /**
     * Index into basicBeans.getSupplyDemands() and into listDialogBeans, picking the metal; both
     * lists are built in the same order.
     */
    private int selectIndex = 0;
    /**
     * 0 selects the supply series and legend, any other value the demand ones, matching the two
     * entries of listDialogBeans2.
     */
    private int selectIndex2 = 0;
    /*表格数据*/
    List<String> titles = new ArrayList<>();
    List<String> subtitles = new ArrayList<>();
    /**
     * One year string per table row, in the order of supplyShowList.
     */
    List<String> data = new ArrayList<>();
    /**
     * Right-hand part of the table: titles2 carries group headings, subtitles2 the item names, and
     * data2 every value flattened row by row with supply values before demand values.
     */
    List<String> titles2 = new ArrayList<>();
    List<String> subtitles2 = new ArrayList<>();
    List<String> data2 = new ArrayList<>();
    List<BasicBean.SupplyDemandsBean> supplyDemandsBeans = new ArrayList<>();
    /**
     * supplyModelsBeans and demandModelsBeans hold the chosen metal's models as parallel lists;
     * the filter and the table read both with the same index, so they must stay equal in length.
     * The filter expects them ordered with the end year before the start year, that is latest year
     * first.
     */
    List<BasicBean.SupplyDemandsBean.GoldSupplyModelsBean> supplyModelsBeans = new ArrayList<>();
    /**
     * Scratch fields overwritten by the legend and table builders; after a table rebuild they hold
     * the last shown year's items, which then size the table headings.
     */
    List<BasicBean.SupplyDemandsBean.GoldSupplyModelsBean.SuppliesBeanX> suppliesBeanList = new ArrayList<>();
    List<BasicBean.SupplyDemandsBean.GoldDemandModelsBean> demandModelsBeans = new ArrayList<>();
    List<BasicBean.SupplyDemandsBean.GoldDemandModelsBean.SuppliesBean> demandBeanList = new ArrayList<>();
    /**
     * Every available year in ascending order, the reverse of the model lists; offered by both
     * year pickers.
     */
    List<Integer> yearLists = new ArrayList<>();
    /**
     * The model entries from endYear down to startYear inclusive, as produced by
     * getFilterDataLists; the chart and table are drawn from these.
     */
    List<BasicBean.SupplyDemandsBean.GoldSupplyModelsBean> supplyShowList = new ArrayList<>();
    List<BasicBean.SupplyDemandsBean.GoldDemandModelsBean> demandShowList = new ArrayList<>();
    public BasicBean basicBeans;
    private SlideTableView slideTableView;
    private List<ListDialogBean> listDialogBeans;
    private List<ListDialogBean> listDialogBeans2;
    private ChartBottomView chartBottomView;
    private BarChart barChart;//图表
    /**
     * 横屏数据
     */
    private boolean isLand = false;
    /**
     * Stays true until a metal is picked from the right-hand dialog; while true, a landscape
     * launch takes its range and indexes from the intent, and once false initData recalculates the
     * range from the data.
     */
    private boolean first = true;
    /*默认开始时间和结束时间*/
    private int startYear;
    /**
     * Bounds of the shown range, both inclusive; the year pickers refuse any choice that would
     * make startYear greater than endYear.
     */
    private int endYear;

    /**
     * Starts the activity in portrait mode: the data travels under action_tag, and initData picks
     * the full year range and the first metal.
     */
    public static void openSelf(Context context, BasicBean basicBeans) {
        Intent intent = new Intent(context, SupplyDemandActivity.class);
        intent.putExtra("action_tag", basicBeans);
        context.startActivity(intent);
    }

    /**
     * Starts the activity with isLand set, so initData restores the given year range and both
     * selections instead of defaulting; the BasicBean goes under the return key.
     */
    public static void openSelfLand(Context context, BasicBean basicBeans, int startYears, int endYears, int selectIndex, int selectIndex2) {
        Intent intent = new Intent(context, SupplyDemandActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("return", basicBeans);
        bundle.putBoolean("isLand", true);
        bundle.putInt("startYear", startYears);
        bundle.putInt("endYear", endYears);
        bundle.putInt("selectIndex", selectIndex);
        bundle.putInt("selectIndex2", selectIndex2);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vip_activity_supply_demand_detail;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData so the chart views exist when it draws, and
        // initTitleData before initTitle, which reads both dialog lists by index.
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initTitleData();
        initTitle();
        initListener();
        initSmartLayout();
    }

    private void initListener() {
        tvDateStart.setOnClickListener(v -> {
            new SelectYearDialog(this).builder()
                    .setAllYears(yearLists)
                    .setStartYears(startYear)
                    .setOnSelectedListener(startYear -> {
                        // The lambda parameter shadows the field, so endYear here is the field and
                        // this.startYear is needed to store the choice. E.g. with endYear 2019,
                        // picking 2020 shows the toast and keeps the old start year and chart.
                        if (startYear > endYear) {
                            ToastUtil.show(getString(R.string.uilib_end_time_limit_str));
                            return;
                        }
                        /*设置开始时间*/
                        this.startYear = startYear;
                        tvDateStart.setText(String.valueOf(startYear));
                        /*展示图表和表格*/
                        getChartAndFormData();
                    }).show();
        });
        tvDateEnd.setOnClickListener(v -> {
            new SelectYearDialog(this).builder()
                    .setAllYears(yearLists)
                    .setEndYears(endYear)
                    .setOnSelectedListener(endYear -> {
                        // Here the parameter is the new end year and startYear is the field; an
                        // end earlier than the start is refused the same way, otherwise the range
                        // is stored and everything redrawn.
                        if (startYear > endYear) {
                            ToastUtil.show(getString(R.string.uilib_end_time_limit_str));
                            return;
                        }
                        /*设置结束时间*/
                        this.endYear = endYear;
                        tvDateEnd.setText(String.valueOf(endYear));
                        /*展示图表和表格*/
                        getChartAndFormData();
                    }).show();
        });
    }

    /**
     * Runs the filter, then draws a new StackedBarChartPanel over the same barChart from the
     * filtered lists, refreshes the legend and schedules the table rebuild, which filters again on
     * its own.
     */
    private void getChartAndFormData() {
        /*获取筛选后的数据*/
        getFilterDataLists();
        /*获取图表数据*/
        StackedBarChartPanel stackedBarChartPanel = new StackedBarChartPanel(barChart, this);
        stackedBarChartPanel.setData2(supplyShowList, demandShowList, selectIndex2);
        /*图表底部数据*/
        initChartBottomViewData(selectIndex2);
        /*获取表格数据*/
        initTableData();
    }

    /**
     * Walks the model lists from the top, starts copying at the entry whose year equals endYear
     * and stops after the one equal to startYear. E.g. years 2020, 2019, 2018, 2017 with start
     * 2018 and end 2019 give 2019, 2018. If endYear never matches nothing is copied; if startYear
     * never matches, copying runs to the end.
     */
    private void getFilterDataLists() {
        supplyShowList.clear();
        demandShowList.clear();
        boolean isAdd = false;
        for (int i = 0; i < supplyModelsBeans.size(); i++) {
            /*获取下结束时间所在节点*/
            if (TextUtils.equals(supplyModelsBeans.get(i).getYear(), String.valueOf(endYear))) {
                isAdd = true;
            }
            /*如果在结束时间和开始时间之间,添加*/
            if (isAdd) {
                supplyShowList.add(supplyModelsBeans.get(i));
                // Same index into the demand list, relying on the two lists being parallel, so
                // both show lists always end up the same length.
                demandShowList.add(demandModelsBeans.get(i));
            }
            /*已经到了开始时间*/
            if (TextUtils.equals(supplyModelsBeans.get(i).getYear(), String.valueOf(startYear))) {
                break;
            }
        }
    }

    /**
     * Reloads the model lists for the current selectIndex and redraws, in one of three cases: a
     * portrait launch, a first landscape entry, or a landscape screen after a metal change.
     */
    private void initData() {
        // 关闭刷新
        refreshLayout.finishRefresh();
        // Cleared here because dataNotNull appends to these lists rather than replacing them.
        supplyModelsBeans.clear();
        demandModelsBeans.clear();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isLand = bundle.getBoolean("isLand");
        }
        if (isLand && bundle != null) {
            basicBeans = (BasicBean) bundle.getSerializable("return");

            if (!first) {
                // After a metal change the range resets to the new metal's full span rather than
                // the one passed in the intent.
                if (dataNotNull()) {
                    initYearData();
                    /*获取图表和表格表示数据*/
                    getChartAndFormData();
                }
            } else {
                // First landscape entry: the range and selections come from the intent, and
                // selectIndex must be set before dataNotNull reads it.
                startYear = bundle.getInt("startYear");
                endYear = bundle.getInt("endYear");
                selectIndex = bundle.getInt("selectIndex");
                selectIndex2 = bundle.getInt("selectIndex2");
                tvDateStart.setText(String.valueOf(startYear));
                tvDateEnd.setText(String.valueOf(endYear));

                // yearLists is filled without clearing, as on this first pass it is still empty.
                if (dataNotNull()) {
                    /*初始化所有年份数据*/
                    for (int i = supplyModelsBeans.size() - 1; i >= 0; i--) {
                        yearLists.add(Integer.valueOf(supplyModelsBeans.get(i).getYear()));
                    }

                    /*获取图表和表格表示数据*/
                    getChartAndFormData();
                }
            }
        } else {
            basicBeans = (BasicBean) getIntent().getSerializableExtra("action_tag");
            if (dataNotNull()) {
                initYearData();
                /*获取图表和表格表示数据*/
                getChartAndFormData();
            }
        }
    }

    /**
     * Returns false when there is no data or no metals; otherwise appends the selectIndex metal's
     * supply and demand models to the two working lists and returns true, so callers clear those
     * lists first.
     */
    private boolean dataNotNull() {
        if (basicBeans == null) return false;
        if (BLCollectionUtils.isEmpty(basicBeans.getSupplyDemands())) {
            return false;
        }
        supplyDemandsBeans = basicBeans.getSupplyDemands();
        if (BLCollectionUtils.isEmpty(supplyDemandsBeans)) {
            return false;
        }
        if (BLCollectionUtils.isEmpty(Collections.singleton(supplyDemandsBeans.get(selectIndex)))) {
            return false;
        }
        supplyModelsBeans.addAll(supplyDemandsBeans.get(selectIndex).getGoldSupplyModels());
        demandModelsBeans.addAll(supplyDemandsBeans.get(selectIndex).getGoldDemandModels());
        return true;
    }

    /**
     * Rebuilds yearLists in ascending order by walking the models backwards and sets the range to
     * the full span. E.g. models 2020, 2019, 2018 give [2018, 2019, 2020], start 2018 and end
     * 2020. A non-numeric year or an empty list throws before the range is assigned; the exception
     * is printed and startYear and endYear keep their previous values.
     */
    private void initYearData() {
        /*初始化所有年份数据*/
        try {
            yearLists.clear();
            for (int i = supplyModelsBeans.size() - 1; i >= 0; i--) {
                yearLists.add(Integer.valueOf(supplyModelsBeans.get(i).getYear()));
            }
            this.startYear = yearLists.get(0);
            this.endYear = yearLists.get(yearLists.size() - 1);

            tvDateStart.setText(String.valueOf(yearLists.get(0)));
            tvDateEnd.setText(String.valueOf(yearLists.get(yearLists.size() - 1)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pull to refresh is enabled, but both callbacks only close the header, so a pull reloads
     * nothing; load more is switched off.
     */
    private void initSmartLayout() {
        // smartLayout相关
        BlsRefreshHeader header = new BlsRefreshHeader(this);
        refreshLayout.setRefreshHeader(header);
        BlsRefreshFooter footer = new BlsRefreshFooter(p2vGetContext());
        refreshLayout.setRefreshFooter(footer);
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

    /**
     * Used when switching between supply and demand: resets the range to all years, refilters, and
     * draws the chart from the full model lists, so a narrowed year range is not kept.
     */
    private void initChartData(int selectIndex2) {
        initYearData();
        /*获取筛选数据*/
        getFilterDataLists();
        StackedBarChartPanel stackedBarChartPanel = new StackedBarChartPanel(barChart, this);
        stackedBarChartPanel.setData2(supplyModelsBeans, demandModelsBeans, selectIndex2);
        initChartBottomViewData(selectIndex2);
    }

    /**
     * Builds legend names from each year's supply items (index 0) or demand items and hands them
     * to chartBottomView laid out in 3 columns. The call repeats once per year, the last call
     * using the last model's names; null items leave null slots in the array.
     */
    private void initChartBottomViewData(int index) {
        String[] bottomString;
        if (index == 0) {
            if (supplyModelsBeans != null) {
                for (int i = 0; i < supplyModelsBeans.size(); i++) {
                    suppliesBeanList = supplyModelsBeans.get(i).getSupplies();
                    bottomString = new String[suppliesBeanList == null ? 0 : suppliesBeanList.size()];
                    for (int j = 0; j < bottomString.length; j++) {
                        BasicBean.SupplyDemandsBean.GoldSupplyModelsBean.SuppliesBeanX suppliesBeanX = suppliesBeanList != null ? suppliesBeanList.get(j) : null;
                        if (suppliesBeanX != null) {
                            bottomString[j] = suppliesBeanList.get(j).getName();
                        }
                    }
                    chartBottomView.setGridChartBottomView(bottomString, 3);
                }
            }
        } else {
            if (demandModelsBeans != null) {
                for (int i = 0; i < demandModelsBeans.size(); i++) {
                    demandBeanList = demandModelsBeans.get(i).getSupplies();
                    bottomString = new String[demandBeanList == null ? 0 : demandBeanList.size()];
                    for (int j = 0; j < bottomString.length; j++) {
                        BasicBean.SupplyDemandsBean.GoldDemandModelsBean.SuppliesBean suppliesBean = demandBeanList != null ? demandBeanList.get(j) : null;
                        if (suppliesBean != null) {
                            bottomString[j] = demandBeanList.get(j).getName();
                        }
                    }
                    chartBottomView.setGridChartBottomView(bottomString, 3);
                }
            }
        }
    }



    /**
     * The table lists are built and handed to setData on the UI thread, which also runs the chart
     * code that shares these lists.
     */
    private void initTableData() {
        //-----------------------表格数据-----------------------
        /*更新表格，刷新数据*/
        BLThreadUtils.runOnUiThreadDelayed(() -> {
            // Runs 5 ms later, so the rebuild happens after the current handler returns; the lists
            // are refilled just before setData reads them.
            clickSelectShowTableData();
            //更新数据
            slideTableView.setData(titles, subtitles, data, titles2, subtitles2, data2, true);
        }, 5);
    }

    /**
     * Rebuilds all six table lists from scratch: one year per row in data, and for each row its
     * supply values then its demand values appended to data2. E.g. 2 years with 3 supply and 2
     * demand items give 2 entries in data and 10 in data2. A year whose supply or demand list is
     * null adds its year but no values.
     */
    private void clickSelectShowTableData() {
        data.clear();
        data2.clear();
        titles.clear();
        titles2.clear();
        subtitles.clear();
        subtitles2.clear();
        /*获取筛选后的数据*/
        getFilterDataLists();
        //标题
        titles.add(null);
        // The left column has a single header cell: no group title over a time subtitle.
        subtitles.add(BLResUtils.getString(R.string.vip_table_field_time));
        LogUtil.debug("yysDebug", supplyModelsBeans.size() + "====" + demandModelsBeans.size());

        if (supplyShowList != null) {
            //数据
            /*遍历供给需求数据*/
            for (int i = 0; i < supplyShowList.size(); i++) {
                /*数据*/
                data.add(supplyShowList.get(i).getYear());
                suppliesBeanList = supplyShowList.get(i).getSupplies();
                demandBeanList = demandShowList.get(i).getSupplies();

                if (suppliesBeanList != null && demandBeanList != null) {
                    /*供给数据*/
                    for (int j = 0; j < suppliesBeanList.size(); j++) {
                        data2.add(suppliesBeanList.get(j).getValue());
                    }
                    /*需求数据*/
                    for (int j = 0; j < demandBeanList.size(); j++) {
                        data2.add(demandBeanList.get(j).getValue());
                    }
                }
            }

            LogUtil.debug("数据长度1", String.valueOf(data.size()));
            LogUtil.debug("数据长度2", String.valueOf(data2.size()));

            //标题2
            LogUtil.debug("长度1", String.valueOf((suppliesBeanList == null || demandBeanList == null ? 0 : suppliesBeanList.size() + demandBeanList.size())));
            // Headings are sized from the last row's lists, which the loop above left in the
            // shared fields, so every year is expected to carry the same items. With 3 supply and
            // 2 demand items titles2 becomes [supply, null, null, demand, null], placing each
            // label over the first column of its group.
            if (suppliesBeanList != null && demandBeanList != null) {
                for (int k = 0; k < suppliesBeanList.size() + demandBeanList.size(); k++) {
                    if (k == 0) {
                        titles2.add(k, BLResUtils.getString(R.string.vip_table_supply));
                    } else if (k == suppliesBeanList.size()) {
                        titles2.add(k, BLResUtils.getString(R.string.vip_table_demand));
                    } else {
                        titles2.add(k, null);
                    }
                }

                LogUtil.d("标题长度1", String.valueOf(titles2.size()));
                LogUtil.d("长度2", String.valueOf(suppliesBeanList.size()));

                //子标题2
                for (int i = 0; i < suppliesBeanList.size(); i++) {
                    // Item names follow the same order as the values in data2: supply names first,
                    // then demand names.
                    subtitles2.add(suppliesBeanList.get(i).getName());
                }
                LogUtil.d("标题长度2", String.valueOf(subtitles2.size()));

                LogUtil.d("长度3", String.valueOf(demandBeanList.size()));
                for (int i = 0; i < demandBeanList.size(); i++) {
                    subtitles2.add(demandBeanList.get(i).getName());
                }
                LogUtil.d("标题长度3", String.valueOf(subtitles2.size()));
            }
        }
    }

    /**
     * Builds the two dialog lists once; the null checks stop a later initData from rebuilding
     * them. listDialogBeans has one entry per metal in getSupplyDemands order, so its positions
     * match selectIndex.
     */
    private void initTitleData() {
        if (listDialogBeans2 == null) {
            listDialogBeans2 = new ArrayList<>();
            listDialogBeans2.add(new ListDialogBean(BLResUtils.getString(R.string.vip_table_supply)));
            listDialogBeans2.add(new ListDialogBean(BLResUtils.getString(R.string.vip_table_demand)));
        }
        if (listDialogBeans == null) {
            listDialogBeans = new ArrayList<>();

            // basicBeans must already be set by initData before this runs.
            for (BasicBean.SupplyDemandsBean s : basicBeans.getSupplyDemands()) {
                ListDialogBean br = new ListDialogBean(s.getMetalName());
                listDialogBeans.add(br);
            }
        }
    }

    private void initView() {
        slideTableView = findViewById(R.id.slide_table_view);

        /*先显示图表*/
        barChart = findViewById(R.id.barChart);
        chartBottomView = findViewById(R.id.chartBottomView);

        // The enlarge icon hands the current state to the landscape screen.
        findViewById(R.id.iv_enlarge_chart).setOnClickListener(v -> {
            enlargeChart();
        });
    }

    /**
     * In landscape mode re-reads the data from the intent, then opens SupplyDemandLandActivity
     * with the current range and both selections and closes this screen, so the state carries
     * across.
     */
    private void enlargeChart() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isLand = bundle.getBoolean("isLand");
        }
        if (isLand && bundle != null) {
            basicBeans = (BasicBean) bundle.getSerializable("return");
        }
        /*打开横屏*/
        SupplyDemandLandActivity.openSelf(SupplyDemandActivity.this, basicBeans, startYear, endYear, selectIndex, selectIndex2);
        /*finish竖屏*/
        finish();
    }

    TextView tvTitleType;
    ImageView ivTitleType;

    private void initTitle() {
        View titleView = View.inflate(this, R.layout.uilib_actionbar_title_style2, null);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Portrait launches carry no such keys, so both indexes fall back to 0.
            selectIndex = bundle.getInt("selectIndex");
            selectIndex2 = bundle.getInt("selectIndex2");
        }
        ((TextView) titleView.findViewById(R.id.tv_title)).setText(R.string.vip_metal_supply_demand_detail);
        tvTitleType = titleView.findViewById(R.id.tv_title_type);
        // The label is built as an opening parenthesis followed by the supply or demand name.
        tvTitleType.setText(String.format("(%s", listDialogBeans2.get(selectIndex2).getName()));
        ivTitleType = titleView.findViewById(R.id.iv_title_type);

        View viewTitleType = titleView.findViewById(R.id.v_title_type);
        viewTitleType.setOnClickListener(v -> {
            showCenterSelectDialog(selectIndex2);
        });

        /*初始化ActionBar*/
        actionBar = new ActionBar.Builder(this, findViewById(R.id.fl_actionbar), true)
                .setCenterCustomView(titleView)
                .setRightLayout(listDialogBeans.get(selectIndex).getName(), v -> {
                    // The right side shows the current metal's name and opens the metal picker.
                    showRightSelectDialog(selectIndex);
                })
                .showLine()
                .create();
    }

    /**
     * The parameter shadows the field, so the chosen index is written through
     * SupplyDemandActivity.this. The arrow turns 180 degrees while the list is open and back to 0
     * on dismiss.
     */
    private void showRightSelectDialog(int selectIndex) {
        actionBar.getIvTitleTypeRight().setRotation(180);
        ListWithArrowDialog listWithArrowDialog = new ListWithArrowDialog(this);
        listWithArrowDialog.builder()
                .setDependView(actionBar.getIvTitleTypeRight())
                .setData(listDialogBeans, selectIndex, new ListDialogListener() {
                    @Override
                    public void dismiss() {
                        actionBar.getIvTitleTypeRight().setRotation(0);
                    }

                    @Override
                    public void clickItem(int index, ListDialogBean bean) {
                        SupplyDemandActivity.this.selectIndex = index;
                        actionBar.getTvTitleTypeRight().setText(bean.getName());
                        // first is cleared before initData so a landscape screen recalculates the
                        // range for the new metal instead of re-reading the intent.
                        first = false;
                        SupplyDemandActivity.this.initData();
                    }
        }).show();
    }

    /**
     * Switching between supply and demand keeps the loaded models and only redraws the chart,
     * legend and table; the arrow turns while the list is open.
     */
    private void showCenterSelectDialog(int selectIndex2) {
        ivTitleType.setRotation(180);
        ListWithArrowDialog listWithArrowDialog = new ListWithArrowDialog(this);
        listWithArrowDialog.builder()
                .setDependView(ivTitleType)
                .setData(listDialogBeans2, selectIndex2, new ListDialogListener() {
                    @Override
                    public void dismiss() {
                        ivTitleType.setRotation(0);
                    }

                    @Override
                    public void clickItem(int index, ListDialogBean bean) {
                        SupplyDemandActivity.this.selectIndex2 = index;
                        tvTitleType.setText(String.format("(%s", bean.getName()));

                        /*初始化图表*/
                        initChartData(SupplyDemandActivity.this.selectIndex2);
                        /*初始化表格*/
                        initTableData();
                    }
                })
                .show();
    }

    @Override
    protected BaseChartMVP.IPresenter getPresenter() {
        return iPresenter;
    }
}
