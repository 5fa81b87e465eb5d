package com.evretra.bls.uilib.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The int fields are compile-time constants. OTHERS is 100, so codes 5 to 99 are unassigned here.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface NetErrorType {

    /**
     * 没连接上服务器  一般错误码0
     */
    int NET_UNLINK = 0;

    /**
     * socket超时  一般错误码1
     */
    int NET_TIMEOUT = 1;

    /**
     * 请求参数问题，用户传递的错误  一般错误码2
     */
    int PARAMETER = 2;

    /**
     * 业务错误，不是全局错误  一般错误码3
     */
    int BUSINESS = 3;

    /**
     * 未登录/登录态过期  一般错误码4
     */
    int UN_LOGIN = 4;

    /**
     * 其他错误，这里不考虑  一般错误码100
     */
    int OTHERS = 100;
}
