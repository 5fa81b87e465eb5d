/*
 * Sets up the Zalo login module at app start: after the base setup it wraps the Application with
 * the Zalo SDK.
 */
package com.galvenia.sdk.zalo;

import android.app.Application;

import com.galvenia.any.app.STLAnyAppBase;
import com.zing.zalo.zalosdk.oauth.ZaloSDKApplication;

public class ZaloApp extends STLAnyAppBase<ZaloParam> {

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        ZaloSDKApplication.wrap(application);
    }
}
