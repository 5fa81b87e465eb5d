/*
 * Shows a bottom sheet with two non-cyclic 3D wheels for picking a year and a month, then reports
 * the choice as a string to OnDateSelectedListener. The earliest choice is minYear/minMonth and
 * the latest is the current month. builder creates the dialog, attaches adapters over the year and
 * month lists, installs selection listeners and defaults the selection to the current year and
 * month. Changing the year rebuilds the month list and clamps the selected month into it. Every
 * change recomputes dItem, which confirm hands to the listener before dismissing.
 */
package com.evretra.bls.uilib.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.wheel.adapter.Wheel3DAdapter;
import com.evretra.bls.uilib.widget.wheel.view.Wheel3DView;
import com.evretra.commonlib.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class SelectDateDialog {
    private Activity mContext;

    private Dialog mDialog;

    private Wheel3DView yearWheelView;
    private Wheel3DView monthWheelView;
    /*  年  */
    private ArrayList<Integer> mLeftOptionsItems = new ArrayList<>();
    /*  月  */
    private ArrayList<Integer> mRightOptionsItems = new ArrayList<>();


    /**
     * Earliest selectable year and month. The year list starts at minYear, and within that year
     * the month list starts at minMonth.
     */
    private final int minYear = 2022, minMonth = 6;//最小年月

    /**
     * Set once the user moves either wheel. While it is still false, initListener resets the
     * selection to the current year and month.
     */
    private boolean state = false;

    public OnDateSelectedListener listener;

    /**
     * The year's digits followed by the month's digits with no padding. For example, minYear with
     * month 7 gives "20227", and minYear with month 11 gives "202211".
     */
    private String dItem;
    private int yearItem, monthItem;

    public interface OnDateSelectedListener {
        public void onDateSelected(String date);
    }

    public SelectDateDialog(Activity context) {
        this.mContext = context;
    }

    public SelectDateDialog setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * A year of 0 means no preset and changes nothing. Otherwise the year list is rebuilt from
     * minYear to the current year, and a year outside that list is ignored. A matching year is
     * selected, its month list is rebuilt, and the previous month is clamped into it. The wheels
     * are used, so builder must run first.
     */
    public SelectDateDialog setCurrentYear(int year) {
        if (0 == year) {
            return this;
        }
        setStartYear();
        for (int i = 0; i <mLeftOptionsItems.size(); i++) {
            if (year == mLeftOptionsItems.get(i)) {
                yearWheelView.setCurrentItem(i);
                yearItem = year;
                yearChangeMonth();
                monthWheelView.refreshPosition();
                syncMonthItem();
                dItem = yearItem + String.valueOf(monthItem);
                return this;
            }
        }
        return this;
    }

    /**
     * A month of 0 is ignored. The month list is rebuilt for whatever yearItem currently holds, so
     * set the year first for the range to match. A month outside that range leaves the wheel and
     * dItem unchanged.
     */
    public SelectDateDialog setCurrentMonth(int month) {
        if (0 == month) {
            return this;
        }
        setStartMonth();
        for (int i = 0; i <mRightOptionsItems.size(); i++) {
            if (month == mRightOptionsItems.get(i)) {
                monthWheelView.setCurrentItem(i);
                monthItem = month;
                dItem = yearItem + String.valueOf(monthItem);
                return this;
            }
        }
        return this;
    }

    private void setStartYear() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        mLeftOptionsItems.clear();
        // The range is inclusive, so when the current year is minYear the list has a single entry.
        for (int i = minYear; i <= year; i++) {
            mLeftOptionsItems.add(i);
        }
    }

    /**
     * The range depends on the selected year. In minYear, months start at minMonth, otherwise at
     * 1; they end at the current month in the current year, otherwise at 12. For example,
     * September of minYear gives 6 to 9.
     */
    private void setStartMonth() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1.
        int month = (yearItem != year) ? 12 : calendar.get(Calendar.MONTH) + 1;
        int startMonth = (yearItem != minYear) ? 1 : minMonth;

        mRightOptionsItems.clear();
        for (int i = startMonth; i <= month; i++) {
            mRightOptionsItems.add(i);
        }
    }

    public SelectDateDialog builder() {
        View view = View.inflate(mContext, R.layout.vip_dialog_select_date, null);
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setOwnerActivity(mContext);
        mDialog.setContentView(view);

        // set sheet_dialog dismiss listener
        TextView cancelView = view.findViewById(R.id.tv_cancel);
        TextView confirmView = view.findViewById(R.id.tv_confirm);
        yearWheelView = view.findViewById(R.id.year_wheel_view);
        monthWheelView = view.findViewById(R.id.month_wheel_view);

        cancelView.setOnClickListener(v -> mDialog.dismiss());

        yearWheelView.setDividerType(Wheel3DView.DividerType.FILL);
        yearWheelView.setCyclic(false);
        yearWheelView.setItemsVisible(5);

        monthWheelView.setDividerType(Wheel3DView.DividerType.FILL);
        monthWheelView.setCyclic(false);
        monthWheelView.setItemsVisible(5);

        initAdapter();
        initListener();
        // initListener has just set yearItem and monthItem to the current year and month. This
        // call therefore fills both lists and positions the wheels on the current year and its
        // last month.
        setCurrentYear(yearItem);

        setLayoutParam(yearWheelView);
        setLayoutParam(monthWheelView);

        // Confirm passes dItem as it stands when tapped, and showRecord then dismisses the dialog.
        confirmView.setOnClickListener(v -> showRecord(dItem));
        return this;
    }

    /**
     * The adapters read the two lists directly, so clearing and refilling a list changes what its
     * wheel shows without a new adapter.
     */
    private void initAdapter() {
        yearWheelView.setAdapter(new Wheel3DAdapter() {
            @Override
            public int getItemsCount() {
                return mLeftOptionsItems.size();
            }

            @Override
            public Object getItem(int index) {
                return mLeftOptionsItems.get(index);
            }

            @Override
            public int indexOf(Object o) {
                return mLeftOptionsItems.indexOf(o);
            }
        });

        monthWheelView.setAdapter(new Wheel3DAdapter() {
            @Override
            public int getItemsCount() {
                return mRightOptionsItems.size();
            }

            @Override
            public Object getItem(int index) {
                return mRightOptionsItems.get(index);
            }

            @Override
            public int indexOf(Object o) {
                return mRightOptionsItems.indexOf(o);
            }
        });
    }

    private void initListener() {
        yearWheelView.setOnItemSelectedListener(index -> {
            state = true;
            yearItem = mLeftOptionsItems.get(index);
            yearChangeMonth();
            // The month list was just rebuilt, so the wheel is refreshed before syncMonthItem
            // picks a valid index in it.
            monthWheelView.refreshPosition();
            syncMonthItem();
            dItem = yearItem + String.valueOf(monthItem);
        });

        monthWheelView.setOnItemSelectedListener(index -> {
            state = true;
            monthItem = mRightOptionsItems.get(index);
            dItem = yearItem + String.valueOf(monthItem);
        });

        // On the first build this seeds the selection with the current year and month, so
        // confirming without touching the wheels reports the current month.
        if (!state) {
            Calendar calendar = Calendar.getInstance();
            int yearNow = calendar.get(Calendar.YEAR);
            int monthNow = calendar.get(Calendar.MONTH) + 1;
            yearItem = yearNow;
            monthItem = monthNow;
            dItem = yearItem + String.valueOf(monthItem);
        }
    }

    private void yearChangeMonth() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);

        // There are three ranges. minYear runs from minMonth to 12, or only to the current month
        // when minYear is the current year. The current year runs from 1 to the current month. Any
        // other year runs from 1 to 12.
        if (yearItem == minYear) {
            mRightOptionsItems.clear();
            int month = (year != minYear) ? 12 : calendar.get(Calendar.MONTH) + 1;
            for (int i = minMonth; i <= month; i++) {
                mRightOptionsItems.add(i);
            }
        } else if (yearItem == year) {
            mRightOptionsItems.clear();
            int month = calendar.get(Calendar.MONTH) + 1;
            for (int i = 1; i <= month; i++) {
                mRightOptionsItems.add(i);
            }
        } else {
            mRightOptionsItems.clear();
            for (int i = 1; i <= 12; i++) {
                mRightOptionsItems.add(i);
            }
        }
    }

    private void syncMonthItem() {
        // If the previous month is missing from the new list, it is clamped to the nearest end.
        // Month 3 moving to minYear (months from 6) becomes 6, and month 11 moving to a current
        // year that ends at 9 becomes 9.
        int index = mRightOptionsItems.indexOf(monthItem);
        if (index < 0) {
            index = monthItem < mRightOptionsItems.get(0) ? 0 : mRightOptionsItems.size() - 1;
        }
        monthWheelView.setCurrentItem(index);
        monthItem = mRightOptionsItems.get(index);
    }

    /**
     * 设置滚轮宽度
     */
    private void setLayoutParam(Wheel3DView outerOptions) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) outerOptions.getLayoutParams();
        // Each wheel gets half the screen width so the two sit side by side. The cast requires the
        // wheels' parent to be a LinearLayout.
        layoutParams.width = ScreenUtil.getWidth() / 2;
        outerOptions.setLayoutParams(layoutParams);
    }


    public void show() {
        setLayout();
        mDialog.show();
    }

    /**
     * 设置弹窗宽高及位置
     */
    private void setLayout() {
        Window window = mDialog.getWindow();
        if (window == null) return;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM; // 设置位置 gravity
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 设置宽度
        // Fixed 300dp height converted to pixels, at full width and pinned to the bottom.
        lp.height = ScreenUtil.dp2px(300); // 设置高度
        window.setAttributes(lp);
    }


    public void showRecord(String dItem) {
        // listener is called without a null check, so it must be set before confirm is tapped.
        listener.onDateSelected(dItem);
        mDialog.dismiss();
    }

}
