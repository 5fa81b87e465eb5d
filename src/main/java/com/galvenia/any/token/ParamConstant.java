/*
 * Fixed values for the login backend: the release, regional and debug hosts that getHost falls
 * back to, full URL prefixes, and the same user info path suffix that getCheckLoginUrl writes out.
 */
package com.galvenia.any.token;

public interface ParamConstant {
    // Constant
    /** 安卓 */
    int CLIENT_ANDROID = 2;

    // 域名 API
    String RELEASE_HOST = "https://login.backend.example";
    String RELEASE_VIETNAM_HOST = "https://login-vn.backend.example";
    // 域名 URL
    String RELEASE_URL = "https://login.backend.example/third-login/";
    String DEBUG_HOST = "http://192.168.7.45:32683";
    String DEBUG_URL = "https://login-test.backend.example/third-login/";
    String RELEASE_VIETNAM_URL = "https://login-nv.backend.example/third-login/";

    // 请求地址 URL
    String USER_INFO = "/userinfo";
}
