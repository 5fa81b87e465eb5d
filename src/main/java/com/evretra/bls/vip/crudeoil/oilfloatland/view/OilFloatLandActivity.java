/*
 * Full-screen landscape activity that shows the floating tanker line chart for one of three tanker
 * classes. It first loads the server's default series to learn its date range, applies any range
 * passed in the intent, and then asks the presenter for that range. The ranged result draws the
 * chart and is broadcast on the event bus. Changing the tanker class or a date reruns the ranged
 * request through the presenter.
 */
package com.evretra.bls.vip.crudeoil.oilfloatland.view;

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

import androidx.annotation.Nullable;

import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.module.vip.api.VipApi;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.StatusBarUtil;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.bls.uilib.widget.dialog.calendarcomponent.NewsSelectDateDialog;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogListener;
import com.evretra.bls.uilib.widget.dialog.listwitharrow.ListWithArrowDialog;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.basechart.interfaces.BaseChartMVP;
import com.evretra.bls.vip.basechart.view.BaseChartActivity;
import com.evretra.bls.vip.crudeoil.basics.oilfloat.entity.OilTankerFloatingBean;
import com.evretra.bls.vip.crudeoil.oilfloatland.OliDataChangeEvent;
import com.evretra.bls.vip.crudeoil.oilfloatland.interfaces.OilFloatLandMVP;
import com.evretra.bls.vip.crudeoil.oilfloatland.presenter.ImpOilFloatLandPresenter;
import com.evretra.bls.vip.widget.chart.MultiLineChartPanel;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.utils.EventBusUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLResUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class OilFloatLandActivity extends BaseChartActivity implements OilFloatLandMVP.IView {

  /**
   * Built during field initialization, before onCreate, and returned by both attachPresenter and
   * getPresenter, so the base classes share this one instance.
   */
  private final OilFloatLandMVP.IPresenter iPresenter = new ImpOilFloatLandPresenter(this);

  /**
   * Holds the last bean received from either load path; each response replaces it.
   */
  public OilTankerFloatingBean oilTankerFloatingBean;

  private LineChart lineChart;
  private StateLayout stateLayout;

  private ImageView ivTitleTypeRight;
  private TextView tvTitleTypeRight;
  private LinearLayout vTitleTypeRight;

  private List<ListDialogBean> listDialogBeans;

  /**
   * Tanker type sent to the server. A pick in the list dialog sets it to the list position plus
   * one, so position 2 gives 3.
   */
  private int type = 1;
  /**
   * Index into listDialogBeans of the tanker class on screen. It must be 0 to 2, or initView
   * throws on get.
   */
  private int selectTitlePosition = 0;

  /**
   * Dates travel as milliseconds. dateType becomes the starting type and titleTypePosition the
   * starting class, and the two are read separately, so nothing keeps them in step.
   */
  public static void openSelf(Context activity, int dateType, int titleTypePosition, long startTime, long endTime) {
    Intent intent = new Intent(activity, OilFloatLandActivity.class);
    intent.putExtra("currency", dateType);
    intent.putExtra("selectIndex", titleTypePosition);
    intent.putExtra("startTime", startTime);
    intent.putExtra("endTime", endTime);
    activity.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.vip_activity_oil_float_detail_land;
  }

  @Override
  public boolean isInitSwipeBack() {
    return false;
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
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Android accepts window features only before content is added, so the title bar is removed
    // and full screen is set ahead of super.onCreate.
    requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
    super.onCreate(savedInstanceState);
    type = getIntent().getIntExtra("currency", 1);
    selectTitlePosition = getIntent().getIntExtra("selectIndex", 0);
    // The title data must exist before initView, which reads the label at selectTitlePosition.
    initTitleData();
    initView();
    getServerData(type);
  }


  /**
   * Builds the three tanker class labels once; the null check keeps a second call from duplicating
   * them.
   */
  private void initTitleData() {
    if (listDialogBeans == null) {
      listDialogBeans = new ArrayList<>();
      listDialogBeans.add(new ListDialogBean(BLResUtils.getString(R.string.vip_crude_oil_large_oil_tankers)));
      listDialogBeans.add(new ListDialogBean(BLResUtils.getString(R.string.vip_crude_oil_the_suez_type)));
      listDialogBeans.add(new ListDialogBean(BLResUtils.getString(R.string.vip_crude_oil_Fus_type)));
    }
  }

  private void initView() {
    ImageView ivClose = findViewById(R.id.iv_land_close);
    lineChart = findViewById(R.id.multi_line_chart_view);
    // Retry repeats the unranged first load with the current type.
    stateLayout = new StateLayout.Builder(findViewById(R.id.cl_loading)).setOnRetryClick(v -> {
      getServerData(type);
    }).create();

    TextView title = findViewById(R.id.tv_title);
    title.setText(BLResUtils.getString(R.string.vip_crude_oil_tanker_float));

    vTitleTypeRight = findViewById(R.id.v_title_type_right);
    tvTitleTypeRight = findViewById(R.id.tv_title_type_right);
    ivTitleTypeRight = findViewById(R.id.iv_title_type_right);
    vTitleTypeRight.setOnClickListener(v -> {
      showRightSelectDialog(selectTitlePosition);
    });
    tvTitleTypeRight.setText(listDialogBeans.get(selectTitlePosition).getName());
    ivClose.setOnClickListener(v -> {
      back();
    });
  }

  /**
   * The arrow turns 180 degrees while the list is open and turns back on dismiss.
   */
  private void showRightSelectDialog(int select) {
    ivTitleTypeRight.setRotation(180);
    new ListWithArrowDialog(this).builder()
            .setIsLand(true)
            .setStatusBarVisible(false)
            .setDependView(vTitleTypeRight)
            .setData(listDialogBeans, select, new ListDialogListener() {
      @Override
      public void dismiss() {
        ivTitleTypeRight.setRotation(0);
      }

      @Override
      public void clickItem(int position, ListDialogBean name) {
        selectTitlePosition = position;
        tvTitleTypeRight.setText(name.getName());
        // Maps the list position to the server type, then refetches for the presenter's current
        // range, converted from milliseconds to seconds.
        type = position + 1;
        iPresenter.v2pGetData(iPresenter.getEndTime() / 1000, iPresenter.getStartTime() / 1000, type);
      }
    }).show();
  }

  /**
   * Shared by both load paths. With needToGetData true (the first, unranged load) it settles the
   * range and requests ranged data. With false (a presenter result) it draws the chart, hides
   * loading and broadcasts the data. Content is shown first, so a null bean, tanker model or title
   * leaves an empty content view instead of the loading state.
   */
  private void initData(boolean needToGetData, OilTankerFloatingBean oilFloatEntity) {
    stateLayout.showContent();
    if (oilFloatEntity == null) {
      return;
    }

    OilTankerFloatingBean.TankerModelBean tankerModelBean = oilFloatEntity.getTankerModel();
    if (tankerModelBean == null) {
      return;
    }

    if (tankerModelBean.getTitle() == null) {
      return;
    }

    tvDateStart.setText(oilFloatEntity.getStartTime());
    tvDateEnd.setText(oilFloatEntity.getEndTime());

    // The date pattern follows the app language, and parsing uses UTC+8, which matches the way the
    // presenter dates are set below.
    SimpleDateFormat sdf;
    if (!LanguageUtil.isEn()) {
      sdf = BlsDateFormat.dateFormatOfUTC8(BlsDateFormat.getFORMAT_yyyy_MM_dd());
    } else {
      sdf = BlsDateFormat.dateFormatOfUTC8(BlsDateFormat.getFINAL_yyyy_MM_dd());
    }
    try {
      long parsedStart = Objects.requireNonNull(sdf.parse(Objects.requireNonNull(oilFloatEntity.getStartTime()))).getTime();
      long parsedEnd = Objects.requireNonNull(sdf.parse(Objects.requireNonNull(oilFloatEntity.getEndTime()))).getTime();

      // On the first load, intent extras override the server dates; each parsed date is used only
      // when its extra is absent.
      if (needToGetData) {
        starTime = getIntent().getLongExtra("startTime", parsedStart);
        endTime = getIntent().getLongExtra("endTime", parsedEnd);
      } else {
        starTime = parsedStart;
        endTime = parsedEnd;
      }
    } catch (ParseException e) {
      e.printStackTrace();
    }

    iPresenter.setStartDateOfUTC8(starTime);
    iPresenter.setEndDateOfUTC8(endTime);

    if (needToGetData) {
      // Request arguments are in seconds, end first and then start, as p2mGetData expects.
      iPresenter.v2pGetData(iPresenter.getEndTime() / 1000, iPresenter.getStartTime() / 1000, type);
    } else {
      initChart(oilFloatEntity);
      p2vHideLoading();
    }

    // Only the ranged result is posted, and it carries the type and the selected class along with
    // the data.
    if (!needToGetData) {
      EventBusUtil.post(new OliDataChangeEvent(oilFloatEntity, type, selectTitlePosition));
    }
  }

  /**
   * A new panel wraps the same LineChart on each draw.
   */
  private void initChart(OilTankerFloatingBean oilFloatEntity) {
    MultiLineChartPanel multiLineChartPanel = new MultiLineChartPanel(lineChart, this);
    multiLineChartPanel.setData3(oilFloatEntity);
  }

  private void back() {
    finish();
  }

  @Override
  protected BaseChartMVP.IPresenter getPresenter() {
    return iPresenter;
  }

  /**
   * Unranged request for the type's default series. Its dates seed the range before the ranged
   * presenter request follows.
   */
  private void getServerData(int type) {
    VipApi.getOilTankerFloating(type, new CallBack() {

      @Override
      public void onSuccess(ReturnModel returnModel) {
        // A non-success sub-code only shows a toast and leaves the state layout as it is.
        if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
          oilTankerFloatingBean = BLJsonUtils.fromJson(returnModel.getBodyMessage(), OilTankerFloatingBean.class);
          initData(true, oilTankerFloatingBean);
        } else {
          ToastUtil.show(returnModel.getMessage());
        }
      }

      @Override
      public void onError(boolean connectFailure, int errorCode, String errorMsg) {
        // Network errors here call showNoNetwork with true, while presenter failures pass false.
        showError();
      }

      @Override
      public void onCompleted() {

      }
    });
  }

  private void showError() {
    stateLayout.showNoNetwork(true);
  }

  /**
   * Result of the ranged request; a null bean still leaves the content view shown.
   */
  @Override
  public void p2vShowDataSuccess(OilTankerFloatingBean oilTankerFloatingBean) {
    this.oilTankerFloatingBean = oilTankerFloatingBean;
    initData(false, oilTankerFloatingBean);
  }

  @Override
  public void p2vShowDataFail() {
    stateLayout.showNoNetwork(false);
  }

  /**
   * Picking a start date stores it in the presenter and refetches at once. checkValid lets the
   * presenter judge the date after it is converted to UTC+8.
   */
  @Override
  public void p2vOpenStartTimeDialog(long selectTime) {
    NewsSelectDateDialog calendarDialog = new NewsSelectDateDialog(this);
    calendarDialog.Builder().setSelect(selectTime).setLisenter(new NewsSelectDateDialog.OnDialogDismissLisenter() {
      @Override
      public void onCalendarDialogDismiss(Calendar calendar) {
        iPresenter.v2pSetStartDate(calendar.getTimeInMillis());
        iPresenter.v2pGetData(iPresenter.getEndTime() / 1000, iPresenter.getStartTime() / 1000, type);
      }

      @Override
      public boolean checkValid(Calendar calendar) {
        return iPresenter.v2pStartTimeValid(BlsDateFormat.convertTimeToUTC8(calendar.getTimeInMillis()));
      }
    }).show();
  }

  /**
   * Works like the start date dialog, but stores and validates the end date.
   */
  @Override
  public void p2vOpenEndTimeDialog(long selectTime) {
    NewsSelectDateDialog calendarDialog = new NewsSelectDateDialog(this);
    calendarDialog.Builder().setSelect(selectTime).setLisenter(new NewsSelectDateDialog.OnDialogDismissLisenter() {
      @Override
      public void onCalendarDialogDismiss(Calendar calendar) {
        iPresenter.v2pSetEndDate(calendar.getTimeInMillis());
        iPresenter.v2pGetData(iPresenter.getEndTime() / 1000, iPresenter.getStartTime() / 1000, type);
      }

      @Override
      public boolean checkValid(Calendar calendar) {
        return iPresenter.v2pEndTimeValid(BlsDateFormat.convertTimeToUTC8(calendar.getTimeInMillis()));
      }
    }).show();
  }

}
