package com.evretra.bls.uilib.module.common.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * A cached JSON text under a key, like CacheBean, in its own table. Keys come from
 * getCalendar and are separate for each language.
 */
@Table(name = "CalendarCacheBean")
public class CalendarCacheBean {

    @Column(name = "id", isId = true, autoGen = false)
    private String key;

    @Column(name = "data")
    private String data;

    public CalendarCacheBean(String key, String data) {
        this.key = key;
        this.data = data;
    }

    public CalendarCacheBean() {
    }

    public String getKey() {
        return key;
    }

    public String getData() {
        return data;
    }

    /** The key of one entry, e.g. "(lang_1)Cache_Calendar_abc" for id "abc". */
    public static String getCalendar(String id) {
        return CacheBean.getCommonPrefix() + "Cache_Calendar_" + id;
    }
}
