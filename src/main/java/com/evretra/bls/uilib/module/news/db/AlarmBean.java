/*
 * Maps one system-calendar reminder to a row of the xUtils table AlarmBean. Its text, a long time,
 * a clock-time string, and a reduce amount with its description are kept as separate columns with
 * plain getters and setters.
 */
package com.evretra.bls.uilib.module.news.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * A calendar reminder the app put into the system calendar, keyed by CalendarAlarmHelper.getId.
 */
@Table(name = "AlarmBean")
public class AlarmBean {

    /**
     * The caller must set id before saving, as autoGen is false; two reminders with the same id
     * name the same row.
     */
    @Column(name = "id", isId = true, autoGen = false)
    private String id;
    @Column(name = "content")
    private String content;
    @Column(name = "time")
    private long time;
    @Column(name = "clockTime")
    private String clockTime;
    /**
     * reduceTime and reduceDes are separate columns set independently; nothing here keeps the
     * number and its text in step.
     */
    @Column(name = "reduceTime")
    private int reduceTime;
    @Column(name = "reduceDes")
    private String reduceDes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getClockTime() {
        return clockTime;
    }

    public void setClockTime(String clockTime) {
        this.clockTime = clockTime;
    }

    public int getReduceTime() {
        return reduceTime;
    }

    public void setReduceTime(int reduceTime) {
        this.reduceTime = reduceTime;
    }

    public String getReduceDes() {
        return reduceDes;
    }

    public void setReduceDes(String reduceDes) {
        this.reduceDes = reduceDes;
    }

}
