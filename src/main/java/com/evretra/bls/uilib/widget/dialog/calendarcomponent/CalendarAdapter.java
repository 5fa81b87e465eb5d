/*
 * Backs the day grid of a month calendar. setData turns the month of curCalendar into a list of
 * day Calendars that starts on the Sunday on or before the 1st, and getView styles each cell as
 * selected, enabled or gray. Enabled days come from a list of date strings or, when that list is
 * null, from a millisecond range in which -1 marks an open end. checkEnableSelect applies these
 * rules to taps. setData must run before setSelectCalendar and before the grid draws.
 */
package com.evretra.bls.uilib.widget.dialog.calendarcomponent;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.BlsTimestampUtil;
import com.evretra.bls.uilib.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class CalendarAdapter extends BaseAdapter {
    /**
     * One Calendar per grid cell, with the previous month's leading days first; setData clears and
     * refills it.
     */
    private List<Calendar> list = new ArrayList<>();
    private Context context;
    private Calendar curCalendar;
    private Calendar selectCalendar;
    /**
     * Count of leading cells before the 1st: DAY_OF_WEEK minus 1, where Sunday is 1.
     */
    private int firstWeekDay;
    private int grayColor;
    private int selectedColor;

    private long startTime;
    private long endTime;
    private List<String> enableTimes;


    CalendarAdapter(Context context) {
        this.context = context;
        grayColor = context.getResources().getColor(R.color.font_10);
        selectedColor = context.getResources().getColor(R.color.color_gray_g2);
    }

    Calendar getCurCalendar() {
        return curCalendar;
    }

    public List<Calendar> getDatas() {
        return list;
    }

    /**
     * Keeps the given Calendar by reference, so callers that shift it change this adapter's month;
     * selectCalendar is copied from it only on the first call. Example: a 31-day month starting on
     * Wednesday (DAY_OF_WEEK 4) gives firstWeekDay 3, steps back three days to Sunday and builds
     * 34 cells.
     */
    public void setData(Calendar curCalendar) {
        this.curCalendar = curCalendar;

        if (selectCalendar == null) {
            selectCalendar = Calendar.getInstance();
            selectCalendar.setTimeZone(BlsTimestampUtil.getInstance().getZone());
            selectCalendar.setTimeInMillis(curCalendar.getTimeInMillis());
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(BlsTimestampUtil.getInstance().getZone());
        calendar.set(curCalendar.get(Calendar.YEAR), curCalendar.get(Calendar.MONTH), 1, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);


        // Both branches give the same offset; Saturday (7) gives 6, so the grid still starts on
        // Sunday.
        if (calendar.get(Calendar.DAY_OF_WEEK) == 7) {
            firstWeekDay = 6;
            //向前推6天
            calendar.add(Calendar.DATE, -6);
        } else {
            firstWeekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            //向前推- (firstWeekDay) 天
            calendar.add(Calendar.DATE, -(calendar.get(Calendar.DAY_OF_WEEK) - 1));
        }

        list.clear();
        int length = curCalendar.getActualMaximum(Calendar.DAY_OF_MONTH) + firstWeekDay;
        for (int i = 0; i < length; i++) {
            // Copied into a new Calendar because the cursor keeps advancing.
            list.add(getOtherCalendar(calendar));
            calendar.add(Calendar.DATE, 1);
        }
    }


    /**
     * 设置选中日期
     */
    void setSelectCalendar(Calendar calendar) {
        // Copies the time rather than keeping the object, so later changes to the argument don't
        // move the selection. selectCalendar only exists after setData has run.
        selectCalendar.setTime(calendar.getTime());
    }


    /**
     * 返回不同时区的对应 Calendar
     */
    private Calendar getOtherCalendar(Calendar calendar) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(BlsTimestampUtil.getInstance().getZone());
        cal.setTime(calendar.getTime());
        return cal;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.news_item_dialog_calendar, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        showData(holder, position);
        return convertView;
    }

    private class ViewHolder {
        TextView dayTv;

        public ViewHolder(View view) {
            dayTv = view.findViewById(R.id.dayTv);
        }
    }


    /**
     * Leading cells get blank text but are still styled. A cell is highlighted only when it lies
     * in curCalendar's month and matches the year, month and day of selectCalendar.
     */
    private void showData(ViewHolder holder, int position) {
        Calendar cal = list.get(position);
        if (position < firstWeekDay) {
            holder.dayTv.setText("");
        } else {
            holder.dayTv.setText(cal.get(Calendar.DAY_OF_MONTH) + "");
        }
        holder.dayTv.setTextSize(16);
        boolean isWeekEnd = false;
        //周六或周日
        if (cal.get(Calendar.DAY_OF_WEEK) == 1 || cal.get(Calendar.DAY_OF_WEEK) == 7) {
            isWeekEnd = true;
        }

        if (cal.get(Calendar.YEAR) == curCalendar.get(Calendar.YEAR)
                && cal.get(Calendar.MONTH) == curCalendar.get(Calendar.MONTH)) {

            if (cal.get(Calendar.YEAR) == selectCalendar.get(Calendar.YEAR)
                    && cal.get(Calendar.MONTH) == selectCalendar.get(Calendar.MONTH)
                    && cal.get(Calendar.DAY_OF_MONTH) == selectCalendar.get(Calendar.DAY_OF_MONTH)) {
                holder.dayTv.setTextColor(selectedColor);
                holder.dayTv.setBackgroundResource(R.drawable.news_bg_calendar_selected_item);
            } else {
                showUnSelect(holder, position, isWeekEnd);
            }
        } else {
            showUnSelect(holder, position, isWeekEnd);
        }
    }

    /**
     * With no enableTimes list, weekends and days outside the range are gray. With a list, only
     * whether the day, formatted by DateUtils.getFormat2(), is in it counts, and weekends are
     * included.
     */
    private void showUnSelect(ViewHolder holder, int position, boolean isWeekEnd) {
        if (enableTimes == null) {
            holder.dayTv.setTextColor(!isWeekEnd && inEnableRange(list.get(position)) ? context.getResources().getColor(R.color.font_1) : grayColor);
        } else {
            holder.dayTv.setTextColor(enableTimes.contains(DateUtils.date2Str(list.get(position).getTime(), DateUtils.getFormat2())) ?
                    context.getResources().getColor(R.color.font_1) : grayColor);
        }
        holder.dayTv.setBackgroundResource(R.color.gray_gard);
    }

    /**
     * 0/0 or -1/-1 enables every day, and -1 at one end drops that bound; both bounds are
     * inclusive. Start -1 with end 1000 accepts any time up to 1000; start 0 with a nonzero end
     * checks both bounds from 0.
     */
    private boolean inEnableRange(Calendar calendar) {
        if ((startTime == 0 && endTime == 0) || (startTime == -1 && endTime == -1)) {
            return true;
        } else {
            long curTime = calendar.getTimeInMillis();
            if (startTime == -1 && endTime != -1) {
                return curTime <= endTime;
            } else if (endTime == -1 && startTime != -1) {
                return curTime >= startTime;
            } else {
                return curTime >= startTime && curTime <= endTime;
            }
        }
    }

    public void setEnableTimes(List<String> enableTimes) {
        this.enableTimes = enableTimes;
    }

    public void setEnableRange(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Unlike the cell colors, this ignores weekends and compares only the month field with
     * curCalendar, which rejects the leading cells from the previous month.
     */
    public boolean checkEnableSelect(Calendar time) {
        boolean dateOk = false;
        boolean timeRangeOk = false;
        dateOk = time.get(Calendar.MONTH) == getCurCalendar().get(Calendar.MONTH);
        if (enableTimes == null) {
            timeRangeOk = inEnableRange(time);
        } else {
            timeRangeOk = enableTimes.contains(DateUtils.date2Str(time.getTime(), DateUtils.getFormat2()));
        }
        return dateOk && timeRangeOk;
    }
}
