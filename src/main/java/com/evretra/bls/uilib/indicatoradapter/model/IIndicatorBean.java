/*
 * Item contract read by the navigation adapters: the title text and whether the tab shows a point.
 */
package com.evretra.bls.uilib.indicatoradapter.model;

/**
 * @zh 接收导航栏数据实体需要实现的接口
 */
public interface IIndicatorBean {

    String getName();

    boolean showPoint();
}
