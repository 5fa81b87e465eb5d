/*
 * Hosts a CalendarDateComponent inside a fragment and tracks the chosen day as epoch milliseconds
 * in selectTime. The constructor seeds selectTime with the start of the day taken from
 * DateUtils.getMills. bindView then replaces it with the "action_data" argument when present and
 * pushes it to the component, after which the component's callbacks keep selectTime current. Only
 * a date change, not a return to today, is forwarded to onClickDateListener.
 */
package com.evretra.bls.uilib.widget.dialog.calendarcomponent;

import android.view.View;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class CalendarSelectFragment extends BaseFragment {

    private CalendarDateComponent mDateComponent;

    public long selectTime ;

    interface OnClickDateListener{
        void onClickDate(CalendarSelectFragment fragment, long time) ;
    }

    public OnClickDateListener onClickDateListener ;

    /**
     * Truncates to midnight in the default time zone: a reading of 14:35:20.123 becomes
     * 00:00:00.000 of the same day, so the default carries no time-of-day part.
     */
    public CalendarSelectFragment() {
        // default selection is the start of the current day
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(DateUtils.getMills());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        selectTime = calendar.getTimeInMillis();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.calendar_fragment_select_date ;
    }

    @Override
    protected void bindView(Object bean, View mRootView) {
        super.bindView(bean, mRootView);
        mDateComponent = (CalendarDateComponent) mRootView.findViewById(R.id.calendar_date_component);
        mDateComponent.showBack2Today(false);
        mDateComponent.setEnableShift(false);
        // A missing "action_data" key keeps the midnight default. The listener is attached only
        // after setSelect, so any callback the component makes during setSelect does not reach
        // this fragment's listener.
        selectTime = getArguments().getLong("action_data", selectTime);
        mDateComponent.setSelect(selectTime);
        initCalendarView();
    }

    @Override
    public IBasePresenter attachPresenter() {
        return null;
    }

    /**
     * Delegates to the component; selectTime changes only if the component reports the move
     * through the backToToday callback below.
     */
    public void resetToday(){
        mDateComponent.backToToday();
    }

    private void initCalendarView() {
        mDateComponent.setCalendarDateSelectListener(new CalendarDateComponent.CalendarDateSelectListener() {
            @Override
            public void changeDate(Date date) {
                // Both callbacks update selectTime, but only changeDate notifies
                // onClickDateListener, passing this fragment along with the picked time.
                selectDate(date);

                if(onClickDateListener != null){
                    onClickDateListener.onClickDate(CalendarSelectFragment.this, date.getTime());
                }
            }

            @Override
            public void backToToday(Date date) {
                selectDate(date);
            }

            private void selectDate(Date date) {
                selectTime = date.getTime();
            }
        });
    }
}
