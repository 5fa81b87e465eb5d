/*
 * Shows global production figures for four metals as a combined chart, a sliding table and a map
 * drawn in a WebView, all fed from a BasicBean passed as the "action_tag" extra. selectIndex picks
 * the metal, startYear and endYear bound the rows that chart and table share, and yearIndex picks
 * the single year shown in map mode. onCreate builds the views, reads the extra, asks the
 * presenter for map data, then posts chart and table drawing to the main thread; map results come
 * back through p2vShowDataSuccess or p2vShowDataFail. Year pickers, the metal and year dialogs,
 * pull-to-refresh and the landscape screen's result all rewrite this shared state and redraw
 * through getFilterDataLists and clickSelectShowTableData.
 */
package com.evretra.bls.vip.metal.basics.goldoutput.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.chart.CombinedChartPanel;
import com.evretra.bls.uilib.entity.BasicBean;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.ChartBottomView;
import com.evretra.bls.uilib.widget.SlideTableView;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogListener;
import com.evretra.bls.uilib.widget.dialog.listwitharrow.ListWithArrowDialog;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.basechart.interfaces.BaseChartMVP;
import com.evretra.bls.vip.basechart.view.BaseChartActivity;
import com.evretra.bls.vip.metal.basics.goldoutput.entity.MapH5Bean;
import com.evretra.bls.vip.metal.basics.goldoutput.entity.MapViewBean;
import com.evretra.bls.vip.metal.basics.goldoutput.interfaces.GoldOutputMVP;
import com.evretra.bls.vip.metal.basics.goldoutput.presenter.ImpGoldOutputPresenter;
import com.evretra.bls.vip.metal.basics.goldoutputland.view.GoldOutputLandActivity;
import com.evretra.commonlib.task.SimpleTask;
import com.github.mikephil.charting.charts.CombinedChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 贵金属全球产量
 */
public class GoldOutputActivity extends BaseChartActivity implements GoldOutputMVP.IView {

    /**
     * Created with this view at construction and returned by both attachPresenter and
     * getPresenter, so both base-class hooks get the same presenter instance.
     */
    private final GoldOutputMVP.IPresenter iPresenter=new ImpGoldOutputPresenter(this);
    private SlideTableView slideTableView;
    private CombinedChart combinedChart;
    private ImageView ivBar;
    private ImageView ivMap;
    private TextView tvDateStart;
    private TextView tvDateTo;
    private TextView tvDateEnd;
    private TextView tvTitleTypeRight;
    private ImageView ivTitleTypeRight;
    private ActionBar actionBar;
    /**
     * Reassigned from the intent extra by initData, initChartData and initTableData.
     */
    public BasicBean basicBeans;
    private List<ListDialogBean> listDialogBeans;
    private List<ListDialogBean> yearListDialogBeans;
    private WebView wvMap;
    private ChartBottomView chartBottomView;
    private CombinedChartPanel chartPanel;
    private StateLayout stateLayout;

    /**
     * 是否选中点击地图
     */
    private boolean isClick;
    /**
     * Index of the chosen metal, used for listDialogBeans, appGlobalProductionBeans and
     * mapViewBeanList alike.
     */
    private int selectIndex=0;
    /**
     * Inclusive year bounds for the chart and the non-map table, compared against each row's first
     * cell.
     */
    private int startYear;
    private int endYear;
    /**
     * Position in the map year dialog; initMapDate turns it into a reversed index into the year
     * productions.
     */
    private int yearIndex=0;
    /**
     * Table buffers reused on every redraw: titles holds the first column header, titles2 the
     * others, data the year column and data2 the remaining cells in row order.
     */
    List<String> titles = new ArrayList<>();
    List<String> titles2 = new ArrayList<>();
    List<String> data = new ArrayList<>();
    List<String> data2 = new ArrayList<>();
    /**
     * Scratch list that holds flattened rows while the table cells are split out.
     */
    List<String> tempList = new ArrayList<>();
    List<MapViewBean> mapViewBeanList = new ArrayList<>();
    List<MapViewBean.YearProductionsBean> yearProductionsBeans = new ArrayList<>();
    List<MapViewBean.YearProductionsBean.ProductionsBean> productionsBeans = new ArrayList<>();
    List<BasicBean.GlobalProductionBean.AppGlobalProductionBean> appGlobalProductionBeans = new ArrayList<>();
    /**
     * Rows of the chosen metal, each starting with its year as a string.
     */
    List<List<String>> dataLists = new ArrayList<>();
    List<String> titleLists = new ArrayList<>();
    /**
     * Years of dataLists in reverse row order, so index 0 is the last row's year.
     */
    List<Integer> yearLists = new ArrayList<>();
    /**
     * Country and production pairs serialized to JSON for the map page.
     */
    List<MapH5Bean> mapH5Beans = new ArrayList<>();
    /**
     * Lets onPageFinished resize the WebView only on the first page load.
     */
    boolean first=true;
    private LinearLayout vTitleTypeRight;
    /**
     * Request code that onActivityResult checks before reading the landscape screen's results.
     */
    public static final int KEY_CODE_REQUEST = 1089;
    //表格是否按地图模式显示
    private boolean isMap=false;

    /**
     * The bean travels as a Serializable extra under "action_tag", the key every later read of the
     * intent uses.
     */
    public static void openSelf(Context context,BasicBean basicBean) {
        Intent intent = new Intent(context, GoldOutputActivity.class);
        intent.putExtra("action_tag",basicBean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vip_activity_gold_output_detail;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        p2vShowLoading();
        // Runs before any view is built, so the strings loaded below follow the checked language.
        LanguageUtil.checkLanguage(this);
        // Must come before initTitle, which reads listDialogBeans.get(0) for the action bar's
        // right label.
        initTitleData();
        // Views are bound before initData, because initYearData writes the year text views.
        initView();
        initTitle();
        initData();
        initListener();
        // Both tasks have the same delay and are posted in this order, so the chart is drawn
        // before the table; initTableData then hides the loading state shown above.
        SimpleTask.postDelayed2MainUIThread(() ->initChartData(selectIndex),500);
        //这个地方让它在消息队列里面最后执行
        SimpleTask.postDelayed2MainUIThread(() ->initTableData(selectIndex,false,yearIndex),500);
        initSmartLayout();
    }

    private void initListener() {
        // Start-year picker: if the chosen year is not below endYear the two are swapped, e.g.
        // start 2015, end 2020, picking 2022 gives start 2020 and end 2022.
        tvDateStart.setOnClickListener(view -> {
           new SelectYearDialog(GoldOutputActivity.this)
                   .builder()
                   .setAllYears(yearLists)
                   .setStartYears(startYear)
                   .setOnSelectedListener(years -> {
                       startYear=years;
                       tvDateStart.setText(String.valueOf(startYear));
                       //校验开始时间是否大于结束时间
                       if (startYear>=endYear){
                           startYear=endYear;
                           endYear=years;
                           tvDateStart.setText(String.valueOf(startYear));
                           tvDateEnd.setText(String.valueOf(endYear));
                       }
                       getChartAndFormData();
                   }).show();

        });
        // End-year picker: if the new end is not above startYear the bounds are swapped, e.g.
        // start 2018, picking 2012 gives start 2012 and end 2018.
        tvDateEnd.setOnClickListener(view -> {
            new SelectYearDialog(GoldOutputActivity.this)
                    .builder()
                    .setAllYears(yearLists)
                    .setEndYears(endYear)
                    .setOnSelectedListener(years -> {
                            endYear=years;
                            tvDateEnd.setText(String.valueOf(endYear));
                            //校验结束时间是否小于开始时间
                            if (startYear>=endYear){
                                int oldStartYear=startYear;
                                startYear=endYear;
                                endYear=oldStartYear;
                                tvDateStart.setText(String.valueOf(startYear));
                                tvDateEnd.setText(String.valueOf(endYear));
                            }
                            getChartAndFormData();
                    }).show();
        });
    }

    /**
     * Redraws the chart from the current bounds on a fresh CombinedChartPanel, then redraws the
     * table in non-map mode.
     */
    private void getChartAndFormData() {
        List<List<String>>  filterDataLists= getFilterDataLists();
        CombinedChartPanel combinedChartPanel = new CombinedChartPanel(combinedChart,GoldOutputActivity.this);
        //设置折线数、和柱状数据
        combinedChartPanel.setData2(filterDataLists,titleLists);
        initTableData(selectIndex,false,yearIndex);
    }

    private void initData() {
        // Ends any pull-to-refresh in progress, even when the early returns below stop the reload.
        refreshLayout.finishRefresh();
        basicBeans= (BasicBean) getIntent().getSerializableExtra("action_tag");
        if (basicBeans==null){
            return;
        }
        if (basicBeans.getGlobalProduction()==null){
            return;
        }
        if (basicBeans.getGlobalProduction().getAppGlobalProduction()==null){
            return;
        }
        // Each null check returns before this point, leaving lists and years as they were.
        appGlobalProductionBeans= basicBeans.getGlobalProduction().getAppGlobalProduction();
        dataLists = appGlobalProductionBeans.get(selectIndex).getData();
        // Cleared here because initYearData only appends.
        yearLists.clear();
        initYearData();
        // The reply arrives in p2vShowDataSuccess or p2vShowDataFail.
        iPresenter.v2pGetMapData();
    }

    /**
     * Example: rows for 2022, 2021, 2020 give yearLists [2020, 2021, 2022], startYear 2020 and
     * endYear 2022, shown in the two date views.
     */
    private void initYearData() {
        // yearLists reverses the row order, so index 0 holds the last row's year and becomes
        // startYear. Nothing is cleared here, so callers must clear yearLists first to avoid
        // duplicates. Empty dataLists leaves the years as they are.
        if (BLCollectionUtils.isEmpty(dataLists)) {
            return;
        }
        for (int i = dataLists.size()-1; i >=0; i--) {
            yearLists.add(Integer.valueOf(dataLists.get(i).get(0)));
        }
        startYear=yearLists.get(0);
        endYear=yearLists.get(yearLists.size()-1);
        tvDateStart.setText(String.valueOf(yearLists.get(0)));
        tvDateEnd.setText(String.valueOf(yearLists.get(yearLists.size()-1)));
    }

    private void initSmartLayout() {
        BlsRefreshHeader header = new BlsRefreshHeader(this);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new BlsRefreshFooter(p2vGetContext()));
        //只允许下拉刷新
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                initData();
                iPresenter.v2pGetMapData();
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                iPresenter.v2pGetMapData();
                initChartData(selectIndex);
                initTableData(selectIndex,isClick,yearIndex);
            }
        });
    }

    /**
     * Configures the map WebView once per non-map data result, then draws the map for the current
     * metal and year.
     */
    private void initWebViewData() {
        WebSettings settings = wvMap.getSettings();
        settings.setTextZoom(100);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setBlockNetworkImage(false);
        // The map page is driven by script: initMapDate appends a call to wordChart, which needs
        // JavaScript enabled.
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Page scripts reach this activity's JavascriptInterface-annotated methods through the
        // name nativeMethod.
        wvMap.addJavascriptInterface(this, "nativeMethod");
        wvMap.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (!isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(GoldOutputActivity.this);
                    builder.setMessage(R.string.uilib_notification_error_ssl_cert_invalid);
                    builder.setPositiveButton(R.string.common_ok, (dialog, which) -> handler.cancel());
                    builder.setNegativeButton(R.string.common_cancel, (dialog, which) -> handler.cancel());
                    builder.setOnCancelListener(dialog -> handler.cancel());
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                } else {
                    handler.cancel();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (first) {
                    first = false;
                    // After one second the layout size is pinned to the measured pixel size; the
                    // null check covers onDestroy having already released the WebView.
                    new Handler().postDelayed(() -> {
                        if (wvMap==null)return;
                        ViewGroup.LayoutParams layoutParams = wvMap.getLayoutParams();
                        if (layoutParams != null) {
                            layoutParams.width = wvMap.getMeasuredWidth();
                            layoutParams.height = wvMap.getMeasuredHeight();
                            wvMap.setLayoutParams(layoutParams);
                        }


                    }, 1000);
                }
            }
        });

        initMapDate(selectIndex,yearIndex);
    }

    /**
     * Rebuilds mapH5Beans for the metal at position and reloads the map page; an empty map list or
     * empty year list returns after clearing, leaving the page as it was.
     */
    private void initMapDate(int position,int yearPostion) {
        mapH5Beans.clear();
        if (BLCollectionUtils.isEmpty(mapViewBeanList)) {
            return;
        }
        /**
         * 判断集合是否为空
         */
        yearProductionsBeans = mapViewBeanList.get(position).getYearProductions();
        if (BLCollectionUtils.isEmpty(yearProductionsBeans)) {
            return;
        }

        // Counts from the end: with 5 year entries, yearPostion 0 picks index 4 and yearPostion 1
        // picks index 3, matching the reversed order of the year dialog built in initMapYear.
        productionsBeans = yearProductionsBeans.get(yearProductionsBeans.size() - yearPostion - 1).getProductions();
        if (!BLCollectionUtils.isEmpty(productionsBeans)) {
            for (int i = 0; i < productionsBeans.size(); i++) {
                mapH5Beans.add(new MapH5Bean(productionsBeans.get(i).getCountry(), productionsBeans.get(i).getProduction()));
            }
        }

        // The base URL lets the page load relative files from the map asset folder; the appended
        // script passes the JSON pairs and the current language name to wordChart.
        wvMap.loadDataWithBaseURL("file:///android_asset/map/",
                getDisplayHtml() + String.format("<script>wordChart(%s,%s)</script>", BLJsonUtils.toJson(mapH5Beans), LanguageUtil.getCurrentLanguageName()),
                "text/html", "UTF-8", null);

    }

    private void initChartData(int index) {
        basicBeans = (BasicBean) getIntent().getSerializableExtra("action_tag");
        // Loads the rows and titles of the chosen metal and resets startYear and endYear to that
        // metal's full range through initYearData.
        dataLists = appGlobalProductionBeans.get(index).getData();
        titleLists = appGlobalProductionBeans.get(index).getTitle();
        yearLists.clear();
        initYearData();
        List<List<String>>  filterDataLists= getFilterDataLists();
        // Stops only when both rows and titles are empty.
        if (BLCollectionUtils.isEmpty(dataLists)&&BLCollectionUtils.isEmpty(titleLists)) {
            return;
        }
        // Created once and reused on later redraws.
        if (chartPanel==null){
            chartPanel= new CombinedChartPanel(combinedChart,GoldOutputActivity.this);
        }
        //设置折线数、和柱状数据
        chartPanel.setData2(filterDataLists,titleLists);
        initChartBottomViewData(dataLists,titleLists);
    }

    /**
     * 根据时间和日期获取表格和图表的数据集合
     */
    private List<List<String>> getFilterDataLists() {
        // Walks rows in order: adding starts at the row whose first cell equals the end year and
        // stops after the row whose first cell equals the start year. Example: rows 2022, 2021,
        // 2020, 2019 with start 2020 and end 2021 give [2021, 2020]. If the start-year row comes
        // first, the loop breaks before adding anything.
        List<List<String>> list=new ArrayList<>();
        //判断是否添加过一次
        boolean isAdd=false;
        for (List<String> datum : dataLists) {
            // A contains check plus indexOf equal to 0 matches only when the year is the first
            // cell; in map mode the bounds are the full yearLists range instead of the picked
            // years.
            if (datum.contains(String.valueOf(isMap?yearLists.get(yearLists.size()-1):endYear))&&datum.indexOf(String.valueOf(isMap?yearLists.get(yearLists.size()-1):endYear))==0){
                isAdd=true;
            }
            if (isAdd){
                list.add(datum);
            }

            if (datum.contains(String.valueOf(isMap?yearLists.get(0):startYear))&&datum.indexOf(String.valueOf(isMap?yearLists.get(0):startYear))==0){
                break;
            }
        }
        return list;
    }

    /**
     * Each call reloads the production list from the intent extra, replacing whatever
     * appGlobalProductionBeans held, then refills and pushes the table buffers and hides the
     * loading state.
     */
    private void initTableData(int selectIndex,boolean isClickMap,int yearIndex) {
        // Stored for getFilterDataLists, which reads isMap to choose its year bounds.
        isMap=isClickMap;
        BasicBean mAssets = (BasicBean) getIntent().getSerializableExtra("action_tag");
        basicBeans=mAssets;
        appGlobalProductionBeans=mAssets!=null?mAssets.getGlobalProduction().getAppGlobalProduction():null;
        clickSelectShowTableData(selectIndex,isClickMap,yearIndex);
        slideTableView.setData(titles,data,titles2,data2,true);
        p2vHideLoading();
    }

    /**
     * Splits the filtered rows into the header and body lists that SlideTableView.setData takes.
     */
    private void clickSelectShowTableData(int i,boolean isMap,int yearIndex) {
        dataLists = appGlobalProductionBeans.get(i).getData();
        titleLists = appGlobalProductionBeans.get(i).getTitle();
        List<List<String>>  filterDataLists= getFilterDataLists();
        titles.clear();
        titles2.clear();
        data.clear();
        data2.clear();
        tempList.clear();
        titles.add(titleLists.get(0));

        //titles2添加除第一列以外的标题
        for (int n = 0; n < titleLists.size(); n++) {
            if(n!=0) {
                titles2.addAll(Collections.singleton(titleLists.get(n)));
            }
        }
        //地图显示只有当前年份的数据
        if (isMap){
            // In map mode only the filtered row at yearIndex is shown.
            data.add(filterDataLists.get(yearIndex).get(0));
            tempList.addAll(filterDataLists.get(yearIndex));
            for (int q = 1; q < tempList.size(); q++) {
                data2.add(tempList.get(q));
            }
        }else {
            //默认是全部的数据
            for (int j = 0; j < filterDataLists.size(); j++) {
                //只添加年份
                data.addAll(Collections.singleton(filterDataLists.get(j).get(0)));
                //在list集合中添加 filterDataLists.get(j) 数据
                tempList.addAll(filterDataLists.get(j));
            }
            //总数据，跳过每行的年份列
            for (int m = 0; m < tempList.size(); m++) {
                // The row width is the flattened size divided by the row count, so every row must
                // have the same length. Example: 3 rows of 4 cells give 12 values and width 4;
                // indices 0, 4 and 8 are the years and are skipped, leaving 9 cells.
                if (m % (tempList.size() / filterDataLists.size()) != 0) {
                    data2.addAll(Collections.singleton(tempList.get(m)));
                }
            }
        }
    }

    private void initView() {
        slideTableView = findViewById(R.id.slide_table_view);
        combinedChart = findViewById(R.id.combined_chart_view);
        ivBar = findViewById(R.id.iv_bar);
        ivMap = findViewById(R.id.iv_map);
        wvMap = findViewById(R.id.wv_map);
        vTitleTypeRight = findViewById(R.id.v_title_type_right);
        tvDateStart = findViewById(R.id.tv_date_start);
        tvDateTo = findViewById(R.id.tv_date_to);
        tvDateEnd = findViewById(R.id.tv_date_end);
        ivTitleTypeRight=findViewById(R.id.iv_title_type_right);
        tvTitleTypeRight=findViewById(R.id.tv_title_type_right);
        SmartRefreshLayout srlContain = findViewById(R.id.srl_contain);
        ivBar.setVisibility(View.VISIBLE);
        ivMap.setVisibility(View.VISIBLE);
        ivBar.setOnClickListener(view -> onClickBar());
        ivMap.setOnClickListener(view -> onClickMap());
        // The retry button on the error state asks the presenter for map data again.
        stateLayout = new StateLayout.Builder(srlContain)
                .setOnRetryClick(v -> iPresenter.v2pGetMapData())
                .create();
        // Opens the map year dialog with the current yearIndex preselected.
        vTitleTypeRight.setOnClickListener(v->showYearSelectDialog(yearIndex));

        chartBottomView=findViewById(R.id.chartBottomView);
        ImageView ivEnlargeChart = findViewById(R.id.iv_enlarge_chart);
        ivEnlargeChart.setOnClickListener(v -> enlargeChart());
    }

    private void enlargeChart() {
        // Hands the current data, year bounds, metal, map mode and map year to the landscape
        // screen; onActivityResult reads back what it returns under request code KEY_CODE_REQUEST.
        GoldOutputLandActivity.openSelf(GoldOutputActivity.this,  appGlobalProductionBeans,startYear,endYear,selectIndex,isClick,yearIndex,false);
    }

    /**
     * 设置图表底部的图例
     */
    private void initChartBottomViewData(List<List<String>> list, List<String> titleList) {

       /*
       这个地方先判空
        */
        if (BLCollectionUtils.isEmpty(list)&&BLCollectionUtils.isEmpty(titleList)){
            return;
        }

        // The legend holds the titles after the first column, e.g. titles [Year, A, B] give [A,
        // B]; each pass of the loop sets the same legend.
        for (int i = 0; i < list.size(); i++) {
            //名字
            String[] strings = new String[titleList.size() - 1 ];
            for (int j = 1; j < titleList.size(); j++) {
                strings[j - 1] = titleList.get(j);
            }
            chartBottomView.setChartBottomView(strings, 3);

        }
    }


    /**
     * Switches to chart mode: shows the date range, chart and legend, hides the map year selector
     * and redraws the table over the picked years.
     */
    public void onClickBar() {
        ivBar.setImageResource(R.drawable.vip_ic_barchart_light);
        ivMap.setImageResource(R.drawable.vip_ic_map_grey);
        tvDateStart.setVisibility(View.VISIBLE);
        tvDateTo.setVisibility(View.VISIBLE);
        tvDateEnd.setVisibility(View.VISIBLE);
        combinedChart.setVisibility(View.VISIBLE);
        vTitleTypeRight.setVisibility(View.GONE);
        chartBottomView.setVisibility(View.VISIBLE);
        isClick = false;
        initTableData(selectIndex,isClick,yearIndex);
    }

    /**
     * Switches to map mode: hides the chart controls, requests fresh map data and redraws the
     * table with the single year at yearIndex.
     */
    public void onClickMap() {
        ivBar.setImageResource(R.drawable.vip_ic_barchart_grey);
        ivMap.setImageResource(R.drawable.vip_ic_map_light);
        combinedChart.setVisibility(View.GONE);
        vTitleTypeRight.setVisibility(View.VISIBLE);
        tvDateStart.setVisibility(View.GONE);
        tvDateTo.setVisibility(View.GONE);
        tvDateEnd.setVisibility(View.GONE);
        chartBottomView.setVisibility(View.GONE);
        isClick = true;
        iPresenter.v2pGetMapData();
        initTableData(selectIndex,isClick,yearIndex);
    }

    private void initTitle() {
        // True when any of the four language checks matches; passed to the action bar builder.
        boolean contains = LanguageUtil.isTh() || LanguageUtil.isVi() || LanguageUtil.isMs() || LanguageUtil.isIn();
        actionBar = new ActionBar.Builder(this,findViewById(R.id.fl_actionbar),contains)
                .setTitle(BLResUtils.getString(R.string.vip_metal_global_production))
                .setRightLayout(listDialogBeans.get(0).getName(), view -> showRightSelectDialog(selectIndex))
                .showLine()
                .create();
    }
    /**
     * Fills the four metal entries only once; their order fixes the meaning of selectIndex.
     */
    private void initTitleData() {
        if (BLCollectionUtils.isEmpty(listDialogBeans)) {
            listDialogBeans = new ArrayList<>();
            listDialogBeans.add(new ListDialogBean(BLResUtils.getString(R.string.common_gold)));
            listDialogBeans.add(new ListDialogBean(BLResUtils.getString(R.string.common_silver)));
            listDialogBeans.add(new ListDialogBean(BLResUtils.getString(R.string.vip_metal_platinum)));
            listDialogBeans.add(new ListDialogBean(BLResUtils.getString(R.string.vip_metal_porpezite)));
        }
    }

    private void showRightSelectDialog(int index) {
        // The arrow is turned while the dialog is open and turned back in dismiss.
        actionBar.getIvTitleTypeRight().setRotation(180);
        new ListWithArrowDialog(GoldOutputActivity.this)
                .builder()
                .setDependView(actionBar.getIvTitleTypeRight())
                .setData(listDialogBeans,index,new ListDialogListener(){

                    @Override
                    public void dismiss() {
                        actionBar.getIvTitleTypeRight().setRotation(0);
                    }

                    @Override
                    public void clickItem(int position, ListDialogBean data) {
                        //切换数据集合时 需要根据开始与结束年份重新初始化年份集合
                        initYearData();
                        selectIndex=position;
                        actionBar.getTvTitleTypeRight().setText(data.getName());
                        initChartData(selectIndex);
                        //表格数据，页面刷新
                        initTableData(selectIndex,false,yearIndex);
                        // Rebuilds the map year dialog for the new metal within the new year
                        // bounds.
                        initMapYear(mapViewBeanList);
                        // In map mode the map and the single-year table are redrawn after the
                        // non-map table above.
                        if (isClick){
                            initMapDate(selectIndex,yearIndex);
                            initTableData(selectIndex,true,yearIndex);
                        }

                    }
                }).show();
    }
    private void showYearSelectDialog(int index) {
        ivTitleTypeRight.setRotation(180);
        new ListWithArrowDialog(this)
                .builder()
                .setDependView(vTitleTypeRight)
                .setData(yearListDialogBeans,index,new ListDialogListener(){

                    @Override
                    public void dismiss() {
                        ivTitleTypeRight.setRotation(0);
                    }

                    @Override
                    public void clickItem(int position, ListDialogBean data) {
                        // Choosing a year only changes the map and the single-year table; the
                        // chart bounds stay as they are.
                        yearIndex=position;
                        tvTitleTypeRight.setText(data.getName());
                        initMapDate(selectIndex,yearIndex);
                        initTableData(selectIndex,true,yearIndex);
                    }
                }).show();
    }
    @Override
    protected BaseChartMVP.IPresenter getPresenter() {
        return iPresenter;
    }

    @Override
    public void p2vShowDataSuccess(List<MapViewBean> mapViewBeans) {
        // Kept for later redraws of the map and its year dialog.
        this.mapViewBeanList = mapViewBeans;
        //只有初始化一次年份就可以了
        if (BLCollectionUtils.isEmpty(yearListDialogBeans)){
            initMapYear(mapViewBeans);
        }
        stateLayout.showContent();
        // In map mode the WebView is already set up, so only the page content is reloaded.
        if (isClick) {
            /**
             * 已在地图模式时只刷新地图数据
             */
            initMapDate(selectIndex,yearIndex);
        } else {
            initWebViewData();
        }
    }
    /**
     * 初始化地图年份
     */
    private void initMapYear(List<MapViewBean> mapViewBeans) {
        // A new list is built on each call; years are read from the end of yearList, so dialog
        // position 0 is the last year in that list.
        yearListDialogBeans = new ArrayList<>();
        if (BLCollectionUtils.isEmpty(mapViewBeans)) {
            return;
        }
        List<String> yearList = mapViewBeans.get(selectIndex).getYearList();
        for (int i = yearList.size()-1; i>=0; i--) {
            int year = Integer.parseInt(yearList.get(i));
            //只保留开始与结束年份之间的年份
            if (year>=startYear&&year<=endYear){
                ListDialogBean data1 = new ListDialogBean(yearList.get(i));
                yearListDialogBeans.add(data1);
            }

        }
        // Resets the selection to the first year when the old position falls past the new list.
        if (yearIndex >= yearListDialogBeans.size()) {
            yearIndex = 0;
        }
        //设置地图默认选中的
        tvTitleTypeRight.setText(yearListDialogBeans.get(yearIndex).getName());
    }

    @Override
    public void p2vShowDataFail() {
        // Shows the no-network state, whose retry button calls the presenter again.
        stateLayout.showNoNetwork(false);
    }

    /**
     * Reads the map page template from the assets; readLine drops line endings, so the lines are
     * joined without separators.
     */
    private String getDisplayHtml() {
        StringBuilder htmlBuilder = null;
        try {
            InputStream mInput = this.getAssets().open("map/word.html");
            InputStreamReader mReader = new InputStreamReader(mInput);
            BufferedReader mBufferedReader = new BufferedReader(mReader);

            htmlBuilder = new StringBuilder();
            String mTextLine = "";
            while ((mTextLine = mBufferedReader.readLine()) != null) {
                htmlBuilder.append(mTextLine);
            }
            mBufferedReader.close();
            mInput.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return String.valueOf(htmlBuilder);
    }
    // 全屏状态回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result for KEY_CODE_REQUEST with RESULT_OK is handled; each getIntExtra default
        // keeps the current value when a key is absent.
        if (requestCode == KEY_CODE_REQUEST && resultCode == RESULT_OK){

            if (data == null) {
                return;
            }
            startYear = data.getIntExtra("KEY_START_YEAR", startYear);
            endYear = data.getIntExtra("KEY_END_YEAR", endYear);
            tvDateStart.setText(String.valueOf(startYear));
            tvDateEnd.setText(String.valueOf(endYear));
            yearIndex = data.getIntExtra("KEY_YEAR_INDEX", yearIndex);
            if (BLCollectionUtils.isNotEmpty(yearListDialogBeans)) {
                tvTitleTypeRight.setText(yearListDialogBeans.get(yearIndex).getName());
            }
            selectIndex = data.getIntExtra("KEY_SELECT_INDEX", selectIndex);
            actionBar.getTvTitleTypeRight().setText(listDialogBeans.get(selectIndex).getName());

            // Takes the landscape screen's data, then reads the rows and titles for the restored
            // metal.
            List<BasicBean.GlobalProductionBean.AppGlobalProductionBean> objProductData = (List<BasicBean.GlobalProductionBean.AppGlobalProductionBean>) data.getSerializableExtra("KEY_CHART_DATA");
            appGlobalProductionBeans = objProductData;
            if (BLCollectionUtils.isNotEmpty(appGlobalProductionBeans)) {
                dataLists = appGlobalProductionBeans.get(selectIndex).getData();
                titleLists = appGlobalProductionBeans.get(selectIndex).getTitle();
            }

            List<List<String>>  filterDataLists= getFilterDataLists();

            if (BLCollectionUtils.isEmpty(dataLists)&&BLCollectionUtils.isEmpty(titleLists)) {
                return;
            }

            //表格数据，页面刷新
            initTableData(selectIndex, isClick, yearIndex);
            //设置折线数、和柱状数据
            chartPanel.setData2(filterDataLists,titleLists);
            initChartBottomViewData(dataLists,titleLists);
        }
    }

    @Override
    protected void onDestroy() {
        if (wvMap != null) {

            // Loads an empty page and clears history before the WebView is detached and destroyed;
            // setting the field to null lets the delayed resize task exit early.
            wvMap.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            wvMap.clearHistory();

            ((ViewGroup)wvMap.getParent()).removeView(wvMap);
            wvMap.destroy();
            wvMap = null;
        }
        super.onDestroy();
    }

}
