/*
 * Pairs a type code, CYCLE or LIST, with a single CycleBean and a CycleBean list. Nothing here
 * checks which fields are set for which type.
 */
package com.evretra.bls.video.videolist.main.entity;

import com.evretra.bls.video.videomain.entity.CycleBean;

import java.util.List;

public class VideoTypeBean {
    public static final int CYCLE = 1;
    public static final int LIST = 2;

    /**
     * Defaults to 0, which matches neither constant.
     */
    private int type;

    private CycleBean bean;
    private List<CycleBean> cycleBeans;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public CycleBean getBean() {
        return bean;
    }

    public void setBean(CycleBean bean) {
        this.bean = bean;
    }

    public List<CycleBean> getCycleBeans() {
        return cycleBeans;
    }

    public void setCycleBeans(List<CycleBean> cycleBeans) {
        this.cycleBeans = cycleBeans;
    }
}
