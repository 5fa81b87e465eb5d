/*
 * Shows one metal's global production on a landscape, full-screen screen, either as a combined
 * chart over a chosen year range or as a world map drawn by an HTML page in a WebView. The launch
 * state arrives as intent extras written by openSelf, and the chart rows come from the serialized
 * list among them. Map data comes from the presenter through p2vShowDataSuccess or
 * p2vShowDataFail. The fields selectIndex, startYear, endYear and yearIndex are shared by both
 * views: the metal, the chart range and the map year. Back returns that state to the caller as a
 * result.
 */
package com.evretra.bls.vip.metal.basics.goldoutputland.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.chart.CombinedChartPanel;
import com.evretra.bls.uilib.entity.BasicBean;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.StatusBarUtil;
import com.evretra.bls.uilib.widget.ChartBottomView;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogListener;
import com.evretra.bls.uilib.widget.dialog.listwitharrow.ListWithArrowDialog;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.basechart.interfaces.BaseChartMVP;
import com.evretra.bls.vip.basechart.view.BaseChartActivity;
import com.evretra.bls.vip.metal.basics.goldoutput.entity.MapH5Bean;
import com.evretra.bls.vip.metal.basics.goldoutput.entity.MapViewBean;
import com.evretra.bls.vip.metal.basics.goldoutput.view.GoldOutputActivity;
import com.evretra.bls.vip.metal.basics.goldoutput.view.SelectYearDialog;
import com.evretra.bls.vip.metal.basics.goldoutputland.interfaces.GoldOutputLandMVP;
import com.evretra.bls.vip.metal.basics.goldoutputland.presenter.ImpGoldOutputLandPresenter;
import com.evretra.commonlib.utils.LogUtil;
import com.github.mikephil.charting.charts.CombinedChart;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 全球金属产量横屏
 */
public class GoldOutputLandActivity extends BaseChartActivity implements GoldOutputLandMVP.IView {
    /**
     * onBackPressed puts the result extras under these keys. They differ from the plain keys such
     * as "isMap" and "startYear" that openSelf writes, so a caller reading the result must use
     * these constants.
     */
    public static final String KEY_IS_MAP = "KEY_IS_MAP";
    public static final String KEY_START_YEAR = "KEY_START_YEAR";
    public static final String KEY_END_YEAR = "KEY_END_YEAR";
    public static final String KEY_YEAR_INDEX = "KEY_YEAR_INDEX";
    public static final String KEY_SELECT_INDEX = "KEY_SELECT_INDEX";
    public static final String KEY_CHART_DATA = "KEY_CHART_DATA";
    private TextView tvDateTo;
    private TextView tvDateEnd;
    /**
     * The presenter is created in the constructor, and attachPresenter and getPresenter both
     * return it, so the base class and this view share one presenter instance.
     */
    private final GoldOutputLandMVP.IPresenter iPresenter;
    private ImageView ivBar;
    private ImageView ivMap;
    private WebView wvMap;
    private ImageView ivMapChooseYear; // 地图选择年份图标
    private TextView tvMapChooseYear; // 地图选择年份
    private LinearLayout vTitleTypeRight;
    /**
     * These fields hold the chart range, which the two year dialogs keep ordered with startYear no
     * greater than endYear. getFilterDataLists reads them, and onBackPressed returns them.
     */
    private int startYear;
    private int endYear;
    /**
     * isClick is true while the map is shown and false in chart mode. isTrueClick is true only
     * when the map icon was tapped, and p2vShowDataSuccess then only reloads the page instead of
     * setting up the WebView again.
     */
    private boolean isClick;
    private boolean isTrueClick;
    /** 默认选择年 */
    private int yearIndex = 0;
    /** 选中的金属种类下标 */
    private int selectIndex = 0;
    private CombinedChart combinedChart;
    private ChartBottomView chartBottomView;
    /**
     * initChartData replaces titleLists and dataLists with the title row and data rows of the
     * selected metal. initYearData fills yearLists from the first cell of each of those rows.
     */
    List<String> titleLists = new ArrayList<>();
    List<Integer> yearLists = new ArrayList<>();
    /**
     * initMapDate rebuilds this list for each map load as the country and production pairs passed
     * to the page script.
     */
    List<MapH5Bean> mapH5Beans = new ArrayList<>();
    List<List<String>> dataLists = new ArrayList<>();
    List<MapViewBean> mapViewBeanList = new ArrayList<>();
    List<MapViewBean.YearProductionsBean> yearProductionsBeans = new ArrayList<>();
    List<MapViewBean.YearProductionsBean.ProductionsBean> productionsBeans = new ArrayList<>();
    public BasicBean basicBeans;
    List<BasicBean.GlobalProductionBean.AppGlobalProductionBean> appGlobalProductionBeans = new ArrayList<>();
    private LinearLayout llTitleType;
    private TextView tvTitleType;
    private ImageView ivTitleType;
    /**
     * Positions in listDialogBeans are metal indexes. yearListDialogBeans holds the map years in
     * reverse of the data's year list, and its positions are yearIndex values.
     */
    private List<ListDialogBean> listDialogBeans;
    private List<ListDialogBean> yearListDialogBeans;
    private StateLayout stateLayout;

    /**
     * Puts the launch state into plain-named extras. When the context is a GoldOutputActivity, the
     * screen is started for a result with its request code, so the state written in onBackPressed
     * comes back; any other context starts it without expecting a result. The cast requires the
     * passed list to implement Serializable.
     */
    public static void openSelf(Context context, List<BasicBean.GlobalProductionBean.AppGlobalProductionBean> appGlobalProductionBeans, int startYear, int endYear, int selectIndex, boolean isClick, int yearIndex, boolean isFragMent) {
        Intent intent = new Intent(context, GoldOutputLandActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromFragment", isFragMent);
        bundle.putBoolean("isMap", isClick);
        bundle.putInt("endYear", endYear);
        bundle.putInt("startYear", startYear);
        bundle.putInt("yearIndex", yearIndex);
        bundle.putInt("selectIndex", selectIndex);
        bundle.putSerializable("chartData", (Serializable) appGlobalProductionBeans);
        if (context instanceof GoldOutputActivity) {
            ((GoldOutputActivity) context).startActivityForResult(intent.putExtras(bundle), GoldOutputActivity.KEY_CODE_REQUEST);
        } else {
            intent.putExtras(bundle); // Bundle携带数据
            context.startActivity(intent);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.vip_activity_gold_output_land_detail;
    }

    public GoldOutputLandActivity() {
        // The presenter receives this view at construction, so it already exists before any
        // lifecycle method runs.
        iPresenter = new ImpGoldOutputLandPresenter(this);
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
        // requestWindowFeature has to be called before any content view is set, so these window
        // settings come ahead of super.onCreate.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); //设置全局横屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // initView has to run first because initData and initListener use the views it finds.
        // initChartData runs last, and when the selected metal has rows, initYearData sets
        // startYear and endYear to the full range of those rows, replacing the values read from
        // the intent.
        initView();
        initData();
        initListener();
        initChartData(selectIndex);
    }

    private void initListener() {
        // A start year at or after the current end year swaps the two, so the range stays ordered.
        // With end 2015, choosing 2018 gives start 2015 and end 2018, and choosing 2015 leaves
        // both at 2015. The chart is then redrawn for the new range.
        tvDateStart.setOnClickListener(v -> {
            new SelectYearDialog(GoldOutputLandActivity.this)
                    .builder()
                    .setAllYears(yearLists)
                    .setStartYears(startYear)
                    .setOnSelectedListener(startYear -> {
                        this.startYear = startYear;
                        tvDateStart.setText(String.valueOf(startYear));
                        if (this.startYear >= this.endYear) {
                            this.startYear = this.endYear;
                            this.endYear = startYear;
                            tvDateStart.setText(String.valueOf(this.startYear));
                            tvDateEnd.setText(String.valueOf(this.endYear));
                        }
                        getChartAndFormData();
                    })
                    .show();
        });

        // The previous start year is saved first because this.startYear is overwritten during the
        // swap. With start 2016, choosing end 2012 gives start 2012 and end 2016.
        tvDateEnd.setOnClickListener(v -> {
            new SelectYearDialog(GoldOutputLandActivity.this)
                    .builder()
                    .setAllYears(yearLists)
                    .setEndYears(endYear)
                    .setOnSelectedListener(endYear -> {
                        this.endYear = endYear;
                        tvDateEnd.setText(String.valueOf(endYear));
                        int oldStartYear = this.startYear;
                        if (oldStartYear >= this.endYear) {
                            this.startYear = this.endYear;
                            this.endYear = oldStartYear;
                            tvDateStart.setText(String.valueOf(this.startYear));
                            tvDateEnd.setText(String.valueOf(this.endYear));
                        }
                        getChartAndFormData();
                    })
                    .show();
        });

    }

    /**
     * 选择年份后，获取图表和数据
     */
    private void getChartAndFormData() {
        // Each call wraps the same chart view in a new CombinedChartPanel and gives it only the
        // rows inside the current range, together with the full title row.
        List<List<String>> lists = getFilterDataLists();
        CombinedChartPanel combinedChartPanel = new CombinedChartPanel(combinedChart, this);
        combinedChartPanel.setData2(lists, titleLists);
    }

    private void initTitleData() {
        // The four entries are created only once, and their order fixes the metal indexes.
        // selectIndex uses those indexes to pick from both the chart data list and the map data
        // list.
        if (BLCollectionUtils.isEmpty(listDialogBeans)) {
            listDialogBeans = new ArrayList<>();
            listDialogBeans.add(new ListDialogBean(BLResUtils.getString(R.string.common_gold)));
            listDialogBeans.add(new ListDialogBean(BLResUtils.getString(R.string.common_silver)));
            listDialogBeans.add(new ListDialogBean(BLResUtils.getString(R.string.vip_metal_platinum)));
            listDialogBeans.add(new ListDialogBean(BLResUtils.getString(R.string.vip_metal_porpezite)));
        }
    }

    private void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(BLResUtils.getString(R.string.vip_metal_global_production));
        llTitleType = findViewById(R.id.ll_title_type);
        llTitleType.setOnClickListener(v -> showRightSelectDialog(selectIndex));
        tvTitleType = findViewById(R.id.tv_title_type);
        ivTitleType = findViewById(R.id.iv_title_type);
        ivBar = findViewById(R.id.iv_land_bar);
        ivMap = findViewById(R.id.iv_land_map);
        wvMap = findViewById(R.id.wv_map);
        tvDateTo = findViewById(R.id.tv_date_to);
        tvDateEnd = findViewById(R.id.tv_date_end);
        tvMapChooseYear = findViewById(R.id.tv_title_type_right);
        ivMapChooseYear = findViewById(R.id.iv_title_type_right);
        ivBar.setOnClickListener(v -> {
            onClickBar();
        });
        ivMap.setOnClickListener(v -> {
            onClickMap(true);
        });
        vTitleTypeRight = findViewById(R.id.v_title_type_right);
        // Opens the map year list with the current yearIndex marked.
        vTitleTypeRight.setOnClickListener(v -> showYearSelectDialog(yearIndex));

        // The close icon goes through onBackPressed, so the current state is still returned as the
        // result.
        findViewById(R.id.iv_land_close).setOnClickListener(v -> onBackPressed());
        combinedChart = findViewById(R.id.combined_chart_view);
        chartBottomView = findViewById(R.id.chartBottomView);

        NestedScrollView nestedScrollView = findViewById(R.id.nested_scroll_view);
        // The retry action requests map data again, and p2vShowDataSuccess or p2vShowDataFail then
        // decides what is shown.
        stateLayout = new StateLayout.Builder(nestedScrollView)
                .setOnRetryClick(view -> {
                    iPresenter.v2pGetMapData();
                }).create();
    }

    private void showYearSelectDialog(int mapIndex) {
        // The arrow stays turned while the dialog is open and turns back in dismiss.
        ivMapChooseYear.setRotation(180);

        new ListWithArrowDialog(this)
                .builder()
                .setIsLand(true)
                .setStatusBarVisible(false)
                .setDependView(vTitleTypeRight)
                .setData(yearListDialogBeans, mapIndex, new ListDialogListener() {
                    @Override
                    public void dismiss() {
                        ivMapChooseYear.setRotation(0);
                    }

                    @Override
                    public void clickItem(int position, ListDialogBean model) {
                        // A new year only reloads the map for the current metal; the chart range
                        // is untouched.
                        yearIndex = position;
                        tvMapChooseYear.setText(model.getName());
                        initMapDate(selectIndex, yearIndex);
                    }
                })
                .show();
    }

    /**
     * 图表
     */
    public void onClickBar() {
        // Chart mode needs no request because the chart rows are already held here. Clearing both
        // flags means the next map response goes through initWebViewData.
        ivBar.setImageResource(R.drawable.vip_ic_barchart_light);
        ivMap.setImageResource(R.drawable.vip_ic_map_grey);
        wvMap.setVisibility(View.GONE);
        tvDateStart.setVisibility(View.VISIBLE);
        tvDateTo.setVisibility(View.VISIBLE);
        tvDateEnd.setVisibility(View.VISIBLE);
        combinedChart.setVisibility(View.VISIBLE);
        vTitleTypeRight.setVisibility(View.GONE);
        chartBottomView.setVisibility(View.VISIBLE);
        isClick = false;
        isTrueClick = false;

    }

    /**
     * 地图
     *
     * @param isRequest 是否由用户点击触发
     */
    public void onClickMap(boolean isRequest) {
        // Every call requests map data, and the response handler reads isRequest through
        // isTrueClick. initData passes false, so the first response sets up the WebView; a tap
        // passes true, so the response only reloads the map page.
        ivBar.setImageResource(R.drawable.vip_ic_barchart_grey);
        ivMap.setImageResource(R.drawable.vip_ic_map_light);
        combinedChart.setVisibility(View.GONE);
        wvMap.setVisibility(View.VISIBLE);
        vTitleTypeRight.setVisibility(View.VISIBLE);
        tvDateStart.setVisibility(View.GONE);
        tvDateTo.setVisibility(View.GONE);
        tvDateEnd.setVisibility(View.GONE);
        chartBottomView.setVisibility(View.GONE);
        isClick = true;
        isTrueClick = isRequest;
        iPresenter.v2pGetMapData();
    }

    /**
     * 点击弹出右上角的数据类型弹窗
     */
    private void showRightSelectDialog(int selectIndex) {
        ivTitleType.setRotation(180);

        new ListWithArrowDialog(this)
                .builder()
                .setStatusBarVisible(false)
                .setIsLand(true)
                .setDependView(llTitleType)
                .setData(listDialogBeans, selectIndex, new ListDialogListener() {
                    @Override
                    public void dismiss() {
                        ivTitleType.setRotation(0);
                    }

                    @Override
                    public void clickItem(int position, ListDialogBean model) {
                        // This first initYearData reads the previous metal's rows, but
                        // initChartData clears yearLists right after it; if the new metal has no
                        // rows, yearLists stays empty and the years set here remain. selectIndex
                        // must change before initMapYear, which reads the field. Choosing a metal
                        // resets the chart to that metal's full range and rebuilds the map year
                        // list, which may reset yearIndex to 0.
                        initYearData();
                        GoldOutputLandActivity.this.selectIndex = position;
                        // The label gets an opening parenthesis, so a name such as Silver shows as
                        // "(Silver".
                        tvTitleType.setText(String.format("(%s", model.getName()));
                        initChartData(GoldOutputLandActivity.this.selectIndex);
                        initMapYear(mapViewBeanList);
                        if (isClick) {
                            initMapDate(GoldOutputLandActivity.this.selectIndex, yearIndex);
                        }
                    }
                })
                .show();
    }

    // 初始化图表的数据
    private void initChartData(int index) {
        // yearLists is cleared first because initYearData appends to it. With no rows the method
        // returns before drawing, so the previous chart and bottom labels stay on screen.
        // Otherwise the chart shows the full range, since initYearData has just set startYear and
        // endYear.
        dataLists = appGlobalProductionBeans.get(index).getData();
        titleLists = appGlobalProductionBeans.get(index).getTitle();
        yearLists.clear();
        if (BLCollectionUtils.isEmpty(dataLists)) {
            return;
        }
        initYearData();
        List<List<String>> lists = getFilterDataLists();
        CombinedChartPanel combinedChartPanel = new CombinedChartPanel(combinedChart, this);
        combinedChartPanel.setData2(lists, titleLists);
        //（初始化图表底部的数据）
        initChartBottomViewData(dataLists, titleLists);
    }

    private void initChartBottomViewData(List<List<String>> data, List<String> title) {
        // Returns early only when both lists are empty. Each label array takes the titles from
        // index 1 onward, so titles [T0, T1, T2] give [T1, T2]. The same array is passed to the
        // bottom view once per data row.
        if (BLCollectionUtils.isEmpty(data) && BLCollectionUtils.isEmpty(title)) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            String[] chartBottomViews = new String[title.size() - 1];
            for (int j = 1; j < title.size(); j++) {
                chartBottomViews[j - 1] = title.get(j);
            }
            chartBottomView.setChartBottomView(chartBottomViews, 7);
        }
    }

    private List<List<String>> getFilterDataLists() {
        // Walks the rows in list order. Rows are taken starting from the one whose first cell
        // equals endYear, and the walk stops after the row whose first cell equals startYear. With
        // rows 2020, 2019, 2018, 2017, start 2018 and end 2019, it skips 2020 and returns the 2019
        // and 2018 rows. If no row starts with endYear, or the startYear row comes first, the
        // result is empty.
        boolean isAdd = false;
        List<List<String>> dataList = new ArrayList<>();
        for (List<String> data : dataLists) {
            if (data.contains(String.valueOf(endYear))) {
                if (data.indexOf(String.valueOf(endYear)) == 0) {
                    isAdd = true;
                }
            }
            if (isAdd) {
                dataList.add(data);
            }
            if (data.contains(String.valueOf(startYear))) {
                if (data.indexOf(String.valueOf(startYear)) == 0) {
                    break;
                }
            }
        }
        return dataList;
    }


    // 初始化年份的数据
    private void initYearData() {
        // Appends to yearLists without clearing it. Each row's first cell must parse as an
        // integer; empty dataLists leaves the years as they are.
        if (BLCollectionUtils.isEmpty(dataLists)) {
            return;
        }
        // Reading rows from last to first puts the last row's year at index 0. Rows 2020, 2019,
        // 2018 give yearLists [2018, 2019, 2020], startYear 2018 and endYear 2020, and both date
        // labels show that full range.
        for (int i = dataLists.size() - 1; i >= 0; i--) {
            yearLists.add(Integer.valueOf(dataLists.get(i).get(0)));
        }
        startYear = yearLists.get(0);
        endYear = yearLists.get(yearLists.size() - 1);
        tvDateStart.setText(String.valueOf(yearLists.get(0)));
        tvDateEnd.setText(String.valueOf(yearLists.get(yearLists.size() - 1)));
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is read, and the fields keep their defaults.
        if (bundle == null) {
            return;
        }
        boolean isFromFragment = bundle.getBoolean("isFromFragment");
        appGlobalProductionBeans =
                (List<BasicBean.GlobalProductionBean.AppGlobalProductionBean>) bundle.getSerializable("chartData");

        isClick = bundle.getBoolean("isMap");
        startYear = bundle.getInt("startYear");
        endYear = bundle.getInt("endYear");
        yearIndex = bundle.getInt("yearIndex");
        selectIndex = bundle.getInt("selectIndex");
        // onClickMap(false) marks map mode as not started by a tap. In chart mode onClickBar makes
        // no request, so the explicit request below still loads map data into the hidden WebView.
        if (isClick) {
            onClickMap(false);
        } else {
            onClickBar();
        }
        dataLists = appGlobalProductionBeans.get(selectIndex).getData();
        tvDateStart.setText(String.valueOf(startYear));
        tvDateEnd.setText(String.valueOf(endYear));
        iPresenter.v2pGetMapData();
        initTitleData();
        // initTitleData has to run first, and selectIndex from the intent must fall within the
        // four metal entries.
        tvTitleType.setText(String.format("(%s", listDialogBeans.get(selectIndex).getName()));
        // When the screen is opened from a fragment, the metal selector is hidden, so the metal
        // passed in cannot be changed here.
        if (isFromFragment) {
            llTitleType.setVisibility(View.GONE);
        }
    }

    @Override
    protected BaseChartMVP.IPresenter getPresenter() {
        return iPresenter;
    }

    @Override
    public void p2vShowDataSuccess(List<MapViewBean> mapViewBeans) {
        // The map year list is built only while it is empty, normally on the first response; later
        // metal changes rebuild it in showRightSelectDialog. A tap into map mode only reloads the
        // page through initMapDate. The first response, and any response in chart mode, goes
        // through initWebViewData, which sets up the WebView and then loads the page.
        mapViewBeanList = mapViewBeans;
        if (BLCollectionUtils.isEmpty(yearListDialogBeans)) {
            initMapYear(mapViewBeanList);
        }
        stateLayout.showContent();

        if (isClick) {
            if (isTrueClick) {
                initMapDate(selectIndex, yearIndex);
            } else {
                initWebViewData();
            }
        } else {
            initWebViewData();
        }
    }

    private void initWebViewData() {
        WebSettings wSet = wvMap.getSettings();
        wSet.setTextZoom(100); //设置响应系数 不然和原生交互时字体大小不一致
        wSet.setDomStorageEnabled(true);// 开启 DOM storage API 功能(不可省略)
        wSet.setDatabaseEnabled(true);//开启 database storage API 功能
        wSet.setBlockNetworkImage(false); // 解决图片不显示
        wSet.setJavaScriptEnabled(true);
        wSet.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Registers this activity with the page's script under the name nativeMethod.
        wvMap.addJavascriptInterface(this, "nativeMethod");
        wvMap.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, final SslError error) {
                // No dialog is shown while the activity is finishing, because its window can no
                // longer host one, so the load is cancelled.
                if (!isFinishing()) {
                    // OK, Cancel and dismissal all call handler.cancel, so a page with a
                    // certificate error is not loaded whichever the user picks.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(GoldOutputLandActivity.this);
                    builder.setMessage(R.string.uilib_notification_error_ssl_cert_invalid);
                    builder.setPositiveButton(R.string.common_ok, (dialog, which) -> handler.cancel());
                    builder.setNegativeButton(R.string.common_cancel, (dialog, which) -> handler.cancel());
                    builder.setOnCancelListener(dialog -> handler.cancel());
                    builder.create().show();
                } else {
                    handler.cancel();
                }
            }
        });
        initMapDate(selectIndex, yearIndex);

    }

    /**
     * 世界地图数据
     *
     * @param metalIndex
     * @param yearIndex
     */
    private void initMapDate(int metalIndex, int yearIndex) {
        // The list is cleared before the empty checks, so each load sends only the chosen year's
        // countries. When the map data or its year productions are empty, the method returns
        // without loading, and the page already in the WebView stays.
        mapH5Beans.clear();
        LogUtil.d("金属种类和年份：", metalIndex + "--" + yearIndex);

        if (BLCollectionUtils.isEmpty(mapViewBeanList)) {
            return;
        }
        yearProductionsBeans = mapViewBeanList.get(metalIndex).getYearProductions();
        if (BLCollectionUtils.isEmpty(yearProductionsBeans)) {
            return;
        }
        // yearIndex counts from the end of the year productions, matching the reversed dialog
        // built in initMapYear. With five entries, yearIndex 0 picks entry 4 and yearIndex 4 picks
        // entry 0.
        productionsBeans = yearProductionsBeans.get(yearProductionsBeans.size() - yearIndex - 1).getProductions();
        if (!BLCollectionUtils.isEmpty(productionsBeans)) {
            for (int i = 0; i < productionsBeans.size(); i++) {
                LogUtil.d("世界地图国家 == ", productionsBeans.get(i).getCountry());
                mapH5Beans.add(new MapH5Bean(productionsBeans.get(i).getCountry(), productionsBeans.get(i).getProduction()));
            }
        }
        LogUtil.d("世界地图国家切换语言 == ", String.valueOf(LanguageUtil.getCurrentLanguageName()));
        // The page is the asset HTML followed by a script call to wordChart with the JSON country
        // list and the current language name. The base URL points into the assets map folder, so
        // relative references in that HTML resolve from there.
        wvMap.loadDataWithBaseURL("file:///android_asset/map/", getDisplayHtml()
                + String.format("<script>wordChart(%s,%s)</script>", BLJsonUtils.toJson(mapH5Beans),
                LanguageUtil.getCurrentLanguageName()), "text/html", "UTF-8", null);
    }

    private String getDisplayHtml() {
        // Lines are appended without line breaks, so the HTML arrives as one line. If the asset
        // cannot be opened, sb stays null and String.valueOf returns the text "null", which then
        // comes before the script call. If reading fails partway, the lines read so far are
        // returned.
        StringBuilder sb = null;
        try {
            InputStream in = getAssets().open("map/word.html");
            InputStreamReader inputStreamReader = new InputStreamReader(in);
            BufferedReader rd = new BufferedReader(inputStreamReader);
            sb = new StringBuilder();
            String line;
            while ((line = rd.readLine()) != null) {
                sb.append(line);
            }
            rd.close();
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return String.valueOf(sb);
    }

    /**
     * 地图年份数据
     *
     * @param metalMapYear
     */
    private void initMapYear(List<MapViewBean> metalMapYear) {
        // The list is replaced before the empty check, so an empty response leaves an empty year
        // list and the next response builds it again. The years come from the selectIndex field,
        // so callers must set the metal first.
        yearListDialogBeans = new ArrayList<>();
        if (BLCollectionUtils.isEmpty(metalMapYear)) {
            return;
        }
        List<String> yearList = metalMapYear.get(selectIndex).getYearList();
        // Builds the year list in reverse, so dialog position 0 is the last entry of getYearList.
        // yearIndex falls back to 0 when it is not smaller than the list size.
        for (int i = yearList.size() - 1; i >= 0; i--) {
            ListDialogBean listDialogBean = new ListDialogBean(yearList.get(i));
            yearListDialogBeans.add(listDialogBean);
        }
        if (yearIndex >= yearListDialogBeans.size()) {
            yearIndex = 0;
        }
        // After the range check, yearIndex is a valid position, and the label shows that entry.
        tvMapChooseYear.setText(yearListDialogBeans.get(yearIndex).getName());
    }

    @Override
    public void p2vShowDataFail() {
        // Shows the no-network state, whose retry action was set up in initView.
        stateLayout.showNoNetwork(false);
    }


    @Override
    public boolean isInitSwipeBack() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // The state is written onto the launching intent and returned with RESULT_OK before
        // super.onBackPressed finishes the activity, together with the chart data list. It reaches
        // the caller only when openSelf started the screen for a result.
        Intent intent = getIntent();
        intent.putExtra(KEY_START_YEAR, startYear);
        intent.putExtra(KEY_END_YEAR, endYear);
        intent.putExtra(KEY_IS_MAP, isClick);
        intent.putExtra(KEY_YEAR_INDEX, yearIndex);
        intent.putExtra(KEY_SELECT_INDEX, selectIndex);
        intent.putExtra(KEY_CHART_DATA, (Serializable) appGlobalProductionBeans);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (wvMap != null) {
            // The WebView is emptied and detached from its parent before it is destroyed, and the
            // field is then set to null.
            wvMap.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            wvMap.clearHistory();
            ((ViewGroup) wvMap.getParent()).removeView(wvMap);
            wvMap.destroy();
            wvMap = null;
        }
        super.onDestroy();
    }
}
