/*
 * Keeps reminder records in memory, keyed as type_event_calendarId and mirrored in the
 * AlarmBeanDao database; saveAlarm and delAlarmBean change both, while findAlarmBean reads memory
 * only. checkAlarms runs on a background thread: it turns future calendar items into ids, loads
 * their stored records, keeps those still present in the system calendar in memory and deletes the
 * rest. checkAndDelAlarmRecord drops remembered records whose system-calendar event is gone. Map
 * access is guarded by this instance's lock, and both checks post NewsSysAlarmChangeEvent to tell
 * listeners that alarms changed.
 */
package com.evretra.bls.news.utils;

import com.evretra.bls.news.entity.CalendarDataBean;
import com.evretra.bls.news.entity.CalendarEventBean;
import com.evretra.bls.news.entity.CalendarListReturnBean;
import com.evretra.bls.news.event.NewsSysAlarmChangeEvent;
import com.evretra.bls.uilib.module.news.db.AlarmBean;
import com.evretra.bls.uilib.module.news.db.AlarmBeanDao;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.commonlib.task.SimpleTask;
import com.galvenia.common.utils.BLCollectionUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class CalendarAlarmHelper {

    private static CalendarAlarmHelper mInstance;

    private HashMap<String, AlarmBean> map = new HashMap<>();

    private CalendarAlarmHelper() {
    }

    /**
     * Creates the single instance on first call and returns it afterwards.
     */
    public static CalendarAlarmHelper getInstance() {
        if (mInstance == null) {
            mInstance = new CalendarAlarmHelper();
        }
        return mInstance;
    }


    public AlarmBean getAlarm(int type, String calendarId){
        //数据id为 类型_event_日历id
        String id = getId(type, calendarId);

        return findAlarmBean(id);
    }

    /**
     * For example, type 2 and calendarId "88" give "2_event_88".
     */
    public String getId(int type, String calendarId) {
        return type + "_event_" + calendarId;
    }

    /**
     * Writes to memory first, then to the database.
     */
    synchronized void saveAlarm(AlarmBean bean){
        //放入集合和db中
        map.put(bean.getId(), bean);
        AlarmBeanDao.saveAlarm(bean);
    }

    /**
     * Memory only: a record stored in the database is not found until checkAlarms has loaded it.
     */
    public synchronized AlarmBean findAlarmBean(String id){
        return map.get(id);
    }

    synchronized void delAlarmBean(String id){
        //从内存集合和数据库  删除
        map.remove(id);
        AlarmBeanDao.delAlarmBean(id);
    }

    /**
     * Removes records whose event no longer appears in the system calendar, then posts one change
     * event if any were removed.
     */
    public void checkAndDelAlarmRecord() {

        boolean delEvent = false;
        try {
            List<String> keys;
            synchronized (this) {
                // Iterating a copy lets delAlarmBean change the map during the loop.
                keys = new ArrayList<>(map.keySet());
            }
            //遍历键的副本，删除系统日历中已不存在的提醒
            for (String key : keys) {
                // An exception ends the loop. Records removed before it stay removed, and the event
                // is still posted for them.
                if (!CalendarSysAlarmHelper.isEventInCalendar(Objects.requireNonNull(findAlarmBean(key)))) {
                    delAlarmBean(key);
                    delEvent = true;
                }
            }
            //发送通知
            if (delEvent) {
                // Posted once, however many records were removed.
                EventBus.getDefault().post(new NewsSysAlarmChangeEvent());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            if (delEvent) {
                EventBus.getDefault().post(new NewsSysAlarmChangeEvent());
            }
        }
    }


    /**
     * 检查数据库对应的是否存在  存在最新的集合
     * @param entity 日历返回集合
     */
    public void checkAlarms(Calendar calendar, CalendarListReturnBean entity) {

        // All work, including the null check on entity, runs off the calling thread.
        SimpleTask.runInBackground(() -> {
            if (entity == null) {
                return;
            }

            //根据传入的数据转化为对应的id
            List<String> ids = new ArrayList<>();
            List<CalendarDataBean> eventsBeans = entity.getCalendarDataList();


            if (!BLCollectionUtils.isEmpty(eventsBeans)) {
                for (int i = 0; i < eventsBeans.size(); i++) {
                    // Only items released now or later are checked; data items use type 1 and
                    // events below use type 2.
                    if (eventsBeans.get(i).getReleasedDate() >= DateUtils.getMills()){
                        ids.add(getId(1, eventsBeans.get(i).getCalendarId()));
                    }
                }
            }

            List<CalendarEventBean> eventsBeans2 = entity.getCalenderEventList();
            if (eventsBeans2 != null && eventsBeans2.size() > 0) {
                for (int i = 0; i < eventsBeans2.size(); i++) {
                    if (eventsBeans2.get(i).getAddTime() >= DateUtils.getMills()){
                        ids.add(getId(2, eventsBeans2.get(i).getCalendarId()));
                    }
                }
            }
            //id集合去数据库查询现在存储的直接是否有存在的
            if (ids.size() > 0) {
                // A null result ends the check with nothing changed.
                List<AlarmBean> list = AlarmBeanDao.findAlarmBean(ids);
                if (list == null) {
                    return;
                }
                //检查列表中是否在提醒内
                List<AlarmBean> beans = CalendarSysAlarmHelper.checkEventInCalendar(calendar, list);

                //插入map
                if (beans.size() > 0) {
                    // beans holds the records found in the system calendar for the given day; they
                    // are put back into memory.
                    synchronized (CalendarAlarmHelper.this) {
                        for (int i = 0; i < beans.size(); i++) {
                            map.put(beans.get(i).getId(), beans.get(i));
                        }
                    }
                }

                //筛选已不存在的日历提醒
                if (list.size() > 0){
                    // checkEventInCalendar removed the found records from list, so what is left
                    // here was not found and is deleted: 3 stored records with 2 found leave 1 to
                    // delete.
                    for (int i = 0; i < list.size(); i++) {
                        delAlarmBean(list.get(i).getId());
                    }
                }

                //发送通知
                if (beans.size() > 0) {
                    // Posted only when something was found, not when records were only deleted.
                    EventBus.getDefault().post(new NewsSysAlarmChangeEvent());
                }
            }
        });
    }
}
