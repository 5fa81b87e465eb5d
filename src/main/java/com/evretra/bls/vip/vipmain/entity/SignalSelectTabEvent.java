/*
 * An event whose selectIndex is the ViewPager2 page VipMainFragment switches to.
 */
package com.evretra.bls.vip.vipmain.entity;

public class SignalSelectTabEvent {

    public int selectIndex;

    public SignalSelectTabEvent(int selectIndex) {
        this.selectIndex = selectIndex;
    }
}
