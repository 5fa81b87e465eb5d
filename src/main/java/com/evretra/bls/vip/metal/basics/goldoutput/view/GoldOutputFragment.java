/*
 * Shows one gold production data set either as a year-range combined chart with a sliding table,
 * or as a world map web page with a one-year table. Rows come from the fragment arguments:
 * onViewCreated sets the year range, asks the presenter for map data, and draws the chart and
 * table after a short delay. The presenter answers through p2vShowDataSuccess or p2vShowDataFail,
 * and a success builds the year picker once and loads the map page. isClick records map mode and
 * decides how the table, map reloads and the landscape screen behave. startYear, endYear,
 * selectIndex and yearIndex are the shared selection state that the redraws read.
 */
package com.evretra.bls.vip.metal.basics.goldoutput.view;

import android.app.Activity;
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
import com.evretra.bls.vip.basechart.view.BaseChartFragment;
import com.evretra.bls.vip.metal.basics.goldoutput.entity.MapH5Bean;
import com.evretra.bls.vip.metal.basics.goldoutput.entity.MapViewBean;
import com.evretra.bls.vip.metal.basics.goldoutput.interfaces.GoldOutputMVP;
import com.evretra.bls.vip.metal.basics.goldoutput.presenter.ImpGoldOutputPresenter;
import com.evretra.bls.vip.metal.basics.goldoutputland.view.GoldOutputLandActivity;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.evretra.commonlib.task.SimpleTask;
import com.github.mikephil.charting.charts.CombinedChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLCollectionUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SimpleRouterClassRegister(key="GOLD_OUTPUT_FRAGMENT", type = 1)
public class GoldOutputFragment extends BaseChartFragment implements GoldOutputMVP.IView {

  /**
   * Starts GoldOutputActivity with the bean stored as the "action_tag" extra; the fragment itself
   * reads its rows from the "action_data" argument.
   */
  public static void openSelf(Context mContext, BasicBean item) {
    Intent intent = new Intent(mContext, GoldOutputActivity.class);
    intent.putExtra("action_tag", item);
    mContext.startActivity(intent);
  }

  private SlideTableView slideTableView;
  private CombinedChart combinedChart;
  private ImageView ivBar;
  private ImageView ivMap;
  private TextView tvDateTo;
  private WebView wvMap;
  private LinearLayout vTitleTypeRight;
  private ImageView ivTitleTypeRight;
  private TextView tvTitleTypeRight;
  /**
   * Built at field initialization with this view, so it already exists when attachPresenter and
   * getPresenter hand it to the base class.
   */
  private final GoldOutputMVP.IPresenter iPresenter = new ImpGoldOutputPresenter(this);
  /**
   * Source bean whose getData rows each begin with a year string and whose getTitle list begins
   * with the year column header; several methods read it again from the arguments before use.
   */
  private BasicBean.GlobalProductionBean.AppGlobalProductionBean appGlobalProduction;
  private ChartBottomView chartBottomView;
  private CombinedChartPanel chartPanel;
  private TextView tvDateStart;
  private TextView tvDateEnd;
  /**
   * Range bounds chosen in the date pickers. After a swap startYear is below endYear, and
   * getFilterDataLists reads both.
   */
  private int startYear;
  private int endYear;
  /**
   * Index into mapViewBeanList, used for both the map and the year list; it only changes when the
   * landscape screen returns a result.
   */
  private int selectIndex = 0;
  /**
   * Position in yearListDialogBeans, not a year value; it also indexes the year productions
   * counted from their end.
   */
  private int yearIndex = 0;
  private StateLayout stateLayout;
  private List<ListDialogBean> yearListDialogBeans;

  /**
   * Table buffers for slideTableView: titles and data are the year column header and cells, and
   * titles2 and data2 are the other headers and the remaining cells flattened row by row. They are
   * cleared and refilled on each build.
   */
  List<String> titles = new ArrayList<>();
  List<String> titles2 = new ArrayList<>();
  List<String> data = new ArrayList<>();
  List<String> data2 = new ArrayList<>();
  
  List<MapViewBean> mapViewBeanList = new ArrayList<>();
  List<MapViewBean.YearProductionsBean> yearProductionsBeans = new ArrayList<>();
  List<MapViewBean.YearProductionsBean.ProductionsBean> productionsBeans = new ArrayList<>();

  List<List<String>> dataLists = new ArrayList<>();
  List<String> titleLists = new ArrayList<>();
  /**
   * Years in reverse dataLists row order, so index 0 becomes the initial startYear and the last
   * entry the initial endYear.
   */
  List<Integer> yearLists = new ArrayList<>();

  List<MapH5Bean> mapH5Beans = new ArrayList<>();
  /**
   * One-shot flag so the layout pinning in onPageFinished runs only after the first page load.
   */
  boolean first = true;
  /**
   * True while map mode is shown. It decides whether a data success reloads only the map or
   * configures the web view first, and it is sent to the landscape screen.
   */
  private boolean isClick ;
  private boolean isMap  = false;

  @Override
  protected int getLayoutId() {
    return R.layout.vip_fragment_gold_output_detail;
  }
  
  @Override
  public IBasePresenter attachPresenter() {
    return iPresenter;
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    
    // The loading state stays until initTableData has built the table and hides it.
    p2vShowLoading();
    
    LanguageUtil.checkLanguage(getContext());
    slideTableView = view.findViewById(R.id.slide_table_view);
    combinedChart = view.findViewById(R.id.combined_chart_view);
    ivBar = view.findViewById(R.id.iv_bar);
    ivMap =  view.findViewById(R.id.iv_map);
    wvMap =  view.findViewById(R.id.wv_map);

    vTitleTypeRight = view.findViewById(R.id.v_title_type_right);
    tvDateStart = view.findViewById(R.id.tv_date_start);
    tvDateTo = view.findViewById(R.id.tv_date_to);
    tvDateEnd = view.findViewById(R.id.tv_date_end);
    ivTitleTypeRight = view.findViewById(R.id.iv_title_type_right);
    tvTitleTypeRight = view.findViewById(R.id.tv_title_type_right);
  
    SmartRefreshLayout refreshLayout = view.findViewById(R.id.srl_contain);
    ivBar.setVisibility(View.VISIBLE);
    ivMap.setVisibility(View.VISIBLE);
  
    ivBar.setOnClickListener(view1 -> onClickBar());
    ivMap.setOnClickListener(view1 -> onClickMap());
  
    // The state layout wraps the refresh container, and its retry button only asks for map data
    // again.
    stateLayout = new StateLayout.Builder(refreshLayout)
        .setOnRetryClick(view1 -> iPresenter.v2pGetMapData())
        .create();
  
  
    vTitleTypeRight.setOnClickListener(view1 -> showYearSelectDialog(yearIndex));

    chartBottomView = view.findViewById(R.id.chartBottomView);

    ImageView ivEnlargeChart = view.findViewById(R.id.iv_enlarge_chart);
    ivEnlargeChart.setOnClickListener(view1 -> enlargeChart());

    // 初始化数据
    initData();
    initListener();
    // initData has already set the year range and asked for map data; the chart and table wait 500
    // ms on the main thread, and each reads the arguments again itself.
    SimpleTask.postDelayed2MainUIThread(this::initChartData,500);
    SimpleTask.postDelayed2MainUIThread(() -> initTableData(selectIndex,false,yearIndex),500);
    initSmartLayout();
  }

  /**
   * Passes the current bean, range, indices and mode so the landscape screen opens in the same
   * state; its choices come back through onActivityResult.
   */
  private void enlargeChart() {
    GoldOutputLandActivity.openSelf(mActivity, Arrays.asList(appGlobalProduction), startYear,
                                     endYear, selectIndex, isClick,yearIndex, true);
  }

  private void initListener() {
    // Picking a start year at or after endYear swaps the two: with endYear 2015, picking 2018
    // gives the range 2015 to 2018, and an equal pick leaves both the same. The chart and table
    // then redraw.
    tvDateStart.setOnClickListener(view -> {
      SelectYearDialog selectYearDialog = new SelectYearDialog(mActivity);
      selectYearDialog.builder().setAllYears(yearLists).setStartYears(startYear).setOnSelectedListener(startYear -> {
        GoldOutputFragment.this.startYear = startYear;
        tvDateStart.setText(String.valueOf(startYear));
        if (GoldOutputFragment.this.startYear >= endYear) {
          int temp = GoldOutputFragment.this.startYear;
          GoldOutputFragment.this.startYear = endYear;
          endYear = temp;
          tvDateStart.setText(String.valueOf(this.startYear));
          tvDateEnd.setText(String.valueOf(this.endYear));
        }
        getChartAndFormData();
      }).show();
    });

    // Same rule for the end year: picking 2010 while startYear is 2015 gives 2010 to 2015. The
    // lambda parameter shadows the field, so the field is written through GoldOutputFragment.this.
    tvDateEnd.setOnClickListener(view -> {
      SelectYearDialog selectYearDialog = new SelectYearDialog(mActivity);
      selectYearDialog.builder().setAllYears(yearLists).setEndYears(endYear).setOnSelectedListener(endYear -> {
        GoldOutputFragment.this.endYear = endYear;
        tvDateEnd.setText(String.valueOf(endYear));
        if (GoldOutputFragment.this.startYear >= GoldOutputFragment.this.endYear) {
          int temp = GoldOutputFragment.this.startYear;
          GoldOutputFragment.this.startYear = endYear;
          GoldOutputFragment.this.endYear = temp;
          // endYear here is the lambda parameter, which after the swap equals the new startYear.
          tvDateStart.setText(String.valueOf(endYear));
          tvDateEnd.setText(String.valueOf(this.endYear));
        }
        getChartAndFormData();
      }).show();
    });
  }

  private void getChartAndFormData() {
    List<List<String>> filterList = getFilterDataLists();
    // Draws through a new CombinedChartPanel on the same chart view rather than the chartPanel
    // field. The table is rebuilt in all-years mode, and the date pickers that lead here are only
    // visible in bar mode.
    new CombinedChartPanel(combinedChart, getContext()).setData2(filterList, titleLists);
    initTableData(selectIndex,false,yearIndex);
  }

  /**
   * Finishes any running refresh first, so a pull-to-refresh ends even when the arguments are
   * missing. With no arguments or no bean nothing loads; otherwise the years are reset and map
   * data is requested.
   */
  private void initData() {
    refreshLayout.finishRefresh();
    Bundle bundle = getArguments();
    if (bundle == null )
      return;
    appGlobalProduction = (BasicBean.GlobalProductionBean.AppGlobalProductionBean) bundle.getSerializable("action_data");
    if (appGlobalProduction == null) {
      return;
    }
    dataLists = appGlobalProduction.getData();
    // Cleared first because initYearData appends to it.
    yearLists.clear();
    initYearData();
    iPresenter.v2pGetMapData();
  }
  /**
   * 初始化年份数据
   */
  private void initYearData() {
    // With no rows the range keeps its old values and the date labels are left untouched.
    if (BLCollectionUtils.isEmpty(dataLists))
      return;
    // Reads the rows from last to first: rows 2020, 2019, 2018 give yearLists 2018, 2019, 2020, so
    // the range runs from 2018 to 2020. Each row's first cell must parse as an integer or
    // Integer.valueOf throws.
    for (int i = dataLists.size()-1; i >= 0; i--) {
      yearLists.add(Integer.valueOf(dataLists.get(i).get(0)));
    }
    startYear = yearLists.get(0);
    endYear = yearLists.get(yearLists.size() - 1);
    tvDateStart.setText(String.valueOf(this.yearLists.get(0)));
    tvDateEnd.setText(String.valueOf(this.yearLists.get(yearLists.size() - 1)));
  }
  
  private void initSmartLayout() {
    BlsRefreshHeader refreshHeader = new BlsRefreshHeader(getContext());
    refreshLayout.setRefreshHeader(refreshHeader);
    BlsRefreshFooter refreshFooter = new BlsRefreshFooter(p2vGetContext());
    refreshLayout.setRefreshFooter(refreshFooter);
    refreshLayout.setEnableRefresh(true);
    // Load-more is disabled, so in practice only onRefresh fires; both handlers reload the
    // arguments and request map data.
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
      }
    });
  }
  
  
  /**
   * 初始化地图数据
   */
  private void initWebViewData() {
    
    // These settings let the map page run scripts, use DOM storage and load images.
    WebSettings webSettings = wvMap.getSettings();
    webSettings.setTextZoom(100);
    webSettings.setDomStorageEnabled(true);
    webSettings.setDatabaseEnabled(true);
    webSettings.setBlockNetworkImage(false);
    webSettings.setJavaScriptEnabled(true);
    webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

    // Page scripts can reach this fragment under the name nativeMethod.
    wvMap.addJavascriptInterface(this, "nativeMethod");

    wvMap.setWebViewClient(new WebViewClient() {
      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Both buttons, cancelling the dialog, and a finishing activity all cancel the handler,
        // and no path proceeds. The dialog only informs the user and is skipped when the activity
        // is finishing.
        if (!mActivity.isFinishing()) {
          AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
          builder.setMessage(R.string.uilib_notification_error_ssl_cert_invalid);
          builder.setPositiveButton(R.string.common_ok,
                                    (dialog, which) -> handler.cancel());
          builder.setNegativeButton(R.string.common_cancel,
                                    (dialog, which) -> handler.cancel());
          builder.setOnCancelListener(dialog -> handler.cancel());
          AlertDialog dialog = builder.create();
          dialog.show();
        } else {
          handler.cancel();
        }
      }
      
      @Override
      public void onPageFinished(WebView view, String url) {
        // One second after the first load, the web view's layout params are set to its measured
        // size so its size no longer follows its content. The null check covers onDestroy running
        // during that second.
        if (first) {
          first = false;
          new Handler().postDelayed(() -> {
            if (wvMap == null) {
              return;
            }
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
    
    // The map page is loaded only after the client is installed.
    initMapDate(selectIndex,yearIndex);
  }
  

  /**
   * yearProductionsBeans and productionsBeans are assigned inside the conditions. mapH5Beans is
   * cleared first, so a year with no productions sends an empty list, and the method returns early
   * when the selected entry has no year productions.
   */
  private void initMapDate(int selectIndex, int yearIndex) {
    mapH5Beans.clear();
    if (mapViewBeanList == null ||  BLCollectionUtils.isEmpty(yearProductionsBeans = mapViewBeanList.get(selectIndex).getYearProductions()))
      return;
  
    // yearIndex counts from the end, mirroring how initMapYear reverses the year list: with 5
    // entries, yearIndex 0 picks element 4 and yearIndex 4 picks element 0.
    if (!BLCollectionUtils.isEmpty(productionsBeans = yearProductionsBeans.get(yearProductionsBeans.size()-yearIndex-1).getProductions())) {
      for (int i = 0; i < productionsBeans.size(); i++) {
        mapH5Beans.add(new MapH5Bean(productionsBeans.get(i).getCountry(),productionsBeans.get(i).getProduction()));
      }
    }

    // The asset page is inlined and followed by a script that calls wordChart with the country
    // data as JSON and the current language name; the asset base URL lets the page's relative
    // resources resolve under map/.
    wvMap.loadDataWithBaseURL("file:///android_asset/map/", getDisplayHtml()+ String.format("<script>wordChart(%s,%s)</script>",
        BLJsonUtils.toJson(mapH5Beans),LanguageUtil.getCurrentLanguageName()), "text/html", "UTF-8", null);
  }

  /**
   * Reads the arguments again because it runs from a delayed post, and it resets the range to the
   * full span of years.
   */
  private void initChartData() {
    Bundle bundle = getArguments();
    if (bundle == null)
      return;
    appGlobalProduction = (BasicBean.GlobalProductionBean.AppGlobalProductionBean) bundle.getSerializable("action_data");
    if (appGlobalProduction == null) {
      return;
    }

    dataLists = appGlobalProduction.getData();
    titleLists = appGlobalProduction.getTitle();

    yearLists.clear();
    initYearData();
    List<List<String>> filterList = getFilterDataLists();

    // Drawing is skipped only when both the rows and the titles are empty.
    if (BLCollectionUtils.isEmpty(dataLists) && BLCollectionUtils.isEmpty(titleLists)) {
      return;
    }
    // Created once and reused later, including by onActivityResult.
    if (chartPanel == null) {
      chartPanel = new CombinedChartPanel(combinedChart, getContext());
    }
    chartPanel.setData2(filterList, titleLists);
    initChartBottomViewData(dataLists, titleLists);
  }

  /**
   * Rows are expected newest first. Collecting starts at the row whose first cell is endYear and
   * stops after the row whose first cell is startYear, both included. With rows 2020, 2019, 2018,
   * 2017 and the range 2018 to 2019, the result is 2019, 2018. If no row starts with endYear the
   * result is empty.
   */
  private List<List<String>> getFilterDataLists() {

    List<List<String>> filterList = new ArrayList<>();
    boolean isEnd = false;
    for (List<String> strings : dataLists) {
      // The contains check followed by indexOf == 0 matches only when the first cell equals the
      // year.
      if (strings.contains(String.valueOf(endYear))) {
        if (strings.indexOf(String.valueOf(endYear)) == 0) {
          isEnd = true;
        }
      }
      if (isEnd) {
        filterList.add(strings);
      }
      if (strings.contains(String.valueOf(startYear))) {
        if (strings.indexOf(String.valueOf(startYear)) == 0) {
          break;
        }
      }
    }
    return filterList;
  }

  /**
   * isMap picks a single-year table for map mode or all filtered years for bar mode, and year is a
   * position in yearListDialogBeans. The method reads the arguments again, rebuilds the buffers,
   * pushes them to slideTableView and hides loading.
   */
  private void initTableData(int selectIndex , boolean isMap , int year) {
    this.isMap = isMap;
    Bundle bundle = getArguments();
    if (bundle == null)
      return;
    appGlobalProduction = (BasicBean.GlobalProductionBean.AppGlobalProductionBean) bundle.getSerializable("action_data");
    if (appGlobalProduction == null) {
      return;
    }
    clickSelectShowTableData(selectIndex,isMap,year);


    slideTableView.setData(titles, data, titles2, data2, true);
    p2vHideLoading();
  }

  List<String> tempList = new ArrayList<>();
  /**
   * Rebuilds the four table buffers from the bean's rows, filtered by the current range.
   */
  private void clickSelectShowTableData(int selectIndex , boolean isMap , int year) {
    dataLists = appGlobalProduction.getData();
    titleLists = appGlobalProduction.getTitle();
    List<List<String>> filterList = getFilterDataLists();
    titles.clear();
    titles2.clear();
    data.clear();
    data2.clear();
    tempList.clear();
    titles.add(titleLists.get(0));
    for (int i = 0; i < titleLists.size(); i++) {     //表格起始点是在titles2集合，不能从年份开始
      if (i == 0) continue;
      titles2.add(titleLists.get(i));
    }

    // Name of the selected picker entry, or "" before the first successful map load, in which case
    // no row matches.
    String yearIndex =
        BLCollectionUtils.isEmpty(yearListDialogBeans) ? "" : yearListDialogBeans.get(year).getName();

    int currentIndex = -1;
    // If several rows share the year, the last one wins.
    for (int i = 0; i < filterList.size(); i++) {
      if (filterList.get(i).get(0).equals(yearIndex)){
        currentIndex = i;
      }
    }

    if (currentIndex != -1){

      // Found in map mode: one table row holding the year and that row's values.
      if (isMap){   //选中年份  =>  地图模式选中这一年
        data.add(filterList.get(currentIndex).get(0));
        tempList.addAll(filterList.get(currentIndex));
        for (int i = 1; i < tempList.size(); i++) {
          data2.add(tempList.get(i));
        }

      }else {      //表格模式显示全部年份
        // Whether or not the year is found, bar mode lists each filtered year. The row length is
        // tempList.size()/filterList.size(), and indices divisible by it are year cells. Two rows
        // of 4 cells give 8 entries, indices 0 and 4 are skipped, and data2 gets 6 values. This
        // assumes all rows have the same length.
        for (int i = 0; i < filterList.size(); i++) {
          data.add(filterList.get(i).get(0));
          tempList.addAll(filterList.get(i));
        }
        for (int i = 0; i < tempList.size(); i++) {
          if ((i%(tempList.size()/filterList.size()) == 0)) continue; //表格是从数据对比表格第一个点开始，数据也从那里开始 （0.数据不滑动）
          data2.add(tempList.get(i));
        }
      }

    }else {
      // Map mode with no matching row shows the picker's year with "- -" for each value column.
      // The columns are counted from the first filtered row, so filterList must not be empty here.
      if (isMap){    //未找到年份  =>  地图模式显示空数据
        data.add(yearIndex);
        tempList.addAll(filterList.get(0));
        for (int i = 1; i < tempList.size(); i++) {
          data2.add("- -");
        }

      }else {      //表格模式显示全部年份
        for (int i = 0; i < filterList.size(); i++) {
          data.add(filterList.get(i).get(0));
          tempList.addAll(filterList.get(i));
        }
        for (int i = 0; i < tempList.size(); i++) {
          if (i%(tempList.size()/filterList.size()) == 0) continue;
          data2.add(tempList.get(i));
        }
      }

    }
  }

  /**
   * The legend labels are all titles except the first, year, column, and the same label array is
   * set once per data row. The call is skipped when there are no rows.
   */
  private void initChartBottomViewData(List<List<String>> dataLists, List<String> titleLists) {
    if (BLCollectionUtils.isEmpty(dataLists) && BLCollectionUtils.isEmpty(titleLists))
      return;

    for (int i = 0; i < dataLists.size(); i++) {
      String[] str = new String[titleLists.size() - 1];
      for (int j = 1; j < titleLists.size(); j++) {
        str[j - 1] = titleLists.get(j);
      }
      chartBottomView.setChartBottomView(str, 3);
    }
  }

  /**
   * 点击切换条形图
   */
  public void onClickBar() {
    // Bar mode shows the range pickers, chart and legend, hides the year picker, and rebuilds the
    // table with all years in range.
    ivBar.setImageResource(R.drawable.vip_ic_barchart_light);
    ivMap.setImageResource(R.drawable.vip_ic_map_grey);
    tvDateStart.setVisibility(View.VISIBLE);
    tvDateTo.setVisibility(View.VISIBLE);
    tvDateEnd.setVisibility(View.VISIBLE);
    combinedChart.setVisibility(View.VISIBLE);
    vTitleTypeRight.setVisibility(View.GONE);
    chartBottomView.setVisibility(View.VISIBLE);
    isClick = false;
    initTableData(selectIndex,false,yearIndex);
  }
  
  /**
   * 点击切换地图
   */
  public void onClickMap() {
    // Map mode shows the year picker in place of the range controls. Because isClick is set before
    // the request, p2vShowDataSuccess reloads only the map page, while the single-year table is
    // rebuilt immediately.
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
  
  
    initTableData(selectIndex,true,yearIndex);
  }
  
  // 年份选择
  private void showYearSelectDialog(int touchId) {

    // The arrow turns while the list is open and turns back on dismiss. yearListDialogBeans must
    // already exist, which needs a successful map load.
    ivTitleTypeRight.setRotation(180);
    ListWithArrowDialog listDialog =  new ListWithArrowDialog(mActivity).builder().setItemShowNum(yearListDialogBeans.size());
    listDialog.setDependView(vTitleTypeRight);
    listDialog.setData(yearListDialogBeans, touchId, new ListDialogListener() {
      @Override
      public void dismiss() {
        ivTitleTypeRight.setRotation(0);
      }
      
      @Override
      public void clickItem(int position, ListDialogBean item) {
        // The chosen position becomes yearIndex, and then the map and the single-year table redraw
        // for it.
        yearIndex = position;
        tvTitleTypeRight.setText(item.getName());
        initMapDate(selectIndex,yearIndex);

        // 地图模式下按选中年份刷新表格
        initTableData(selectIndex,true,yearIndex);

      }
    }).show();
  }
  
  @Override
  protected BaseChartMVP.IPresenter getPresenter() {
    return iPresenter;
  }
  
  @Override
  public void p2vShowDataSuccess(List<MapViewBean> mapViewBean) {
    // The year picker is built only on the first success, so later loads keep the existing list
    // and selection. In bar mode each success configures the web view again before loading; in map
    // mode only the page reloads.
    this.mapViewBeanList = mapViewBean;
    if (BLCollectionUtils.isEmpty(yearListDialogBeans)){
      initMapYear(mapViewBean);
    }
    stateLayout.showContent();
    if (isClick)
      initMapDate(selectIndex,yearIndex);
    else
      initWebViewData();
  }
  
  /**
   * Entries are in reverse getYearList order, and the label shows the entry at yearIndex, so
   * yearIndex must fall within the list.
   */
  private void initMapYear(List<MapViewBean> mapViewBean) {
    yearListDialogBeans = new ArrayList<>();
    List<String> year = mapViewBean.get(selectIndex).getYearList();
    for (int i = year.size()-1; i >= 0; i--) {
      ListDialogBean itemBean = new ListDialogBean(year.get(i));
      yearListDialogBeans.add(itemBean);
    }
    tvTitleTypeRight.setText(yearListDialogBeans.get(yearIndex).getName());
  }
  
  @Override
  public void p2vShowDataFail() {
    // Failure shows the no-network state, whose retry asks for map data again.
    stateLayout.showNoNetwork(false);
  }
  
  /**
   * Reads map/word.html line by line; readLine drops the line breaks, so the page comes back as
   * one line. If opening the asset throws, buffer stays null and the result is the text "null".
   */
  private String getDisplayHtml() {
    StringBuilder buffer = null;
    try {
      InputStream is = mActivity.getAssets().open("map/word.html");
      InputStreamReader in = new InputStreamReader(is);
      BufferedReader reader = new BufferedReader(in);
      buffer = new StringBuilder();
      String line;
      while ((line = reader.readLine()) != null) {
        buffer.append(line);
      }
      reader.close();
      is.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return String.valueOf(buffer);
  }

  /**
   * Request code that onActivityResult checks before applying a result.
   */
  public static final int KEY_CODE_REQUEST = 0x441;
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Applies the range, map year and series chosen in the landscape screen. chartPanel must
    // already be created by initChartData before this runs.
    if (requestCode == KEY_CODE_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
      // Each extra falls back to the current value when it is missing.
      startYear = data.getIntExtra("KEY_START_YEAR",startYear);
      endYear = data.getIntExtra("KEY_END_YEAR",endYear);
      tvDateStart.setText(String.valueOf(startYear));
      tvDateEnd.setText(String.valueOf(endYear));
      yearIndex = data.getIntExtra("KEY_YEAR_INDEX",yearIndex);
      if (!BLCollectionUtils.isEmpty(yearListDialogBeans))
        tvTitleTypeRight.setText(yearListDialogBeans.get(yearIndex).getName());
      selectIndex = data.getIntExtra("KEY_SELECT_INDEX",selectIndex);
      // initTableData below reads appGlobalProduction from the arguments again, so the table uses
      // the argument data while the chart and legend use the returned list.
      List<BasicBean.GlobalProductionBean.AppGlobalProductionBean> list = (List<BasicBean.GlobalProductionBean.AppGlobalProductionBean>) data.getSerializableExtra("KEY_CHART_DATA");
      if (list != null && !list.isEmpty()){
        appGlobalProduction = list.get(0);
        dataLists = appGlobalProduction.getData();
        titleLists = appGlobalProduction.getTitle();
        List<List<String>> filterList = getFilterDataLists();
        
        if (BLCollectionUtils.isEmpty(dataLists) && BLCollectionUtils.isEmpty(titleLists)) {
          return;
        }
        initTableData(selectIndex, isClick, yearIndex);
        chartPanel.setData2(filterList, titleLists);
        initChartBottomViewData(dataLists, titleLists);
      }
    }
  }

  @Override
  public void onDestroy() {
    if (wvMap != null) {
      // Blank content and cleared history come first, then the view is detached from its parent
      // before destroy. Setting the field to null makes the delayed layout callback return early.
      wvMap.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
      wvMap.clearHistory();

      ((ViewGroup) wvMap.getParent()).removeView(wvMap);
      wvMap.destroy();
      wvMap = null;
    }
    super.onDestroy();
  }
}
