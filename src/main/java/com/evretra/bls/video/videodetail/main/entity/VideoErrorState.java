/*
 * Int codes 0 to 8 for video error states; the annotation has source retention, so the codes are
 * compared as plain ints at runtime.
 */
package com.evretra.bls.video.videodetail.main.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface VideoErrorState {
    int Gone = 0;
    //普通超时
    int TimeOut = 1;
    //断连
    int Disconnect = 2;
    //用户未登录
    int NoLogin = 3;
    //服务端错误
    int Failture = 4;
    //非Wifi状态
    int MobilePlay = 5;

    //无法获取视频
    int Obtain = 6;
    //其他错误
    int Error = 7;
    //试看
    int UnPay = 8;
}
