/*
 * Shows a bottom-anchored date picker dialog built around CalendarDateComponent, configured
 * through a fluent setter chain. Builder inflates the layout and wires the title bar and the
 * component. It must therefore run before setTitle, setSelect, setEnableTimes, setEnableRange,
 * showBack2Today and show, which all use what it creates. Picking a date, or returning to today,
 * writes the date into currentCalendar and hands it to the listener, which decides through
 * checkValid whether the dialog closes.
 */
package com.evretra.bls.uilib.widget.dialog.calendarcomponent;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.dialog.DialogTitleBar;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewsSelectDateDialog {

    private Dialog mDialog;
    private Context mContext;
    private DialogTitleBar titleBar;
    private CalendarDateComponent mDateComponent;
    private OnDialogDismissLisenter mLisenter;
    private boolean showBack2Today = true;
    /**
     * One Calendar instance is reused for every selection and passed to the listener by reference,
     * so a listener that keeps it sees later selections overwrite it.
     */
    private Calendar currentCalendar;

    public NewsSelectDateDialog setLisenter(OnDialogDismissLisenter lisenter) {
        mLisenter = lisenter;
        return this;
    }

    public interface OnDialogDismissLisenter {
        boolean checkValid(Calendar calendar);

        void onCalendarDialogDismiss(Calendar calendar);
    }

    public NewsSelectDateDialog(Context context) {
        currentCalendar = Calendar.getInstance();
        mContext = context ;
    }

    public NewsSelectDateDialog Builder() {
        View root = LayoutInflater.from(mContext).inflate(R.layout.news_dialog_select_date, null);
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(root);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        mDateComponent = (CalendarDateComponent) root.findViewById(R.id.calendar_date_component);
        titleBar = (DialogTitleBar) root.findViewById(R.id.v_titlebar);
        setTitle(mContext.getResources().getString(R.string.uilib_seletdate));
        // Closing from the title bar goes straight to dismiss without calling the listener, so
        // onCalendarDialogDismiss fires only for a selection.
        titleBar.setCloseListener(view -> {
                    dismiss();
                }
        );
        initCalendarView();
        return this;
    }

    public NewsSelectDateDialog setTitle(String title) {
        titleBar.setTitle(title);
        return this;
    }

    /**
     * Keeps currentCalendar in step with the component's selection, so it holds this time even
     * before the user picks anything.
     */
    public NewsSelectDateDialog setSelect(long time) {
        currentCalendar.setTimeInMillis(time);
        mDateComponent.setSelect(time);
        return this;
    }

    public NewsSelectDateDialog setEnableTimes(List<String> times) {
        mDateComponent.setEnableTimes(times);
        return this;
    }

    public NewsSelectDateDialog setEnableRange(long startDate, long endDate) {
        mDateComponent.setEnableRange(startDate, endDate);
        return this;
    }

    public NewsSelectDateDialog showBack2Today(boolean show) {
        this.showBack2Today = show;
        mDateComponent.showBack2Today(show);
        return this;
    }

    private void initCalendarView() {
        mDateComponent.setCalendarDateSelectListener(new CalendarDateComponent.CalendarDateSelectListener() {
            @Override
            public void changeDate(Date date) {
                selectDate(date);
            }

            @Override
            public void backToToday(Date date) {
                selectDate(date);
            }

            // With a listener, a date for which checkValid returns false leaves the dialog open
            // and reports nothing, while a valid one is reported before the dialog closes. Without
            // a listener any selection simply closes it.
            private void selectDate(Date date) {
                currentCalendar.setTime(date);
                if (mLisenter != null) {
                    if(mLisenter.checkValid(currentCalendar)) {
                        mLisenter.onCalendarDialogDismiss(currentCalendar);
                        dismiss();
                    }
                } else {
                    dismiss();
                }
            }
        });
    }

    public void show() {
        // Layout params are applied just before showing; if the dialog has no window the layout
        // step is skipped but the dialog is still shown.
        setLayout();
        mDialog.show();
    }

    private void setLayout() {
        Window window = mDialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        // Pins the dialog to the bottom edge at full width and lets its height follow the content.
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }


    private void dismiss() {
        mDialog.dismiss();
    }

}
