/*
 * Custom layout pairing a month grid with a list of the chosen day's events. setSelect builds a
 * fresh BankCalendarAdapter for the month that contains the given time, highlights today, and
 * shows today's events below when today falls in that month. Tapping an enabled cell moves the
 * highlight to it and replaces the list with that cell's events or an empty state. setSelect must
 * be called before any tap, because onItemClick reads the adapter it creates.
 */
package com.evretra.bls.data.bankrate.bankratedetail.banktable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.bankrate.bankratedetail.banktable.entity.ScheduleDetailModelsBean;
import com.evretra.bls.data.bankrate.bankratedetail.banktable.view.ScheduleAdapter.ScheduleBean;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.utils.BlsTimestampUtil;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLScreenInfoUtils;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class BankCalendarView extends RelativeLayout implements AdapterView.OnItemClickListener {

  private GridView mGridView;
  private Context mContext;
  private View mRootView;


  private BankCalendarAdapter calendarAdapter;

  private RecyclerView  bottomRv;
  private ScheduleAdapter scheduleAdapter;

  private StateLayout stateLayout;

  public BankCalendarView(Context context) {
    super(context, null);
  }

  /**
   * Inflates macrodata_view_calendar into this view, then finds the widgets, sets the click
   * listener and prepares the list, in that order.
   */
  public BankCalendarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.mContext = context;
    mRootView = LayoutInflater.from(context).inflate(R.layout.macrodata_view_calendar, this, true);
    initCalendarDateView();
  }

  /**
   * 初始化控件
   */
  private void initCalendarDateView() {
    initWidgetId();
    initEventListener();
    initGridViewDefault();
  }


  private void initWidgetId() {
    mGridView = (GridView) mRootView.findViewById(R.id.calGv);
    bottomRv = (RecyclerView) mRootView.findViewById(R.id.rv);
    // The StateLayout wraps the list so it can switch between content and an empty state.
    if (stateLayout== null){
      stateLayout = new StateLayout.Builder(bottomRv).create();
    }
  }

  private void initEventListener() {
    //日歷監聽
    mGridView.setOnItemClickListener(this);
  }


  public void initGridViewDefault() {
    // Each column gets one seventh of the screen width, one column per weekday.
    int cellWidth = BLScreenInfoUtils.getRealWidth(mContext) / 7;
    mGridView.setColumnWidth(cellWidth);
    //適用與設置recycleView的展示方式的類
    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    bottomRv.setLayoutManager(layoutManager);

    scheduleAdapter = new ScheduleAdapter();
    bottomRv.setAdapter(scheduleAdapter);


  }

  /**
   * 响应GridView的单击事件
   */
  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    BankCalendarAdapter.BankCalendarBean item = calendarAdapter.getData().get(position);
    Calendar calendarBean = item.getContent();
    String timeZone = "GMT"+ (BlsTimestampUtil.getInstance().getTimeZone()>0?
            "+"+BlsTimestampUtil.getInstance().getTimeZone():BlsTimestampUtil.getInstance().getTimeZone());
    // Sets the configured offset on the stored cell calendar itself, so its field reads and the
    // copied selection use that zone.
    calendarBean.setTimeZone(TimeZone.getTimeZone(timeZone));
    // Taps on blank leading cells and on disabled days are ignored.
    if(!calendarAdapter.checkEnableSelect(calendarBean))return;

    // Passes the inverse of this view's isClick flag; with its default of false the adapter treats
    // this as a manual click and keeps the selected drawable even when isSelect is set.
    calendarAdapter.setSelectCalendar(calendarBean,!isClick);

    calendarAdapter.notifyDataSetChanged();
    List<ScheduleBean> scheduleBean = item.getEventList();
    // The bottom list shows the tapped day's events, or is cleared and shows the empty state.
    if (item.hasEvent()) {
      stateLayout.showContent();
      scheduleAdapter.setNewData(scheduleBean);
    } else {
      scheduleAdapter.clear();
      stateLayout.showEmptyData();
    }

  }

  boolean isClick=false;
  public void setSelect( long time, Map<String, List<ScheduleDetailModelsBean>> calendarEventMap,boolean isSelect) {
    Calendar curCalendar = Calendar.getInstance();
    String timeZone = "GMT"+ (BlsTimestampUtil.getInstance().getTimeZone()>0?
            "+"+BlsTimestampUtil.getInstance().getTimeZone():BlsTimestampUtil.getInstance().getTimeZone());
    curCalendar.setTimeZone(TimeZone.getTimeZone(timeZone));
    Calendar selectCalendar = Calendar.getInstance();
    selectCalendar.setTimeZone(TimeZone.getTimeZone(timeZone));
    selectCalendar.setTimeInMillis(time);
    // A new adapter is built on every call, so cells from an earlier month are dropped rather than
    // appended.
    calendarAdapter = new BankCalendarAdapter(mContext);
    // setData must come before setSelectCalendar because it creates the adapter's selectCalendar;
    // the shown month comes from time, while the highlighted day is now.
    calendarAdapter.setData(selectCalendar,calendarEventMap,isSelect);
    calendarAdapter.setSelectCalendar(curCalendar,isClick);
    calendarAdapter.notifyDataSetChanged();
    mGridView.setAdapter(calendarAdapter);

    // The list starts empty and is filled only when today is in the shown month, has events, and
    // isSelect is false.
    scheduleAdapter.clear();
    stateLayout.showEmptyData();
    //如果是本月 显示当天的日程
    if (
      curCalendar.get(Calendar.YEAR) == selectCalendar.get(Calendar.YEAR)
            && curCalendar.get(Calendar.MONTH) == selectCalendar.get(Calendar.MONTH)
    ) {
      //检查当前时间是否有events
      List<ScheduleBean> scheduleBeen = calendarAdapter.checkHasEvent(curCalendar,calendarEventMap);
      if(!BLCollectionUtils.isEmpty(scheduleBeen)){
        if(!isSelect) {
          scheduleAdapter.setNewData(scheduleBeen);
          stateLayout.showContent();
        }else{
          scheduleAdapter.clear();
          stateLayout.showEmptyData();
        }
      }else{
        scheduleAdapter.clear();
        stateLayout.showEmptyData();
      }
    }

  }
}
