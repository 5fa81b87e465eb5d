package com.evretra.bls.mine.login.logintype.event;

/**
 * @description: 用于切换登陆页面的事件，不携带数据
 */
public class ShowPhoneLoginPage {
}
