/*
 * Stand-in for Aliyun number auth / one-tap login (not served by any registry): only the members this app calls. One-tap login is not available: every check and token request reports failure.
 */
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
