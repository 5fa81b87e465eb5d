/*
 * Holds the image strings of one news item. small and big have only getters and appear in
 * toString, while sImg has both accessors but is left out of toString.
 */
package com.evretra.bls.uilib.entity;

import java.io.Serializable;

public class NewsImageBean implements Serializable{
    private String small;
    private String big;
    @Override
    public String toString() {
        return "NewsImageBean{" +
                "small='" + small + '\'' +
                ", big='" + big + '\'' +
                '}';
    }

    private String sImg;

    public String getsImg() {
        return sImg;
    }

    public void setsImg(String sImg) {
        this.sImg = sImg;
    }

    public String getSmall() { return small; }
    public String getBig() { return big; }
}
