/*
 * Lays out one month as grid cells and decides how each cell is drawn. setData builds a list of
 * day calendars starting from the Sunday of the week that holds the 1st, attaching to each the
 * events found for it in a map keyed by year-month; getView then renders each cell from that list.
 * Drawing reads shared state: curCalendar fixes the shown month, selectCalendar the highlighted
 * day, isSelect and isClick the highlight style, and either enableTimes or the start/end range
 * which days are enabled. setData must run before setSelectCalendar or getView, since it creates
 * selectCalendar and sets curCalendar.
 */
package com.evretra.bls.data.bankrate.bankratedetail.banktable.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evretra.bls.data.bankrate.bankratedetail.banktable.entity.ScheduleDetailModelsBean;
import com.evretra.bls.data.bankrate.bankratedetail.banktable.view.ScheduleAdapter.ScheduleBean;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.utils.BlsTimestampUtil;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class BankCalendarAdapter extends BaseAdapter {

  /**
   * Month being displayed; each cell's year and month are compared with it in showData, and its
   * month in checkEnableSelect.
   */
  private Calendar curCalendar;
  // 被选中的日历 增加了一个Calendar变量代表被选中的日历，如果不设置的话，默认选中当前日历;
  private Calendar selectCalendar;

  private final List<BankCalendarBean> bankCalendarBeans = new ArrayList<>();
  private final Context context;

  /**
   * Cell holding the 1st of the month, stored by setData at index firstWeekDay.
   */
  private BankCalendarBean firstBankCalendarBean;

  public List<BankCalendarBean> getData() {
    return bankCalendarBeans;
  }

  Calendar getCurCalendar() {
    return curCalendar;
  }

  /**
   * Number of leading cells before the 1st, from 0 when the month starts on Sunday to 6 when it
   * starts on Saturday; cells below this index are left blank in showData.
   */
  private int firstWeekDay;
  private boolean isSelect=false;
  private final int grayColor;

 BankCalendarAdapter(Context context) {
    this.context = context;
    grayColor = BLResUtils.getColor(R.color.font_3);
  }

  /**
   * Copies the given instant into the existing selectCalendar rather than replacing it, so the
   * time zone set in setData is kept; calling this before setData throws a NullPointerException
   * because selectCalendar is still null.
   */
  void setSelectCalendar(Calendar selectCalendar,boolean isClick) {
    this.selectCalendar.setTime(selectCalendar.getTime());
    this.isClick=isClick;
  }
  /**
   * When true, a selected day keeps its selected drawable even while isSelect is set; see
   * showData.
   */
  private boolean isClick=false;
  public void setData(Calendar calendar,Map<String, List<ScheduleDetailModelsBean>> calendarEventMap,boolean isSelect) {
    this.curCalendar = calendar;
    this.isSelect=isSelect;
    // selectCalendar is created only on the first call, starting at the passed calendar's instant;
    // later calls keep the existing selection.
    if (this.selectCalendar == null) {
      this.selectCalendar = Calendar.getInstance();
      // Builds a zone ID such as GMT+8 for a positive offset; a negative offset already carries
      // its minus sign, giving for example GMT-5.
      String timeZone = "GMT"+ (BlsTimestampUtil.getInstance().getTimeZone()>0?
              "+"+BlsTimestampUtil.getInstance().getTimeZone():BlsTimestampUtil.getInstance().getTimeZone());
      selectCalendar.setTimeZone(TimeZone.getTimeZone(timeZone));
      this.selectCalendar.setTimeInMillis(calendar.getTimeInMillis());
    }
    Calendar temp = Calendar.getInstance();
    String timeZone = "GMT"+ (BlsTimestampUtil.getInstance().getTimeZone()>0?
            "+"+BlsTimestampUtil.getInstance().getTimeZone():BlsTimestampUtil.getInstance().getTimeZone());
    temp.setTimeZone(TimeZone.getTimeZone(timeZone));
    // Midnight on the 1st of the shown month, in the configured offset.
    temp.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1, 0, 0, 0);
    firstWeekDay = temp.get(Calendar.DAY_OF_WEEK) - 1;
    // Steps back to the Sunday that starts the week; a month beginning on Wednesday gives
    // firstWeekDay 3 and moves back three days.
    temp.add(Calendar.DATE, -(temp.get(Calendar.DAY_OF_WEEK) - 1));
    // The day count comes from the passed calendar, so the grid ends on the month's last day with
    // no trailing cells.
    int datesOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    List<Calendar> calendars = new ArrayList<>();
    // For example, firstWeekDay 3 and a 31-day month give 34 cells: three from the previous month,
    // then the 1st through the 31st.
    for (int i = 0; i < firstWeekDay + datesOfMonth; i++) {
      // Stores a copy, because temp keeps being advanced and a shared instance would leave every
      // cell on the final date.
      calendars.add(getOtherCalendar(temp));
      temp.add(Calendar.DATE, 1);
    }
    for (int i = 0; i < calendars.size(); ++i) {
      Calendar date = calendars.get(i);
      List<ScheduleBean> eventList = checkHasEvent(date,calendarEventMap);
      BankCalendarBean newEventBean = new BankCalendarBean(date, eventList);
      bankCalendarBeans.add(newEventBean);
      //如果是第一天 存起來
      if(i == firstWeekDay){
        firstBankCalendarBean = newEventBean;
      }
    }
  }

  /**
   * 檢查當天時候有 event  有的話 直接內容賦值
   */
  public List<ScheduleBean> checkHasEvent(Calendar date, Map<String, List<ScheduleDetailModelsBean>> calendarEventMap) {
    List<ScheduleBean> eventList = new ArrayList<>();

    // Returns an empty list, not null, when the map or the date is null or when nothing matches.
    if(calendarEventMap == null || date == null) return eventList;

    long dateTime = date.getTimeInMillis();
    // Map keys must be year-month strings in this same format for the lookup to hit; the month-day
    // string then picks items inside that month.
    String yearMonth = DateUtils.date2Str(dateTime,BlsDateFormat.getFORMAT_yyyy_MM());
    String monthDay = DateUtils.date2Str(dateTime,BlsDateFormat.getFORMAT_MM_dd());

    //檢查當年當月
    if(calendarEventMap.containsKey(yearMonth)){
      List<ScheduleDetailModelsBean> eventListBean = calendarEventMap.get(yearMonth);
      if(eventListBean == null) return eventList;
      //遍歷每一個scheduleModel
      for (ScheduleDetailModelsBean scheduleModelsBean : eventListBean) {
        //先拿第一層的ScheduleItem
        List<ScheduleDetailModelsBean.ScheduleListBean> scheduleListBeen = scheduleModelsBean.getScheduleList();

        if(!BLCollectionUtils.isEmpty(scheduleListBeen)){
          //遍歷scheduleItem 看是否有相同日子
          for (ScheduleDetailModelsBean.ScheduleListBean itemBean : scheduleListBeen) {
            //開始和結束時間幾號
            String startDay = DateUtils.date2Str(itemBean.getStartTime(),BlsDateFormat.getFORMAT_MM_dd());
            String endDay = DateUtils.date2Str(itemBean.getEndTime(),BlsDateFormat.getFORMAT_MM_dd());
            // Only the start day and the end day of a multi-day item match, so the days strictly
            // between them get no event.
            if(startDay.equals(monthDay) || endDay.equals(monthDay)){
              //添加天或者範圍日期
              if(itemBean.getStartTime() == itemBean.getEndTime()){
                // An item whose start equals its end is listed with its hour and minute.
                try{
                  String time = DateUtils.date2Str(itemBean.getStartTime(),BlsDateFormat.getFORMAT_HHmm());
                  eventList.add(new ScheduleBean(itemBean.getEvents(),time));
                }catch (NumberFormatException e){
                  e.printStackTrace();
                }
              }else{
                // A spanning item is listed as its start and end month-day joined by a hyphen, on
                // both its start cell and its end cell.
                String time1 = DateUtils.date2Str(itemBean.getStartTime(),BlsDateFormat.getFORMAT_MM_dd());
                String time2 = DateUtils.date2Str(itemBean.getEndTime(),BlsDateFormat.getFORMAT_MM_dd());
                eventList.add(new ScheduleBean(itemBean.getEvents(),time1+"-"+time2));
              }
            }
          }
        }
      }
    }

    return eventList;
  }


  /**
   * One grid cell: its day and the events checkHasEvent matched to it; hasEvent decides whether
   * the dot under the day number is shown.
   */
  public static class BankCalendarBean implements Serializable{
    private final Calendar content;
    //events
    private final List<ScheduleBean> eventList;

    public BankCalendarBean(Calendar content,  List<ScheduleBean> eventList) {
      this.content = content;
      this.eventList = eventList;
    }

    public Calendar getContent() {
      return content;
    }

    public List<ScheduleBean> getEventList() {
      return eventList;
    }

    public boolean hasEvent() {
      return !BLCollectionUtils.isEmpty(eventList) ;
    }

  }

  /**
   * Returns a new calendar in the configured GMT offset set to the same instant, so later changes
   * to the argument leave it untouched.
   */
  private Calendar getOtherCalendar(Calendar calendar) {
    Calendar temp = Calendar.getInstance();
    String timeZone = "GMT"+ (BlsTimestampUtil.getInstance().getTimeZone()>0?
            "+"+BlsTimestampUtil.getInstance().getTimeZone():BlsTimestampUtil.getInstance().getTimeZone());
    temp.setTimeZone(TimeZone.getTimeZone(timeZone));
    temp.setTime(calendar.getTime());
    return temp;
  }

  @Override public int getCount() {

    return bankCalendarBeans.size();
  }

  @Override public Object getItem(int position) {
    return bankCalendarBeans.get(position);
  }

  @Override public long getItemId(int position) {
    return position;
  }

  /**
   * Reuses convertView and its tagged ViewHolder when one is given, inflating only for new cells,
   * then fills the cell through showData.
   */
  @Override public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder viewHolder;
    if(convertView == null){
      convertView = View.inflate(context, R.layout.macrodata_item_calendar,null);
      viewHolder = new ViewHolder(convertView);
      convertView.setTag(viewHolder);
    }else{
      viewHolder = (ViewHolder) convertView.getTag();
    }

    showData(viewHolder, position);

    return convertView;
  }

  private void showData(ViewHolder viewHolder, int position) {
    BankCalendarBean tmp = bankCalendarBeans.get(position);
    Calendar content = tmp.getContent();
    // Leading cells from the previous month show no number.
    if (position < firstWeekDay) {
      viewHolder.dayTv.setText("");
    } else {
      viewHolder.dayTv.setText(String.valueOf(content.get(Calendar.DAY_OF_MONTH)));
    }
    boolean isWeekEnd =
        content.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY || content.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY;

    // Background and text colour are set only for days of the displayed month.
    if (content.get(Calendar.YEAR) == curCalendar.get(Calendar.YEAR)
        && content.get(Calendar.MONTH) == curCalendar.get(Calendar.MONTH)) {

      // 選中當前的日歷

      if (content.get(Calendar.YEAR) == selectCalendar.get(Calendar.YEAR)//選擇日歷
          && content.get(Calendar.MONTH) == selectCalendar.get(Calendar.MONTH)
          && content.get(Calendar.DAY_OF_MONTH) == selectCalendar.get(Calendar.DAY_OF_MONTH)) {//當前日歷
        // The selected day gets the selected drawable, unless isSelect is true and isClick false,
        // in which case it takes the same plain background as other days.
        viewHolder.dayTv.setBackgroundResource(R.drawable.news_bg_calendar_selected_item);
         if(isSelect){
           viewHolder.dayTv.setBackgroundResource(R.color.font_4);
           if(isClick){//手动点击
             viewHolder.dayTv.setBackgroundResource(R.drawable.news_bg_calendar_selected_item);
           }
         }
        LogUtil.debug("yysDebug", "选中当天");
      } else {
        viewHolder.dayTv.setBackgroundResource(R.color.font_4);
        showUnSelect(viewHolder, position, isWeekEnd);
      }
    }
    // The event dot appears only on enabled days of the shown month that have events.
    if (checkEnableSelect(content)) {
      viewHolder.vPoint.setVisibility(!tmp.hasEvent() ? View.INVISIBLE : View.VISIBLE);
    }else{
      viewHolder.vPoint.setVisibility(View.INVISIBLE);
    }

  }

  /**
   * In range mode, weekends and days outside the range are gray; in list mode only whether the
   * day's yyyy-MM-dd string is listed counts, so weekends can be enabled.
   */
  private void showUnSelect(ViewHolder viewHolder, int position, boolean isWeakEnd) {
    //根據是否可選 決定文字顏色
    Calendar content = bankCalendarBeans.get(position).getContent();

    if (enableTimes == null) {
      viewHolder.dayTv.setTextColor(isWeakEnd || !inEnableRange(content) ? grayColor : BLResUtils.getColor(R.color.font_1));
    } else {

      viewHolder.dayTv.setTextColor(
          enableTimes.contains(DateUtils.date2Str(content.getTime(), "yyyy-MM-dd")) ?
                  BLResUtils.getColor(R.color.font_1)
              : grayColor);
    }
  }

  private static class ViewHolder {
    TextView dayTv;
    View vPoint;

    public ViewHolder(View convertView) {
      dayTv = convertView.findViewById(R.id.dayTv);
      vPoint = convertView.findViewById(R.id.v_point);
    }
  }
  /**
   * -1 marks an open bound, and both bounds 0 (the defaults before setEnableRange) or both -1 mean
   * no limit; start -1 with end T accepts times up to and including T, while start 0 with end T
   * acts as a closed range from 0 to T.
   */
  private boolean inEnableRange(Calendar calendar) {
    if ((startTime == 0 && endTime == 0) || (startTime == -1 && endTime == -1)) return true;
    long time = calendar.getTimeInMillis();
    if (startTime == -1 && endTime != -1) {// end 不为-1 ，max
      return time <= endTime;
    } else if (endTime == -1 && startTime != -1) {// start 不为-1 ，min
      return time >= startTime;
    } else {
      return startTime <= time && time <= endTime;
    }
  }

  public BankCalendarBean getFirstBankCalendarBean() {
    return firstBankCalendarBean;
  }

  //設置能夠被顯示與點擊的日期  不在 則以灰色呈現
  private List<String> enableTimes;

  /**
   * A non-null list takes precedence over the start/end range in both showUnSelect and
   * checkEnableSelect; entries must be yyyy-MM-dd strings.
   */
  public void setEnableTimes(List<String> enableTimes) {

    this.enableTimes = enableTimes;
  }

  private long startTime;

  private long endTime;

  /**
   * Bounds are in milliseconds and are compared inclusively with each cell's getTimeInMillis.
   */
  public void setEnableRange(long startTime, long endTime) {
    this.startTime = startTime;
    this.endTime = endTime;
  }

  /**
   * Only the month field is compared with curCalendar, which is enough to exclude the previous
   * month's leading cells; setData must have run first.
   */
  public boolean checkEnableSelect(Calendar content) {
    boolean isCurMon = content.get(Calendar.MONTH) == getCurCalendar().get(Calendar.MONTH);
    boolean enable = enableTimes == null ? inEnableRange(content) : enableTimes.contains(DateUtils.date2Str(content.getTime(), "yyyy-MM-dd"));

    return isCurMon && enable;
  }

}
