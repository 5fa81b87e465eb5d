/*
 * Event carrying a popup display type, 1 by default; the one-argument constructor accepts any int
 * without checking it.
 */
package com.evretra.bls.uilib.module.vip.event;

/**
 * Describe: 显示分享送会员弹框消息
 */
public class ShowShareToGetVipPopEvent {

    /**
     * 1 只显示领取vip
     * 2 显示三个内容
     */
    public int type = 1;

    public ShowShareToGetVipPopEvent() {
        //这里是空构造器
    }

    public ShowShareToGetVipPopEvent(int type) {
        this.type = type;
    }
}
