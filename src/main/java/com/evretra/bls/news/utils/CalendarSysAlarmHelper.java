/*
 * Places reminders in the Android system calendar through CalendarContract, inside a local
 * calendar account that it creates when missing, and keeps CalendarAlarmHelper's records in step.
 * addCalendar needs WRITE_CALENDAR; it removes any earlier event for the same record, inserts a
 * zero-length event at the alarm time with a reminder, and only then saves the record. Events are
 * identified by their title, the record's content: lookups and deletion compare titles, not event
 * ids. isEventInCalendar and checkEventInCalendar are static and serve CalendarAlarmHelper's
 * checks.
 */
package com.evretra.bls.news.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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

import com.evretra.bls.uilib.module.news.db.AlarmBean;
import com.evretra.bls.uilib.utils.DateUtils;
import com.galvenia.common.utils.BLAndroidUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

public class CalendarSysAlarmHelper {
    //系统日历基本信息
    private static final String CALENDARS_NAME = "NewsCalendar";
    /**
     * Account type and name pick out this app's calendar among all accounts; the name also serves
     * as the calendar's owner account.
     */
    private static final String CALENDARS_ACCOUNT_TYPE = "com.android.exchange";
    private static final String CALENDARS_ACCOUNT_NAME = "calendar@newscalendar.example";
    private static final String CALENDARS_DISPLAY_NAME = "NewsCalendar";
    /**
     * Calendars table URI, used both to find and to insert the account.
     */
    private static final String CALENDARS_URL = "content://com.android.calendar/calendars";


    private static CalendarSysAlarmHelper mInstance;


    private CalendarSysAlarmHelper() {

    }

    public static CalendarSysAlarmHelper getInstance() {
        if (mInstance == null) {
            mInstance = new CalendarSysAlarmHelper();
        }
        return mInstance;
    }


    /**
     * Returns false without permission. Otherwise any event with the stored title is deleted,
     * even if none is left, and the record is removed. With no record for id, the calendar is left alone, the id is still
     * deleted and the result is true.
     */
    public boolean delCalendar(Activity mContext, String id){
        //1.校验权限
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CALENDAR) !=
                PackageManager.PERMISSION_GRANTED) {
            return false;
        }


        AlarmBean bean = CalendarAlarmHelper.getInstance().findAlarmBean(id);

        //2.删除系统日历
        if (bean != null){
            delEvent(mContext, bean.getContent());
        }

        // Removes the record from memory and the database whether or not an event was deleted.
        CalendarAlarmHelper.getInstance().delAlarmBean(id);

        return true;

    }


    /**
     * Searches instances from one millisecond before to one millisecond after the stored time, so
     * only an event at that exact time with an equal title counts.
     */
    static boolean isEventInCalendar(AlarmBean bean) {

        String[] projection = new String[]{
                CalendarContract.Instances.TITLE
        };
        Context context = BLAndroidUtils.app();

        Cursor cursor = CalendarContract.Instances.query(context.getContentResolver(), projection,
                bean.getTime() - 1,
                bean.getTime() + 1);

        if (cursor == null) {
            return false;
        }

        // The cursor is closed on both return paths.
        while (cursor.moveToNext()) {
            @SuppressLint("Range") String name = cursor.getString(cursor.getColumnIndex(CalendarContract.Instances.TITLE));
            if (TextUtils.equals(name, bean.getContent())) {
                cursor.close();
                return true;
            }
        }

        cursor.close();
        return false;
    }

    /**
     *  查找系统日历数据
     *  如果存在  返回存在的数据 并且 清除列表
     *      否则返回空集合
     */
    static List<AlarmBean> checkEventInCalendar(Calendar calendar, List<AlarmBean> beanList) {

        try {
            // Formatting to yyyy-MM-dd and parsing back cuts the time to the start of that day.
            String date = DateUtils.date2Str(calendar.getTime(), "yyyy-MM-dd");
            Date date1 = DateUtils.str2Date(date, "yyyy-MM-dd");

            String[] projection = new String[]{
                    CalendarContract.Instances.TITLE
            };
            Context context = BLAndroidUtils.app();

            // The window runs from one hour and one millisecond before that midnight to one
            // millisecond past the next midnight.
            Cursor cursor = CalendarContract.Instances.query(context.getContentResolver(), projection,
                    date1.getTime() - 1 - 60 * 60 * 1000,
                    date1.getTime() + 24 * 60 * 60 * 1000 + 1);

            List<AlarmBean> list = new ArrayList<>();

            // A null cursor returns an empty list and leaves beanList intact, so the caller
            // deletes every record passed in.
            if (cursor == null) {
                return list;
            }

            while (cursor.moveToNext()) {
                @SuppressLint("Range") String name = cursor.getString(cursor.getColumnIndex(CalendarContract.Instances.TITLE));
                for (int i = 0; i < beanList.size(); i++) {

                    if (TextUtils.equals(name, beanList.get(i).getContent())) {
                        //存在对应的数据  下次不需要检测 可以剔除  并且放入map
                        list.add(beanList.get(i));
                        // Removing from the caller's list is how unmatched records are reported
                        // back; the break is needed because indices shift after removal, and it
                        // lets one instance match at most one record.
                        beanList.remove(i);
                        break;
                    }
                }
            }

            cursor.close();

            return list;
        } catch (Exception exception) {
            // On any failure every record counts as found and the list is emptied, so the caller
            // deletes none.
            List<AlarmBean> list = new ArrayList<>(beanList);
            beanList.clear();
            return list;
        }
    }

    /**
     * 检查是否存在日历
     *
     */
    private static int checkAndAddCalendarAccount(Context context) {
        // Returns the existing id, otherwise inserts the account and queries again for its id; -1
        // when the insert fails.
        int oldId = checkCalendarAccount(context);
        if (oldId >= 0) {
            return oldId;
        } else {
            long addId = addCalendarAccount(context);
            if (addId >= 0) {
                return checkCalendarAccount(context);
            } else {
                return -1;
            }
        }
    }

    /**
     * 检查以前是否已经添加 日历
     *
     */
    private static int checkCalendarAccount(Context context) {
        // try-with-resources closes the cursor on every return; the first calendar whose account
        // name matches wins.
        try (Cursor cursor = context.getContentResolver().query(Uri.parse(CALENDARS_URL), null,
                null, null, null)) {
            if (cursor == null) {
                return -1;
            }
            // 存在日历账户
            int count = cursor.getCount();
            // 遍历所有日历用户
            if (count > 0) {
                cursor.moveToFirst();
                for(; !cursor.isAfterLast(); cursor.moveToNext()) {
                    @SuppressLint("Range") String name = cursor.getString(cursor.getColumnIndex(CalendarContract.Calendars.ACCOUNT_NAME));
                    if (TextUtils.equals(name, CALENDARS_ACCOUNT_NAME)) {
                        return cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
                    }
                }
                return -1;
            } else {
                // No calendars at all also gives -1.
                return -1;
            }
        }
    }

    /**
     * 创建一个新的日历帐户
     *
     */
    private static long addCalendarAccount(Context context) {
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME);

        value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME);
        //日历可见
        value.put(CalendarContract.Calendars.VISIBLE, 1);

        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);
        Uri calendarUri = Uri.parse(CALENDARS_URL);
        // Calendars are inserted as a sync adapter for this account, as CalendarContract requires
        // for that table.
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
                .build();

        Uri result = context.getContentResolver().insert(calendarUri, value);

        // The new row id comes from the returned URI; a null URI gives -1.
        return result == null ? -1 : ContentUris.parseId(result);
    }


    /**
     * 添加日历时间提醒
     *
     * @param mContext     上下文
     * @param alarmBean    闹钟信息
     * @return 是否添加成功
     */
    public boolean addCalendar(Activity mContext, AlarmBean alarmBean) {
        //1.校验权限
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CALENDAR) !=
                PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        if (alarmBean == null) {
            return false;
        }

        //如果已经存在先删除旧的
        AlarmBean alarmBeanOld = CalendarAlarmHelper.getInstance().findAlarmBean(alarmBean.getId());
        // Deleting by the earlier title first stops a repeated add for the same id from leaving
        // two events.
        if (alarmBeanOld != null) {
            delEvent(mContext, alarmBeanOld.getContent());
        }


        //2.创建日历账户
        int calId = checkAndAddCalendarAccount(mContext);

        //3.创建日历事件
        ContentValues event = new ContentValues();
        // -1 if no account was found or created; this value is used as is.
        event.put(CalendarContract.Events.CALENDAR_ID, calId);//插入账户的id
        event.put(CalendarContract.Events.TITLE, alarmBean.getContent());//标题内容
        event.put(CalendarContract.Events.DESCRIPTION, "");
        //设置时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(alarmBean.getTime());
        long startTime = calendar.getTime().getTime();
        // Start and end are equal, so the event has no duration and sits at the alarm time.
        long endTime = calendar.getTime().getTime();

        event.put(CalendarContract.Events.DTSTART, startTime);
        event.put(CalendarContract.Events.DTEND, endTime);

        //只有当事件发生设置了hasAlarm为1的时候，事件被添加后然后再添加CalendarContract.Reminders来设置提醒
        event.put(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_CONFIRMED);
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        //设置时区
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        long eventId;
        try {
            Uri newEvent = mContext.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            // A null URI or path segment throws here; the catch then returns false and no record
            // is saved.
            eventId = Long.parseLong(Objects.requireNonNull(Objects.requireNonNull(newEvent).getLastPathSegment()));

            //4.日历添加提醒
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Reminders.EVENT_ID, eventId);
            // The reminder fires this many minutes before the event start.
            values.put(CalendarContract.Reminders.MINUTES, alarmBean.getReduceTime());
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            mContext.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, values);

            // The record is saved only after both inserts have run.
            CalendarAlarmHelper.getInstance().saveAlarm(alarmBean);
            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;

    }



    /**
     * 删除系统日历事件
     *
     * @param title 标题
     */
    private int delEvent(Context context, String title) {
        // Deletes every event with this title in this app's calendar and returns the count. A null
        // title becomes the text "null".
        String where = CalendarContract.Events.TITLE + "=? AND " + CalendarContract.Events.CALENDAR_ID + "=?";
        // When no account exists, checkCalendarAccount gives -1 and the calendar condition is
        // "-1".
        return context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI, where,
                new String[]{String.valueOf(title), String.valueOf(checkCalendarAccount(context))});
    }

}
