package com.evretra.bls.mine.event;

/** 绑定手机号成功 */
public class BindPhoneSuccessEvent {

}
