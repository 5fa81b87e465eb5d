/*
 * Stand-in for Aliyun number auth / one-tap login (not served by any registry): only the members this app calls. One-tap login is not available: every check and token request reports failure.
 * Answers on the main thread, as the SDK does: the environment check, the token request and the
 * pre-login all fail with code "-1".
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps one shared helper whose listener is replaced by the latest getInstance or setAuthListener
 * call. failToken posts the failure JSON to whichever listener is current when the posted task
 * runs, so a listener swapped in before then receives it.
 */
public class PhoneNumberAuthHelper {
    public static final int SERVICE_TYPE_LOGIN = 2;

    private static final String NOT_AVAILABLE_CODE = "-1";
    private static final String NOT_AVAILABLE_MSG = "one-tap login is not available";
    private static PhoneNumberAuthHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper(listener);
        } else {
            instance.listener = listener;
        }
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String secret) {
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void checkEnvAvailable(int serviceType) {
        failToken();
    }

    public void getLoginToken(Context context, int timeout) {
        failToken();
    }

    /**
     * The vendor passed to onTokenFailed is always null here, and the timeout is ignored.
     */
    public void accelerateLoginPage(int timeout, PreLoginResultListener preLoginListener) {
        if (preLoginListener != null) {
            mainHandler.post(() -> preLoginListener.onTokenFailed(null, failJson()));
        }
    }

    public String getCurrentCarrierName() {
        return "";
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void setUIClickListener(AuthUIControlClickListener clickListener) {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void addAuthRegistViewConfig(String viewId, AuthRegisterViewConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    private void failToken() {
        mainHandler.post(() -> {
            TokenResultListener current = listener;
            if (current != null) {
                current.onTokenFailed(failJson());
            }
        });
    }

    private static String failJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("code", NOT_AVAILABLE_CODE);
            json.put("msg", NOT_AVAILABLE_MSG);
        } catch (JSONException ignored) {
            // both values are plain
        }
        return json.toString();
    }
}
