/*
 * Stand-in for Zalo SDK (not served by any registry): only the members this app calls. Sign-in is not available: every request answers with an error.
 */
package com.zing.zalo.zalosdk.oauth;

public enum LoginVia {
    APP,
    WEB,
    APP_OR_WEB
}
