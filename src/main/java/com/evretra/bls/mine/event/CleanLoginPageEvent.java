package com.evretra.bls.mine.event;

/**
 * 去登录或注册时，清理掉所有页面，包括MainActivity。
 */
public class CleanLoginPageEvent {

}
