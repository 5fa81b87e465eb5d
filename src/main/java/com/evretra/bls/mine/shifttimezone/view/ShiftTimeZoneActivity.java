/*
 * Lets the user pick a time zone from a fixed string array and hands the choice back in one of two
 * ways. It may be opened with a CalendarTimeZenoEvent parcel under "action_data". initView
 * preselects that event's zone, or the stored calendar-list zone when none is given, and scrolls
 * to it. On save, a passed event gets the new zone written into it and is posted back. Without
 * one, the zone is stored and the string event "CALENDAR_TIMEZONE_CHANGE_EVENT" is posted. Either
 * way the page then closes.
 */
package com.evretra.bls.mine.shifttimezone.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.event.CalendarTimeZenoEvent;
import com.evretra.bls.uilib.utils.BlsTimestampUtil;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.evretra.commonlib.utils.EventBusUtil;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SimpleRouterClassRegister(key = "CALENDAR_TIMEZONE_SELECT_ACTIVITY", type = 0)
public class ShiftTimeZoneActivity extends BaseSwipeBackActivity {

    private RecyclerView rvList;
    /**
     * Holds the raw array; initView copies it into a mutable list for the adapter.
     */
    String[] timeZone;

    private TimeZoneAdapter adapter;

    public static void openSelf(Activity activity) {
        Intent intent = new Intent(activity, ShiftTimeZoneActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // Reuses the language page layout, which supplies both fl_actionbar and rv_language.
        return R.layout.mine_activity_shift_language;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rvList is bound from the decor view before initView, because initView uses it at once.
        bindView(getWindow().getDecorView());
        new ActionBar.Builder(this, findViewById(R.id.fl_actionbar))
                .setTitle(BLResUtils.getString(R.string.mine_set_timezone_set))
                .setRightTxt1(R.string.common_save, R.color.font_5, view -> {
                    saveTimeZone();
                }).showLine().create();

        initView();
    }

    private void saveTimeZone() {
        // The extra is read again rather than kept from initView, and its presence alone decides
        // which way the result is delivered.
        CalendarTimeZenoEvent curTimeZoneInfo = getIntent().getParcelableExtra("action_data");
        if (null == curTimeZoneInfo) {
            BlsTimestampUtil.getInstance().saveCalendarListTimeZone(adapter.curSelectTimeZone);
            EventBusUtil.post("CALENDAR_TIMEZONE_CHANGE_EVENT");
        } else {
            // The caller's own event object is updated and posted, so whatever else it carries
            // goes back unchanged.
            curTimeZoneInfo.setTimeZeno(adapter.curSelectTimeZone);
            EventBusUtil.post(curTimeZoneInfo);
        }
        finish();
    }

    private void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        timeZone = BLResUtils.getStringArray(R.array.mine_time_zone);
        List<String> list = new ArrayList<String>(Arrays.asList(timeZone));
        CalendarTimeZenoEvent curTimeZoneInfo = getIntent().getParcelableExtra("action_data");
        String curTimeZone = null;
        if (null != curTimeZoneInfo) {
            curTimeZone = curTimeZoneInfo.getTimeZeno();
        }
        rvList.setAdapter(adapter = new TimeZoneAdapter(list, curTimeZone));
        if (rvList.getLayoutManager() != null) {
            // This scrolls the preselected zone's row into view when the page opens.
            rvList.getLayoutManager().scrollToPosition(list.indexOf(adapter.curSelectTimeZone));
        }
    }

    private void bindView(View inflate) {
        rvList = inflate.findViewById(R.id.rv_language);
    }

    @Override
    public IBasePresenter attachPresenter() {
        return null;
    }

}
