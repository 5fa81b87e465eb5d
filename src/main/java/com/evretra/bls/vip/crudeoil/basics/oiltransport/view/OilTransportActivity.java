/*
 * Shows crude oil shipping data for one region at a time, as a chart row followed by a paged table
 * in one RecyclerView. The region tags are built from the bean passed in by openSelf, and choosing
 * a tag sets currency to its position plus one and asks the presenter for data again. The
 * presenter answers through p2vShowDataSuccess or p2vShowDataFail. On success the whole record
 * list is kept, loadMore pages the table from it locally, and the first and last publish times
 * seed the date range once per region. The date dialogs and the enlarged landscape view both send
 * a new range back through requestByDate.
 */
package com.evretra.bls.vip.crudeoil.basics.oiltransport.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.entity.MajorCountryDetailBean;
import com.evretra.bls.uilib.entity.OilBasicBean;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.XHorizontalScrollView;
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
import com.evretra.bls.vip.crudeoil.basics.oiltransport.interfaces.OilTransportMVP;
import com.evretra.bls.vip.crudeoil.basics.oiltransport.presenter.ImpOilTransportPresenter;
import com.evretra.bls.vip.crudeoil.basics.oiltransportland.view.OilTransportLandActivity;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.galvenia.common.utils.BLResUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

@SimpleRouterClassRegister(key = "OIL_TRAINSPORT_ACTIVITY", type = 0)
public class OilTransportActivity extends BaseChartActivity implements OilTransportMVP.IView {

  /**
   * Request code that onActivityResult matches before it reads the range and region sent back.
   */
  public static final int KEY_CODE_REQUEST = 1090;
  private ActionBar actionBar;
  private OilTranChartAdapter headerAdapter;
  private OilTranFormAdapter adapter;
  private StateLayout stateLayout;
  private XHorizontalScrollView scrollView;
  private LinearLayout llTitle;
  /**
   * Created with this view as its callback target; the same instance is returned as both the base
   * MVP presenter and the chart presenter, so requests and saved dates share one object.
   */
  private final OilTransportMVP.IPresenter iPresenter = new ImpOilTransportPresenter(this);
  /**
   * Region tags for the right-hand action bar selector; selectIndex is a position in this list.
   */
  private List<ListDialogBean> listDialogBeans;
  /**
   * Kept in step with currency: every place that changes the selection sets currency to
   * selectIndex + 1, so the starting 0 matches currency 1, and picking position 2 requests 3.
   */
  private int selectIndex = 0;
  private int currency = 1;

  /**
   * The bean travels under "action_tag", the same key initTitleData reads back, so the two keys
   * must match.
   */
  public static void openSelf(Context context, OilBasicBean bean) {
    Intent intent = new Intent(context, OilTransportActivity.class);
    intent.putExtra("action_tag", bean);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.vip_activity_oil_transport;
  }

  @Override
  public IBasePresenter attachPresenter() {
    return iPresenter;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Order matters: initTitleData fills the tags that initTitle reads at position 0, and initView
    // assigns refreshLayout before initRefreshLayout configures it. The first request goes out
    // only after both adapters exist, so its answer has somewhere to go.
    super.onCreate(savedInstanceState);
    setSwipeBackEnable(false);
    p2vShowLoading();
    initTitleData();
    initView();
    initTitle();
    initRefreshLayout();
    initData();
  }

  private void initRefreshLayout() {
    BlsRefreshHeader header = new BlsRefreshHeader(this);
    refreshLayout.setRefreshHeader(header);
    refreshLayout.setRefreshFooter(new BlsRefreshFooter(p2vGetContext()));
    refreshLayout.setEnableRefresh(true);
    refreshLayout.setEnableLoadMore(true);
    refreshLayout.setOnRefreshLoadMoreListener(
        new OnRefreshLoadMoreListener() {
          @Override
          public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Load more fetches nothing: it takes the next page from the bean already held, so
            // finishLoadMore can be called right away. While page 1 is shown, the first load asks
            // for page 2.
            index++;
            List<MajorCountryDetailBean.TrafficBaseModelsBean> list = loadMore(index);
            adapter.addMoreData(list);
            OilTransportActivity.this.refreshLayout.finishLoadMore();
          }

          @Override
          public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Refresh starts paging over and fetches again with the refresh flag set. isInitTime
            // is left as it is, so the shown date labels survive a pull-to-refresh.
            index = 1;
            iPresenter.v2pGetData(currency, true);
          }
        });
  }

  private void initData() {
    iPresenter.v2pGetData(currency, false);
  }

  // Times are kept in milliseconds and sent in seconds, e.g. 1,500,000 ms becomes 1,500 s. The
  // start time is passed before the end time.
  private void requestByDate() {
    iPresenter.v2pGetDataByDate(
        currency, iPresenter.getStartTime() / 1000, iPresenter.getEndTime() / 1000);
  }

  /**
   * True once the date labels and presenter dates have been seeded for the current region;
   * clickItem clears it so a new region gets its own range.
   */
  private boolean isInitTime ;
  private void initTime() {
    // The last record's publish time goes to the start field and the first record's to the end
    // field. Both ends are read by index, so this needs a non-empty list, which the caller checks.
    String end = trafficBaseModelsBeansAll.get(trafficBaseModelsBeansAll.size() - 1).getPublishTime();
    String start = trafficBaseModelsBeansAll.get(0).getPublishTime();
    try {
      SimpleDateFormat simpleDateFormat=null;
      // English and non-English use different date patterns to parse the same publish-time
      // strings.
      if (!LanguageUtil.isEn()) {
       simpleDateFormat=BlsDateFormat.defaultDateFormat(BlsDateFormat.getFORMAT_yyyy_MM_dd());
      }else {
       simpleDateFormat=BlsDateFormat.defaultDateFormat(BlsDateFormat.getFINAL_yyyy_MM_dd());
      }
      if (end != null) {
        starTime = Objects.requireNonNull(simpleDateFormat.parse(end)).getTime();
      }
      if (start != null) {
        endTime = Objects.requireNonNull(simpleDateFormat.parse(start)).getTime();
      }
    } catch (Exception e) {
      // A parse failure is only logged: starTime and endTime keep their previous values, but the
      // labels below still get the raw strings.
      e.printStackTrace();
    }
    // Only the labels and presenter dates are guarded by this flag; starTime and endTime above are
    // reassigned on every call.
    if (!isInitTime){
      tvDateStart.setText(end);
      tvDateEnd.setText(start);
      iPresenter.v2pSetStartDate(starTime);
      iPresenter.v2pSetEndDate(endTime);
      isInitTime=true;
    }
  }

  private void initView() {
    refreshLayout = findViewById(R.id.refresh_layout);
    llTitle = findViewById(R.id.ll_title);
    scrollView = findViewById(R.id.hsv);
    // Retry from the empty or no-network state repeats the initial, non-refresh request.
    stateLayout =
        new StateLayout.Builder(refreshLayout).setOnRetryClick(view -> initData()).create();
    RecyclerView rvRecycle = findViewById(R.id.recycle);
    LinearLayoutManager manager = new LinearLayoutManager(this);
    rvRecycle.setLayoutManager(manager);
    // The chart adapter starts without data, which p2vShowDataSuccess supplies later; its callback
    // opens the enlarged chart.
    headerAdapter =
        new OilTranChartAdapter(
            null,
            () -> {
              enlargeChart();
              return null;
            });
    adapter = new OilTranFormAdapter();
    adapter.setTitleScrollerView(scrollView);
    // The chart sits at position 0 with the table rows after it in one list, and the scroll
    // listener below relies on that position.
    ConcatAdapter concatAdapter = new ConcatAdapter(headerAdapter, adapter);
    rvRecycle.setAdapter(concatAdapter);
    rvRecycle.addOnScrollListener(
        new RecyclerView.OnScrollListener() {
          @Override
          public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // The title row is hidden while the chart at position 0 is the first visible item and
            // shown once the list scrolls past it. The GONE check means visibility is only changed
            // when the row is actually hidden.
            int first = manager.findFirstVisibleItemPosition();
            if (first == 0) {
              llTitle.setVisibility(View.GONE);
            } else if (llTitle.getVisibility() == View.GONE) {
              llTitle.setVisibility(View.VISIBLE);
            }
          }
        });
  }

  private void enlargeChart() {
    // Passes the tags, the presenter's current range and the selected position to the landscape
    // screen; onActivityResult reads a range and position back under KEY_CODE_REQUEST.
    OilTransportLandActivity.openSelf(
        this, listDialogBeans, iPresenter.getStartTime(), iPresenter.getEndTime(), selectIndex);
  }

  private void initTitle() {
    // The third builder argument is true for the isVi, isTh, isIn and isMs languages, and Arabic
    // gets an empty title. The right-hand label starts as the first tag, matching selectIndex 0.
    actionBar =
        new ActionBar.Builder(
                this,
                findViewById(R.id.fl_actionbar),
                LanguageUtil.isVi()
                    || LanguageUtil.isTh()
                    || LanguageUtil.isIn()
                    || LanguageUtil.isMs())
            .setTitle(LanguageUtil.isAr() ? "" : BLResUtils.getString(R.string.vip_crude_oil_transport))
            .setRightLayout(listDialogBeans.get(0).getName(), v -> showRightSelectDialog(selectIndex))
            .showLine()
            .create();
  }

  public OilBasicBean basicBeans;

  private void initTitleData() {
    basicBeans = (OilBasicBean) getIntent().getSerializableExtra("action_tag");
    listDialogBeans = new ArrayList<>();
    // Tags are built only when the bean and its country list exist, and that list must then hold
    // at least three entries. They are taken in the order 1, 2, 0, so tag position 0 is country
    // entry 1 and maps to currency 1.
    if (basicBeans != null && basicBeans.getCrudeOilShipping().getMajorCountryModels() != null) {
      // 设置标签数据
      ListDialogBean bean2 =
          new ListDialogBean(basicBeans.getCrudeOilShipping().getMajorCountryModels().get(1).getRegion());
      listDialogBeans.add(bean2);
      ListDialogBean bean1 =
          new ListDialogBean(basicBeans.getCrudeOilShipping().getMajorCountryModels().get(2).getRegion());
      listDialogBeans.add(bean1);
      ListDialogBean bean3 =
          new ListDialogBean(basicBeans.getCrudeOilShipping().getMajorCountryModels().get(0).getRegion());
      listDialogBeans.add(bean3);
    }
  }

  private void showRightSelectDialog(int current) {
    // The arrow icon is turned over while the dialog is open and reset in dismiss.
    actionBar.getIvTitleTypeRight().setRotation(180f);
    new ListWithArrowDialog(this)
        .builder()
        .setDependView(actionBar.getIvTitleTypeRight())
        .setData(
            listDialogBeans,
            current,
            new ListDialogListener() {
              @Override
              public void dismiss() {
                actionBar.getIvTitleTypeRight().setRotation(0);
              }

              @Override
              public void clickItem(int position, ListDialogBean data) {
                // Picking a tag switches region: currency follows the new position, the date range
                // may be seeded again, and a non-refresh request is sent.
                selectIndex = position;
                actionBar.getTvTitleTypeRight().setText(data.getName());
                currency = selectIndex + 1;
                isInitTime=false;
                iPresenter.v2pGetData(currency, false);
              }
            })
        .show();
  }

  /**
   * 1-based page number into the loaded records. loadMore advances it, and a refresh or a
   * successful load sets it back to 1.
   */
  private int index = 1;
  /**
   * trafficBaseModelsBeans holds only page 1 as handed to the table; trafficBaseModelsBeansAll is
   * the full list used to seed the date range.
   */
  List<MajorCountryDetailBean.TrafficBaseModelsBean> trafficBaseModelsBeans = new ArrayList<>();
  List<MajorCountryDetailBean.TrafficBaseModelsBean> trafficBaseModelsBeansAll = new ArrayList<>();

  private List<MajorCountryDetailBean.TrafficBaseModelsBean> loadMore(int index) {
    List<MajorCountryDetailBean.TrafficBaseModelsBean> trafficBaseModelsByPage =
        majorCountryDetailBean.trafficBaseModelsByPage(index);
    return trafficBaseModelsByPage;
  }

  /**
   * Latest result from the presenter, kept so loadMore can page through it.
   */
  private MajorCountryDetailBean majorCountryDetailBean;

  // -----------------------------图表---------------------------------------------------------------------------

  @Override
  protected BaseChartMVP.IPresenter getPresenter() {
    return iPresenter;
  }

  @Override
  public void p2vShowDataSuccess(MajorCountryDetailBean majorCountryDetailBean) {
    // The bean is stored before the null check, so an empty answer also replaces the one loadMore
    // pages from.
    OilTransportActivity.this.majorCountryDetailBean = majorCountryDetailBean;
    if (majorCountryDetailBean == null) {
      refreshLayout.finishRefresh();
      stateLayout.showEmptyData();
    } else {
      stateLayout.showContent();
      refreshLayout.finishRefresh();
      index = 1;
      // The table gets page 1 only, while the chart receives the whole bean.
      trafficBaseModelsBeans = majorCountryDetailBean.trafficBaseModelsByPage(1);
      trafficBaseModelsBeansAll = majorCountryDetailBean.getTrafficBaseModels();
      // initTime reads the first and last records, so an empty list skips it and leaves the
      // previous range in place.
      if (!trafficBaseModelsBeansAll.isEmpty()) {
        initTime();
      }
      adapter.setFirstData(trafficBaseModelsBeans);
      headerAdapter.setData(majorCountryDetailBean);
    }
  }

  @Override
  public void p2vShowDataFail() {
    // Passing false marks the refresh as failed rather than finished normally.
    refreshLayout.finishRefresh(false);
    stateLayout.showNoNetwork(false);
  }

  // 打开起始时间
  @Override
  public void p2vOpenStartTimeDialog(long time) {
    new NewsSelectDateDialog(OilTransportActivity.this)
        .Builder()
        .setSelect(time)
        .setLisenter(
            new NewsSelectDateDialog.OnDialogDismissLisenter() {
              @Override
              public void onCalendarDialogDismiss(Calendar calendar) {
                // The picked day becomes the new start and the range is requested at once; the end
                // date stays unchanged.
                iPresenter.v2pSetStartDate(calendar.getTimeInMillis());
                requestByDate();
              }

              @Override
              public boolean checkValid(Calendar calendar) {

                // Validity is checked on the time converted to UTC+8, while the value stored on
                // dismiss is the unconverted millisecond time.
                return iPresenter.v2pStartTimeValid(BlsDateFormat.convertTimeToUTC8(calendar.getTimeInMillis()));
              }
            })
        .show();
  }

  // 打开结束时间
  @Override
  public void p2vOpenEndTimeDialog(long time) {
    new NewsSelectDateDialog(OilTransportActivity.this)
        .Builder()
        .setSelect(time)
        .setLisenter(
            new NewsSelectDateDialog.OnDialogDismissLisenter() {
              @Override
              public void onCalendarDialogDismiss(Calendar calendar) {
                iPresenter.v2pSetEndDate(calendar.getTimeInMillis());
                requestByDate();
              }

              @Override
              public boolean checkValid(Calendar calendar) {
                // Same rule as the start dialog, checked by the end-date validator.
                return iPresenter.v2pEndTimeValid(BlsDateFormat.convertTimeToUTC8(calendar.getTimeInMillis()));
              }
            })
        .show();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Returned times are shown with a UTC+8 formatter and saved through the UTC+8 setters, unlike
    // the date dialogs, which use v2pSetStartDate and v2pSetEndDate.
    SimpleDateFormat format = BlsDateFormat.dateFormatOfUTC8(BlsDateFormat.getFORMAT_yyyy_MMM_dd());
    if (requestCode == OilTransportActivity.KEY_CODE_REQUEST
        && resultCode == Activity.RESULT_OK
        && data != null) {
      // Any missing extra falls back to the current value, so a partial result keeps the rest of
      // the state.
      starTime = data.getLongExtra("KEY_START", starTime);
      endTime = data.getLongExtra("KEY_END", endTime);
      selectIndex = data.getIntExtra("KEY_CURRENT", selectIndex);
      tvDateStart.setText(format.format(starTime));
      tvDateEnd.setText(format.format(endTime));
      this.iPresenter.setStartDateOfUTC8(starTime);
      this.iPresenter.setEndDateOfUTC8(endTime);
      // The returned region is applied the same way as in clickItem: currency becomes position
      // plus one and the label shows that tag, but isInitTime is not cleared here.
      currency = selectIndex + 1;
      actionBar.getTvTitleTypeRight().setText(listDialogBeans.get(selectIndex).getName());
      requestByDate();
    }
  }

  @Override
  protected void onDestroy() {
    // The table adapter is cleared before the base class tears down.
    if (adapter != null) {
      adapter.clear();
    }
    super.onDestroy();
  }
}
