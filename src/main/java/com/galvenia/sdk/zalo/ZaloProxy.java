/*
 * Signs in with Zalo through a code exchange guarded by a verifier and challenge pair. login
 * creates a fresh verifier, derives its challenge and starts app-based authentication. The OAuth
 * code that comes back is traded, together with the stored verifier, for an access token, which is
 * passed to checkLogin. The host must forward activity results so the Zalo SDK can finish
 * authentication. Logout unauthenticates and reports success at once; init and share do nothing.
 */
package com.galvenia.sdk.zalo;

import android.content.Intent;
import android.util.Base64;
import android.util.Log;

import com.galvenia.any.base.STLSdkBase;
import com.galvenia.any.constant.STLAnySDKConstant;
import com.galvenia.any.param.STLAnyShareParam;
import com.galvenia.any.token.UserInfoParams;
import com.zing.zalo.zalosdk.oauth.LoginVia;
import com.zing.zalo.zalosdk.oauth.OAuthCompleteListener;
import com.zing.zalo.zalosdk.oauth.OauthResponse;
import com.zing.zalo.zalosdk.oauth.ZaloOpenAPICallback;
import com.zing.zalo.zalosdk.oauth.ZaloSDK;
import com.zing.zalo.zalosdk.oauth.model.ErrorResponse;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import org.json.JSONObject;

public class ZaloProxy extends STLSdkBase<ZaloParam> {

    private static final String TAG = "Zalo";

    /**
     * Kept between login and the token exchange; a second login before the exchange replaces it,
     * so the exchange uses the newest verifier.
     */
    private String codeVerifier;
    private String codeChallenge;

    @Override
    public void login() {
        // A new pair is made for each attempt; the challenge goes out with the login request and
        // the verifier only with the code exchange.
        codeVerifier = genCodeVerifier();
        codeChallenge = genCodeChallenge(codeVerifier);
        ZaloSDK.Instance.authenticateZaloWithAuthenType(
                getActivity(),
                LoginVia.APP,
                codeChallenge,
                new OAuthCompleteListener() {
                    @Override
                    public void onAuthenError(ErrorResponse errorResponse) {
                        Log.d(TAG, "onAuthenError: " + errorResponse.getErrorCode() + " " + errorResponse.getErrorMsg());
                        super.onAuthenError(errorResponse);
                        // Reports the Zalo error message to the framework callback as a login
                        // failure.
                        ZaloProxy.this.onCallback(STLAnySDKConstant.LOGIN_FAIL, errorResponse.getErrorMsg());
                    }

                    @Override
                    public void onGetOAuthComplete(OauthResponse response) {
                        String code = response.getOauthCode();
                        getAccessTokenByOAuthCode(code);
                    }
                });
    }

    private void getAccessTokenByOAuthCode(String code) {
        ZaloSDK.Instance.getAccessTokenByOAuthCode(getContext(), code, codeVerifier, new ZaloOpenAPICallback() {
            @Override
            public void onResult(JSONObject data) {
                Log.d(TAG, "onResult: " + data.toString());
                // A missing extCode falls back to -8000, which is nonzero, so such responses count
                // as failures.
                int code = data.optInt("extCode", -8000);
                if (code == 0) {
                    String accessToken = data.optString("access_token");
                    String refreshToken = data.optString("refresh_token");
                    String expiresIn = data.optString("expires_in");

                    UserInfoParams params = new UserInfoParams();
                    // Only the access token is passed on; no uid is set for checkLogin here.
                    params.setToken(accessToken);

                    ZaloProxy.this.checkLogin(params);

                } else {
                    String msg = data.optString("errorMsg", "");
                    ZaloProxy.this.onCallback(STLAnySDKConstant.LOGIN_FAIL, msg);
                }
            }
        });
    }

    @Override
    public void loginOut() {
        ZaloSDK.Instance.unauthenticate();
        // Success is reported right after the unauthenticate call, without waiting for any result.
        onCallback(STLAnySDKConstant.LOGIN_OUT_SUCCESS, "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ZaloSDK.Instance.onActivityResult(getActivity(), requestCode, resultCode, data);
    }

    private String genCodeVerifier() {
        SecureRandom sr = new SecureRandom();
        // 32 random bytes encode to 43 URL-safe characters with no padding and no line breaks,
        // since 32 × 8 / 6 rounds up to 43.
        byte[] code = new byte[32];
        sr.nextBytes(code);
        return Base64.encodeToString(code, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    private String genCodeChallenge(String codeVerifier) {
        try {
            // Hashes the ASCII bytes of the verifier with SHA-256; the 32-byte digest also encodes
            // to 43 characters.
            byte[] bytes = codeVerifier.getBytes(StandardCharsets.US_ASCII);
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(bytes, 0, bytes.length);
            byte[] digest = messageDigest.digest();
            return Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On any exception the challenge is an empty string, and login sends it as it is.
        return "";
    }

    @Override
    public void initSdk() {

    }

    @Override
    public void share(STLAnyShareParam anyShareParam) {

    }
}
