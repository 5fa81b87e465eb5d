/*
 * Supplies the 31 consecutive days shown by the horizontal day strip, each held as its own
 * Calendar copy set to midnight of that day. setData fills the list around a centre date and
 * resets the highlight to index 15, which is that date. getView reuses cell views through a
 * ViewHolder tag and binds each cell with a weekday name and a month-day label. The cell at
 * selectPos is drawn highlighted.
 */
package com.evretra.bls.news.calendarhome.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 日历日期选择适配器
 */
public class CalendarDaysAdapter extends BaseAdapter {

    private List<Calendar> list = new ArrayList<>();
    /**
     * Keyed by position, holding the holder last bound to that position in getView.
     */
    private HashMap<Integer, ViewHolder> map = new HashMap<>();//保存Key-Value
    /**
     * Index of the highlighted day; 15 is the centre date placed by setData.
     */
    private int selectPos = 15;
    private final Context context;
    private String[] weeks = BLResUtils.getStringArray(R.array.news_week);

    CalendarDaysAdapter(Context context) {
        this.context = context;
    }

    void setSelectPos(int position) {
        // Skips the full refresh when the position is unchanged.
        if (selectPos == position)
            return;
        selectPos = position;
        notifyDataSetChanged();
    }


    Calendar getDate(int pos) {
        return getDatas().get(pos);
    }


    private List<Calendar> getDatas() {
        return list;
    }

    public void setData(Calendar todayDate) {
        // Works on a copy so the caller's Calendar is not moved; the set call then zeroes hour,
        // minute and second while keeping the date.
        Calendar date = getOtherCalendar(todayDate);
        date.set(todayDate.get(Calendar.YEAR), todayDate.get(Calendar.MONTH), todayDate.get(Calendar.DATE), 0, 0, 0);
        list.clear();
        selectPos = 15;
        // The centre goes in first, then each earlier day is inserted at the front, so the list
        // stays ascending, e.g. for the 20th it runs from the 5th through the 19th and then the
        // 20th.
        list.add(getOtherCalendar(date));
        for (int i = 0; i < 15; i++) {//加载今天之前15天
            date.add(Calendar.DATE, -1);
            list.add(0, getOtherCalendar(date));
        }
        // The loop left the date 15 days back, so adding 15 returns it to the centre before the
        // next 15 days are appended, giving 31 entries with the centre at index 15.
        date.add(Calendar.DATE, 15);
        for (int i = 0; i < 15; i++) {//加载今天之后15天
            date.add(Calendar.DATE, 1);
            list.add(getOtherCalendar(date));
        }
    }

    private Calendar getOtherCalendar(Calendar date) {
        // Each stored entry is a separate Calendar, so later changes to date in setData do not
        // alter entries already added.
        Calendar r = Calendar.getInstance();
        r.setTime(date.getTime());
        return r;
    }

    @Override
    public Object getItem(int p) {
        return list.get(p);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View v, ViewGroup parent) {
        ViewHolder holder;
        if (v == null) {
            v = View.inflate(context, R.layout.news_item_calendar_days, null);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        if (holder.pos != -1) {
            map.remove(holder.pos);
        }
        map.put(pos, holder);
        holder.bindData(pos, list.get(pos));
        return v;
    }

    private class ViewHolder {
        int pos;
        View vBg;
        TextView tvDay;
        TextView tvWeek;

        ViewHolder(View v) {
            tvDay = v.findViewById(R.id.tv_day);
            tvWeek = v.findViewById(R.id.tv_week);
            vBg = v.findViewById(R.id.v_bg);
        }

        void bindData(int pos, Calendar cd) {
            this.pos = pos;
            if (pos == selectPos) {
                showSelect();
            } else {
                showNormal();
            }
            // DAY_OF_WEEK runs from 1, Sunday, to 7, so subtracting 1 gives a zero-based index
            // into news_week, which therefore needs seven entries in that order.
            tvWeek.setText(weeks[cd.get(Calendar.DAY_OF_WEEK) - 1]);
            tvDay.setText(DateUtils.date2Str(cd.getTime(), BlsDateFormat.getFORMAT_MM_dd()));
        }

        void showNormal() {
            // showNormal and showSelect each set the background, bold flags and colours, so a
            // recycled cell never keeps the previous cell's look.
            vBg.setBackgroundColor(0);
            tvWeek.getPaint().setFakeBoldText(false);
            tvDay.getPaint().setFakeBoldText(false);
            tvWeek.setTextColor(BLResUtils.getColor(R.color.font_3));
            tvDay.setTextColor(BLResUtils.getColor(R.color.font_2));
            tvDay.invalidate();
        }

        void showSelect() {
            vBg.setBackgroundResource(R.drawable.news_bg_calendar_day_item);
            tvWeek.getPaint().setFakeBoldText(true);
            tvDay.getPaint().setFakeBoldText(true);
            tvWeek.setTextColor(BLResUtils.getColor(R.color.font_2));
            tvDay.setTextColor(BLResUtils.getColor(R.color.font_2));
            tvDay.invalidate();
        }
    }
}
