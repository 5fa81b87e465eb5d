/*
 * Integer codes for each login platform, held in a source-retained annotation that compiled
 * classes do not keep.
 */
package com.evretra.bls.uilib.loginThird;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Describe:登录平台类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LoginPlatType {
    int LOGIN_NORMAL = 0;//普通登录
    int LOGIN_QQ = 1; //qq登录
    int LOGIN_WECHAT = 2; //微信登录
    int LOGIN_FACEBOOK = 4;//facebook登录
    /**
     * Codes are not sequential; no constant here uses 3, 5, 8 or 9.
     */
    int LOGIN_FXCHAT = 7; //feixin登录
    int LOGIN_GOOGLE = 6;//Google登录
    int LOGIN_ZALO = 10;//ZALO登录
    int LOGIN_DOUYIN = 11;//DOUYIN登录
}
