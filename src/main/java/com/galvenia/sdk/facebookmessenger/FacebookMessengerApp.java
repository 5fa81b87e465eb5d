/*
 * Application hook for the Messenger share module: when the app is created it runs the base setup,
 * then logs one error-level message.
 */
package com.galvenia.sdk.facebookmessenger;

import android.app.Application;

import com.galvenia.any.app.STLAnyAppBase;
import com.galvenia.any.utils.LogUtil;

public class FacebookMessengerApp extends STLAnyAppBase<FacebookMessengerParam> {

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        LogUtil.e("FacebookMessengerApp", "onCreate: ");
    }
}
