/*
 * Holds a list of image strings and an index into it, with getters only.
 */
package com.evretra.bls.market.choicenewsdetail.entity;

import java.util.List;

public class NewsImageH5Bean {

    @SuppressWarnings("all")
    private int index;
    @SuppressWarnings("all")
    private List<String> imgList;

    public int getIndex() {
        return index;
    }

    @SuppressWarnings("all")
    public List<String> getImgList() {
        return imgList;
    }

}
