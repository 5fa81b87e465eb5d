/*
 * Builds a horizontally scrolling strip of 31 day cells around a given date: a single-row GridView
 * inside a HorizontalScrollView, filled by CalendarDaysAdapter. setData must run before the other
 * methods, since it creates the adapter and stores the cell width used for scrolling. A tap
 * reports its position and date through ISelect, setSelect highlights a cell and scrolls to it,
 * and setFirstData rebuilds the days around a new date.
 */
package com.evretra.bls.news.calendarhome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.evretra.bls.news.R;
import com.evretra.commonlib.utils.ScreenUtil;

import java.util.Calendar;

/**
 * 水平滚动的日历日期选择
 */
public class CalendarDayHorizontalScrollView extends LinearLayout {
    GridView gridView;
    HorizontalScrollView hsvDays;
    /**
     * Width of one day cell in pixels, used both to size the grid and to turn a cell index into a
     * scroll offset.
     */
    private int itemWidth;
    private CalendarDaysAdapter mDateAdapter;

    protected void bindView(View view) {
        gridView = view.findViewById(R.id.gv_days);
        hsvDays = view.findViewById(R.id.hsv_days);
    }

    public CalendarDayHorizontalScrollView(Context context) {
        super(context);
        init(context);
    }

    public CalendarDayHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public CalendarDayHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.news_view_calendar_horizal_days, this, true);
        bindView(this);

    }
    //初始化必须设置
    public void setData(Calendar date, int itemWidth, ISelect iSelect) {
        this.itemWidth = itemWidth;
        // The grid is made exactly 31 cells wide, so all days sit in one row and the outer scroll
        // view does the scrolling; 31 matches the adapter's 15 days before the date, the date
        // itself and 15 days after.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth * 31, ViewGroup.LayoutParams.MATCH_PARENT);
        gridView.setLayoutParams(params);
        gridView.setColumnWidth(itemWidth);
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setHorizontalSpacing(0);
        gridView.setNumColumns(31);
        // The listener reads mDateAdapter when a tap happens, by which time the adapter below has
        // been created.
        gridView.setOnItemClickListener((parent, view, position, id) -> iSelect.onSelect(position, mDateAdapter.getDate(position)));

        mDateAdapter = new CalendarDaysAdapter(getContext());
        mDateAdapter.setData(date);
        gridView.setAdapter(mDateAdapter);

        // Scrolls to cell 15, the given date, after a 50 ms delay rather than at once, so the new
        // grid layout params can take effect first.
        gridView.postDelayed(() -> moveDatePosition(15), 50);
    }

    public void moveDatePosition(int pos) {
        int position = pos;
        // In RTL the index is mirrored from the end, e.g. 15 of 31 stays 15 and 10 becomes 20.
        if (ScreenUtil.isRtl()) {
            position = mDateAdapter.getCount() - 1 - position;
        }

        // Cells before index 4 scroll to the start; any other cell is offset so it sits three
        // cells from the left edge, e.g. index 15 with a width of 100 scrolls to (15 - 3) * 100 =
        // 1200.
        if (position < 4)
            position = 0;
        else {
            position = (position - 3) * itemWidth;
        }

        hsvDays.smoothScrollTo(position, 0);
    }

    public void setSelect(int position) {
        mDateAdapter.setSelectPos(position);
        moveDatePosition(position);
    }

    public Calendar getDate(int position) {
        return mDateAdapter.getDate(position);
    }

    /**
     * Rebuilds the 31 days around a new date and, through the adapter's setData, resets the
     * highlight to the middle cell without scrolling.
     */
    public void setFirstData(Calendar date) {
        mDateAdapter.setData(date);
        mDateAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Asks parent views not to intercept touches from touch down until touch up, so horizontal
        // drags on the strip are not taken over by an enclosing scrollable.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            requestDisallowInterceptTouchEvent(false);
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface ISelect{
        void onSelect(int position, Calendar date);
    }
}
