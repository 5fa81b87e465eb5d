/*
 * BlsOtherLogin calls this on the main thread with one login outcome.
 */
package com.evretra.bls.uilib.loginThird;

public interface OnLoginListener {
    void onLogin(ThirdUserModel userModel);

    void onCancel(String platName);

    void onError(String platName, String error);
}
