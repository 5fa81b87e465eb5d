/*
 * Adds, finds and deletes events in an app-owned local calendar through the Android Calendar
 * provider, matching events by title alone. checkCalendarAccount looks the calendar up by account
 * name on every call instead of caching an id. addCalendar creates the calendar on first use
 * through checkAndAddCalendarAccount, while isExistAlarm and delEvent only look it up and search
 * under id -1 when it is missing. Provider failures, such as missing calendar permission, are
 * caught and reported as false.
 */
package com.evretra.bls.uilib.utils.calendar;

import android.Manifest;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.galvenia.common.utils.BLAndroidUtils;

import java.util.Calendar;
import java.util.Objects;
import java.util.TimeZone;

public class CalendarAlarmUtils {

    private static final String CALENDARS_NAME = "AppCalendar";
    /**
     * Identifies the app's calendar: checkCalendarAccount matches on this value, and
     * addCalendarAccount also stores it as the owner account.
     */
    private static final String CALENDARS_ACCOUNT_NAME = "service@calendar.example";
    private static final String CALENDARS_ACCOUNT_TYPE = CalendarContract.ACCOUNT_TYPE_LOCAL;
    private static final String CALENDARS_DISPLAY_NAME = "AppCalendar";
    private static final String CALENDARS_URL = "content://com.android.calendar/calendars";

    /**
     * 日历中是否存在此提醒
     *
     * @param title 内容     若有多个时区的闹钟  可能会"幻觉"判断。暂时不处理。
     * @return true 都有存在此闹钟
     */
    public static boolean isExistAlarm(String title) {
        // Only titles are fetched, and only from the app's calendar. If no such calendar exists
        // the id is -1, no row matches, and the result is false.
        String[] event = new String[]{CalendarContract.Events.TITLE};
        try {
            Cursor currentCursor = BLAndroidUtils.app().getContentResolver().query(CalendarContract.Events.CONTENT_URI, event, CalendarContract.Events.CALENDAR_ID + "=?", new String[]{String.valueOf(checkCalendarAccount(BLAndroidUtils.app()))}, null);
            if (currentCursor == null) {
                return false;
            }

            boolean isExist = false;
            while (currentCursor.moveToNext()) {
                // The literal "title" equals Events.TITLE, the only column in the projection.
                String eventTitle = currentCursor.getString(currentCursor.getColumnIndex("title"));
                // Objects.equals lets a null title match an event whose title is null.
                if (Objects.equals(title, eventTitle)) {
                    isExist = true;
                    break;
                }
            }
            currentCursor.close();

            return isExist;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static int checkAndAddCalendarAccount(Context context) {
        int oldId = checkCalendarAccount(context);
        if (oldId >= 0) {
            return oldId;
        } else {
            long addId = addCalendarAccount(context);
            // After a successful insert the id is looked up again instead of taken from addId, so
            // it comes back as an int. -1 means the calendar could not be found or created.
            return addId >= 0 ? checkCalendarAccount(context) : -1;
        }
    }

    /**
     * 检查是否存在自己的日历账户
     */
    private static int checkCalendarAccount(Context context) {
        Cursor cursor = context.getContentResolver().query(
                Uri.parse(CALENDARS_URL), null,
                null,
                null,
                null);
        try {
            if (null == cursor) {
                return -1;
            }
            int count = cursor.getCount();
            // 查找自己的账户，返回其id
            if (count > 0) {
                // Walks every calendar, not only local ones, and returns the _ID of the first
                // whose ACCOUNT_NAME equals the app's account name; the finally block closes the
                // cursor on that early return too.
                cursor.moveToFirst();
                for (int i = 0; i < count; i++) {
                    if (TextUtils.equals(cursor.getString(cursor.getColumnIndex(CalendarContract.Calendars.ACCOUNT_NAME)), CALENDARS_ACCOUNT_NAME)) {
                        return cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
                    }
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return -1;
    }

    /**
     * 添加新的日历账户
     */
    private static long addCalendarAccount(Context context) {
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME);

        value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        // The device's default time zone at creation time becomes the calendar's time zone.
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        Uri calendarUri = Uri
                .parse(CALENDARS_URL);
        // The provider accepts inserts into the calendars table only from a sync adapter, so the
        // URI marks the caller as one and names the account it acts for.
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
                .build();

        Uri result = context.getContentResolver().insert(calendarUri, value);
        // parseId takes the trailing number of the returned row URI; a null result becomes -1.
        long id = result == null ? -1 : ContentUris.parseId(result);

        return id;
    }

    /**
     * 添加日历
     */
    public static boolean addCalendar(AlarmEntry entry) {

        Context context = BLAndroidUtils.app().getApplicationContext();

        // Without WRITE_CALENDAR nothing is inserted and false is returned, before the entry is
        // even checked.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        if (entry == null) {
            return false;
        }

        // Creates the app calendar on first use when it is missing.
        int calId = checkAndAddCalendarAccount(context); // 获取日历账户的id
        ContentValues event = new ContentValues();

        event.put(CalendarContract.Events.CALENDAR_ID, calId);
        event.put(CalendarContract.Events.TITLE, entry.getContent());
        event.put(CalendarContract.Events.DESCRIPTION, "");

        //获取开始时间
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(entry.getTime());
        // Start and end are the same instant taken from entry.getTime(). The Calendar round trip
        // keeps the milliseconds, so an entry at 1000 ms gets DTSTART = DTEND = 1000.
        long start = mCalendar.getTime().getTime();
        //结束时间与开始时间相同
        long end = mCalendar.getTime().getTime();

        event.put(CalendarContract.Events.DTSTART, start);
        event.put(CalendarContract.Events.DTEND, end);
        event.put(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_CONFIRMED);
        // No reminder rows are inserted for the event.
        event.put(CalendarContract.Events.HAS_ALARM, 0);
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());//时区
        try {
            Uri result = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            // Success means the provider returned a row URI; an exception from insert is caught
            // and also gives false.
            if (result != null) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 删除指定事件
     *
     * @param title 内容     若有多个时区的闹钟  可能会"幻觉"判断。暂时不处理。
     * @return true 恰好删除了一条事件
     */
    public static boolean delEvent(String title) {
        try {
            //取消闹钟
            Context context = BLAndroidUtils.app().getApplicationContext();
            // Deletes every event with this title in the app's own calendar. String.valueOf turns a null
            // title into the text "null".
            int calId = checkCalendarAccount(context);
            int delEventCount = context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI, CalendarContract.Events.CALENDAR_ID + "=? AND " + CalendarContract.Events.TITLE + "=?", new String[]{String.valueOf(calId), String.valueOf(title)});
            // Only exactly one deleted row gives true. If two events share the title, both are
            // deleted yet false is returned; zero matches also give false.
            return delEventCount == 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
