/*
 * Collects string codes as constants in an annotation type, where every field is implicitly
 * public, static and final. Comments group them into SMS, user, login and VIP sets, and callers
 * use them by name, e.g. CommonSubCode.BLS_SUCCESS.
 */
package com.evretra.bls.uilib.module.common.api;

public @interface CommonSubCode {
    String GET_COUNTRY_SUCCESS = "3000100";
    String GET_PROVINCE_SUCCESS = "3000400";
    String GET_CITY_SUCCESS = "3000500";
    String UP_LOAD_IAMGE_SUCCESS = "0";
    String VIP_TRUE = "1000011";
    String VIP_FALSE = "1000010";
    /**
     * COMMENT_OPEN, BLS_SUCCESS and GET_VIDEO_BANNER all hold "1000000". They match the same value
     * and cannot appear together as case labels in one string switch.
     */
    String COMMENT_OPEN = "1000000";
    String COMMENT_CLOSE = "1000003";

    /**
     * Some codes contain letters, such as "3000b00" and "100C801", so they must be compared as
     * strings. equals is case-sensitive, so "3000b00" does not match "3000B00".
     */
    String BASE_SUCCESS = "3000b00";
    String BLS_SUCCESS = "1000000";
    String BLS_UNKNOWN_ERR = "-1";
    String GET_VIDEO_BANNER = "1000000";
    String ECONOMICS_DELETE_FAILURE_BY_NO = "100C801";
    String ECONOMICS_ADD_FAILURE_BY_YES = "100C701";
    String EXPERT_DOWN = "1016005";
    String EXPERT_REMOVE = "1016006";

    //短信相关错误码
    String SEND_SMS_OPERA_ERROR = "1000603";
    String SEND_SMS_OPERA_REPEAT_ERROR = "1000604";
    String RESET_PSD_OPERA_ERROR = "1000903";
    String VERIFY_SMS_OPERA_ERROR = "1000703";
    String USER_EMAIL_INVALID = "1000608";


    //用户相关
    String USER_ACCOUNT_REMOVED = "1000013";

    //登录相关错误码
    String LOGIN_SEND_SMS_OPERA_ERROR = "1000103";
    String LOGIN_SMS_OPERA_ERROR = "1000203";
    String LOGIN_NOT_EXIST = "1000302";
    String LOGIN_OPERA_ERROR = "1000303";
    String LOGIN_UN_BIND_PHONE = "1000304";
    String LOGIN_BIND_PHONE_OPERA_ERROR = "1000803";

    //VIP相关
    String VIP_LIMIT = "1000007";

    String REPLAY_EMPTY = "1009B01";
    String LOGIN_THIRD_UN_BIND_PHONE = "1001A03";
    String LOGIN_UNBIND_EMAIL = "1001A06";
    String LOGIN_THIRD_FXUN_BIND_PHONE = "1001A05";
    String LOGIN_EMAIL_UNBIND_PHONE = "1001B05";
    String VIP_STRATEGY_NOT_EXIST = "101BE01";
    String VIP_STRATEGY_NOT_BIND_EMAIL = "101BE04";

    String LOGIN_OFFLINE = "1000009";

    String WATCHLIST_UP_LIMIT = "1006A04";

    /**
     * Nine characters long, unlike the seven-character codes around it, so it never equals any of
     * them.
     */
    String UPLOAD_FILE = "111000000";
    /**
     * RADIO_CHAT_CHECK_MESSAGE_SHUT and CHATROOM_SHUT share "100D803", so a check against either
     * one matches both.
     */
    String RADIO_CHAT_CHECK_MESSAGE_SHUT ="100D803";
    String CHATROOM_SHUT ="100D803";
    //暂不支持该语言
    String LANGUAGE_NOT_SUPPORT ="1003C03";
    String COMMENT_SHUT ="1009801";
    String ONE_KEY_LOGIN_PARAM_ERROR ="1002001";
    String ONE_KEY_LOGIN_AUTH_FAIL ="1002002";
    String ONE_KEY_LOGIN_FAIL ="1002003";

    String GET_VIDEO_SOLD_OUT = "1009D02";
    String GET_FEEDBACK_TYPE_ID_SUCCESS = "3002000";
}
