/*
 * Supplies four fixed sets of service endpoints as nested subclasses of EnvHostBase named Release,
 * PreRelease, Test and Debug, one set per build environment. Each constructor fills the same 28
 * inherited fields by calling getHostById with a storage key and a default for that environment,
 * so a locally saved address overrides the default field by field. All four classes read the same
 * keys from the same preference file, so an override saved once is picked up by whichever
 * environment is constructed. The classes can be built in any order.
 */
package com.evretra.bls.uilib.locales.api_scenes.default_set;

import com.galvenia.common.sp.BLSpUtils;

/**
 * Has no fields or instances of its own; it only groups the shared lookup helper with the
 * environment classes, which are static so they can be created without an EnvHostType object.
 */
public class EnvHostType {
    // 优先读取 SP 中保存的地址，没有时使用默认值
    private static String getHostById(String id,String def){
        // Every key is looked up in the single preference file "sp_file_front_service" through the
        // BLSpUtils singleton. Because the file name is fixed here, all environments share one set
        // of keys; for example, saving master_host there changes MasterHost for Release and Debug
        // alike.
        return BLSpUtils.getInstance().getString("sp_file_front_service",id,def);
    }

    /**
     * Defaults here are public host names rather than raw addresses, and a value already stored
     * under a key still takes precedence.
     */
    public static class Release extends EnvHostBase{
        /**
         * Each key is read once, while the constructor runs, so a value saved later only reaches
         * instances built after the save.
         */
        public Release() {
            MasterHost = getHostById("master_host", "https://api.appmain.example");
            H5Host = getHostById("h5_host", "https://m.appmain.example");
            FileHost = getHostById("file_host", "https://upload.uploads.example");
            ImgDownLoadHost = getHostById("img_down_load_host", "https://img.appmain.example");
            ImgDownLoadHostOld = getHostById("img_down_load_host_old", "https://img.imgcdn.example");
            NewsZMQHost = getHostById("news_zmq_host", "tcp://newspush.appmain.example:5550");
            NewsZMQVIPHost = getHostById("news_zmq_vip_host", "tcp://newspush.appmain.example:5551");
            // The stored key carries a _v2 suffix that the field name lacks, so an override for
            // MarketZMQHost must be saved under market_zmq_host_v2; a value under market_zmq_host
            // is not read here.
            MarketZMQHost = getHostById("market_zmq_host_v2", "tcp://quotespush.appmain.example:5600");
            MarketZMQVIPHost = getHostById("market_zmq_vip_host_v2", "tcp://quotespush.appmain.example:5601");
            VipZMQHost = getHostById("vip_zmq_host", "tcp://quotespush.appmain.example:5501");
            AccountOrderZMQHost = getHostById("account_order_zmq_host", "tcp://fxtrade-zmq.chatsvc.example:31245");
            // OderZMQHost is filled from the key order_zmq_host, so a saved override must match
            // the key, not the field name.
            OderZMQHost = getHostById("order_zmq_host", "tcp://macropush.appmain.example:30194");
            pushWSHost = getHostById("push_ws_host", "wss://push.prodsvc.example/ws");
            pushHost = getHostById("push_host", "https://pushapi.prodsvc.example");
            sliderHost = getHostById("slider_host", "https://slider-h5.prodsvc.example");
            // The key here is plain analysis, without the _host suffix that most other keys use.
            analysisHost = getHostById("analysis", "https://promotionapi.prodsvc.example");
            fxChatHost = getHostById("fx_chat_host", "https://base-api.chatsvc.example");
            fxFriendService = getHostById("fx_friend_service", "https://friend-api.chatsvc.example");
            fxGroupHost = getHostById("fx_group_host", "https://group-api.chatsvc.example");
            fxNiuHost = getHostById("fx_niu_host", "https://fxtrade-mapi.chatsvc.example");
            fxNiuH5Host = getHostById("fx_niu_h5_host", "https://m.chatsvc.example");
            fxNotificationHost = getHostById("fx_notification_host", "https://notice-api.chatsvc.example");
            quoteAnalysisHost = getHostById("quote_analysis_host", "https://quote-teck-analysis.prodsvc.example");
            ct4TradeHost = getHostById("ct4_trade_host", "https://ct-trader.appmain.example");
            ct4PushHost = getHostById("ct4_push_host", "wss://wss-ct-push.appmain.example");
            // Both market WebSocket fields default to the same address in this environment but
            // read separate keys, so either one can be overridden without touching the other.
            marketWebSocketHost = getHostById("market_websocket_push_host", "wss://wsspush.appmain.example");
            marketVipWebSocketHost = getHostById("market_vip_websocket_push_host", "wss://wsspush.appmain.example");
            niuWebSocketHost = getHostById("niu_websocket_push_host", "wss://fxtrade-ws.chatsvc.example");
        }
    }
    /**
     * Defaults mix public host names with private-network addresses and ports; the keys are
     * identical to those in Release, so one saved override applies to both.
     */
    public static class PreRelease extends EnvHostBase{
        public PreRelease() {
            MasterHost = getHostById("master_host", "https://preapi.appmain.example");
            H5Host = getHostById("h5_host", "https://preappm.prestage.example");
            FileHost = getHostById("file_host", "https://upload.uploads.example");
            ImgDownLoadHost = getHostById("img_down_load_host", "https://img.appmain.example");
            ImgDownLoadHostOld = getHostById("img_down_load_host_old", "https://img.imgcdn.example");
            NewsZMQHost = getHostById("news_zmq_host", "tcp://192.168.7.44:31741");
            NewsZMQVIPHost = getHostById("news_zmq_vip_host", "tcp://192.168.7.44:30034");
            MarketZMQHost = getHostById("market_zmq_host_v2", "tcp://192.168.7.201:5600");
            MarketZMQVIPHost = getHostById("market_zmq_vip_host_v2", "tcp://192.168.7.201:5601");
            VipZMQHost = getHostById("vip_zmq_host", "tcp://192.168.7.201:5501");
            AccountOrderZMQHost = getHostById("account_order_zmq_host", "tcp://192.168.7.41:31245");
            OderZMQHost = getHostById("order_zmq_host", "tcp://192.168.7.44:30194");
            pushWSHost = getHostById("push_ws_host", "wss://push.testsvc.example/ws");
            pushHost = getHostById("push_host", "https://pushapi-test.testsvc.example");
            sliderHost = getHostById("slider_host", "https://slider-h5-test.testsvc.example");
            analysisHost = getHostById("analysis", "https://qrpromotionapitest.testsvc.example");
            fxChatHost = getHostById("fx_chat_host", "http://192.168.7.46:32013");
            fxFriendService = getHostById("fx_friend_service", "http://192.168.7.46:32019");
            fxGroupHost = getHostById("fx_group_host", "http://192.168.7.46:32023");
            fxNiuHost = getHostById("fx_niu_host", "http://192.168.7.46:31431");
            fxNiuH5Host = getHostById("fx_niu_h5_host", "https://testh5trade.testsvc.example");
            fxNotificationHost = getHostById("fx_notification_host", "http://192.168.7.46:32051");
            // quoteAnalysisHost has the same default in all four environments, as do FileHost,
            // ImgDownLoadHost and ImgDownLoadHostOld.
            quoteAnalysisHost = getHostById("quote_analysis_host", "https://quote-teck-analysis.prodsvc.example");
            ct4TradeHost = getHostById("ct4_trade_host", "http://192.168.7.136");
            ct4PushHost = getHostById("ct4_push_host", "wss://test-wss-ct-push.testsvc.example");
            marketWebSocketHost = getHostById("market_websocket_push_host", "wss://testappwss.testsvc.example");
            marketVipWebSocketHost = getHostById("market_vip_websocket_push_host", "wss://testappwss.testsvc.example");
            niuWebSocketHost = getHostById("niu_websocket_push_host", "wss://testtradeapiws.testsvc.example");
        }
    }
    /**
     * Test defaults match PreRelease except for MasterHost, H5Host, the five news, market and VIP
     * ZMQ endpoints, OderZMQHost and ct4TradeHost; the fx and push defaults are identical.
     */
    public static class Test extends EnvHostBase{
        public Test() {
            MasterHost = getHostById("master_host", "https://testappapi.testsvc.example");
            H5Host = getHostById("h5_host", "https://testappm.testsvc.example");
            FileHost = getHostById("file_host", "https://upload.uploads.example");
            ImgDownLoadHost = getHostById("img_down_load_host", "https://img.appmain.example");
            ImgDownLoadHostOld = getHostById("img_down_load_host_old", "https://img.imgcdn.example");
            NewsZMQHost = getHostById("news_zmq_host", "tcp://192.168.7.44:30761");
            NewsZMQVIPHost = getHostById("news_zmq_vip_host", "tcp://192.168.7.44:31742");
            MarketZMQHost = getHostById("market_zmq_host_v2", "tcp://192.168.7.200:5600");
            MarketZMQVIPHost = getHostById("market_zmq_vip_host_v2", "tcp://192.168.7.200:5601");
            VipZMQHost = getHostById("vip_zmq_host", "tcp://192.168.7.200:5501");
            AccountOrderZMQHost = getHostById("account_order_zmq_host", "tcp://192.168.7.41:31245");
            OderZMQHost = getHostById("order_zmq_host", "tcp://192.168.7.44:30195");
            pushWSHost = getHostById("push_ws_host", "wss://push.testsvc.example/ws");
            pushHost = getHostById("push_host", "https://pushapi-test.testsvc.example");
            sliderHost = getHostById("slider_host", "https://slider-h5-test.testsvc.example");
            analysisHost = getHostById("analysis", "https://qrpromotionapitest.testsvc.example");
            fxChatHost = getHostById("fx_chat_host", "http://192.168.7.46:32013");
            fxFriendService = getHostById("fx_friend_service", "http://192.168.7.46:32019");
            fxGroupHost = getHostById("fx_group_host", "http://192.168.7.46:32023");
            fxNiuHost = getHostById("fx_niu_host", "http://192.168.7.46:31431");
            fxNiuH5Host = getHostById("fx_niu_h5_host", "https://testh5trade.testsvc.example");
            fxNotificationHost = getHostById("fx_notification_host", "http://192.168.7.46:32051");
            quoteAnalysisHost = getHostById("quote_analysis_host", "https://quote-teck-analysis.prodsvc.example");
            // Unlike PreRelease, the default trade host here is an https host name rather than a
            // plain http address.
            ct4TradeHost = getHostById("ct4_trade_host", "https://test-ct-trader.testsvc.example");
            ct4PushHost = getHostById("ct4_push_host", "wss://test-wss-ct-push.testsvc.example");
            marketWebSocketHost = getHostById("market_websocket_push_host", "wss://testappwss.testsvc.example");
            marketVipWebSocketHost = getHostById("market_vip_websocket_push_host", "wss://testappwss.testsvc.example");
            niuWebSocketHost = getHostById("niu_websocket_push_host", "wss://testtradeapiws.testsvc.example");
        }
    }
    /**
     * Debug points most ZMQ defaults at one host with adjacent ports, while several other
     * defaults, such as fxGroupHost and fxNotificationHost, match the Test ones.
     */
    public static class Debug extends EnvHostBase{
        public Debug() {
            // The master default is an https address given by IP and port instead of a host name.
            MasterHost = getHostById("master_host", "https://203.0.113.10:31719");
            H5Host = getHostById("h5_host", "https://devappm.testsvc.example");
            FileHost = getHostById("file_host", "https://upload.uploads.example");
            ImgDownLoadHost = getHostById("img_down_load_host", "https://img.appmain.example");
            ImgDownLoadHostOld = getHostById("img_down_load_host_old", "https://img.imgcdn.example");
            NewsZMQHost = getHostById("news_zmq_host", "tcp://203.0.113.10:31721");
            NewsZMQVIPHost = getHostById("news_zmq_vip_host", "tcp://203.0.113.10:31722");
            MarketZMQHost = getHostById("market_zmq_host_v2", "tcp://203.0.113.10:31723");
            MarketZMQVIPHost = getHostById("market_zmq_vip_host_v2", "tcp://203.0.113.10:31724");
            VipZMQHost = getHostById("vip_zmq_host", "tcp://203.0.113.10:31721");
            AccountOrderZMQHost = getHostById("account_order_zmq_host", "tcp://192.168.7.41:31245");
            OderZMQHost = getHostById("order_zmq_host", "tcp://192.168.7.44:30126");
            pushWSHost = getHostById("push_ws_host", "wss://push.testsvc.example/ws");
            pushHost = getHostById("push_host", "https://pushapi-test.testsvc.example");
            sliderHost = getHostById("slider_host", "https://slider-h5-test.testsvc.example");
            analysisHost = getHostById("analysis", "https://qrpromotionapitest.testsvc.example");
            // fxChatHost defaults to a plain http host name here, where PreRelease and Test use an
            // address and port.
            fxChatHost = getHostById("fx_chat_host", "http://chat-baseservice-user.testsvc.example");
            fxFriendService = getHostById("fx_friend_service", "http://203.0.113.20:32014");
            fxGroupHost = getHostById("fx_group_host", "http://192.168.7.46:32023");
            fxNiuHost = getHostById("fx_niu_host", "http://203.0.113.30:31431");
            fxNiuH5Host = getHostById("fx_niu_h5_host", "https://testh5trade.testsvc.example");
            fxNotificationHost = getHostById("fx_notification_host", "http://192.168.7.46:32051");
            quoteAnalysisHost = getHostById("quote_analysis_host", "https://quote-teck-analysis.prodsvc.example");

            // ct4TradeHost shares its default with PreRelease rather than with Test.
            ct4TradeHost = getHostById("ct4_trade_host", "http://192.168.7.136");
            ct4PushHost = getHostById("ct4_push_host", "wss://test-wss-ct-push.testsvc.example");
            marketWebSocketHost = getHostById("market_websocket_push_host", "wss://testappwss.testsvc.example");
            marketVipWebSocketHost = getHostById("market_vip_websocket_push_host", "wss://testappwss.testsvc.example");
            // Last of the 28 assignments; a field added to EnvHostBase must be filled in each of
            // the four constructors, or it keeps whatever value EnvHostBase gives it.
            niuWebSocketHost = getHostById("niu_websocket_push_host", "wss://testtradeapiws.testsvc.example");
        }
    }
}
