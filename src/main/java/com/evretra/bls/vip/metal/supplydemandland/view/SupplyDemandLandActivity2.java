/*
 * Shows a full-screen landscape stacked bar chart of gold supply or demand for a chosen year
 * range, with a category legend below it. openSelf puts the full data set, the range and the
 * supply/demand choice into the intent. onCreate builds the two-entry type list, initData unpacks
 * the extras and draws, and initListener wires the two year pickers. Year picks and type switches
 * change the shared startYear, endYear and selectIndex2 fields. A year pick redraws from the
 * filtered show lists, while a type switch resets the range to the full span and draws the
 * complete lists.
 */
package com.evretra.bls.vip.metal.supplydemandland.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.entity.BasicBean;
import com.evretra.bls.uilib.utils.StatusBarUtil;
import com.evretra.bls.uilib.widget.ChartBottomView;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogListener;
import com.evretra.bls.uilib.widget.dialog.listwitharrow.ListWithArrowDialog;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.basechart.interfaces.BaseChartMVP;
import com.evretra.bls.vip.basechart.view.BaseChartActivity;
import com.evretra.bls.vip.metal.basics.goldoutput.view.SelectYearDialog;
import com.evretra.bls.vip.metal.supplydemandland.interfaces.SupplyDemandLandMVP;
import com.evretra.bls.vip.metal.supplydemandland.presenter.ImpSupplyDemandLandPresenter;
import com.evretra.bls.vip.widget.chart.StackedBarChartPanel;
import com.github.mikephil.charting.charts.BarChart;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

public class SupplyDemandLandActivity2 extends BaseChartActivity implements SupplyDemandLandMVP.IView {
    private BarChart barChart;
    private ChartBottomView chartBottomView;

    /**
     * Created with the activity and returned by both attachPresenter and getPresenter, so the base
     * class and the view share one instance.
     */
    private final SupplyDemandLandMVP.IPresenter iPresenter = new ImpSupplyDemandLandPresenter(this);

    private TextView tvTitleType;
    private ImageView ivTitleType;
    private List<ListDialogBean> listDialogBeans2;
    /**
     * Index into listDialogBeans2: 0 selects supply, and any other value makes the legend use the
     * demand data.
     */
    private int selectIndex2 = 0;    //供需类型

    public BasicBean.SupplyDemandsBean supplyDemand;   //整个数据

    /**
     * Filled from supplyDemand and read in parallel by index, so position i of the supply list and
     * the demand list is treated as the same year; the range filter expects the newest year first.
     */
    List<BasicBean.SupplyDemandsBean.GoldSupplyModelsBean> supplyModelsBeans = new ArrayList<>();
    List<BasicBean.SupplyDemandsBean.GoldSupplyModelsBean.SuppliesBeanX> suppliesBeanList = new ArrayList<>();         //供应的数据
    List<BasicBean.SupplyDemandsBean.GoldDemandModelsBean> demandModelsBeans = new ArrayList<>();
    List<BasicBean.SupplyDemandsBean.GoldDemandModelsBean.SuppliesBean> demandBeanList = new ArrayList<>();

    /**
     * Years in ascending order, built by walking supplyModelsBeans backwards, and handed to both
     * year pickers.
     */
    List<Integer> yearLists = new ArrayList<>();        //得出年份
    /**
     * Slices of the model lists from endYear down to startYear, cleared and refilled by
     * getFilterDataLists on every redraw.
     */
    List<BasicBean.SupplyDemandsBean.GoldSupplyModelsBean> supplyShowList = new ArrayList<>();
    List<BasicBean.SupplyDemandsBean.GoldDemandModelsBean> demandShowList = new ArrayList<>();
    private int startYear, endYear;

    /**
     * The bundle keys written here must match the ones initData reads back.
     */
    public static void openSelf(Context mContext, BasicBean.SupplyDemandsBean result,
                                int startYear, int endYear, int selectIndex) {
        Intent intent = new Intent(mContext, SupplyDemandLandActivity2.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("return", result);
        bundle.putInt("startYear", startYear);
        bundle.putInt("endYear", endYear);
        bundle.putInt("selectIndex2", selectIndex);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.vip_activity_supply_demand_detail_land;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarBgColorAndIcon(this, Color.WHITE, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before the content view is set, so
        // these calls come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        listDialogBeans2 = new ArrayList<>();
        listDialogBeans2.add(new ListDialogBean(BLResUtils.getString(R.string.vip_table_supply)));
        listDialogBeans2.add(new ListDialogBean(BLResUtils.getString(R.string.vip_table_demand)));

        ImageView ivLandClose = findViewById(R.id.iv_land_close);
        barChart = findViewById(R.id.barChart);
        chartBottomView = findViewById(R.id.chartBottomView);
        LinearLayout llTitleType = findViewById(R.id.ll_title_type);
        LinearLayout llRight = findViewById(R.id.ll_title_type_right);
        llRight.setVisibility(View.GONE);
        tvTitleType = findViewById(R.id.tv_title_type);
        ivTitleType = findViewById(R.id.iv_title_type);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(BLResUtils.getString(R.string.vip_metal_supply_demand_detail));
        // The label defaults to the first entry (supply) with a leading parenthesis until initData
        // applies the index that was passed in.
        tvTitleType.setText(String.format("(%s", listDialogBeans2.get(0).getName()));

        // The dialog opens with the current selection marked.
        llTitleType.setOnClickListener(v -> showCenterSelectDialog(selectIndex2));
        ivLandClose.setOnClickListener(v -> back());
        initData();
        initListener();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // With no extras or no data the lists stay empty, nothing is drawn, and the year pickers
        // receive an empty year list.
        if (bundle == null) {
            return;
        }
        supplyDemand = (BasicBean.SupplyDemandsBean) bundle.getSerializable("return");
        if (supplyDemand == null) {
            return;
        }
        supplyModelsBeans.addAll(supplyDemand.getGoldSupplyModels());
        demandModelsBeans.addAll(supplyDemand.getGoldDemandModels());
        startYear = bundle.getInt("startYear");
        endYear = bundle.getInt("endYear");
        // This must be 0 or 1 because listDialogBeans2 holds two entries; any other value makes
        // the next get throw.
        selectIndex2 = bundle.getInt("selectIndex2");
        tvTitleType.setText(String.format("(%s", listDialogBeans2.get(selectIndex2).getName()));
        tvDateStart.setText(String.valueOf(startYear));
        tvDateEnd.setText(String.valueOf(endYear));
        getChartAndFormData();
    }

    private void initListener() {
        //得到所有的年份
        for (int i = supplyModelsBeans.size() - 1; i >= 0; i--) {
            // Walking the newest-first models in reverse gives ascending years, so 2023, 2022,
            // 2021 becomes 2021, 2022, 2023.
            yearLists.add(Integer.valueOf(supplyModelsBeans.get(i).getYear()));
        }
        tvDateStart.setOnClickListener(v -> new SelectYearDialog(this)
                .builder().setAllYears(yearLists)
                .setStartYears(startYear)
                .setOnSelectedListener(year -> {
                    startYear = year;
                    tvDateStart.setText(String.valueOf(year));
                    // A start at or past the end swaps the pair: with start 2019 and end 2021,
                    // picking 2022 gives start 2021 and end 2022; picking 2021 leaves both at
                    // 2021, a one-year range.
                    if (startYear >= endYear) {
                        startYear = endYear;
                        endYear = year;
                        tvDateStart.setText(String.valueOf(startYear));
                        tvDateEnd.setText(String.valueOf(endYear));
                    }
                    getChartAndFormData();
                }).show()
        );

        tvDateEnd.setOnClickListener(v -> new SelectYearDialog(this).builder()
                .setAllYears(yearLists)
                .setEndYears(endYear)
                .setOnSelectedListener(year -> {
                    endYear = year;
                    tvDateEnd.setText(String.valueOf(year));
                    // The same swap applies to the end picker: with start 2021, picking an end of
                    // 2020 gives start 2020 and end 2021.
                    if (startYear >= endYear) {
                        int oldStartYear = startYear;
                        startYear = endYear;
                        endYear = oldStartYear;
                        tvDateStart.setText(String.valueOf(startYear));
                        tvDateEnd.setText(String.valueOf(endYear));
                    }
                    getChartAndFormData();
                }).show()
        );
    }



    /**
     * Runs on a type switch. yearLists is cleared first so its years are not appended a second
     * time, and the range is reset to the full span. The chart then gets the complete model lists
     * rather than the show lists.
     */
    private void initChartData(int selectIndex) {
        yearLists.clear();
        initYearData();
        getFilterDataLists();
        StackedBarChartPanel stackedBarChartPanel = new StackedBarChartPanel(barChart, this);
        stackedBarChartPanel.setData2(supplyModelsBeans, demandModelsBeans, selectIndex);
        initChartBottomViewData(selectIndex);
    }

    /**
     * Redraws for the current range and type, filtering first so the chart only sees the selected
     * years.
     */
    private void getChartAndFormData() {
        //获得表格数据和图表数据
        getFilterDataLists();
        StackedBarChartPanel stackedBarChartPanel = new StackedBarChartPanel(barChart, this);
        stackedBarChartPanel.setData2(supplyShowList, demandShowList, selectIndex2);
        initChartBottomViewData(selectIndex2);
    }

    /**
     * Walks the newest-first list, adds entries from the one matching endYear and stops after the
     * one matching startYear. For years 2023, 2022, 2021, 2020 with start 2021 and end 2022, the
     * show list becomes 2022, 2021.
     */
    private void getFilterDataLists() {
        supplyShowList.clear();
        demandShowList.clear();
        boolean equal = false;
        for (int i = 0; i < supplyModelsBeans.size(); i++) {
            if (TextUtils.equals(supplyModelsBeans.get(i).getYear(), String.valueOf(endYear))) {
                equal = true;
            }
            if (equal) {
                supplyShowList.add(supplyModelsBeans.get(i));
                // The demand list is read at the same index, so it needs at least as many entries
                // as the supply list up to startYear.
                demandShowList.add(demandModelsBeans.get(i));
            }
            // This is checked after adding so the start year is included, and when start equals
            // end one entry is added before the loop stops. If endYear never matches nothing is
            // added; if startYear never matches, everything from endYear to the end of the list is
            // added.
            if (TextUtils.equals(supplyModelsBeans.get(i).getYear(), String.valueOf(startYear))) {
                break;
            }
        }
    }

    private void initYearData() {
        for (int i = supplyModelsBeans.size() - 1; i >= 0; i--) {
            yearLists.add(Integer.valueOf(supplyModelsBeans.get(i).getYear()));
        }
        // get(0) throws on an empty list, so at least one supply model is needed; the oldest year
        // becomes the start and the newest the end.
        startYear = yearLists.get(0);
        endYear = yearLists.get(yearLists.size() - 1);
        tvDateStart.setText(String.valueOf(yearLists.get(0)));
        tvDateEnd.setText(String.valueOf(yearLists.get(yearLists.size() - 1)));
    }


    //初始化表格数据   根据切换的类型设置相应的view和数据
    private void initChartBottomViewData(int selectIndex) {
        // Builds one array of names per model from its supplies and passes each array to
        // chartBottomView with 7. It walks the full model lists, not the filtered show lists, and
        // a null entry leaves a null slot in the array.
        if (selectIndex == 0) {
            if (supplyModelsBeans != null) {
                int suppliesNum;
                String[] dataArray;
                for (int i = 0; i < supplyModelsBeans.size(); i++) {
                    suppliesBeanList = supplyModelsBeans.get(i).getSupplies();
                    suppliesNum = suppliesBeanList.size();
                    dataArray = new String[suppliesNum];
                    BasicBean.SupplyDemandsBean.GoldSupplyModelsBean.SuppliesBeanX supplies;
                    for (int k = 0; k < suppliesNum; k++) {
                        supplies = suppliesBeanList != null ? suppliesBeanList.get(k) : null;
                        if (supplies != null) {
                            dataArray[k] = suppliesBeanList.get(k).getName();
                        }
                    }
                    chartBottomView.setGridChartBottomView(dataArray,7);
                }
            }
        } else {
            if (demandModelsBeans != null) {
                int suppliesNum;
                String[] dataArray;
                for (int i = 0; i < demandModelsBeans.size(); i++) {
                    demandBeanList = demandModelsBeans.get(i).getSupplies();
                    suppliesNum = demandBeanList.size();
                    dataArray = new String[suppliesNum];
                    BasicBean.SupplyDemandsBean.GoldDemandModelsBean.SuppliesBean supplies;
                    for (int k = 0; k < suppliesNum; k++) {
                        supplies = demandBeanList != null ? demandBeanList.get(k) : null;
                        if (supplies != null) {
                            dataArray[k] = demandBeanList.get(k).getName();
                        }
                    }
                    chartBottomView.setGridChartBottomView(dataArray,7);
                }
            }
        }
    }



    //切换供需类型
    private void showCenterSelectDialog(int index) {
        // The arrow stays flipped while the dialog is open and is turned back in dismiss.
        ivTitleType.setRotation(180);
        new ListWithArrowDialog(this).builder()
                .setIsLand(true)
                .setStatusBarVisible(false)  //不显示状态栏
                .setDependView(tvTitleType)
                .setData(listDialogBeans2, index, new ListDialogListener() {
                    @Override
                    public void dismiss() {
                        ivTitleType.setRotation(0);
                    }

                    @Override
                    public void clickItem(int position, ListDialogBean bean) {
                        selectIndex2 = position;
                        tvTitleType.setText(String.format("(%s", bean.getName()));
                        // A type switch resets the year range to the full span through
                        // initChartData.
                        initChartData(selectIndex2);
                    }
                })
                .show();
    }

    @Override
    public boolean isInitSwipeBack() {
        // Swipe-to-close is turned off for this screen.
        return false;
    }

    @Override
    protected BaseChartMVP.IPresenter getPresenter() {
        return iPresenter;
    }

    private void back() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        back();
    }
}
