/*
 * Collects key names as compile-time constants in a companion object, so they are used as
 * SpFrontKey.NAME; each constant's value is a key string, not a host address.
 */
package com.evretra.bls.uilib.constants

class SpFrontKey {
    companion object {
        /**
         * 报告使用的zmq地址 Host
         */
        const val ANALYSIS = "analysis"

        /**
         *服务器地址 Host
         */
        const val MASTER_HOST = "master_host"

        /**
         * 测试服务器地址 Host
         */
        const val FILE_HOST = "file_host"

        /**
         * h5路径地址 Host
         */
        const val H5_HOST = "h5_host"

        //图片链接
        const val IMG_DOWN_LOAD_HOST = "img_down_load_host"
        /**
         * Separate key from IMG_DOWN_LOAD_HOST, so the two image hosts can hold different values.
         */
        const val IMG_DOWN_LOAD_HOST_Old = "img_down_load_host_old"
        const val VIP_ZMQ_HOST = "vip_zmq_host"//VIP行情端口zmq地址 Host
        const val SLIDER_HOST = "slider_host" //轮播图 Host

        /**
         * Normal and VIP keys come in pairs here and below; every string must stay unique, since
         * two constants with one value could not be told apart as keys.
         */
        const val NEWS_ZMQ_HOST = "news_zmq_host"
        const val NEWS_ZMQ_VIP_HOST = "news_zmq_vip_host"
        /**
         * The key string ends in _v2 while the constant name does not; renaming the constant
         * changes nothing, but editing the string makes it a different key.
         */
        const val MARKET_ZMQ_HOST = "market_zmq_host_v2" // 报价中使用的zmq地址 Host
        const val MARKET_ZMQ_VIP_HOST =
            "market_zmq_vip_host_v2" // //VIP行情端口zmq地址 Host
        const val MARKET_WEBSOCKET_PUSH_HOST =
            "market_websocket_push_host" //行情使用的zmq地址，行情websocket地址 Host
        const val MARKET_VIP_WEBSOCKET_PUSH_HOST =
            "market_vip_websocket_push_host" //行情使用的zmq地址，行情websocket地址（VIP） Host
        const val ORDER_ZMQ_HOST = "order_zmq_host" // 交易使用的zmq地址 Host
        const val ACCOUNT_ORDER_ZMQ_HOST =
            "account_order_zmq_host" // 手机验证码使用的zmq地址 Host
        const val NIU_WEBSOCKET_PUSH_HOST = "niu_websocket_push_host" //行情使用的zmq地址 Host
        const val PUSH_HOST = "push_host" //极光推送使用的地址 Host
        const val PUSH_WS_HOST = "push_ws_host" //极光推送使用的地址(websocket) Host

        const val CT4_TRADE_HOST = "ct4_trade_host" //交易服务域名
        const val CT4_PUSH_HOST = "ct4_push_host" //websocket域名
        const val QUOTE_ANALYSIS_HOST = "quote_analysis_host" //华尔街晨报的分析域名

        /**
         * FX_FRIEND_SERVICE breaks the _HOST naming of this group, and its string lacks the _host
         * suffix too.
         */
        const val FX_CHAT_HOST = "fx_chat_host"
        const val FX_GROUP_HOST = "fx_group_host"
        const val FX_FRIEND_SERVICE = "fx_friend_service"
        const val FX_NIU_HOST = "fx_niu_host"
        const val FX_NIU_H5_HOST = "fx_niu_h5_host"
        const val FX_NOTIFICATION_HOST = "fx_notification_host"
    }
}
