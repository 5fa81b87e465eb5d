/*
 * Mutable, so setContent can swap the text of an existing cell object in place.
 */
package com.evretra.bls.uilib.entity;

/**
 * 图表标记框 (MarkView) 中的一格文字
 */
public class MarkViewItemBean {
    private String content;

    public MarkViewItemBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
