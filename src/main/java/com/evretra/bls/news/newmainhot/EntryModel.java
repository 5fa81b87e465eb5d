package com.evretra.bls.news.newmainhot;

/**
 * One dynamic hot entry (an H5 page shown as an extra news tab). sort > 0 puts the tab after the
 * fixed ones, otherwise before them.
 */
public class EntryModel {

    private String name;
    private String link;
    private int sort;

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getSort() {
        return sort;
    }
}
