/*
 * Shows a month calendar with a year-month header, buttons that step by year or month, a
 * back-to-today button and a day grid fed by CalendarAdapter. setSelect must be called first: it
 * creates the adapter around a Calendar, which the navigation methods then shift in place before
 * changeDate redraws the header and grid. Horizontal swipes over the grid also step by month. Taps
 * on enabled days update the adapter's selection and go to CalendarDateSelectListener, as does a
 * jump back to today.
 */
package com.evretra.bls.uilib.widget.dialog.calendarcomponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.BlsTimestampUtil;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.time.BLDateFormat;
import com.galvenia.common.utils.BLScreenInfoUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 类描述：日历组件
 */
public class CalendarDateComponent extends RelativeLayout implements AdapterView.OnItemClickListener {
    private Context mContext;
    private View mRootView;
    private View vWeek;
    private TextView mTvYear;
    private GridView mGridView;
    private TextView mBtnBackToday;

    private ImageView mIvPrevious, mIvPrevious2;
    private ImageView mIvNext, mIvNext2;

    /**
     * Null until the first setSelect; navigation, the enable setters and backToToday all
     * dereference it.
     */
    private CalendarAdapter calendarAdapter;
    // 触摸点x坐标
    private float startX = 0;

    private CalendarDateSelectListener calendarDateSelectListener;

    private boolean enableShift = true;
    private ItemAdapter monthAdapter;
    private ItemAdapter yearAdapter;
    private List<String> years;
    private List<String> months;

    public CalendarDateComponent(Context context) {
        this(context, null);
    }

    public CalendarDateComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mRootView =
                LayoutInflater.from(mContext).inflate(R.layout.news_fragment_calendar_date, this, true);
        initCalendarDateView();
    }

    private void initCalendarDateView() {
        initWidgetId();
        initEventListener();
        initGridViewDefault();
    }

    private void initWidgetId() {
        vWeek = mRootView.findViewById(R.id.ll_week);
        mTvYear = mRootView.findViewById(R.id.tv_year);
        mGridView = mRootView.findViewById(R.id.calGv);
        mBtnBackToday = mRootView.findViewById(R.id.btn_back_to_today);

        mIvPrevious = mRootView.findViewById(R.id.leftIv);
        mIvNext = mRootView.findViewById(R.id.rightIv);

        mIvPrevious2 = mRootView.findViewById(R.id.leftIv2);
        mIvNext2 = mRootView.findViewById(R.id.rightIv2);
    }


    private void initEventListener() {
        mIvPrevious.setOnClickListener(v -> preYear());
        mIvNext.setOnClickListener(v -> nextYear());
        mIvPrevious2.setOnClickListener(v -> preMonth());
        mIvNext2.setOnClickListener(v -> nextMonth());
        mBtnBackToday.setOnClickListener(v -> backToToday());
        mGridView.setOnItemClickListener(this);
    }

    /**
     * True when the grid is hidden; touches then skip swipe handling entirely.
     */
    private boolean checkIsSelectYearAndMonth() {
        return mGridView.getVisibility() != View.VISIBLE;
    }

    private void changeUi2SelectDay() {
        mTvYear.setVisibility(View.VISIBLE);
        vWeek.setVisibility(View.VISIBLE);
        mGridView.setVisibility(View.VISIBLE);
    }


    /**
     * Splits the real screen width into seven day columns; 1080 px gives 154 px each.
     */
    public void initGridViewDefault() {
        int columnWidth = BLScreenInfoUtils.getRealWidth(mContext) / 7;
        mGridView.setColumnWidth(columnWidth);
    }

    /**
     * Sees touches before the children do. A press inside the grid records startX, and an up or
     * cancel more than 100 px away changes the month and consumes the event, so the grid doesn't
     * also treat it as a tap. A press outside the grid sets startX to NaN, and every comparison
     * with NaN is false, so that gesture can't shift the month.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (checkIsSelectYearAndMonth()) {
            return super.dispatchTouchEvent(ev);
        }
        if (TouchPointUtil.isTouchPointInView(mGridView, ev.getRawX(),
                ev.getRawY())) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 记录起点
                    startX = ev.getX();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    if (executeShift(ev.getX())) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (executeShift(ev.getX())) {
                        return true;
                    }
                    break;
            }
            return super.dispatchTouchEvent(ev);
        } else {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // 起点不在网格内，不作为滑动起点
                startX = Float.NaN;
            }
            return super.dispatchTouchEvent(ev);
        }
    }


    /**
     * Position indexes the adapter's list, leading cells included. Disabled days do nothing; for
     * enabled days the listener hears the date before the grid redraws with the new selection.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Calendar calendar = calendarAdapter.getDatas().get(position);
        if (calendarAdapter.checkEnableSelect(calendar)) {
            if (calendarDateSelectListener != null) {
                calendarDateSelectListener.changeDate(calendar.getTime());
            }
            calendarAdapter.setSelectCalendar(calendar);
            calendarAdapter.notifyDataSetChanged();
        }
    }


    private void showYearAndMonth(Calendar calendar) {
        String date = BLDateFormat.INSTANCE.formatTime(calendar.getTime().getTime(), BLDateFormat.getFormatYM());
        mTvYear.setText(date);
    }

    /**
     * @param endX 移动后的x轴坐标
     * @return boolean 是否执行方法
     */
    private boolean executeShift(float endX) {
        // A drag of over 100 px to the right goes to the previous month, to the left the next:
        // startX 300 with endX 450 gives 150, so preMonth runs.
        if (Math.abs(endX - startX) > 100) {
            if (endX - startX > 100) {
                preMonth();// 上一个月
            } else if (startX - endX > 100) {
                nextMonth();// 下一个月
            }
            return true;
        }
        return false;
    }

    /**
     * Each year or month step makes the grid visible again, shifts the adapter's shared Calendar
     * and redraws. Calendar.add clamps the day, so one month after January 31 is the last day of
     * February.
     */
    private void preYear() {
        changeUi2SelectDay();
        calendarAdapter.getCurCalendar().add(Calendar.YEAR, -1);
        changeDate();


    }


    private void nextYear() {
        changeUi2SelectDay();
        calendarAdapter.getCurCalendar().add(Calendar.YEAR, +1);
        changeDate();

    }

    private void preMonth() {
        changeUi2SelectDay();
        calendarAdapter.getCurCalendar().add(Calendar.MONTH, -1);
        changeDate();
    }

    private void nextMonth() {
        changeUi2SelectDay();
        calendarAdapter.getCurCalendar().add(Calendar.MONTH, 1);
        changeDate();
    }

    public void setEnableTimes(List<String> enableTimes) {
        calendarAdapter.setEnableTimes(enableTimes);
    }

    public void setEnableRange(long startTime, long endTime) {
        calendarAdapter.setEnableRange(startTime, endTime);
    }

    /**
     * @param timeInMillis 时间戳
     */
    public void setSelect(long timeInMillis) {
        if (calendarAdapter == null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(BlsTimestampUtil.getInstance().getZone());
            calendar.setTimeInMillis(timeInMillis);
            calendarAdapter = new CalendarAdapter(mContext);
            calendarAdapter.setData(calendar);
            mGridView.setAdapter(calendarAdapter);
            showYearAndMonth(calendar);
        } else {
            calendarAdapter.getCurCalendar().setTimeInMillis(timeInMillis);
            changeDate();
        }
    }

    /**
     * Callers change curCalendar before this; it updates the header, rebuilds the grid list from
     * the same Calendar and notifies the view.
     */
    private void changeDate() {
        showYearAndMonth(calendarAdapter.getCurCalendar());
        calendarAdapter.setData(calendarAdapter.getCurCalendar());
        calendarAdapter.notifyDataSetChanged();
    }


    public void backToToday() {
        // Today at midnight, from DateUtils.getMills() in the app's configured zone. The selection
        // is set before the redraw so today is highlighted.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(BlsTimestampUtil.getInstance().getZone());
        calendar.setTimeInMillis(DateUtils.getMills());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendarAdapter.getCurCalendar().setTime(calendar.getTime());
        // setSelectCalendar copies the time, so later month steps on curCalendar leave the
        // highlight where it is.
        calendarAdapter.setSelectCalendar(calendarAdapter.getCurCalendar());
        if (calendarDateSelectListener != null) {
            calendarDateSelectListener.backToToday(calendarAdapter.getCurCalendar().getTime());
        }
        changeDate();
    }

    public void setCalendarDateSelectListener(CalendarDateSelectListener calendarDateSelectListener) {
        this.calendarDateSelectListener = calendarDateSelectListener;
    }

    /**
     * GONE rather than INVISIBLE, so the hidden button takes no space.
     */
    public void showBack2Today(boolean show) {
        mBtnBackToday.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setEnableShift(boolean enableShift) {
        this.enableShift = enableShift;
    }


    /**
     * backToToday receives today at midnight; changeDate receives the tapped cell's Calendar time.
     */
    public interface CalendarDateSelectListener {
        void backToToday(Date date);

        void changeDate(Date date);
    }
}
