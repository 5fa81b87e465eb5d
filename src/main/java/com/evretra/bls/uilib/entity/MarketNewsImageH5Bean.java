/*
 * Pairs an image list with an index, both fixed at construction. The index is stored without
 * checking that it lies inside imgList.
 */
package com.evretra.bls.uilib.entity;

import java.util.List;

/**
 * 市场数据H5 navigationModel参数
 */
public class MarketNewsImageH5Bean {
    private List<String> imgList;
    private int index;

    public MarketNewsImageH5Bean(List<String> imgList, int index) {
        this.imgList = imgList;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public List<String> getImgList() {
        return imgList;
    }
}
