/*
 * Stand-in for Aliyun number auth / one-tap login (not served by any registry): only the members this app calls. One-tap login is not available: every check and token request reports failure.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
