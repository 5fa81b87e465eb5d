/*
 * Shows a bottom sheet dialog with two non-cyclic wheels, an hour (0–23) on the left and a minute
 * (0–59) on the right, and reports the choice as "hour:minute" text. builder() inflates the layout
 * and binds each wheel to an adapter that reads the shared item lists live. initTime then fills
 * those lists and positions the wheels, so it must run after builder(). Wheel selections rewrite
 * the shared dItem string, and the confirm button hands dItem to the listener and closes the
 * dialog.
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

public class SelectDateDialog2 {


    private String title ="";
    private Dialog dialog;
    private TextView mTitleView;
    /**
     * Must be set before confirm is tapped, since showRecord calls it without a check.
     */
    public OnDateSelectedListener listener;

    private final ArrayList<Integer> mLeftOptionsItems = new ArrayList<>();
    private final ArrayList<Integer> mRightOptionsItems = new ArrayList<>();

    private boolean state = false;
    private int selectHour;
    private int selectMinutes;
    /**
     * Text passed to the listener on confirm; initTime and every wheel selection rebuild it.
     */
    private String dItem;
    private Activity mContext;
    private Wheel3DView yearWheelView;
    private Wheel3DView monthWheelView;

    public interface OnDateSelectedListener {
        void onDateSelected(String date);
    }

    public SelectDateDialog2(Activity context) {
        this.mContext = context;
    }

    public SelectDateDialog2 setTitle(String title) {
        this.title = title;
        return this;
    }


    public SelectDateDialog2 setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
        return this;
    }


    /**
     * Expects "H:M" text such as "9:05"; with no colon, split[1] throws. dItem ends up as the two
     * parts exactly as given, so "9:05" is reported unpadded until a wheel moves, which pads it to
     * "09:05".
     */
    public SelectDateDialog2 initTime(String times) {

        String[] split = times.split(":");
        dItem = times;
        initHour(split[0]);
        initMinute(split[1]);
        return this;
    }

    /**
     * Appends 0 to 23 to the hour list and scrolls the left wheel to the parsed hour. An hour
     * outside that range leaves the index at 0: "25" shows 0 while selectHour stays 25.
     * yearWheelView only exists after builder().
     */
    private void initHour(String s) {
        int mHour = Integer.parseInt(s);
        selectHour = mHour;
        int hourIndex = 0;
        for (int i = 0; i <= 23; i++) {
            mLeftOptionsItems.add(i);
            if (i == mHour) {
                hourIndex = i;
            }
        }
        yearWheelView.setCurrentItem(hourIndex);
        dItem = s;
    }

    /**
     * Works like initHour, for minutes 0 to 59 on the right wheel. It also completes dItem, so it
     * must follow initHour, which resets dItem to the hour text.
     */
    private void initMinute(String s) {
        int mMinute = Integer.parseInt(s);
        selectMinutes = mMinute;
        int minuteIndex = 0;
        for (int i = 0; i <= 59; i++) {
            mRightOptionsItems.add(i);
            if (i == mMinute) {
                minuteIndex = i;
            }
        }
        dItem = dItem + ":" + s;
        monthWheelView.setCurrentItem(minuteIndex);
    }


    /**
     * Must run before initTime and show(): it creates the dialog, finds both wheels and the title
     * view, and attaches the adapters and listeners that later calls rely on.
     */
    public SelectDateDialog2 builder() {
        View view = View.inflate(mContext, R.layout.vip_dialog_select_date, null);

        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        dialog.setOwnerActivity(mContext);
        dialog.setContentView(view);


        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);

        yearWheelView = view.findViewById(R.id.year_wheel_view);
        monthWheelView = view.findViewById(R.id.month_wheel_view);

        mTitleView = view.findViewById(R.id.title);

        tv_cancel.setOnClickListener(v -> dialog.dismiss());

        yearWheelView.setDividerType(Wheel3DView.DividerType.FILL);
        yearWheelView.setCyclic(false);
        yearWheelView.setItemsVisible(5);

        monthWheelView.setDividerType(Wheel3DView.DividerType.FILL);
        monthWheelView.setCyclic(false);
        monthWheelView.setItemsVisible(5);

        // The adapters read the list fields on every call, so items that initTime adds later show
        // up without setting the adapters again.
        initAdapter();
        initListener();

        setLayoutParam(yearWheelView);
        setLayoutParam(monthWheelView);


        tv_confirm.setOnClickListener(v -> {
            showRecord(dItem);
        });


        return this;
    }


    private void initAdapter() {

        yearWheelView.setAdapter(new Wheel3DAdapter() {
            @Override
            public int getItemsCount() {
                return mLeftOptionsItems.size();
            }

            @Override
            public Object getItem(int position) {
                return mLeftOptionsItems.get(position);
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
            public Object getItem(int position) {
                    return mRightOptionsItems.get(position);
              }

            @Override
            public int indexOf(Object o) {
                 return mRightOptionsItems.indexOf(o);
            }
        });

    }


    /**
     * Each listener stores its own part and rebuilds dItem from both parts, zero-padding values
     * below 10: hour 7 with minutes 5 gives "07:05".
     */
    private void initListener() {
        yearWheelView.setOnItemSelectedListener(position -> {
            state = true;
            int i = mLeftOptionsItems.get(position);
            selectHour = i;
            String hour = String.valueOf(i);
            String minute = String.valueOf(selectMinutes);
            dItem = (selectHour < 10 ? "0" + hour : hour) + ":" + (selectMinutes < 10 ? "0" + minute : minute);
        });


        monthWheelView.setOnItemSelectedListener(position -> {
            state = true;
            int i = mRightOptionsItems.get(position);
            selectMinutes = i;
            String hour = String.valueOf(selectHour);
            String minute = String.valueOf(i);
            dItem = (selectHour < 10 ? "0" + hour : hour) + ":" + (selectMinutes < 10 ? "0" + minute : minute);

        });

    }


    /**
     * Refills the right list, treating selectHour as a year. 2020 yields 8 to 12; any other year
     * except the current one yields 1 to 12; the current year yields 1 up to the current month,
     * with +1 because Calendar.MONTH is zero-based.
     */
    private void yearChangeMonth() {
        Calendar calendar = Calendar.getInstance();

        if (selectHour == 2020) {
            mRightOptionsItems.clear();
            for (int i = 0; i <= 4; i++) {
                mRightOptionsItems.add(i + 8);
            }

        } else {
            mRightOptionsItems.clear();
            if (selectHour != calendar.get(Calendar.YEAR)) {
                for (int i = 0; i < 12; i++) {
                    mRightOptionsItems.add(i + 1);
                }
            } else {
                mRightOptionsItems.clear();
                int curMonth = calendar.get(Calendar.MONTH) + 1;
                for (int i = 0; i < curMonth; i++) {
                    mRightOptionsItems.add(i + 1);
                }
            }
        }

    }


    /**
     * Casts to LinearLayout.LayoutParams, so each wheel's parent must be a LinearLayout; two
     * half-width wheels fill the row.
     */
    private void setLayoutParam(Wheel3DView wheelView) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) wheelView.getLayoutParams();
        params.width = ScreenUtil.getWidth() / 2;
        wheelView.setLayoutParams(params);
    }


    public void show() {
        setLayout();
        dialog.show();

    }

    /**
     * Puts the window at the bottom at full width and 300dp height; this step is skipped when the
     * dialog has no window.
     */
    private void setLayout() {
        mTitleView.setText(title);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ScreenUtil.dp2px(300);
            dialogWindow.setAttributes(lp);
        }
    }


    public void showRecord(String info) {
        listener.onDateSelected(info);
        dialog.dismiss();
    }


}
