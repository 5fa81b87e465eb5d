/*
 * Android package names of messaging and social apps, held as constants on an annotation whose
 * SOURCE retention leaves the annotation itself out of compiled classes.
 */
package com.evretra.bls.uilib.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AppPackageName {
    String APP_WEIXIN = "com.tencent.mm";
    String APP_QQ = "com.tencent.mobileqq";
    String APP_QQ_LIGHT = "com.tencent.qqlite";
    String APP_WEIBO = "com.sina.weibo";
    String APP_FXCHAT = "com.fxchat";
    String APP_FXCHAT_NEW = "com.galvenia.fxchat";
    String APP_QQ_TIM = "com.tencent.tim";
}
