/*
 * Presents the supply-and-demand data carried in a BasicBean as a full-screen stacked bar chart.
 * Pickers choose which entry of getSupplyDemands() to show, whether supply or demand models are
 * drawn, and an inclusive start/end year range. onCreate runs initTitleData, initView, initData
 * and initListener in that order, because each step reads what the one before it set up. The state
 * shared across methods is the two selection indices, the year range and the model lists copied
 * from the selected entry. getFilterDataLists narrows those lists to the range, and
 * StackedBarChartPanel draws the result. Leaving the screen passes the bean, the range and both
 * indices to SupplyDemandActivity.openSelfLand.
 */
package com.evretra.bls.vip.metal.supplydemandland.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.evretra.bls.vip.metal.basics.supplydemand.view.SupplyDemandActivity;
import com.evretra.bls.vip.metal.supplydemandland.interfaces.SupplyDemandLandMVP;
import com.evretra.bls.vip.metal.supplydemandland.presenter.ImpSupplyDemandLandPresenter;
import com.evretra.bls.vip.widget.chart.StackedBarChartPanel;
import com.evretra.commonlib.utils.LogUtil;
import com.github.mikephil.charting.charts.BarChart;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <pre>
 *     desc   : 供给需求 横屏
 * </pre>
 */
public class SupplyDemandLandActivity extends BaseChartActivity implements SupplyDemandLandMVP.IView {

    /**
     * Created with this activity as its view; attachPresenter and getPresenter both return this
     * same instance.
     */
    private final SupplyDemandLandMVP.IPresenter iPresenter = new ImpSupplyDemandLandPresenter(this);
    private BarChart barChart;
    private ChartBottomView chartBottomView;
    private TextView tvTitleType;
    private TextView tvTitleTypeRight;
    private ImageView ivTitleType;
    private ImageView ivTitleTypeRight;

    /**
     * Position in the metal picker and also the index into getSupplyDemands(), so the order of
     * listDialogBeans must match the order of that list.
     */
    private int selectIndex = 0;
    /**
     * 0 draws supply models and 1 draws demand models; it is passed as the flag to
     * StackedBarChartPanel.setData2 and initChartBottomViewData.
     */
    private int selectIndex2 = 0;
    private List<ListDialogBean> listDialogBeans;//右侧筛选选择
    private List<ListDialogBean> listDialogBeans2;//中间筛选选择

    List<BasicBean.SupplyDemandsBean> supplyDemandsBeans = new ArrayList<>();
    /**
     * Per-year supply and demand models of the selected entry; getFilterDataLists reads both at
     * the same index, so the two lists must be the same length and aligned by year.
     */
    List<BasicBean.SupplyDemandsBean.GoldSupplyModelsBean> supplyModelsBeans = new ArrayList<>();
    List<BasicBean.SupplyDemandsBean.GoldSupplyModelsBean.SuppliesBeanX> suppliesBeanList = new ArrayList<>();
    List<BasicBean.SupplyDemandsBean.GoldDemandModelsBean> demandModelsBeans = new ArrayList<>();
    List<BasicBean.SupplyDemandsBean.GoldDemandModelsBean.SuppliesBean> demandBeanList = new ArrayList<>();
    /**
     * Years of supplyModelsBeans in reverse list order, used as the choices in both year dialogs;
     * initYearData takes its first and last elements as the default range.
     */
    List<Integer> yearLists = new ArrayList<>();

    /**
     * Models between endYear and startYear inclusive, filled by getFilterDataLists and drawn by
     * getChartAndFormData.
     */
    List<BasicBean.SupplyDemandsBean.GoldSupplyModelsBean> supplyShowList = new ArrayList<>();
    List<BasicBean.SupplyDemandsBean.GoldDemandModelsBean> demandShowList = new ArrayList<>();

    /**
     * Packs the bean, the year range and both indices into extras under the keys initData reads
     * back, so this screen reopens in the caller's state.
     */
    public static void openSelf(Context context, BasicBean returnBean, int startYear, int endYear, int index,
                                int index2) {
        Intent intent = new Intent(context, SupplyDemandLandActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("return", returnBean);
        bundle.putInt("startYear", startYear);
        bundle.putInt("endYear", endYear);
        bundle.putInt("selectIndex", index);
        bundle.putInt("selectIndex2", index2);
        intent.putExtras(bundle);
        context.startActivity(intent);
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

    //标记是否是第一次进入页面
    private boolean first = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so the no-title and
        // fullscreen setup comes before super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);


        // Order matters: initView reads the picker lists, initData writes to the views initView
        // finds, and initListener builds yearLists from the models initData loads.
        initTitleData();
        initView();
        initData();
        initListener();
    }

    /**
     * Inclusive year range; the year dialogs swap the two values when needed so startYear ends up
     * no later than endYear.
     */
    private int startYear;
    private int endYear;

    public BasicBean basicBeans;

    private void initData() {
        // Cleared first because initData runs again on every metal pick, and addAll would
        // otherwise append to the previous entry's models.
        supplyModelsBeans.clear();
        demandModelsBeans.clear();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            basicBeans = (BasicBean) extras.getSerializable("return");
            extras.putSerializable("return", basicBeans);
        }
        // With no bean or no entries the model lists stay empty, so nothing is drawn and the
        // titles keep the defaults set in initView.
        if (null == basicBeans) {
            return;
        }

        if (BLCollectionUtils.isEmpty(basicBeans.getSupplyDemands())) {
            return;
        }
        supplyDemandsBeans = basicBeans.getSupplyDemands();
        if (BLCollectionUtils.isEmpty(supplyDemandsBeans)) {
            return;
        }
        if (BLCollectionUtils.isEmpty(Collections.singleton(supplyDemandsBeans.get(selectIndex)))) {
            return;
        }

        // On first entry selectIndex still holds its default of 0 here; it is read from the extras
        // below and the lists are rebuilt with it.
        supplyModelsBeans.addAll(supplyDemandsBeans.get(selectIndex).getGoldSupplyModels());
        demandModelsBeans.addAll(supplyDemandsBeans.get(selectIndex).getGoldDemandModels());

        // Only the first pass applies the launch extras, restoring the range, both pickers and
        // their titles, then draws the filtered range directly.
        if (first && extras != null) {
            startYear = extras.getInt("startYear");
            endYear = extras.getInt("endYear");
            selectIndex = extras.getInt("selectIndex");
            selectIndex2 = extras.getInt("selectIndex2");

            tvTitleType.setText(String.format("(%s", listDialogBeans2.get(selectIndex2).getName()));
            tvTitleTypeRight.setText(listDialogBeans.get(selectIndex).getName());

            tvDateStart.setText(String.valueOf(startYear));
            tvDateEnd.setText(String.valueOf(endYear));

            supplyModelsBeans.clear();
            demandModelsBeans.clear();
            supplyModelsBeans.addAll(supplyDemandsBeans.get(selectIndex).getGoldSupplyModels());
            demandModelsBeans.addAll(supplyDemandsBeans.get(selectIndex).getGoldDemandModels());
            getChartAndFormData();
        }
    }

    private void initListener() {

        // Reverses the model order: models ordered 2023, 2022, 2021 give yearLists 2021, 2022,
        // 2023.
        for (int i = supplyModelsBeans.size() - 1; i >= 0; i--) {
            yearLists.add(Integer.valueOf(supplyModelsBeans.get(i).getYear()));
        }

        tvDateStart.setOnClickListener(v -> new SelectYearDialog(SupplyDemandLandActivity.this).builder()
                .setAllYears(yearLists).setStartYears(startYear).setOnSelectedListener(integer -> {
                    startYear = integer;
                    tvDateStart.setText(String.valueOf(integer));
                    // Keeps startYear no later than endYear: picking a start of 2022 while the end
                    // is 2020 swaps them to 2020–2022 and refreshes both labels.
                    if (startYear >= endYear) {
                        int temp = startYear;
                        startYear = endYear;
                        endYear = temp;
                        tvDateStart.setText(String.valueOf(startYear));
                        tvDateEnd.setText(String.valueOf(endYear));
                    }
                    getChartAndFormData();

                }).show());
        tvDateEnd.setOnClickListener(v -> new SelectYearDialog(SupplyDemandLandActivity.this).builder()
                .setAllYears(yearLists).setEndYears(endYear).setOnSelectedListener(integer -> {
                    endYear = integer;
                    tvDateEnd.setText(String.valueOf(endYear));
                    // Same swap as in the start dialog, applied when the chosen end year falls
                    // before the start.
                    if (startYear >= endYear) {
                        int temp = startYear;
                        startYear = endYear;
                        endYear = temp;
                        tvDateStart.setText(String.valueOf(startYear));
                        tvDateEnd.setText(String.valueOf(endYear));
                    }
                    getChartAndFormData();

                }).show());
    }

    /**
     * Redraws after a picker change by resetting the range to every available year and charting
     * the full model lists rather than the filtered ones; the parameter shadows the metal index
     * field and carries the supply/demand flag.
     */
    private void initChartData(int selectIndex) {
        // Cleared because initYearData appends.
        yearLists.clear();

        initYearData();
        // Refills the show lists for the reset range; the chart below is still drawn from the full
        // lists.
        getFilterDataLists();
        StackedBarChartPanel barChartPanel = new StackedBarChartPanel(barChart, this);
        //没有筛选的 数据
        barChartPanel.setData2(supplyModelsBeans, demandModelsBeans, selectIndex);
        //初始化图表底部数据
        initChartBottomViewData(selectIndex);
    }

    /**
     * Draws only the models inside the chosen year range, with selectIndex2 choosing supply or
     * demand.
     */
    private void getChartAndFormData() {
        //根据日期筛选的数据
        getFilterDataLists();
        StackedBarChartPanel barChartPanel = new StackedBarChartPanel(barChart, this);
        barChartPanel.setData2(supplyShowList, demandShowList, selectIndex2);
        //初始化图表底部数据
        initChartBottomViewData(selectIndex2);
    }

    /**
     * Walks supplyModelsBeans in list order, starts collecting at the year equal to endYear and
     * stops after the year equal to startYear, so it expects years in descending order. For
     * example, years 2023, 2022, 2021, 2020 with a range of 2021–2023 collect 2023, 2022, 2021.
     * Years are compared as strings, so a model's year text must match exactly.
     */
    private void getFilterDataLists() {
        supplyShowList.clear();
        demandShowList.clear();
        // 从结束年份开始收集，直到起始年份为止
        boolean b = false;
        for (int i = 0; i < supplyModelsBeans.size(); i++) {
            if (TextUtils.equals(supplyModelsBeans.get(i).getYear(), String.valueOf(endYear))) {
                b = true;
            }
            if (b) {
                supplyShowList.add(supplyModelsBeans.get(i));
                // Takes the demand model at the same index, relying on both lists being aligned by
                // year.
                demandShowList.add(demandModelsBeans.get(i));
            }
            // Checked after adding, so the start year itself is included; when start equals end,
            // exactly that one year is collected.
            if (TextUtils.equals(supplyModelsBeans.get(i).getYear(), String.valueOf(startYear))) {
                break;
            }
        }
        LogUtil.debug("yysDebug", "筛选后的supplyShowList == " + supplyShowList.get(supplyShowList.size() - 1).getSupplies() + "--" + startYear + "--" + endYear);
        LogUtil.debug("yysDebug", "筛选后的demandShowList == " + demandShowList.get(demandShowList.size() - 1).getSupplies() + "--" + startYear + "--" + endYear);
    }

    /**
     * Appends, so callers clear yearLists first; the range defaults to the first and last
     * collected years, which is the full span.
     */
    private void initYearData() {
        for (int i = supplyModelsBeans.size() - 1; i >= 0; i--) {
            yearLists.add(Integer.valueOf(supplyModelsBeans.get(i).getYear()));
        }
        startYear = yearLists.get(0);
        endYear = yearLists.get(yearLists.size() - 1);

        tvDateStart.setText(String.valueOf(yearLists.get(0)));
        tvDateEnd.setText(String.valueOf(yearLists.get(yearLists.size() - 1)));
    }

    /**
     * 初始化图表底部数据
     * flag  0 供给 1 需求
     *
     */
    private void initChartBottomViewData(int flag) {

        BasicBean.SupplyDemandsBean.GoldSupplyModelsBean.SuppliesBeanX suppliesBeanX = null;
        BasicBean.SupplyDemandsBean.GoldDemandModelsBean.SuppliesBean suppliesBean = null;

        int lineNum = 7;
        // Uses the full model lists of the selected entry, not the year-filtered ones.
        if (flag == 0) {
            if (supplyModelsBeans != null) {
                String[] strings = null;
                // Calls setGridChartBottomView once per year with that year's item names; a null
                // item leaves a null slot in the array, and suppliesBeanList is reused here as a
                // scratch field.
                for (int j = 0; j < supplyModelsBeans.size(); j++) {
                    suppliesBeanList = supplyModelsBeans.get(j).getSupplies();
                    strings = new String[suppliesBeanList.size()];
                    for (int i = 0; i < suppliesBeanList.size(); i++) {
                        suppliesBeanX = suppliesBeanList.get(i);
                        if (suppliesBeanX != null) {
                            strings[i] = suppliesBeanList.get(i).getName();
                        }
                    }
                    chartBottomView.setGridChartBottomView(strings, lineNum);
                }
            }
        } else {
            if (demandModelsBeans != null) {
                String[] strings = null;
                // Same per-year pass for the demand models, reusing demandBeanList as a scratch
                // field.
                for (int j = 0; j < demandModelsBeans.size(); j++) {
                    demandBeanList = demandModelsBeans.get(j).getSupplies();
                    strings = new String[demandBeanList.size()];
                    for (int i = 0; i < demandBeanList.size(); i++) {

                        suppliesBean = demandBeanList.get(i);
                        if (suppliesBean != null) {
                            strings[i] = demandBeanList.get(i).getName();
                        }
                    }
                    chartBottomView.setGridChartBottomView(strings, lineNum);
                }
            }
        }

    }

    /**
     * Builds each picker list only once; the metal list's positions double as indices into
     * getSupplyDemands(), and the second list's positions 0 and 1 are the supply/demand flag.
     */
    private void initTitleData() {
        if (listDialogBeans2 == null) {
            listDialogBeans2 = new ArrayList<>();
            listDialogBeans2.add(new ListDialogBean(BLResUtils.getString(R.string.vip_table_supply)));
            listDialogBeans2.add(new ListDialogBean(BLResUtils.getString(R.string.vip_table_demand)));
        }
        if (listDialogBeans == null) {
            listDialogBeans = new ArrayList<>();
            listDialogBeans.add(new ListDialogBean(BLResUtils.getString(R.string.common_gold)));
            listDialogBeans.add(new ListDialogBean(BLResUtils.getString(R.string.common_silver)));
            listDialogBeans.add(new ListDialogBean(BLResUtils.getString(R.string.vip_metal_platinum)));
            listDialogBeans.add(new ListDialogBean(BLResUtils.getString(R.string.vip_metal_porpezite)));
        }
    }

    /**
     * 右侧弹框
     */
    private void showRightSelectDialog(int index) {
        //设置图片旋转
        ivTitleTypeRight.setRotation(180);

        // The arrow icon stays turned while the dialog is open and is restored in dismiss.
        new ListWithArrowDialog(this)
                .builder()
                .setIsLand(true)
                .setStatusBarVisible(false)
                .setDependView(tvTitleTypeRight)
                .setData(listDialogBeans, index, new ListDialogListener() {
                    @Override
                    public void dismiss() {
                        ivTitleTypeRight.setRotation(0);
                    }

                    @Override
                    public void clickItem(int po, ListDialogBean bean) {
                        // Clearing first makes initData reload only the new entry's models without
                        // reapplying the launch extras; initChartData then resets the range to
                        // that entry's years and redraws.
                        selectIndex = po;
                        tvTitleTypeRight.setText(bean.getName());
                        first = false;
                        initData();
                        initChartData(selectIndex2);

                    }
                })
                .show();
    }

    /**
     * 中间弹框
     */
    private void showCenterSelectDialog(int index) {
        //设置图片旋转
        ivTitleType.setRotation(180);

        new ListWithArrowDialog(this)
                .builder()
                .setIsLand(true)
                .setStatusBarVisible(false)
                .setDependView(tvTitleType)
                .setData(listDialogBeans2, index, new ListDialogListener() {
                    @Override
                    public void dismiss() {
                        ivTitleType.setRotation(0);
                    }

                    @Override
                    public void clickItem(int po, ListDialogBean bean) {
                        // Switches between supply and demand; initChartData also resets the year
                        // range to the full span.
                        selectIndex2 = po;
                        tvTitleType.setText(String.format("(%s", bean.getName()));

                        initChartData(selectIndex2);
                    }
                })
                .show();
    }


    private void initView() {
        ImageView ivClose = findViewById(R.id.iv_land_close);//关闭横屏

        barChart = findViewById(R.id.barChart);
        chartBottomView = findViewById(R.id.chartBottomView);//动态图表底部的 类型


        LinearLayout llTitleType = findViewById(R.id.ll_title_type);//点击选择供给 或者 需求
        LinearLayout llTitleTypeRight = findViewById(R.id.ll_title_type_right);

        tvTitleType = findViewById(R.id.tv_title_type);
        tvTitleTypeRight = findViewById(R.id.tv_title_type_right);

        ivTitleType = findViewById(R.id.iv_title_type);
        ivTitleTypeRight = findViewById(R.id.iv_title_type_right);


        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(BLResUtils.getString(R.string.vip_metal_supply_demand_detail));

        //默认供给
        tvTitleType.setText(String.format("(%s", listDialogBeans2.get(0).getName()));
        // Default labels; on first entry initData replaces both with the names for the indices
        // passed in the extras.
        tvTitleTypeRight.setText(listDialogBeans.get(0).getName());

        // Each dialog opens with the current index already selected.
        llTitleType.setOnClickListener(v -> showCenterSelectDialog(selectIndex2));
        llTitleTypeRight.setOnClickListener(v -> showRightSelectDialog(selectIndex));
        ivClose.setOnClickListener(v -> back());

    }

    @Override
    protected BaseChartMVP.IPresenter getPresenter() {
        return iPresenter;
    }

    /**
     * Hands the current bean, range and both indices to SupplyDemandActivity so it reopens in the
     * same state, then closes this screen.
     */
    private void back() {
        SupplyDemandActivity.openSelfLand(this, basicBeans, startYear, endYear, selectIndex, selectIndex2);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // The back key goes through the same hand-off as the close icon.
        super.onBackPressed();
        back();
    }

    @Override
    public boolean isInitSwipeBack() {
        //关闭滑动 因为该页面是横屏
        return false;
    }
}
