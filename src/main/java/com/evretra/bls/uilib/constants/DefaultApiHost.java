/*
 * Fixed base addresses for every backend the app calls, in four sets picked by prefix: DEV, TEST,
 * PRE and RELEASE. Each set lists front, analysis, push, image, H5, slider, file, ZMQ feed, CT4
 * and websocket hosts under nearly the same names. A second block repeats the four prefixes for
 * group, chat, friend, notification and community services. Nothing here selects a set, so callers
 * read the constant with the active prefix, and a new service needs one constant per prefix. Many
 * entries share a value across sets, so editing one leaves its peers unchanged.
 */
package com.evretra.bls.uilib.constants;

public interface DefaultApiHost {

    //开发环境
    //前置服务【开发环境】
    String DEV_FRONT_SERVICE_HOST = "https://203.0.113.10:31719";//开发
    //分析服务【开发环境】
    String DEV_ANALYSIS_HOST = "https://analysis-staging.example";

    //推送服务【开发环境】
    String DEV_PUSH_HOST = "https://notify-api-staging.example";//开发
    //socket服务【开发环境】
    String DEV_PUSH_WS_HOST = "wss://notify-stream-staging.example/ws";
    //cdn服务【开发环境】
    String DEV_IMAGE_DOWN_HOST = "https://images.example";//新
    //老的cdn（cdn需要区分）【开发环境】
    String DEV_IMAGE_DOWN_HOST_OLD = "https://images-legacy.example";//老
    //H5地址【开发环境】
    String DEV_H5_HOST = "https://mobile-web-dev.example";
    //H5轮播（一般为空）【开发环境】
    String DEV_SLIDER_HOST = "https://carousel-staging.example";//开发
    //文件上传服务【开发环境】
    String DEV_FILE_HOST = "https://files.example";

    //行情行业ZMQ地址集合【开发环境】
    String DEV_MARKET_ZMQ_HOST = "tcp://203.0.113.10:31723";//新开发
    /**
     * VIP market feed on the same host as DEV_MARKET_ZMQ_HOST, one port higher.
     */
    String DEV_MARKET_ZMQ_VIP_HOST = "tcp://203.0.113.10:31724";
    /**
     * Holds exactly the value of DEV_NEWS_ZMQ_HOST, so in this set the VIP sidebar and the news
     * feed share one endpoint; the other three sets give them different values.
     */
    String DEV_VIP_ZMQ_HOST = "tcp://203.0.113.10:31721";//用于vip侧边栏
    String DEV_NEWS_ZMQ_HOST = "tcp://203.0.113.10:31721";//老
    /**
     * One port above DEV_NEWS_ZMQ_HOST on the same host.
     */
    String DEV_NEWS_ZMQ_VIP_HOST = "tcp://203.0.113.10:31722";//老
    /**
     * Long/short analysis feed, on a different host from this set's market and news feeds.
     */
    String DEV_ORDER_ZMQ_HOST = "tcp://192.168.7.44:30126";//多空分析
    /**
     * Same value in the DEV, TEST and PRE sets; RELEASE uses a named host with the same port.
     */
    String DEV_ACCOUNT_ORDER_ZMQ_HOST = "tcp://192.168.7.41:31245";//账户详情数据

    //ct4服务【开发环境】
    String DEV_CT4_TRADE_HOST = "http://192.168.7.136";//开发 新
    //socket服务【开发环境】
    String DEV_MARKET_WEBSOCKET_PUSH_HOST = "wss://quotes-stream-staging.example";//客户行情
    /**
     * Same value as DEV_MARKET_WEBSOCKET_PUSH_HOST. This name puts VIP after MARKET, while the
     * TEST, PRE and RELEASE sets use VIP_MARKET, so a search for one form misses this constant.
     */
    String DEV_MARKET_VIP_WEBSOCKET_PUSH_HOST = "wss://quotes-stream-staging.example";//VIP行情
    /**
     * Identical in all four sets, including RELEASE, as the trailing comment marks.
     */
    String DEV_QUOTE_ANALYSIS_HOST = "https://price-studies.example";//正式
    /**
     * DEV, TEST and PRE share this CT4 push value; only RELEASE has its own.
     */
    String DEV_CT4_PUSH_HOST = "wss://dealer-stream-staging.example";//ct4push


    //测试环境
    //前置服务【测试环境】
    String TEST_FRONT_SERVICE_HOST = "https://api-staging.example";
    //分析服务【测试环境】
    String TEST_ANALYSIS_HOST = "https://analysis-staging.example";
    //推送服务【测试环境】
    String TEST_PUSH_HOST = "https://notify-api-staging.example";//测试
    //socket服务【测试环境】
    String TEST_PUSH_WS_HOST = "wss://notify-stream-staging.example/ws";
    //cdn服务【测试环境】
    String TEST_IMAGE_DOWN_HOST = "https://images.example";//新
    //老的cdn（cdn需要区分）【测试环境】
    String TEST_IMAGE_DOWN_HOST_OLD = "https://images-legacy.example";//老
    //H5地址【测试环境】
    String TEST_H5_HOST = "https://mobile-web-staging.example";
    //H5轮播（一般为空）【测试环境】
    String TEST_SLIDER_HOST = "https://carousel-staging.example";//测试
    //文件上传服务【测试环境】
    String TEST_FILE_HOST = "https://files.example";

    //行情行业ZMQ地址集合【测试环境】
    String TEST_MARKET_ZMQ_HOST = "tcp://192.168.7.200:5600";//基础版
    /**
     * Port pattern repeated in PRE and RELEASE: the VIP feed is the base port plus one, and the
     * sidebar feed sits on a separate lower port.
     */
    String TEST_MARKET_ZMQ_VIP_HOST = "tcp://192.168.7.200:5601";//VIP
    String TEST_VIP_ZMQ_HOST = "tcp://192.168.7.200:5501";//用于vip侧边栏
    /**
     * News feeds run on a different host from this set's market feeds; PRE uses that host with
     * other ports.
     */
    String TEST_NEWS_ZMQ_HOST = "tcp://192.168.7.44:30761";//老
    String TEST_NEWS_ZMQ_VIP_HOST = "tcp://192.168.7.44:31742";//新
    String TEST_ORDER_ZMQ_HOST = "tcp://192.168.7.44:30195";//多空分析
    /**
     * Same value as the DEV and PRE account feeds.
     */
    String TEST_ACCOUNT_ORDER_ZMQ_HOST = "tcp://192.168.7.41:31245";//账户详情推送

    //ct4服务【测试环境】
    String TEST_CT4_TRADE_HOST = "https://dealer-staging.example";//测试 新
    //socket服务【测试环境】
    String TEST_MARKET_WEBSOCKET_PUSH_HOST = "wss://quotes-stream-staging.example";//客户行情推送
    /**
     * Equals TEST_MARKET_WEBSOCKET_PUSH_HOST and the matching DEV and PRE constants.
     */
    String TEST_VIP_MARKET_WEBSOCKET_PUSH_HOST = "wss://quotes-stream-staging.example";//VIP行情推送
    String TEST_QUOTE_ANALYSIS_HOST = "https://price-studies.example";
    String TEST_CT4_PUSH_HOST = "wss://dealer-stream-staging.example";//ct4push


    //预发布环境
    //前置服务【预发布环境】
    String PRE_FRONT_SERVICE_HOST = "https://api-preview.example";//预发布
    //分析服务【预发布环境】
    String PRE_ANALYSIS_HOST = "https://analysis-staging.example";
    //推送服务【预发布环境】
    String PRE_PUSH_HOST = "https://notify-api-staging.example";//测试
    //socket服务【预发布环境】
    String PRE_PUSH_WS_HOST = "wss://notify-stream-staging.example/ws";
    //cdn服务【预发布环境】
    String PRE_IMAGE_DOWN_HOST = "https://images.example";//新
    //老的cdn（cdn需要区分）【预发布环境】
    String PRE_IMAGE_DOWN_HOST_OLD = "https://images-legacy.example";//老
    //H5地址【预发布环境】
    String PRE_H5_HOST = "https://mobile-web-preview.example";
    //H5轮播（一般为空）【预发布环境】
    String PRE_SLIDER_HOST = "https://carousel-staging.example";//测试
    //文件上传服务【预发布环境】
    String PRE_FILE_HOST = "https://files.example";

    //行情行业ZMQ地址集合【预发布环境】
    String PRE_MARKET_ZMQ_HOST = "tcp://192.168.7.201:5600";//基础版
    /**
     * PRE has its own market feed host but the same three ports as TEST.
     */
    String PRE_MARKET_ZMQ_VIP_HOST = "tcp://192.168.7.201:5601";//VIP
    String PRE_VIP_ZMQ_HOST = "tcp://192.168.7.201:5501";//用于vip侧边栏
    /**
     * Same news host as TEST, with different ports.
     */
    String PRE_NEWS_ZMQ_HOST = "tcp://192.168.7.44:31741";//老
    String PRE_NEWS_ZMQ_VIP_HOST = "tcp://192.168.7.44:30034";//新
    /**
     * Port matches RELEASE_ORDER_ZMQ_HOST, while DEV and TEST use other ports.
     */
    String PRE_ORDER_ZMQ_HOST = "tcp://192.168.7.44:30194";//多空分析
    String PRE_ACCOUNT_ORDER_ZMQ_HOST = "tcp://192.168.7.41:31245";//账户详情

    //ct4服务【预发布环境】
    String PRE_CT4_TRADE_HOST = "http://192.168.7.136";//预发布 新
    //socket服务【预发布环境】
    String PRE_MARKET_WEBSOCKET_PUSH_HOST = "wss://quotes-stream-staging.example";//客户行情推送
    /**
     * Both PRE websocket values equal the DEV and TEST ones.
     */
    String PRE_VIP_MARKET_WEBSOCKET_PUSH_HOST = "wss://quotes-stream-staging.example";//VIP行情推送
    String PRE_QUOTE_ANALYSIS_HOST = "https://price-studies.example";
    String PRE_CT4_PUSH_HOST = "wss://dealer-stream-staging.example";//ct4push


    //发布环境
    //前置服务【发布环境】
    String RELEASE_FRONT_SERVICE_HOST = "https://api-main.example";//正式
    //分析服务【发布环境】
    String RELEASE_ANALYSIS_HOST = "https://analysis.example";
    //推送服务【发布环境】
    String RELEASE_PUSH_HOST = "https://notify-api.example";//正式
    //socket服务【发布环境】
    String RELEASE_PUSH_WS_HOST = "wss://notify-stream.example/ws";//正式
    //cdn服务【发布环境】
    String RELEASE_IMAGE_DOWN_HOST = "https://images.example";
    //老的cdn（cdn需要区分）【发布环境】
    String RELEASE_IMAGE_DOWN_HOST_OLD = "https://images-legacy.example";//老
    //H5地址【发布环境】
    String RELEASE_H5_HOST = "https://mobile-web.example";
    //H5轮播（一般为空）【发布环境】
    String RELEASE_SLIDER_HOST = "https://carousel.example";//正式
    //文件上传服务【发布环境】
    String RELEASE_FILE_HOST = "https://files.example";

    //行情行业ZMQ地址集合【发布环境】
    String RELEASE_MARKET_ZMQ_HOST = "tcp://quotes-bus.example:5600";//基础版
    /**
     * RELEASE swaps in named hosts but keeps the TEST and PRE port pattern for the market, VIP and
     * sidebar feeds.
     */
    String RELEASE_MARKET_ZMQ_VIP_HOST = "tcp://quotes-bus.example:5601";//vip
    String RELEASE_VIP_ZMQ_HOST = "tcp://quotes-bus.example:5501";//用于vip侧边栏
    /**
     * News ports form a base-plus-one pair, like the market feeds.
     */
    String RELEASE_NEWS_ZMQ_HOST = "tcp://headlines-bus.example:5550";//老
    String RELEASE_NEWS_ZMQ_VIP_HOST = "tcp://headlines-bus.example:5551";//老
    /**
     * Port matches PRE_ORDER_ZMQ_HOST.
     */
    String RELEASE_ORDER_ZMQ_HOST = "tcp://outlook-bus.example:30194";//多空分析
    /**
     * Port shared with the account feeds of the other three sets.
     */
    String RELEASE_ACCOUNT_ORDER_ZMQ_HOST = "tcp://community-bus.example:31245";//账户详情

    //ct4服务【发布环境】
    String RELEASE_CT4_TRADE_HOST = "https://dealer.example";//正式 新
    //socket服务【发布环境】
    String RELEASE_MARKET_WEBSOCKET_PUSH_HOST = "wss://quotes-stream.example";//行情推送
    /**
     * Same value as RELEASE_MARKET_WEBSOCKET_PUSH_HOST; changing one leaves the other on the old
     * host.
     */
    String RELEASE_VIP_MARKET_WEBSOCKET_PUSH_HOST = "wss://quotes-stream.example";//VIP行情推送
    String RELEASE_QUOTE_ANALYSIS_HOST = "https://price-studies.example";//正式
    /**
     * The only CT4 push value that differs from the other sets.
     */
    String RELEASE_CT4_PUSH_HOST = "wss://dealer-stream.example";//ct4push


    //开发环境
    //群服务【开发环境】
    String DEV_FX_GROUP_HOST = "http://192.168.7.46:32023";

    //基础数据【开发环境】
    String DEV_FX_CHAT_HOST = "http://messenger-core-dev.example";

    //好友【开发环境】
    String DEV_FX_FRIEND_SERVICE = "http://203.0.113.20:32014";

    //消息通知服务【开发环境】
    String DEV_FX_NOTIFICATION_HOST = "http://192.168.7.46:32051";

    //H5服务【开发环境】
    String DEV_FX_NIU_HOST = "http://203.0.113.30:31431";

    //H5服务【开发环境】
    String DEV_FX_NIU_H5_HOST = "https://community-web-staging.example";

    //socket服务【开发环境】
    String DEV_NIU_WEBSOCKET_PUSH_HOST = "wss://community-stream-staging.example";//用户在线状态


    //测试环境
    //群服务【测试环境】
    String TEST_FX_GROUP_HOST = "http://192.168.7.46:32023";

    //基础数据【测试环境】
    String TEST_FX_CHAT_HOST = "http://192.168.7.46:32013";

    //好友【测试环境】
    String TEST_FX_FRIEND_SERVICE = "http://192.168.7.46:32019";

    //消息通知服务【测试环境】
    String TEST_FX_NOTIFICATION_HOST = "http://192.168.7.46:32051";

    //H5服务【测试环境】
    String TEST_FX_NIU_HOST = "http://192.168.7.46:31431";

    //H5服务【测试环境】
    String TEST_FX_NIU_H5_HOST = "https://community-web-staging.example";

    //socket服务【测试环境】
    String TEST_NIU_WEBSOCKET_PUSH_HOST = "wss://community-stream-staging.example";//用户在线状态


    //预发布环境
    //群服务【预发布环境】
    String PRE_FX_GROUP_HOST = "http://192.168.7.46:32023";

    //基础数据【预发布环境】
    String PRE_FX_CHAT_HOST = "http://192.168.7.46:32013";

    //好友【预发布环境】
    String PRE_FX_FRIEND_SERVICE = "http://192.168.7.46:32019";

    //消息通知服务【预发布环境】
    String PRE_FX_NOTIFICATION_HOST = "http://192.168.7.46:32051";

    //H5服务【预发布环境】
    String PRE_FX_NIU_HOST = "http://192.168.7.46:31431";

    //H5服务【预发布环境】
    String PRE_FX_NIU_H5_HOST = "https://community-web-staging.example";

    //socket服务【预发布环境】
    String PRE_NIU_WEBSOCKET_PUSH_HOST = "wss://community-stream-staging.example";//用户在线状态


    //发布环境
    //群服务【发布环境】
    String RELEASE_FX_GROUP_HOST = "https://circles.example";

    //基础数据【发布环境】
    String RELEASE_FX_CHAT_HOST = "https://messenger-core.example";

    //好友【发布环境】
    String RELEASE_FX_FRIEND_SERVICE = "https://contacts.example";

    //消息通知服务【发布环境】
    String RELEASE_FX_NOTIFICATION_HOST = "https://alerts.example";

    //H5服务【发布环境】
    String RELEASE_FX_NIU_HOST = "https://community-mobile.example";

    //H5服务【发布环境】
    String RELEASE_FX_NIU_H5_HOST = "https://community-web.example";

    //socket服务【发布环境】
    String RELEASE_NIU_WEBSOCKET_PUSH_HOST = "wss://community-stream.example";//用户在线状态
}
