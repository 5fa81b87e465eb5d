/*
 * Application hook for the WeChat module, typed by WeChatParam; onCreate only runs the base setup.
 */
package com.galvenia.sdks.wechat;

import android.app.Application;

import com.galvenia.any.app.STLAnyAppBase;

public class WeChatApp extends STLAnyAppBase<WeChatParam> {

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
    }

}
