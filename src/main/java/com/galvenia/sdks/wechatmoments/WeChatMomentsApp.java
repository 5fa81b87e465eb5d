/*
 * Application hook for the Moments module, typed by WeChatMomentsParam; onCreate only runs the
 * base setup.
 */
package com.galvenia.sdks.wechatmoments;

import android.app.Application;

import com.galvenia.any.app.STLAnyAppBase;

public class WeChatMomentsApp extends STLAnyAppBase<WeChatMomentsParam> {

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);

    }

}
