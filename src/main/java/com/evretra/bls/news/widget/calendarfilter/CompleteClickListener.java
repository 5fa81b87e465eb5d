/*
 * Handles the Complete tap. It compares the dialog's state with its starting values; if anything
 * differs, it saves the filter, the type flags and the time zone, notifies the listener and
 * EventBus subscribers, and then dismisses. It reads the dialog's package-private fields, so the
 * dialog must have gone through initData().
 */
package com.evretra.bls.news.widget.calendarfilter;

import android.view.View;

import com.evretra.bls.news.utils.NewsSpUtil;
import com.evretra.bls.uilib.utils.BlsTimestampUtil;
import com.evretra.commonlib.utils.EventBusUtil;
import com.galvenia.common.sp.BLSpUtils;

class CompleteClickListener implements View.OnClickListener {

    final CalendarFilterNewDialog dialog;

    CompleteClickListener(CalendarFilterNewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // 未改变过任何配置项, 直接返回
        if (!dialog.isChange
                && dialog.filter.getStatus() == dialog.statusAdapter.getSelect()
                && !dialog.typeAdapter.isChange
                && !dialog.adapter.isTimeZoneChange()) {
            dialog.dismiss();
            return;
        }

        // 更新status
        dialog.filter.setStatus(dialog.statusAdapter.getSelect());

        // 更新日历过滤
        NewsSpUtil.updateCalendarFilter(dialog.filter);

        // 更新日历数据配置
        BLSpUtils.getInstance().putBoolean("SP_NAME_NEWS", "NEWS_CALENDAR_LIST_CONTAINER_DATA", dialog.typeAdapter.isShowData);
        BLSpUtils.getInstance().putBoolean("SP_NAME_NEWS", "NEWS_CALENDAR_LIST_CONTAINER_EVENT", dialog.typeAdapter.isShowEvent);
        BLSpUtils.getInstance().putBoolean("SP_NAME_NEWS", "NEWS_CALENDAR_LIST_CONTAINER_HOLIDAY", dialog.typeAdapter.isShowHoliday);

        // 通知外界
        if (dialog.mLisenter != null) {
            dialog.mLisenter.onFilter(dialog.filter);
        }
        // Posted after the direct listener, carrying the same filter object.
        ResetCalendarFilterEvent event = new ResetCalendarFilterEvent(dialog.filter);
        EventBusUtil.post(event);
        // Past the early return, the time zone is always saved and announced, even when only other
        // settings changed.
        BlsTimestampUtil.getInstance().saveCalendarListTimeZone(dialog.adapter.timeZone);
        EventBusUtil.post("CALENDAR_TIMEZONE_CHANGE_EVENT");

        // 隐藏弹窗
        dialog.dismiss();
    }
}
