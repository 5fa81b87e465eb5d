/*
 * Keeps a clock corrected to server time and stores the user's time-zone choices. init asks the
 * server for its time; on sub-code "1000000" it saves the gap between the server timestamp and
 * elapsedRealtime, so currentTimeMillis follows server time even if the device clock is changed.
 * Errors either retry at once while connected or register this object for network changes so it
 * retries later. init also loads the numeric hour zone and the calendar list zone name. Both are
 * kept in the "bls" preferences along with per-tab calendar zones.
 */
package com.evretra.bls.uilib.utils;

import android.os.SystemClock;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.module.common.api.CommonApi;
import com.evretra.bls.uilib.utils.net.NetworkChange;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.sp.BLSpUtils;
import com.galvenia.common.utils.BLResUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the network-change callback so it can register itself and run init again once
 * connectivity or login returns.
 */
public class BlsTimestampUtil implements NetworkChange.OnNetWorkChange {
    private static final String SP_FILE = "bls";
    private static final String TIME_ZONE = "time_zone";
    private static final String TIME_ZONE_INDEX = "time_zone_index";
    private static final String TIME_ZONE_CALENDAR_LIST = "TIME_ZONE_CALENDAR_LIST";
    private static final String TIME_ZONE_CALENDAR_TAB = "TIME_ZONE_CALENDAR_TAB";

    private static BlsTimestampUtil instance;

    public static BlsTimestampUtil getInstance() {
        if (instance == null) {
            instance = new BlsTimestampUtil();
        }
        return instance;
    }

    /**
     * Milliseconds to add to elapsedRealtime to get server time. A value of 0 means no sync has
     * happened yet.
     */
    private long offset = 0;
    /**
     * Counts retries after errors while connected. It is never reset, so the limit applies for the
     * life of the process.
     */
    private int retryCount = 0;
    /**
     * Whole-hour offset from GMT. TIME_DEFAULT, 101, means no zone has been chosen and the device
     * zone applies.
     */
    private int timeZone = TIME_DEFAULT;
    //默认时区
    private static final int TIME_DEFAULT = 101;
    /**
     * Returned by getSpTimeZoneIndex when no index has been saved.
     */
    public static final int TIME_ZONE_INDEX_DEFAULT = -1;

    /**
     * Calendar list zone name such as "UTC+08:00". It is null until init or
     * saveCalendarListTimeZone sets it.
     */
    public String calendarTimeZoneName = null;

    public void init() {
        CommonApi.getServerTime(new CallBack() {

            @Override
            public void onSuccess(ReturnModel returnModel) {
                if (StringUtil.isEquals("1000000", returnModel.getSubCode())) {
                    try {
                        JSONObject jsonObject = new JSONObject(returnModel.getBodyMessage());
                        long timestamp = jsonObject.getLong("timestamp");
                        // elapsedRealtime counts milliseconds since boot and is not affected by
                        // changes to the wall clock. For example, server time 1,000,000 with
                        // elapsed time 400 gives an offset of 999,600; 100 ms later, elapsed time
                        // 500 gives 1,000,100. Once synced, this object stops listening for
                        // network changes.
                        offset = timestamp - SystemClock.elapsedRealtime();
                        NetworkChange.getInstance().delOnNetWorkChange(BlsTimestampUtil.this);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(boolean isConnect, int code, String error) {
                dealFail(isConnect);
            }

            @Override
            public void onCompleted() {

            }
        });
        //时区
        initTimeZone();
        // The zones are loaded right away without waiting for the server call, whose callback
        // arrives later.
        initCalendarTimezone();
    }

    private void initCalendarTimezone() {
        calendarTimeZoneName = getCalendarListTimeZone();
    }

    public String getCalendarTimezoneGMT(){
        // Turns the stored name into GMT form, so "UTC+08:00" becomes "GMT+08:00".
        return calendarTimeZoneName.replace("UTC","GMT");
    }

    public float getTimezoneUTCOffset(){
        // The two resource arrays are read as parallel lists. The name's position in
        // mine_time_zone picks the number at the same position in mine_time_zone_value, so the
        // name must appear in the first array.
        String[] tzs = BLResUtils.getStringArray(R.array.mine_time_zone);
        List<String> tzList = new ArrayList<>(Arrays.asList(tzs));
        int position = tzList.indexOf(calendarTimeZoneName);
        String[] values = BLResUtils.getStringArray(R.array.mine_time_zone_value);
        return Float.parseFloat(values[position]);
    }

    private void dealFail(boolean isConnect) {
        if (isConnect) {
            // The check is made before incrementing, so failures seen with retryCount at 0, 1, 2
            // and 3 each call init again. That gives four retries; the fifth connected failure
            // stops.
            if (retryCount <= 3) {
                retryCount++;
                init();
            }
        } else {
            NetworkChange.getInstance().setOnNetWorkChange(this);
        }
    }

    public long currentTimeMillis() {
        // An offset of exactly 0 is treated as unsynced, so the device clock is used.
        if (offset == 0) {
            return System.currentTimeMillis();
        } else {
            return offset + SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void onChange(boolean isConnect, boolean isLogin) {
        // Either a connection or a login is enough to retry the sync. init also reloads both time
        // zones.
        if (isConnect || isLogin) {
            init();
        }
    }

    private void initTimeZone() {
        timeZone = getSpTimeZone();
        // The zone is derived from the device only when none is saved. The hours are taken from
        // the text after "GMT" and before ":", so "GMT+08:00" gives 8 and "GMT-05:30" gives -5,
        // dropping the minutes. Without a ":" nothing is saved and 101 stays in place.
        if (timeZone == TIME_DEFAULT) {
            String timeZoneStr = DateUtils.getTimeZone();
            if (timeZoneStr.contains("GMT")) {
                String[] timezoneStrs = timeZoneStr.split("GMT");
                if (timezoneStrs[1].contains(":")) {
                    timeZone = Integer.parseInt(timezoneStrs[1].split(":")[0]);
                    saveTimeZone();
                }
            }
        }
        LogUtil.debug("BlsTimestampUtil", timeZone + "");
    }

    public void changeTimeZone(int timeZone) {
        // Choosing the zone already in use skips the preference write.
        if (this.timeZone == timeZone) {
            return;
        } else {
            this.timeZone = timeZone;
            saveTimeZone();
        }
    }

    public int getTimeZone() {
        return timeZone;
    }

    private int getSpTimeZone() {
        return BLSpUtils.getInstance().getInt(SP_FILE, TIME_ZONE, TIME_DEFAULT);
    }

    private void saveTimeZone() {
        BLSpUtils.getInstance().putInt(SP_FILE, TIME_ZONE, timeZone);
    }


    public int getSpTimeZoneIndex() {
        return BLSpUtils.getInstance().getInt(SP_FILE, TIME_ZONE_INDEX, TIME_ZONE_INDEX_DEFAULT);
    }

    public void saveTimeZoneIndex(int index) {
        BLSpUtils.getInstance().putInt(SP_FILE, TIME_ZONE_INDEX, index);
    }

    /**
     * 获取日历列表设置的时区的字符串
     */
    public  String getCalendarListTimeZone() {
        return BLSpUtils.getInstance().getString(SP_FILE, TIME_ZONE_CALENDAR_LIST, "UTC+08:00");
    }

    /**
     * 获取日历tab页设置的时区的字符串 ,index 代表是第几个tab页
     */
    public  String getCalendarTabTimeZone(int index) {
        // Each tab has its own key, made from the prefix plus the index, so index 2 reads
        // "TIME_ZONE_CALENDAR_TAB2". If that key is absent the result is "UTC+08:00".
        return BLSpUtils.getInstance().getString(SP_FILE, TIME_ZONE_CALENDAR_TAB+index, "UTC+08:00");
    }
    /**
     * 存储日历tab页设置的时区的字符串 ,index 代表是第几个tab页
     */
    public  void saveCalendarTabTimeZone(int index, String calendarTabTimeZoneName) {
        BLSpUtils.getInstance().putString(SP_FILE, TIME_ZONE_CALENDAR_TAB+index, calendarTabTimeZoneName);
    }

    /**
     * 存储日历列表设置的字符串
     */
    public  void saveCalendarListTimeZone(String calendarTimeZoneName) {
        BLSpUtils.getInstance().putString(SP_FILE, TIME_ZONE_CALENDAR_LIST, calendarTimeZoneName);
        // The in-memory name is updated too, so getCalendarTimezoneGMT and getTimezoneUTCOffset
        // see the new value without another init.
        this.calendarTimeZoneName = calendarTimeZoneName;
    }

    /**
     * 格式化是时间格式化器
     */
    public void timeZoneFormat(SimpleDateFormat format) {
        // While no zone is chosen, the formatter keeps whatever time zone it already has.
        if (timeZone == TIME_DEFAULT) return;
        format.setTimeZone(getZone());
    }

    /**
     * The chosen zone, or the device's own while none is chosen. Positive zones need an explicit "+";
     * negative ones already carry "-", e.g. -5 gives "GMT-5". Zero takes the else branch, giving "GMT0".
     */
    public TimeZone getZone() {
        if (timeZone == TIME_DEFAULT) return TimeZone.getDefault();
        return TimeZone.getTimeZone(timeZone > 0 ? "GMT+" + timeZone : "GMT" + timeZone);
    }

    public String getTimeZoneStr() {
        // Negative values already carry their "-", so -5 gives "UTC-5", while 0 and positive
        // values get an explicit "+", so 8 gives "UTC+8".
        if (timeZone < 0) {
            return "UTC" + timeZone;
        } else {
            return "UTC+" + timeZone;
        }
    }

}
