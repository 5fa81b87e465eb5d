/*
 * Stand-in for Zalo SDK (not served by any registry): only the members this app calls. Sign-in is not available: every request answers with an error.
 */
package com.zing.zalo.zalosdk.oauth;

import com.zing.zalo.zalosdk.oauth.model.ErrorResponse;

public class OAuthCompleteListener {
    public void onAuthenError(ErrorResponse errorResponse) {
    }

    public void onGetOAuthComplete(OauthResponse response) {
    }
}
