package com.galvenia.any.interfaces;

import android.content.Intent;

/**
 * An SDK that handles the intents WeChat sends back to the app's callback activity.
 */
public interface ISTLWxHandler {
    void onHandleWxCreate(Intent intent);
}
