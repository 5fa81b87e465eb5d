/*
 * Application-level hook for the Facebook SDK module: onCreate defers to the base class, then logs
 * that it ran.
 */
package com.galvenia.sdk.facebook;

import android.app.Application;

import com.galvenia.any.app.STLAnyAppBase;
import com.galvenia.any.utils.LogUtil;

/**
 * Facebook SDK 初始类
 */
public class FacebookApp extends STLAnyAppBase<FacebookParam> {

    @Override
    public void onCreate(Application app) {
        super.onCreate(app);

        LogUtil.e("Facebook", "onCreate: ");
    }
}
