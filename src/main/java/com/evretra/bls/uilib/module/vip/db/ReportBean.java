/*
 * A plain record that xUtils maps to the ReportBean table through its annotations, one row per
 * report, with a getter and setter for each column.
 */
package com.evretra.bls.uilib.module.vip.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * A research report of the VIP area; the table keeps which reports were read (ReportDao).
 */
@Table(name = "ReportBean")
public class ReportBean {

    /**
     * The key is not generated by the database (autoGen = false), so the caller must set it before
     * saving, and two beans with one id address the same row.
     */
    @Column(name = "id", isId = true, autoGen = false)
    private int id;
    @Column(name = "title")
    private String title;
    @Column(name = "category")
    private String category;
    @Column(name = "image")
    private String image;
    @Column(name = "publishTime")
    private long publishTime;
    /**
     * A new bean starts unread (false) until setRead(true) is called.
     */
    @Column(name = "read")
    private boolean read;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

}
