/*
 * Holds the base endpoint of each backend service the app talks to, with one string constant per
 * service and deployment stage. Names follow a STAGE_SERVICE pattern, where the stage is DEV, PRE,
 * TEST or RELEASE, so a stage's set of hosts is found by its prefix. Each value carries its own
 * scheme: http or https for request APIs and web pages, wss for websocket feeds, and tcp for the
 * ZMQ-named socket endpoints. Nothing here holds state or runs code.
 */
package com.evretra.bls.uilib.locales.api_scenes.default_set;

/**
 * Interface fields are implicitly public, static and final, and a String set from a literal is a
 * compile-time constant, so Java copies its value into every class that reads it. After editing a
 * value, recompile every user, or those classes keep the old one. A class that implements this
 * interface can use the names unqualified.
 */
public interface DefaultCommonApiHost {
    /**
     * 外汇相关
     */
    String TEST_BM_H5_HOST = "https://broker-crm-test.example";//TODO 国外测试链接
    /**
     * TEST front-service base; the DEV and RELEASE values are declared further down, next to the
     * contest hosts.
     */
    String TEST_FRONT_SERVICE_HOST = "https://api-test.example";//OTODO 国际测试链接


    String PRE_BM_H5_HOST = "https://broker-crm-test.example";//TODO 国外预发布链接
    String PRE_FRONT_SERVICE_HOST = "https://api-pre.example";//TODO 国际预发布链接

    String DEV_BM_H5_HOST = "https://broker-crm-test.example";

    String RELEASE_BM_H5_HOST = "https://broker.example";

    /**
     * The info API for TEST, and PRE below, is plain http to an address in the 192.168 private
     * range plus a port, so it is reachable only inside that network and carries no TLS.
     */
    String TEST_FX_NIU_HOST = "http://192.168.7.46:31431";//资讯的测试连接

    String RELEASE_FX_NIU_HOST = "https://info-mapi.example";//资讯的生产链接


    String TEST_FX_NIU_H5_HOST = "https://info-h5-test.example";//资讯H5的测试连接

    String RELEASE_FX_NIU_H5_HOST = "https://info-h5.example";//资讯H5的生产链接


    String TEST_FX_NIU_WEB_HOST = "https://info-web-api-test.example";//资讯Web的测试连接

    String RELEASE_FX_NIU_WEB_HOST = "https://info-wapi.example";//资讯web的生产链接


    String TEST_NIU_WEBSOCKET_PUSH_HOST = "wss://info-ws-test.example";//资讯websocket的测试链接

    String RELEASE_NIU_WEBSOCKET_PUSH_HOST = "wss://info-ws.example";//资讯websocket的生产链接

    /**
     * Image upload uses one host in TEST, PRE and RELEASE, and only those three stages are defined
     * for it.
     */
    String TEST_FX_IMAGE_HOST = "https://chat-img.example";//资讯 图片上传的测试链接

    String RELEASE_FX_IMAGE_HOST = "https://chat-img.example";//资讯 图片上传的生产链接


    /**
     * File upload has one host for all four stages, kept as four separate constants.
     */
    String TEST_FILE_HOST = "https://upload.example";//文件上传的测试链接

    String RELEASE_FILE_HOST = "https://upload.example";//文件上传的生产链接

    String DEV_FILE_HOST = "https://upload.example";


    String PRE_FX_NIU_HOST = "http://192.168.7.46:31431";//资讯的预发布连接

    String PRE_FX_NIU_H5_HOST = "https://info-h5-test.example";//资讯H5的预发布连接

    String PRE_FX_NIU_WEB_HOST = "https://info-web-api-test.example";//资讯Web的预发布连接

    String PRE_NIU_WEBSOCKET_PUSH_HOST = "wss://info-ws-test.example";//资讯websocket的预发布链接

    String PRE_FX_IMAGE_HOST = "https://chat-img.example";//资讯 图片上传的预发布链接


    String PRE_FILE_HOST = "https://upload.example";//文件上传的预发布链接


    /**
     * The DEV info API uses a different address from TEST and PRE but keeps port 31431.
     */
    String DEV_FX_NIU_HOST = "http://203.0.113.11:31431";//资讯的开发连接

    String DEV_FX_NIU_H5_HOST = "https://info-h5-test.example";//资讯H5的开发连接

    String DEV_FX_NIU_WEB_HOST = "https://info-web-api-test.example";//资讯Web的开发连接

    String DEV_NIU_WEBSOCKET_PUSH_HOST = "wss://info-ws-test.example";//资讯websocket的开发链接

    /**
     * Group chat, like the friend, chat-base and notification services below, is defined only for
     * the PRE, DEV and TEST stages.
     */
    String PRE_FX_GROUP_HOST = "https://chat-group-test.example";//聊天群的预发布链接

    String DEV_FX_GROUP_HOST = "http://192.168.7.46:32023";//聊天群的开发连接

    String TEST_FX_GROUP_HOST = "https://chat-group-test.example";//聊天群的测试链接


    /**
     * H5 web pages get a distinct host in each of the four stages.
     */
    String DEV_H5_HOST = "https://h5-dev.example";//H5 web测试地址

    String PRE_H5_HOST = "https://h5-pre.example";//H5 web预发布地址

    String TEST_H5_HOST = "https://h5-test.example";//H5 web测试地址

    String RELEASE_H5_HOST = "https://h5.example";//H5 web外网正式地址


    /**
     * The account push API shares one host across DEV, PRE and TEST; RELEASE has its own.
     */
    String DEV_PUSH_HOST = "https://push-api-test.example";//账户推送api测试地址

    String PRE_PUSH_HOST = "https://push-api-test.example";//账户推送api预发布地址

    String TEST_PUSH_HOST = "https://push-api-test.example";//账户推送api测试地址

    String RELEASE_PUSH_HOST = "https://push-api.example";//账户推送api正式地址

    String DEV_FRONT_SERVICE_HOST = "https://203.0.113.10:31719";//L后台测试地址

    /**
     * The contest API points to one private http address on port 31001 in DEV, PRE and TEST, while
     * RELEASE uses https.
     */
    String DEV_FX_CONTEST = "http://192.168.7.45:31001";  //大赛测试地址

    String PRE_FX_CONTEST = "http://192.168.7.45:31001";  //大赛测试地址

    String TEST_FX_CONTEST = "http://192.168.7.45:31001";//大赛测试地址

    String RELEASE_FRONT_SERVICE_HOST = "https://api.example";//后台正式地址

    String RELEASE_FX_CONTEST = "https://contest-api.example";//大赛正式地址

    /**
     * These chart quote websocket values include the ct_push path, unlike most hosts in this
     * interface, which end at the host name.
     */
    String RELEASE_H5_CHART_BM_QUOTE_WSS = "wss://broker-ws-push.example/ct_push";//ct4 工具线wss

    String TEST_H5_CHART_BM_QUOTE_WSS = "wss://broker-crm-wss-test.example/ct_push";//bm测试工具线wss

    String PRE_H5_CHART_BM_QUOTE_WSS = "wss://broker-crm-wss-test.example/ct_push";//bm预发布工具线wss

    String DEV_H5_CHART_BM_QUOTE_WSS = "wss://broker-crm-wss-test.example/ct_push";//bm开发工具线wss

    /**
     * Chart account and provider hosts: TEST, PRE and DEV all share the test values.
     */
    String RELEASE_H5_CHART_ACCOUNT_HOST = "https://ct-account.example";

    String RELEASE_H5_CHART_PROVIDER_HOST = "https://ct-provider.example";

    String TEST_H5_CHART_ACCOUNT_HOST = "https://ct-account-test.example";

    String TEST_H5_CHART_PROVIDER_HOST = "https://ct-provider-test.example";

    String PRE_H5_CHART_ACCOUNT_HOST = "https://ct-account-test.example";

    String PRE_H5_CHART_PROVIDER_HOST = "https://ct-provider-test.example";

    String DEV_H5_CHART_ACCOUNT_HOST = "https://ct-account-test.example";

    String DEV_H5_CHART_PROVIDER_HOST = "https://ct-provider-test.example";


    String PRE_NEWS_ZMQ_HOST = "tcp://192.168.7.44:31741";

    String PRE_MARKET_ZMQ_HOST = "tcp://192.168.7.201:5600";

    String PRE_NEWS_ZMQ_VIP_HOST = "tcp://192.168.7.44:30034";

    String PRE_MARKET_ZMQ_VIP_HOST = "tcp://192.168.7.201:5601";

    String PRE_VIP_ZMQ_HOST = "tcp://192.168.7.201:5501";

    String PRE_ACCOUNT_ORDER_ZMQ_HOST = "tcp://192.168.7.41:31245";

    String PRE_ORDER_ZMQ_HOST = "tcp://192.168.7.44:30194";


    /**
     * TEST differs from PRE in the market address and the news ports. The account-order endpoint,
     * on port 31245, is the same in PRE, TEST and DEV.
     */
    String TEST_NEWS_ZMQ_HOST = "tcp://192.168.7.44:30761";

    String TEST_MARKET_ZMQ_HOST = "tcp://192.168.7.200:5600";

    String TEST_NEWS_ZMQ_VIP_HOST = "tcp://192.168.7.44:31742";

    String TEST_MARKET_ZMQ_VIP_HOST = "tcp://192.168.7.200:5601";

    String TEST_VIP_ZMQ_HOST = "tcp://192.168.7.200:5501";

    String TEST_ACCOUNT_ORDER_ZMQ_HOST = "tcp://192.168.7.41:31245";

    String TEST_ORDER_ZMQ_HOST = "tcp://192.168.7.44:30195";


    /**
     * In DEV, the news and VIP endpoints hold the same address and port, so both names refer to
     * one endpoint.
     */
    String DEV_NEWS_ZMQ_HOST = "tcp://203.0.113.10:31721";

    String DEV_MARKET_ZMQ_HOST = "tcp://203.0.113.10:31723";

    String DEV_NEWS_ZMQ_VIP_HOST = "tcp://203.0.113.10:31722";

    String DEV_MARKET_ZMQ_VIP_HOST = "tcp://203.0.113.10:31724";

    String DEV_VIP_ZMQ_HOST = "tcp://203.0.113.10:31721";

    String DEV_ACCOUNT_ORDER_ZMQ_HOST = "tcp://192.168.7.41:31245";

    String DEV_ORDER_ZMQ_HOST = "tcp://192.168.7.44:30126";


    /**
     * RELEASE endpoints use host names instead of raw addresses; market, market VIP and VIP share
     * one host on ports 5600, 5601 and 5501.
     */
    String RELEASE_NEWS_ZMQ_HOST = "tcp://news-push.example:5550";

    String RELEASE_MARKET_ZMQ_HOST = "tcp://quote-push.example:5600";

    String RELEASE_NEWS_ZMQ_VIP_HOST = "tcp://news-push.example:5551";

    String RELEASE_MARKET_ZMQ_VIP_HOST = "tcp://quote-push.example:5601";

    String RELEASE_VIP_ZMQ_HOST = "tcp://quote-push.example:5501";

    String RELEASE_ACCOUNT_ORDER_ZMQ_HOST = "tcp://info-zmq.example:31245";

    String RELEASE_ORDER_ZMQ_HOST = "tcp://macro-push.example:30194";


    /**
     * Every non-RELEASE market websocket, plain and VIP, uses one test host, and the two RELEASE
     * values share another. DEV puts VIP after MARKET in its name, while the other stages put it
     * before, so search for both spellings.
     */
    String PRE_MARKET_WEBSOCKET_PUSH_HOST = "wss://market-wss-test.example";

    String PRE_VIP_MARKET_WEBSOCKET_PUSH_HOST = "wss://market-wss-test.example";

    String TEST_MARKET_WEBSOCKET_PUSH_HOST = "wss://market-wss-test.example";

    String TEST_VIP_MARKET_WEBSOCKET_PUSH_HOST = "wss://market-wss-test.example";

    String DEV_MARKET_WEBSOCKET_PUSH_HOST = "wss://market-wss-test.example";

    String DEV_MARKET_VIP_WEBSOCKET_PUSH_HOST = "wss://market-wss-test.example";

    String RELEASE_MARKET_WEBSOCKET_PUSH_HOST = "wss://market-wss.example";

    String RELEASE_VIP_MARKET_WEBSOCKET_PUSH_HOST = "wss://market-wss.example";

    /**
     * The DEV friend service is plain http to an address with a port, while PRE and TEST use
     * https.
     */
    String PRE_FX_FRIEND_SERVICE = "https://chat-friend-test.example";

    String DEV_FX_FRIEND_SERVICE = "http://203.0.113.12:32014";

    String TEST_FX_FRIEND_SERVICE = "https://chat-friend-test.example";

    String PRE_FX_CHAT_HOST = "https://chat-base-test.example";

    String DEV_FX_CHAT_HOST = "http://chat-base-dev.example";

    String TEST_FX_CHAT_HOST = "https://chat-base-test.example";

    /**
     * The push websocket includes the /ws path; its DEV value is declared near the end of the
     * interface.
     */
    String PRE_PUSH_WS_HOST = "wss://push-ws-test.example/ws";

    String TEST_PUSH_WS_HOST = "wss://push-ws-test.example/ws";

    String RELEASE_PUSH_WS_HOST = "wss://push-ws.example/ws";

    String PRE_FX_NOTIFICATION_HOST = "https://chat-notice-test.example";

    String DEV_FX_NOTIFICATION_HOST = "http://192.168.7.46:32051";

    String TEST_FX_NOTIFICATION_HOST = "https://chat-notice-test.example";

    /**
     * Analysis hosts: PRE, TEST and DEV share one test value.
     */
    String PRE_ANALYSIS_HOST = "https://promotion-api-test.example";

    String TEST_ANALYSIS_HOST = "https://promotion-api-test.example";

    String DEV_ANALYSIS_HOST = "https://promotion-api-test.example";

    String RELEASE_ANALYSIS_HOST = "https://promotion-api.example";

    /**
     * For quote analysis, PRE points to the same host as RELEASE, not to the test host used by
     * TEST and DEV.
     */
    String PRE_QUOTE_ANALYSIS_HOST = "https://quote-analysis.example";

    String TEST_QUOTE_ANALYSIS_HOST = "https://quote-analysis-test.example";

    String DEV_QUOTE_ANALYSIS_HOST = "https://quote-analysis-test.example";

    String RELEASE_QUOTE_ANALYSIS_HOST = "https://quote-analysis.example";

    String PRE_THIRD_LOGIN_HOST = "https://third-login-api-test.example";

    String TEST_THIRD_LOGIN_HOST = "https://third-login-api-test.example";

    String DEV_THIRD_LOGIN_HOST = "https://third-login-api-test.example";

    String RELEASE_THIRD_LOGIN_HOST = "https://third-login.example";

    /**
     * Third-party login for VN uses one host in all four stages.
     */
    String PRE_THIRD_LOGIN_VN_HOST = "https://third-login-vn.example";

    String TEST_THIRD_LOGIN_VN_HOST = "https://third-login-vn.example";

    String DEV_THIRD_LOGIN_VN_HOST = "https://third-login-vn.example";

    String RELEASE_THIRD_LOGIN_VN_HOST = "https://third-login-vn.example";

    String PRE_SLIDER_HOST = "https://slider-h5-test.example";

    String TEST_SLIDER_HOST = "https://slider-h5-test.example";

    String DEV_SLIDER_HOST = "https://slider-h5-test.example";

    String RELEASE_SLIDER_HOST = "https://slider-h5.example";

    /**
     * CT4 push is a websocket feed; PRE, TEST and DEV share one test host.
     */
    String PRE_CT4_PUSH_HOST = "wss://ct-push-test.example";

    String TEST_CT4_PUSH_HOST = "wss://ct-push-test.example";

    String DEV_CT4_PUSH_HOST = "wss://ct-push-test.example";

    String RELEASE_CT4_PUSH_HOST = "wss://ct-push.example";

    /**
     * PRE and DEV CT4 trade hosts are plain http to a private address with no port, so the http
     * default port 80 applies; TEST and RELEASE use https.
     */
    String PRE_CT4_TRADE_HOST = "http://192.168.7.136";

    String TEST_CT4_TRADE_HOST = "https://ct-trader-test.example";

    String DEV_CT4_TRADE_HOST = "http://192.168.7.136";

    String RELEASE_CT4_TRADE_HOST = "https://ct-trader.example";

    /**
     * Every stage has a current image download host and an _OLD one, and all four stages hold the
     * same pair of values.
     */
    String RELEASE_IMAGE_DOWN_HOST = "https://img.example";

    String RELEASE_IMAGE_DOWN_HOST_OLD = "https://img-old.example";

    String PRE_IMAGE_DOWN_HOST = "https://img.example";

    String PRE_IMAGE_DOWN_HOST_OLD = "https://img-old.example";

    String TEST_IMAGE_DOWN_HOST = "https://img.example";

    String TEST_IMAGE_DOWN_HOST_OLD = "https://img-old.example";

    String DEV_IMAGE_DOWN_HOST = "https://img.example";

    String DEV_IMAGE_DOWN_HOST_OLD = "https://img-old.example";


    /**
     * DEV push websocket, identical to the PRE and TEST values.
     */
    String DEV_PUSH_WS_HOST = "wss://push-ws-test.example/ws";

    /**
     * IM constants exist for RELEASE, TEST and PRE. PRE reuses the RELEASE websocket and API
     * values, and only TEST points to separate test hosts.
     */
    String RELEASE_IM_WS = "wss://im-ws.example/ws";

    String RELEASE_IM_HOST = "https://im-api.example";

    String TEST_IM_WS = "wss://im-ws-test.example/ws";

    String TEST_IM_HOST = "https://im-api-test.example";

    String PRE_IM_WS = "wss://im-ws.example/ws";

    String PRE_IM_HOST = "https://im-api.example";
}
