package com.evretra.bls.uilib.module.common.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * A cached JSON text under a key, like CacheBean, in its own table. Keys come from
 * getCalendarVarieties and are separate for each language.
 */
@Table(name = "CalendarVarietiesCacheBean")
public class CalendarVarietiesCacheBean {

    @Column(name = "id", isId = true, autoGen = false)
    private String key;

    @Column(name = "data")
    private String data;

    public CalendarVarietiesCacheBean(String key, String data) {
        this.key = key;
        this.data = data;
    }

    public CalendarVarietiesCacheBean() {
    }

    public String getKey() {
        return key;
    }

    public String getData() {
        return data;
    }

    /** The key of one entry, e.g. "(lang_1)Cache_CalendarVarieties_abc" for id "abc". */
    public static String getCalendarVarieties(String id) {
        return CacheBean.getCommonPrefix() + "Cache_CalendarVarieties_" + id;
    }
}
