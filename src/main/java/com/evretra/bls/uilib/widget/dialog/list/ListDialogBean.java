/*
 * Holds one list row: an optional drawable resource, an optional name and an optional tint color.
 * Int fields that are not set stay 0, and the adapters read 0 as no icon or no tint.
 */
package com.evretra.bls.uilib.widget.dialog.list;

import java.io.Serializable;

public class ListDialogBean implements Serializable {
    private int imgRes;
    private String name;
    /**
     * Color int used as the icon tint. Since 0 means no tint, fully transparent black cannot be
     * used as a tint.
     */
    private int imgTint;

    public ListDialogBean(String name) {
        this.name = name;
    }

    public ListDialogBean(int imgRes) {
        this.imgRes = imgRes;
    }

    public ListDialogBean(int imgRes, String name) {
        this.imgRes = imgRes;
        this.name = name;
    }

    public ListDialogBean(int imgRes, int imgTint, String name) {
        this.imgRes = imgRes;
        this.imgTint = imgTint;
        this.name = name;
    }

    public int getImgRes() {
        return imgRes;
    }

    public String getName() {
        return name;
    }

    public int getImgTint() {
        return imgTint;
    }

    public void setImgTint(int imgTint) {
        this.imgTint = imgTint;
    }
}
