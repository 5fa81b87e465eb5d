package com.evretra.bls.uilib.module.mine.event;

/* 未绑定邮箱 */
public class LoginUnBindEmail{
}
