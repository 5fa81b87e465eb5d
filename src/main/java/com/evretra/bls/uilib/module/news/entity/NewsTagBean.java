/*
 * A selectable news tag whose identity is its numeric tagId alone. equals and hashCode ignore
 * tagName, checked and defaultStatus, so hash sets and list lookups treat two tags with the same
 * id as one.
 */
package com.evretra.bls.uilib.module.news.entity;

public class NewsTagBean {

    private String tagName;
    private int tagId;
    private boolean checked;
    private int defaultStatus;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getTagId() {
        return tagId;
    }


    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getDefaultStatus() {
        return defaultStatus;
    }

    public void setDefaultStatus(int defaultStatus) {
        this.defaultStatus = defaultStatus;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        NewsTagBean o = (NewsTagBean) obj;
        return getTagId() == o.getTagId();
    }

    @Override
    public int hashCode() {
        // Uses the id itself as the hash, matching equals; for example tag 7 hashes to 7.
        return getTagId();
    }
}
