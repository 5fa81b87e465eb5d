package com.galvenia.any.listener;

/**
 * Result of an SDK action. code: 1 share done, 2 share failed, 4 login done (msg is the user info
 * as JSON), 5 login failed, 7 logged out, 8 cancelled; sdkId names the SDK.
 */
public interface STLAnyListener {
    void onCallBack(int code, int sdkId, String msg);
}
