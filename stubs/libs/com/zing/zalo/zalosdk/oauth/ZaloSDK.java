/*
 * Stand-in for Zalo SDK (not served by any registry): only the members this app calls. Sign-in is not available: every request answers with an error.
 */
package com.zing.zalo.zalosdk.oauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zing.zalo.zalosdk.oauth.model.ErrorResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class ZaloSDK {
    public static final ZaloSDK Instance = new ZaloSDK();

    private static final int NOT_AVAILABLE = -1;
    private static final String NOT_AVAILABLE_MSG = "Zalo sign-in is not available";

    private ZaloSDK() {
    }

    public void authenticateZaloWithAuthenType(Activity activity, LoginVia loginVia, String codeChallenge,
                                               OAuthCompleteListener listener) {
        if (listener != null) {
            listener.onAuthenError(new ErrorResponse(NOT_AVAILABLE, NOT_AVAILABLE_MSG));
        }
    }

    public void getAccessTokenByOAuthCode(Context context, String oauthCode, String codeVerifier,
                                          ZaloOpenAPICallback callback) {
        if (callback == null) {
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("extCode", NOT_AVAILABLE);
            data.put("errorMsg", NOT_AVAILABLE_MSG);
        } catch (JSONException ignored) {
            // both values are plain
        }
        callback.onResult(data);
    }

    public void unauthenticate() {
    }

    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }
}
