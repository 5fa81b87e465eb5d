/*
 * Shows the tanker floating screen: a multi-line chart and a two-part scrolling table of ships for
 * one of three tanker types, picked from a list in the action bar. Data arrives by two paths:
 * getServerData asks the API by type only, while the presenter path sends the presenter's start
 * and end range in seconds and returns through p2vShowDataSuccess. Both paths end in initData,
 * which stores the response's dates back into the presenter in milliseconds and redraws chart and
 * table. The last response is cached in oilTankerFloatingBean, so a refresh or a type change can
 * redraw the table before new data arrives.
 */
package com.evretra.bls.vip.crudeoil.basics.oilfloat.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.entity.OilBasicBean;
import com.evretra.bls.uilib.module.vip.api.VipApi;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.SlideTableView;
import com.evretra.bls.uilib.widget.dialog.calendarcomponent.NewsSelectDateDialog;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogListener;
import com.evretra.bls.uilib.widget.dialog.listwitharrow.ListWithArrowDialog;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.basechart.interfaces.BaseChartMVP;
import com.evretra.bls.vip.basechart.view.BaseChartActivity;
import com.evretra.bls.vip.crudeoil.basics.oilfloat.entity.OilTankerFloatingBean;
import com.evretra.bls.vip.crudeoil.basics.oilfloat.interfaces.OilFloatMVP;
import com.evretra.bls.vip.crudeoil.basics.oilfloat.presenter.ImpOilFloatPresenter;
import com.evretra.bls.vip.crudeoil.oilfloatland.OliDataChangeEvent;
import com.evretra.bls.vip.crudeoil.oilfloatland.view.OilFloatLandActivity;
import com.evretra.bls.vip.widget.chart.MultiLineChartPanel;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.evretra.commonlib.utils.ScreenUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLResUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function:原油基础-原油运输-油轮浮漂页面 视图
 */
@SimpleRouterClassRegister(key = "OIL_FlLOAT_ACTIVITY", type = 0)
public class OilFloatActivity extends BaseChartActivity implements OilFloatMVP.IView {
    public OilBasicBean basicBeans;
    /**
     * Built at field init with this activity as its view, so it exists before onCreate and before
     * any view lookups.
     */
    private final OilFloatMVP.IPresenter iPresenter = new ImpOilFloatPresenter(this);

    private LineChart lineChart;
    private List<ListDialogBean> listDialogBeans;
    private SlideTableView slideTableView;
    protected SmartRefreshLayout refreshLayout;
    private StateLayout stateLayout;
    /**
     * Index into listDialogBeans; currency is always set to this index plus one, so index 0 goes
     * with currency 1.
     */
    private int selectIndex = 0;
    private int currency = 1;
    private NestedScrollView nestedScrollView;
    private LinearLayout llTitle;
    private SlideTableView topSlideTableView;
    private ActionBar actionBar;

    @Override
    protected int getLayoutId() {
        return R.layout.vip_activity_oil_float;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initTitle reads listDialogBeans, so initTitleData must run first, and
        // initSmartLayout and getServerData need refreshLayout and stateLayout, which initView
        // assigns.
        p2vShowLoading();
        initTitleData();
        initView();
        initTitle();
        initSmartLayout();

        getServerData(currency);
    }

    private void initTitleData() {
        // Built only once; the order of the three entries fixes which position maps to currency 1,
        // 2 and 3.
        if (listDialogBeans == null) {
            listDialogBeans = new ArrayList<>();
            listDialogBeans.add(new ListDialogBean(BLResUtils.getString(R.string.vip_crude_oil_large_oil_tankers)));
            listDialogBeans.add(new ListDialogBean(BLResUtils.getString(R.string.vip_crude_oil_the_suez_type)));
            listDialogBeans.add(new ListDialogBean(BLResUtils.getString(R.string.vip_crude_oil_Fus_type)));

        }
    }

    private void initSmartLayout() {
        BlsRefreshHeader header = new BlsRefreshHeader(this);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new BlsRefreshFooter(p2vGetContext()));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getServerData(currency);
                // Redraws the table from the cached bean, then fires the presenter request as well
                // as the type-only request above; whichever response arrives last decides what is
                // shown.
                initTable(oilTankerFloatingBean);
                iPresenter.v2pGetData(iPresenter.getEndTime() / 1000L, iPresenter.getStartTime() / 1000L, currency);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Only the presenter request runs, so the current range is kept. Its response goes
                // through initData, which sets the shown data and range.
                initTable(oilTankerFloatingBean);
                iPresenter.v2pGetData(iPresenter.getEndTime() / 1000L, iPresenter.getStartTime() / 1000L, currency);
            }
        });


    }

    private void initView() {
        lineChart = findViewById(R.id.multi_line_chart_view);

        slideTableView = findViewById(R.id.slide_table_view);
        slideTableView.setNestedScrollingEnabled(false);
        refreshLayout = this.findViewById(R.id.srl_contain);
        nestedScrollView = findViewById(R.id.nested_scroll_view);
        llTitle = findViewById(R.id.ll_title);
        topSlideTableView = findViewById(R.id.slide_table_title_view);
        // Retry uses the type-only request, so the dates shown afterwards come from that response
        // rather than from any range the user picked.
        stateLayout = new StateLayout.Builder(refreshLayout)
                .setOnRetryClick(v -> getServerData(currency))
                .create();

        ImageView imageView = findViewById(R.id.iv_enlarge_chart);
        imageView.setOnClickListener(v -> enlargeChart());
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {

            // Shows the floating header once the scroll passes the table's top edge; with the
            // table at 600px, scrollY 601 shows it and 600 hides it.
            if (scrollY > slideTableView.getTop()) {
                llTitle.setVisibility(View.VISIBLE);

            } else {
                llTitle.setVisibility(View.GONE);
            }

        });
        // 表格内容与顶部悬浮表头保持横向同步滚动
        slideTableView.getHsvContent().setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // scrollTo to an unchanged X does not fire a scroll change, so the two mirrored
            // listeners settle and do not call each other endlessly.
            topSlideTableView.getHsvContent().scrollTo(scrollX, 0);
        });
        topSlideTableView.getHsvContent().setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            slideTableView.getHsvContent().scrollTo(scrollX, 0);
        });

        setSwipeBackEnable(false);
    }

    /**
     * Set when the landscape chart is opened so onResume refetches once on return, then cleared.
     */
    private boolean toLand = false;

    private void enlargeChart() {
        // Passes the presenter's range still in milliseconds, unlike the requests here, which
        // divide by 1000.
        OilFloatLandActivity.openSelf(this, currency, selectIndex, iPresenter.getStartTime(), iPresenter.getEndTime());
        toLand = true;
    }


    private void initTitle() {
        // The third builder argument is true only for Thai, Malay and Indonesian; only the other
        // languages get the 140dp title width cap below, and Arabic shows no title text.
        actionBar = new ActionBar.Builder(this, findViewById(R.id.fl_actionbar), LanguageUtil.isTh() || LanguageUtil.isMs() || LanguageUtil.isIn())
                .setRightLayout(listDialogBeans.get(selectIndex).getName(), v -> showRightSelectDialog(selectIndex))
                .setTitle(LanguageUtil.isAr() ? "" : BLResUtils.getString(R.string.vip_crude_oil_tanker_float))
                .setRightImg3(R.drawable.vip_ic_explain, v -> new FloatDetailDialog(this).builder().show())
                .showLine()
                .create();
        if (!LanguageUtil.isTh() && !LanguageUtil.isMs() && !LanguageUtil.isIn()) {
            actionBar.getTitle().setMaxWidth(ScreenUtil.dp2px(140));
        }
    }

    /**
     * Ends the refresh and shows content before the null check, so a null bean stops the spinner
     * but leaves the old chart and table in place.
     */
    private void initData(OilTankerFloatingBean oilTankerFloatingBean) {


        refreshLayout.finishRefresh();
        stateLayout.showContent();
        if (oilTankerFloatingBean == null)
            return;

        tvDateStart.setText(oilTankerFloatingBean.getStartTime());
        tvDateEnd.setText(oilTankerFloatingBean.getEndTime());
        // English uses a different date pattern, and it must match the one the server used for
        // getStartTime and getEndTime, or parse throws.
        SimpleDateFormat simpleDateFormat =
                BlsDateFormat.defaultDateFormat(LanguageUtil.isEn() ? BlsDateFormat.getFINAL_yyyy_MM_dd() : BlsDateFormat.getFORMAT_yyyy_MM_dd());
        try {
            long startTime = Objects.requireNonNull(simpleDateFormat.parse(Objects.requireNonNull(oilTankerFloatingBean.getStartTime()))).getTime();
            long endTime = Objects.requireNonNull(simpleDateFormat.parse(Objects.requireNonNull(oilTankerFloatingBean.getEndTime()))).getTime();
            // Storing the parsed range in the presenter makes the next refresh, type change or
            // return from landscape ask for the range the response covered.
            iPresenter.v2pSetStartDate(startTime);
            iPresenter.v2pSetEndDate(endTime);
            initChart(oilTankerFloatingBean);
            initTable(oilTankerFloatingBean);
            p2vHideLoading();
        } catch (ParseException e) {
            e.printStackTrace();
            // A date that cannot be parsed shows the same error state as a failed presenter fetch;
            // the finally block still hides loading.
            stateLayout.showNoNetwork(false);
        } finally {
            p2vHideLoading();
        }
    }

    /**
     * Table buffers: titles and data feed the fixed left column, one ship number per row, and
     * titles2 and data2 feed the seven right columns, seven values per row.
     */
    List<String> titles = new ArrayList<>();
    List<String> titles2 = new ArrayList<>();
    List<String> data = new ArrayList<>();
    List<String> data2 = new ArrayList<>();
    /**
     * This class never adds to these two lists, so the floating header gets column titles with no
     * rows.
     */
    List<String> lTopData = new ArrayList<>();
    List<String> rTopData = new ArrayList<>();

    List<OilTankerFloatingBean.TankerBaseListBean> tankerBaseListBeans = new ArrayList<>();

    private OilTankerFloatingBean oilTankerFloatingBean;

    /**
     * Clears the buffers first, but every early return comes before setData, so the view keeps its
     * previous rows; a null ship list in any group aborts the whole redraw, even after earlier
     * groups were copied.
     */
    private void initTable(OilTankerFloatingBean oilTankerFloatingBean) {
        refreshLayout.finishRefresh();
        titles.clear();
        titles2.clear();
        data.clear();
        data2.clear();
        if (oilTankerFloatingBean == null)
            return;
        tankerBaseListBeans = oilTankerFloatingBean.getTankerBaseList();
        if (tankerBaseListBeans == null)
            return;
        // Only the first group is checked for null; a later null group would throw at
        // getTankerList.
        if (tankerBaseListBeans.size() >= 1) {
            if (tankerBaseListBeans.get(0) == null)
                return;
            for (int i = 0; i < tankerBaseListBeans.size(); i++) {

                List<OilTankerFloatingBean.TankerBaseListBean.TankerListBean> tankerListBeans = tankerBaseListBeans.get(i).getTankerList();
                if (tankerListBeans == null)
                    return;

                // Rows of all groups are appended in order; with three ships in total, data ends
                // with 3 entries and data2 with 21.
                clickSelectShowTableData(tankerListBeans);

            }

        }
        titles.add(BLResUtils.getString(R.string.vip_table_ship_number));
        titles2.add(BLResUtils.getString(R.string.vip_table_ships_name));
        titles2.add(BLResUtils.getString(R.string.vip_table_ships_type));
        titles2.add(BLResUtils.getString(R.string.vip_table_weight_tonnage));
        titles2.add(BLResUtils.getString(R.string.vip_table_full_tonnage));
        titles2.add(BLResUtils.getString(R.string.vip_table_start_time));
        titles2.add(BLResUtils.getString(R.string.vip_table_end_of_time));
        titles2.add(BLResUtils.getString(R.string.vip_table_time_of_duration));
        slideTableView.setData(titles, data, titles2, data2, true);

        // Measuring the left column with UNSPECIFIED gives its natural width, which the floating
        // header then takes as its minimum so its columns line up with the table below.
        int width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);

        slideTableView.getLeftTableView().measure(width, height);
        topSlideTableView.getLeftTableView().setMinimumWidth(slideTableView.getLeftTableViewWidth());
        topSlideTableView.getRightTableView().setMinimumWidth(slideTableView.getRightTableViewWidth());
        topSlideTableView.setData(titles, lTopData, titles2, rTopData);
    }

    private void clickSelectShowTableData(List<OilTankerFloatingBean.TankerBaseListBean.TankerListBean> tankerListBeans) {
        if (tankerListBeans != null) {
            for (int y = 0; y < tankerListBeans.size(); y++) {
                data.add(tankerListBeans.get(y).getShipNumber());
                data2.add(tankerListBeans.get(y).getName());
                // The type column repeats the currently selected tanker type for every row rather
                // than a value from the ship, so initTable must run again after selectIndex
                // changes.
                data2.add(listDialogBeans.get(selectIndex).getName());
                data2.add(tankerListBeans.get(y).getLoadTonnage());
                data2.add(tankerListBeans.get(y).getCarryingCapacity());
                data2.add(tankerListBeans.get(y).getDepartureTime());
                data2.add(tankerListBeans.get(y).getLastPositionTime());
                data2.add(tankerListBeans.get(y).getDays());
            }
        }
    }

    /**
     * 右边改变选择后更新表格和图表的数据
     */
    private void showRightSelectDialog(int selectIndex) {
        // The arrow turns while the list is open and dismiss turns it back; the selectIndex
        // parameter only sets the highlighted row.
        actionBar.getIvTitleTypeRight().setRotation(180);
        new ListWithArrowDialog(this)
                .builder()
                .setDependView(actionBar.getIvTitleTypeRight())
                .setData(listDialogBeans, selectIndex, new ListDialogListener() {
                    @Override
                    public void dismiss() {
                        actionBar.getIvTitleTypeRight().setRotation(0);
                    }

                    @Override
                    public void clickItem(int position, ListDialogBean bean) {
                        OilFloatActivity.this.selectIndex = position;
                        actionBar.getTvTitleTypeRight().setText(bean.getName());
                        // Position 2 gives currency 3; the table is redrawn at once from the
                        // cached bean so the type column shows the new name before the fetch
                        // returns.
                        currency = position + 1;
                        initTable(oilTankerFloatingBean);
                        iPresenter.v2pGetData(iPresenter.getEndTime() / 1000L, iPresenter.getStartTime() / 1000L, currency);
                    }
                }).show();
    }

    private void initChart(OilTankerFloatingBean oilTankerFloatingBean) {

        // A new panel wraps the same chart on every call, and setData3 draws from the whole bean.
        MultiLineChartPanel multiLineChartPanel =
                new MultiLineChartPanel(lineChart, this);
        lineChart.getLegend().setOrientation(Legend.LegendOrientation.VERTICAL);

        multiLineChartPanel.setData3(oilTankerFloatingBean);

    }

    /**
     * Requests by tanker type only, with no date range, and caches the result before drawing;
     * unlike the model, it does not check for an empty body.
     */
    private void getServerData(int currency) {
        VipApi.getOilTankerFloating(currency, new CallBack() {
            @Override
            public void onSuccess(ReturnModel t) {
                if (TextUtils.equals(t.getSubCode(), "1000000")) {
                    oilTankerFloatingBean = BLJsonUtils.fromJson(t.getBodyMessage(), OilTankerFloatingBean.class);
                    initData(oilTankerFloatingBean);
                } else {
                    // Other subcodes only toast; initData is not called, so refresh and loading
                    // state stay as they are.
                    ToastUtil.show(t.getMessage());
                }
            }

            @Override
            public void onError(boolean isTokenCanceled, int status, String message) {
                showError();
            }

            @Override
            public void onCompleted() {

            }
        });
    }


    private void showError() {
        // Passes true here, while the parse and presenter failure paths pass false.
        stateLayout.showNoNetwork(true);
        p2vHideLoading();
    }

    @Override
    protected BaseChartMVP.IPresenter getPresenter() {
        return iPresenter;
    }

    public static void openSelf(Context context) {
        context.startActivity(new Intent(context, OilFloatActivity.class));
    }

    @Override
    public void p2vShowDataSuccess(OilTankerFloatingBean oilTankerFloatingBean) {
        // Cached so later initTable calls from refresh, type change or the dialog redraw from this
        // response.
        this.oilTankerFloatingBean = oilTankerFloatingBean;
        initData(oilTankerFloatingBean);
    }

    @Override
    public void p2vShowDataFail() {
        stateLayout.showNoNetwork(false);
        p2vHideLoading();
    }

    @Override
    public void p2vOpenStartTimeDialog(long selectTime) {
        new NewsSelectDateDialog(this).Builder()
                .setSelect(selectTime)
                .setLisenter(new NewsSelectDateDialog.OnDialogDismissLisenter() {
                    @Override
                    public void onCalendarDialogDismiss(Calendar calendar) {
                        // The calendar's milliseconds become the new start, and the refetch uses
                        // the unchanged end; both are converted to seconds for the model.
                        iPresenter.v2pSetStartDate(calendar.getTimeInMillis());
                        iPresenter.v2pGetData(iPresenter.getEndTime() / 1000L, iPresenter.getStartTime() / 1000L, currency);
                    }

                    @Override
                    public boolean checkValid(Calendar calendar) {
                        // The date is moved to UTC+8 before the presenter decides if it is
                        // allowed.
                        return iPresenter.v2pStartTimeValid(BlsDateFormat.convertTimeToUTC8(calendar.getTimeInMillis()));
                    }
                })
                .show();
    }

    @Override
    public void p2vOpenEndTimeDialog(long selectTime) {
        new NewsSelectDateDialog(this).Builder()
                .setSelect(selectTime)
                .setLisenter(new NewsSelectDateDialog.OnDialogDismissLisenter() {
                    @Override
                    public void onCalendarDialogDismiss(Calendar calendar) {
                        // The end is moved to the end of the chosen day so that day's data is
                        // included; the model applies the same rounding again in seconds.
                        long millis = BlsDateFormat.getDayEndTime(calendar.getTimeInMillis());
                        iPresenter.v2pSetEndDate(millis);
                        iPresenter.v2pGetData(iPresenter.getEndTime() / 1000L, iPresenter.getStartTime() / 1000L, currency);
                    }

                    @Override
                    public boolean checkValid(Calendar calendar) {
                        return iPresenter.v2pEndTimeValid(BlsDateFormat.convertTimeToUTC8(calendar.getTimeInMillis()));
                    }
                })
                .show();

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (toLand) {
            toLand = false;
            iPresenter.v2pGetData(iPresenter.getEndTime() / 1000L, iPresenter.getStartTime() / 1000L, currency);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOliDataChangeEvent(OliDataChangeEvent event) {
        // Takes the type, currency and data carried by the event and redraws, so the action bar
        // label and table match the chosen type.
        this.selectIndex = event.selectIndex;
        this.currency = event.currency;
        this.oilTankerFloatingBean = event.oilTankerFloatingBean;
        initData(event.oilTankerFloatingBean);
        actionBar.getTvTitleTypeRight().setText(listDialogBeans.get(selectIndex).getName());
    }
}
