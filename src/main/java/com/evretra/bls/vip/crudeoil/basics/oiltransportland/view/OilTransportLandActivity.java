/*
 * Shows a full-screen stacked bar chart of one area's crude-oil transport data and lets the user
 * switch area or change the start and end dates. It is opened for a result from
 * OilTransportActivity. It reads the area list, selected index and time range from the intent
 * extras, pushes the times into the presenter and requests data for that range. Each success
 * either shows an empty state or draws the chart and its bottom zone labels. After the user picks
 * a new area, the first success also takes the date range from the returned data. Leaving sends
 * the current times and index back to the caller.
 */
package com.evretra.bls.vip.crudeoil.basics.oiltransportland.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.entity.MajorCountryDetailBean;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.StatusBarUtil;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.bls.uilib.widget.ChartBottomView;
import com.evretra.bls.uilib.widget.dialog.calendarcomponent.NewsSelectDateDialog;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogListener;
import com.evretra.bls.uilib.widget.dialog.listwitharrow.ListWithArrowDialog;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.basechart.interfaces.BaseChartMVP;
import com.evretra.bls.vip.basechart.view.BaseChartActivity;
import com.evretra.bls.vip.crudeoil.basics.oiltransport.view.OilTransportActivity;
import com.evretra.bls.vip.crudeoil.basics.oiltransportland.interfaces.OilTransportLandMVP;
import com.evretra.bls.vip.crudeoil.basics.oiltransportland.presenter.ImpOilTransportLandPresenter;
import com.evretra.bls.vip.widget.chart.StackedBarChartPanel;
import com.github.mikephil.charting.charts.BarChart;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * Describe：陆运
 */
public class OilTransportLandActivity extends BaseChartActivity implements OilTransportLandMVP.IView {
    /**
     * Created during field initialization with this activity as its view, so it exists before
     * onCreate runs.
     */
    private final OilTransportLandMVP.IPresenter iPresenter = new ImpOilTransportLandPresenter(this);
    private StateLayout stateLayout;
    private MajorCountryDetailBean majorCountryDetailBean; // 请求数据
    private BarChart barChart;
    private ChartBottomView chartBottomView; // 底部y轴的
    // 顶部
    private TextView tvTitleType;
    private ImageView ivTitleType;
    private List<ListDialogBean> listDialogBeans; // 请求的地区数据集合
    /**
     * Area ID sent to the server, always selectIndex + 1; e.g. the third entry, index 2, requests
     * area 3.
     */
    private int currentArea = 1; // 从1 开始计数
    private int selectIndex = 0; // 从0 开始计数
    /**
     * Cleared on each area change; changeTime copies the data's dates into the presenter and
     * labels only while it is false, then sets it.
     */
    private boolean isInitTime = false; //  开始时间和结束时间默认数据
    /**
     * Stays true for the first load driven by the intent, so those dates are kept; set false once
     * an area is picked, after which every success runs changeTime.
     */
    private boolean firstEntry = true; //  默认进入页面
    /**
     * Replaced by the response's list in changeTime, where its first and last publish times are
     * read.
     */
    List<MajorCountryDetailBean.TrafficBaseModelsBean> trafficBaseModelsBeansAll = new ArrayList<>();


    /**
     * Result extra keys read back by the caller: the presenter's start and end times, and the
     * selected index.
     */
    public static final String KEY_START = "KEY_START", KEY_END = "KEY_END", KEY_CURRENT = "KEY_CURRENT";

    /**
     * Starts this screen for a result only when context is an OilTransportActivity; from any other
     * context the call does nothing. The area list must be Serializable, because it is cast to
     * Serializable for the bundle.
     */
    public static void openSelf(Context context, List<ListDialogBean> dialogDate, long starTime, long endTime, int selectIndex) {
        Intent intent = new Intent(context, OilTransportLandActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("dialogDate", (Serializable) dialogDate);
        bundle.putLong("starTime", starTime);
        bundle.putLong("endTime", endTime);
        bundle.putInt("selectIndex", selectIndex);

        if (context instanceof OilTransportActivity) {
            ((OilTransportActivity) context).startActivityForResult(intent.putExtras(bundle), OilTransportActivity.KEY_CODE_REQUEST);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.vip_activity_oil_transport_land;
    }

    @Override
    public IBasePresenter attachPresenter() {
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
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view exists, so both calls come
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // initView must run first: it reads selectIndex and the times from the extras that
        // initData then uses.
        initView();
        initData();
    }

    private void initData() {
        // Also used by the retry button, so it restores the area and presenter dates from the
        // current fields before requesting.
        currentArea = selectIndex + 1;
        iPresenter.v2pSetStartDate(starTime);
        iPresenter.v2pSetEndDate(endTime);
        requestByDate();
    }

    private void requestByDate() {
        // Sends the presenter's start and end divided by 1000, so 1,700,000,000,000 goes out as
        // 1,700,000,000.
        iPresenter.v2pGetDataByDate(currentArea, iPresenter.getStartTime() / 1000, iPresenter.getEndTime() / 1000);
    }

    private void initView() {
        Bundle extras = getIntent().getExtras();
        // Without extras, no views are bound and the area list stays null.
        if (extras == null) {
            return;
        }
        selectIndex = extras.getInt("selectIndex");
        starTime = extras.getLong("starTime");
        endTime = extras.getLong("endTime");
        // The UTC+8 setters are fed the raw extras here; initData later passes the same values to
        // v2pSetStartDate and v2pSetEndDate.
        iPresenter.setStartDateOfUTC8(starTime);
        iPresenter.setEndDateOfUTC8(endTime);
        listDialogBeans = (List<ListDialogBean>) extras.getSerializable("dialogDate");
        findViewById(R.id.iv_land_close).setOnClickListener(v -> onBackPressed());
        barChart = findViewById(R.id.barChart);
        NestedScrollView vContent = findViewById(R.id.v_content);
        chartBottomView = findViewById(R.id.chartBottomView);
        LinearLayout llTitleType = findViewById(R.id.ll_title_type);
        tvTitleType = findViewById(R.id.tv_title_type);
        ivTitleType = findViewById(R.id.iv_title_type);
        ((TextView) findViewById(R.id.tv_title)).setText(BLResUtils.getString(R.string.vip_crude_oil_transport));
        // selectIndex must be a valid index into the passed area list.
        tvTitleType.setText(String.format("(%s", listDialogBeans.get(selectIndex).getName()));
        llTitleType.setOnClickListener(v -> showCenterSelectDialog(selectIndex));
        //状态布局
        stateLayout = new StateLayout.Builder(vContent)
                .setOnRetryClick(v -> initData())
                .create();
    }

    /**
     * 地区选择弹框
     */
    private void showCenterSelectDialog(int selectIndex) {
        // The arrow is turned while the dialog is open and reset in dismiss().
        ivTitleType.setRotation(180);
        ListWithArrowDialog dialog = new ListWithArrowDialog(this);
        dialog.builder().setIsLand(true).setStatusBarVisible(false)
                .setDependView(tvTitleType)
                .setData(listDialogBeans, selectIndex, new ListDialogListener() {
                    @Override
                    public void dismiss() {
                        ivTitleType.setRotation(0);
                    }

                    @Override
                    public void clickItem(int index, ListDialogBean dialogBean) {
                        OilTransportLandActivity.this.selectIndex = index;
                        tvTitleType.setText(String.format("(%s", dialogBean.getName()));
                        currentArea = OilTransportLandActivity.this.selectIndex + 1;
                        // Clearing both flags makes the next success run changeTime and take its
                        // date range from the new data.
                        isInitTime = false;
                        firstEntry = false;

                        // Requests without a date range; the dates then come from the response.
                        iPresenter.v2pGetData(currentArea);
                    }
                }).show();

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
        // The result rides on the launching intent, so its original extras go back too, alongside
        // the current times and index.
        Intent intent = getIntent();
        intent.putExtra(KEY_START, iPresenter.getStartTime());
        intent.putExtra(KEY_END, iPresenter.getEndTime());
        intent.putExtra(KEY_CURRENT, selectIndex);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    /**
     * 请求成功
     *
     * @param majorCountryDetailBean
     */
    @Override
    public void p2vShowDataSuccess(MajorCountryDetailBean majorCountryDetailBean) {
        this.majorCountryDetailBean = majorCountryDetailBean;
        // A null bean, e.g. from an empty response body, shows the empty state and does not redraw
        // the chart.
        if (majorCountryDetailBean == null) {
            stateLayout.showEmptyData();
            return;
        }
        stateLayout.showContent();
        // Skipped on the first load so the caller's dates stay; runs after any area change.
        if (!firstEntry) {
            changeTime();
            firstEntry = false;
        }

        initChartData();
    }

    private void changeTime() {
        trafficBaseModelsBeansAll = majorCountryDetailBean.getTrafficBaseModels();
        if (BLCollectionUtils.isEmpty(trafficBaseModelsBeansAll)) {
            return;
        }
        // The last entry gives the start date and the first entry gives the end, so the list is
        // read as newest first.
        String startTime = trafficBaseModelsBeansAll.get(trafficBaseModelsBeansAll.size() - 1).getPublishTime();
        String endTime = trafficBaseModelsBeansAll.get(0).getPublishTime();
        // The pattern depends on the app language, and parsing is done in UTC+8.
        SimpleDateFormat simpleDateFormat = BlsDateFormat.dateFormatOfUTC8(!LanguageUtil.isEn() ? BlsDateFormat.getFORMAT_yyyy_MM_dd() : BlsDateFormat.getFINAL_yyyy_MM_dd());
        // A failed parse, or a null result caught by requireNonNull, is printed and leaves the
        // earlier time in place.
        try {
            if (startTime != null) {
                starTime = Objects.requireNonNull(simpleDateFormat.parse(startTime)).getTime();
            }
            if (endTime != null) {
                OilTransportLandActivity.this.endTime = Objects.requireNonNull(simpleDateFormat.parse(endTime)).getTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Applied once per area change: the parsed times go into the presenter and the raw strings
        // into the date labels.
        if (!isInitTime) {
            iPresenter.setStartDateOfUTC8(starTime);
            iPresenter.setEndDateOfUTC8(OilTransportLandActivity.this.endTime);
            tvDateStart.setText(startTime);
            tvDateEnd.setText(endTime);
            isInitTime = true;
        }
    }

    private void initChartData() {
        // A new panel is built on the same BarChart each time and given the whole bean.
        new StackedBarChartPanel(barChart, this).setOilTransportDetailChartData(majorCountryDetailBean);
        initChartBottomViewData(majorCountryDetailBean);
    }

    /**
     * 底部y轴数据
     *
     * @param majorCountryDetailBean
     */
    private void initChartBottomViewData(MajorCountryDetailBean majorCountryDetailBean) {
        if (majorCountryDetailBean == null) {
            return;
        }
        MajorCountryDetailBean.TrafficModelBean trafficModel = majorCountryDetailBean.getTrafficModel();
        if (trafficModel == null) {
            return;
        }

        List<MajorCountryDetailBean.TrafficModelBean.TrafficListBean> trafficList = trafficModel.getTrafficList();
        if (BLCollectionUtils.isEmpty(trafficList)) {
            return;
        }
        // One label per traffic entry, taken from its zone.
        String[] bottomStr = new String[trafficList.size()];
        for (int i = 0; i < trafficList.size(); i++) {
            if (trafficList.get(i) == null) {
                // Any null entry stops here, leaving the bottom view as it was.
                return;
            }
            bottomStr[i] = trafficList.get(i).getZone();
        }
        chartBottomView.setOtherChartBottomView(bottomStr, 7);
    }


    /**
     * 请求失败
     */
    @Override
    public void p2vShowDataFail() {
        // Every failure, whatever its message, shows the no-network state.
        stateLayout.showNoNetwork(false);
    }

    @Override
    public void p2vOpenStartTimeDialog(long time) {
        new NewsSelectDateDialog(this).Builder().setSelect(time).setLisenter(new NewsSelectDateDialog.OnDialogDismissLisenter() {
            @Override
            public void onCalendarDialogDismiss(Calendar calendar) {
                // The chosen date is stored in milliseconds, and data is requested again for the
                // current area.
                iPresenter.v2pSetStartDate(calendar.getTimeInMillis());
                requestByDate();

            }

            @Override
            public boolean checkValid(Calendar currentCalendar) {
                long selectLong = currentCalendar.getTimeInMillis();
                // The presenter judges the selection after convertTimeToUTC8 has converted it.
                return iPresenter.v2pStartTimeValid(BlsDateFormat.convertTimeToUTC8(selectLong));
            }
        }).show();
    }

    @Override
    public void p2vOpenEndTimeDialog(long time) {
        new NewsSelectDateDialog(this).Builder().setSelect(time).setLisenter(new NewsSelectDateDialog.OnDialogDismissLisenter() {
            @Override
            public void onCalendarDialogDismiss(Calendar calendar) {
                // Same flow as the start dialog: store the end date, then reload.
                iPresenter.v2pSetEndDate(calendar.getTimeInMillis());
                requestByDate();

            }

            @Override
            public boolean checkValid(Calendar currentCalendar) {
                long selectLong = currentCalendar.getTimeInMillis();
                return iPresenter.v2pEndTimeValid(BlsDateFormat.convertTimeToUTC8(selectLong));
            }
        }).show();
    }
}
