/*
 * Stand-in for Zalo SDK (not served by any registry): only the members this app calls. Sign-in is not available: every request answers with an error.
 */
package com.zing.zalo.zalosdk.oauth;

import org.json.JSONObject;

public interface ZaloOpenAPICallback {
    void onResult(JSONObject data);
}
