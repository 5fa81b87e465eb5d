/*
 * Holds one share-grid entry: the label shown to the user and a drawable resource id, which
 * ShareImageDialog2 also uses as the key that picks the share target. The integer type is set only
 * through the three-argument constructor or its setter.
 */
package com.evretra.bls.uilib.widget.share.dialog;

public class SharePlatModel {
    private int type;
    String des;
    int res;

    public SharePlatModel(String des, int res) {
        this.des = des;
        this.res = res;
    }

    public SharePlatModel(int type, String des, int res) {
        this.type = type;
        this.des = des;
        this.res = res;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public String getDes() {
        return des;
    }

    public int getRes() {
        return res;
    }
}
