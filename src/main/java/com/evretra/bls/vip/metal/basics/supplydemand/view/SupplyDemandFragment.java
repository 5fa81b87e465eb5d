/*
 * Shows a gold supply or demand breakdown, read from the "action_flag" argument, as a stacked bar
 * chart, a legend grid and a sliding table limited to a chosen year range. onViewCreated wires the
 * views; initData then loads the supply and demand model lists, initYearData derives the
 * selectable years and the default range, and getChartAndFormData filters both lists to that range
 * before feeding the chart, the bottom view and the table. Picking a start or end year reruns that
 * pipeline. Switching between supply and demand in the arrow dialog first resets the range to all
 * years. The supply and demand lists are read by index in parallel, so position i of each is taken
 * to describe the same year.
 */
package com.evretra.bls.vip.metal.basics.supplydemand.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.entity.BasicBean;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.bls.uilib.widget.ChartBottomView;
import com.evretra.bls.uilib.widget.SlideTableView;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogListener;
import com.evretra.bls.uilib.widget.dialog.listwitharrow.ListWithArrowDialog;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.basechart.interfaces.BaseChartMVP;
import com.evretra.bls.vip.basechart.view.BaseChartFragment;
import com.evretra.bls.vip.metal.basics.goldoutput.view.SelectYearDialog;
import com.evretra.bls.vip.metal.basics.supplydemand.interfaces.SupplyDemandMVP;
import com.evretra.bls.vip.metal.basics.supplydemand.presenter.ImpSupplyDemandPresenter;
import com.evretra.bls.vip.metal.supplydemandland.view.SupplyDemandLandActivity2;
import com.evretra.bls.vip.widget.chart.StackedBarChartPanel;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.github.mikephil.charting.charts.BarChart;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLThreadUtils;

import java.util.ArrayList;
import java.util.List;

@SimpleRouterClassRegister(key = "SUPPLY_DEMAND_FRAGMENT", type = 1)
public class SupplyDemandFragment extends BaseChartFragment implements SupplyDemandMVP.IView {
    //供给/需求
    TextView tvTitleType;
    /**
     * Arrow next to the type title: rotated to 180 while the type dialog is open and back to 0
     * when it closes.
     */
    ImageView ivTitleType;
    //Fragment entity data for creating
    public BasicBean.SupplyDemandsBean supplyDemand;
    //接口实现 interface
    private final SupplyDemandMVP.IPresenter iPresenter = new ImpSupplyDemandPresenter(this);
    //init view
    private SlideTableView slideTableView;
    private BarChart barChart;
    private ChartBottomView chartBottomView;
    //供给需求 0-供给 , 1- 需求
    private int selectIndex2 = 0;
    /**
     * Entry order must match selectIndex2: position 0 is the supply label and position 1 the
     * demand label, so a clicked position can be stored directly as the index.
     */
    private List<ListDialogBean> listDialogBeans2;
    //table data list
    List<String> titles = new ArrayList<>();
    List<String> subtitles = new ArrayList<>();
    List<String> data = new ArrayList<>();
    List<String> titles2 = new ArrayList<>();
    List<String> subtitles2 = new ArrayList<>();
    List<String> data2 = new ArrayList<>();
    //供给需求List
    List<BasicBean.SupplyDemandsBean.GoldSupplyModelsBean> supplyModelsBeans = new ArrayList<>();
    /**
     * Scratch references rather than owned data. They are reassigned per row while building the
     * legend and the table, so after the table loop they hold the last shown row's category lists,
     * which the table headers are built from.
     */
    List<BasicBean.SupplyDemandsBean.GoldSupplyModelsBean.SuppliesBeanX> suppliesBeanList = new ArrayList<>();
    List<BasicBean.SupplyDemandsBean.GoldDemandModelsBean> demandModelsBeans = new ArrayList<>();
    List<BasicBean.SupplyDemandsBean.GoldDemandModelsBean.SuppliesBean> demandBeanList = new ArrayList<>();
    //可选的年份Lists
    List<Integer> yearLists = new ArrayList<>();
    /**
     * Range bounds as plain years. initYearData sets them from yearLists, and the year dialogs
     * keep startYear <= endYear by rejecting picks that would cross.
     */
    private int startYear;
    private int endYear;
    //供给需求经过过滤的的Lists
    List<BasicBean.SupplyDemandsBean.GoldSupplyModelsBean> supplyShowList = new ArrayList<>();
    List<BasicBean.SupplyDemandsBean.GoldDemandModelsBean> demandShowList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.vip_fragment_supply_demand_detail;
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
        slideTableView = view.findViewById(R.id.slide_table_view);
        barChart = view.findViewById(R.id.barChart);
        chartBottomView = view.findViewById(R.id.chartBottomView);
        // Taps on the enlarge icon hand the current range and the supply/demand selection to the
        // landscape screen.
        view.findViewById(R.id.iv_enlarge_chart).setOnClickListener(v -> enlargeChart());


        listDialogBeans2 = new ArrayList<>();
        listDialogBeans2.add(new ListDialogBean(BLResUtils.getString(R.string.vip_table_supply)));
        listDialogBeans2.add(new ListDialogBean(BLResUtils.getString(R.string.vip_table_demand)));
        tvTitleType = view.findViewById(R.id.tv_title_type);
        ivTitleType = view.findViewById(R.id.iv_title_type);
        // selectIndex2 starts at 0, so the title shows the supply label until the user picks
        // another entry.
        tvTitleType.setText(listDialogBeans2.get(selectIndex2).getName());
        tvTitleType.setOnClickListener(v -> showCenterSelectDialog(selectIndex2));
        ivTitleType.setOnClickListener(v -> showCenterSelectDialog(selectIndex2));

        // Order matters: initData needs the date text views to exist and fills them, and
        // initListener attaches year pickers that read the yearLists built there.
        initData();
        initListener();
        initSmartLayout();
    }

    private void enlargeChart() {
        Bundle bundle = getArguments();
        // The bean is read again from the arguments instead of reusing the field, so the landscape
        // screen always gets what the fragment was created with. A null bean means nothing is
        // opened.
        supplyDemand = (BasicBean.SupplyDemandsBean) bundle.getSerializable("action_flag");
        if (supplyDemand == null) {
            return;
        }
        SupplyDemandLandActivity2.openSelf(mActivity, supplyDemand, startYear, endYear, selectIndex2);
    }

    private void initListener() {
        tvDateStart.setOnClickListener(view -> new SelectYearDialog(mActivity)
          .builder()
          .setAllYears(yearLists)
          .setStartYears(startYear)
          .setOnSelectedListener(year -> {
              // A start year later than the current end year is refused with a toast, and the
              // range and chart stay as they were.
              if (year > endYear) {
                  ToastUtil.show(getString(R.string.uilib_end_time_limit_str));
                  return;
              }
              this.startYear = year;
              tvDateStart.setText(String.valueOf(year));
              getChartAndFormData();
          }).show());
        tvDateEnd.setOnClickListener(view -> new SelectYearDialog(mActivity)
          .builder()
          .setAllYears(yearLists)
          .setEndYears(endYear)
          .setOnSelectedListener(year -> {
              // Mirror check for the end picker: an end year earlier than the start year is
              // refused, so the range can never be inverted.
              if (startYear > year) {
                  ToastUtil.show(getString(R.string.uilib_end_time_limit_str));
                  return;
              }
              this.endYear = year;
              tvDateEnd.setText(String.valueOf(year));
              getChartAndFormData();
          }).show());
    }

    /**
     * Single refresh path for a range change: filter first, because the chart and the table both
     * read supplyShowList and demandShowList. The table itself is filled asynchronously in
     * initTableData.
     */
    private void getChartAndFormData() {
        //过滤数据显示
        getFilterDataLists();
        // TODO: 建议图标和Table传值
        new StackedBarChartPanel(barChart, getContext()).setData2(supplyShowList, demandShowList, selectIndex2);
        initChartBottomViewData(selectIndex2);
        initTableData();
    }

    /**
     * 过滤图表需要类型的数据
     */
    private void getFilterDataLists() {
        // Walks supplyModelsBeans from index 0, starts copying at the entry whose year equals
        // endYear and stops after the one equal to startYear. Example: years "2020","2019","2018"
        // with start 2019 and end 2020 give 2020 and 2019. If endYear matches no entry, nothing is
        // copied. Demand rows are taken by the same index as supply rows.
        supplyShowList.clear();
        demandShowList.clear();
        boolean flag = false;
        for (int i = 0; i < supplyModelsBeans.size(); i++) {
            if (TextUtils.equals(supplyModelsBeans.get(i).getYear(),String.valueOf(endYear))){
                flag = true;
            }
            if (flag){
                supplyShowList.add(supplyModelsBeans.get(i));
                demandShowList.add(demandModelsBeans.get(i));
            }
            if (TextUtils.equals(supplyModelsBeans.get(i).getYear(),String.valueOf(startYear))){
                break;
            }
        }
    }


    private void initData() {
        // The refresh indicator is closed before the argument check, so it also closes when there
        // is no data to show.
        refreshLayout.finishRefresh();
        Bundle bundle = getArguments();
        supplyDemand = (BasicBean.SupplyDemandsBean) bundle.getSerializable("action_flag");
        if (supplyDemand == null) {
            return;
        }
        // Both lists come straight from the bean and replace the empty defaults. Everything after
        // this reads these references.
        supplyModelsBeans = supplyDemand.getGoldSupplyModels();
        demandModelsBeans = supplyDemand.getGoldDemandModels();
        //初始化图表和底部的内容日期
        initYearData();
        getChartAndFormData();

    }

    private void initYearData(){
        try {
            // Years are collected from the last model to the first, so yearLists.get(0) is the
            // last entry's year (default start) and the final element is the first entry's year
            // (default end). This matches the end-to-start walk in getFilterDataLists.
            yearLists.clear();
            for (int i = supplyModelsBeans.size()-1; i >= 0; i--) {
                yearLists.add(Integer.valueOf(supplyModelsBeans.get(i).getYear()));
            }
            startYear = yearLists.get(0);
            endYear = yearLists.get(yearLists.size() - 1);
            tvDateStart.setText(String.valueOf(yearLists.get(0)));
            tvDateEnd.setText(String.valueOf(yearLists.get(yearLists.size() - 1)));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initSmartLayout() {
        BlsRefreshHeader header = new BlsRefreshHeader(getContext());
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new BlsRefreshFooter(p2vGetContext()));

        // Pull-to-refresh is allowed but reloads nothing: both callbacks just close the indicator,
        // and load-more is switched off.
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


    private void initChartData(int index) {
        // 初始化统计数据
        initYearData();
        getFilterDataLists();
        new StackedBarChartPanel(barChart, getContext()).setData2(supplyModelsBeans, demandModelsBeans, index);
        initChartBottomViewData(index);
    }

    private void initChartBottomViewData(int index) {
        // TODO: 底部数据不断叠加问题 改造点
        if (index == 0) {
            // For each year, the non-null category names of that year are copied into an array. A
            // null category list gives an empty array, and a null entry leaves a null slot. Each
            // array goes to setGridChartBottomView with 3, once per year in order.
            if (supplyModelsBeans != null) {
                for (int i = 0; i < supplyModelsBeans.size(); i++) {
                    suppliesBeanList = supplyModelsBeans.get(i).getSupplies();
                    String[] supplyArray = new String[suppliesBeanList == null ? 0 : suppliesBeanList.size()];
                    for (int j = 0; j < supplyArray.length; j++) {
                        BasicBean.SupplyDemandsBean.GoldSupplyModelsBean.SuppliesBeanX suppliesBeanX = suppliesBeanList != null ? suppliesBeanList.get(j) : null;
                        if (suppliesBeanX != null) {
                            supplyArray[j] = suppliesBeanList.get(j).getName();
                        }
                    }
                    chartBottomView.setGridChartBottomView(supplyArray, 3);
                }
            }
        } else {
            // Same pass over the demand models, taken when index is anything other than 0.
            if (demandModelsBeans != null) {

                for (int i = 0; i < demandModelsBeans.size(); i++) {
                    demandBeanList = demandModelsBeans.get(i).getSupplies();
                    String[] demandArray = new String[demandBeanList == null ? 0 : demandBeanList.size()];
                    for (int j = 0; j < demandArray.length; j++) {
                        BasicBean.SupplyDemandsBean.GoldDemandModelsBean.SuppliesBean suppliesBean1 = demandBeanList != null ? demandBeanList.get(j) : null;
                        if (suppliesBean1 != null) {
                            demandArray[j] = demandBeanList.get(j).getName();
                        }
                    }
                    chartBottomView.setGridChartBottomView(demandArray, 3);
                }
            }
        }
    }

    /**
     * The table lists are filled and handed to setData on the UI thread, after a 5 ms delay, as
     * the chart code shares these lists.
     */
    private void initTableData() {
        BLThreadUtils.runOnUiThreadDelayed(() -> {
            clickSelectShowTableData();
            slideTableView.setData(titles, subtitles, data, titles2, subtitles2,
              data2, true);
        }, 5);
    }


    private void clickSelectShowTableData() {
        // All six table lists are cleared first because setData receives these same list objects
        // on every call and rows would otherwise pile up.
        data.clear();
        data2.clear();
        titles.clear();
        titles2.clear();
        subtitles.clear();
        subtitles2.clear();
        getFilterDataLists();
        // The fixed left column has a single header cell with no title, and the time label as its
        // subtitle. Each shown year then adds one row key to data.
        titles.add(null);
        subtitles.add(BLResUtils.getString(R.string.vip_table_field_time));
        if (supplyShowList != null) {
            for (int i = 0; i < supplyShowList.size(); i++) {
                data.add(supplyShowList.get(i).getYear());

                // Each row contributes its supply values followed by its demand values to the flat
                // data2 list. A row whose supply or demand list is null adds its year but no
                // values.
                suppliesBeanList = supplyShowList.get(i).getSupplies();
                demandBeanList = demandShowList.get(i).getSupplies();
                if (suppliesBeanList != null && demandBeanList != null) {
                    for (int j = 0; j < suppliesBeanList.size(); j++) {
                        data2.add(suppliesBeanList.get(j).getValue());
                    }
                    for (int k = 0; k < demandBeanList.size(); k++) {
                        data2.add(demandBeanList.get(k).getValue());
                    }
                }
            }
            if (suppliesBeanList != null && demandBeanList != null) {
                // Builds the grouped header row over every value column. The supply label sits at
                // column 0 and the demand label at the first demand column; the rest are null.
                // Example: 3 supply and 2 demand categories give [supply, null, null, demand,
                // null].
                for (int i = 0; i < suppliesBeanList.size() + demandBeanList.size(); i++) {
                    if (i == 0) {
                        titles2.add(i, BLResUtils.getString(R.string.vip_table_supply));
                    } else {
                        if (i == suppliesBeanList.size()) {
                            titles2.add(i, BLResUtils.getString(R.string.vip_table_demand));
                        } else {
                            titles2.add(i, null);
                        }
                    }
                }


                // Column subtitles are the category names of the last row processed, supply names
                // first, in the same order as the values in data2.
                for (int i = 0; i < suppliesBeanList.size(); i++) {
                    subtitles2.add(suppliesBeanList.get(i).getName());
                }
                for (int i = 0; i < demandBeanList.size(); i++) {
                    subtitles2.add(demandBeanList.get(i).getName());

                }

            }


        }
    }

    //中间显示的下拉
    private void showCenterSelectDialog(int selectIndex) {
        // The arrow points up while the dialog is open. dismiss turns it back.
        ivTitleType.setRotation(180);
        new ListWithArrowDialog(mActivity)
          .builder()
          .setDependView(ivTitleType)
          .setData(listDialogBeans2, selectIndex, new ListDialogListener() {

              @Override
              public void dismiss() {
                  ivTitleType.setRotation(0);
              }

              @Override
              public void clickItem(int position, ListDialogBean bean) {
                  // Storing the clicked position as the index relies on the order of
                  // listDialogBeans2. The chart is rebuilt with a reset year range, and the table
                  // is then refilled from that range.
                  selectIndex2 = position;
                  tvTitleType.setText(bean.getName());
                  initChartData(selectIndex2);
                  initTableData();
              }
          }).show();
    }


}
