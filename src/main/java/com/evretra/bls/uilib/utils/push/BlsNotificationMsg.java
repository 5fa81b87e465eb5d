/*
 * Plain Serializable holder for one push message, filled through setters and read through getters
 * with no checks, so any String field may be null. With only int and String fields, the whole
 * object can be written with standard Java serialization.
 */
package com.evretra.bls.uilib.utils.push;

import java.io.Serializable;

/**
 * A push message: type (BlsPushPlatType) says what it is, data holds its JSON, attachUrl a page to open.
 */
public class BlsNotificationMsg implements Serializable {

    /**
     * An int field, so it reads 0 until setType is called.
     */
    private int type;
    private String title;
    private String content;
    private String data;
    private String attachUrl;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getAttachUrl() {
        return attachUrl;
    }

    public void setAttachUrl(String attachUrl) {
        this.attachUrl = attachUrl;
    }

}
