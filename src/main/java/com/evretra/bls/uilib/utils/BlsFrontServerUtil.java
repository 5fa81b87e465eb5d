/*
 * Resolves the network hosts the app talks to and keeps them up to date from a front-service
 * lookup. init builds one EnvHostBase from hosts saved in the "sp_file_front_service" preferences,
 * using the current locale's built-in hosts for any key not yet saved, and activates it. It then
 * configures and starts FrontServiceManager. When a lookup result arrives, the callback caches its
 * JSON, notifies registered listeners, overwrites the hosts whose service ids it knows, saves
 * every host back to preferences and activates the same EnvHostBase again. The onSuccess and
 * onFail callbacks only re-activate it. getCommonH5HostQueryParam later reads the active hosts to
 * build a query string for H5 pages.
 */
package com.evretra.bls.uilib.utils;

import android.text.TextUtils;

import com.evretra.bls.uilib.locales.CurLocales;
import com.evretra.bls.uilib.locales.api_scenes.default_set.EnvHostBase;
import com.evretra.bls.uilib.utils.net.HeaderHelper;
import com.evretra.commonlib.project.ProjectFlavorUtils;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.frontservice.FrontServiceBean;
import com.galvenia.common.frontservice.FrontServiceConfig;
import com.galvenia.common.frontservice.FrontServiceManager;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.sp.BLSpUtils;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.lib_stlanalysis.analysis.StlAnalysisManager;

import java.util.List;
import java.util.Map;

public class BlsFrontServerUtil {
    /**
     * One preferences file holds every saved host key below and the cached lookup JSON, so the
     * next init starts from the hosts the last lookup returned.
     */
    private static final String SP_FILE_FRONT_SERVICE = "sp_file_front_service";
    private static final String MASTER_HOST = "master_host";
    private static final String NEWS_ZMQ_HOST = "news_zmq_host";
    private static final String NEWS_ZMQ_VIP_HOST = "news_zmq_vip_host";
    private static final String MARKET_ZMQ_HOST_v2 = "market_zmq_host_v2";
    private static final String MARKET_ZMQ_VIP_HOST_v2 = "market_zmq_vip_host_v2";
    private static final String VIP_ZMQ_HOST = "vip_zmq_host";
    private static final String ACCOUNT_ORDER_ZMQ_HOST = "account_order_zmq_host";
    private static final String ORDER_ZMQ_HOST = "order_zmq_host";
    private static final String H5_HOST = "h5_host";
    private static final String FILE_HOST = "file_host";
    private static final String IMG_DOWM_LOAD_HOST = "img_down_load_host";
    private static final String IMG_DOWM_LOAD_HOST_OLD = "img_down_load_host_old";
    private static final String PUSH_HOST = "push_host";
    private static final String PUSH_WS_HOST = "push_ws_host";
    private static final String SLiDER_HOST = "slider_host";
    private static final String ANALYSIS_HOST = "analysis";
    private static final String FX_CHAT_HOST = "fx_chat_host";
    private static final String FX_FRIEND_SERVICE_HOST = "fx_friend_service";
    private static final String FX_GROUP_SERVICE_HOST = "fx_group_host";
    private static final String FX_NIU_SERVICE_HOST = "fx_niu_host";
    private static final String FX_NIU_H5_SERVICE_HOST = "fx_niu_h5_host";
    private static final String FX_NOTIFICATION_HOST = "fx_notification_host";
    private static final String QUOTE_ANALYSIS_HOST = "quote_analysis_host";
    private static final String CT4_TRADE_HOST = "ct4_trade_host";
    private static final String CT4_PUSH_HOST = "ct4_push_host";
    private static final String MARKET_WEBSOCKET_PUSH_HOST = "market_websocket_push_host";
    private static final String MARKET_VIP_WEBSOCKET_PUSH_HOST = "market_vip_websocket_push_host";
    private static final String NIU_WEBSOCKET_PUSH_HOST = "niu_websocket_push_host";

    /**
     * Created on the first getInstance call and then reused; init runs on whichever instance the
     * caller holds.
     */
    private static BlsFrontServerUtil instance;

    /**
     * Key for the raw JSON of the last non-null lookup result, written in getHostSuccess and read
     * by getCachedGetHostSuccessJson.
     */
    private static final String GET_HOST_SUCCESS_JSON = "get_host_success_json";

    /**
     * Told of the front-server result (the JSON of the last successful lookup) each time one
     * arrives.
     */
    public interface OnFrontServerDataListener {
        void onFrontServerData(String data);
    }

    /**
     * A copy-on-write list lets getHostSuccess loop over a snapshot while other code registers or
     * unregisters, without a ConcurrentModificationException.
     */
    private static final java.util.concurrent.CopyOnWriteArrayList<OnFrontServerDataListener> frontServerDataListeners =
            new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * Null listeners and ones already registered are ignored, so each listener is called at most
     * once per result.
     */
    public static void registerFrontServerDataListener(OnFrontServerDataListener listener) {
        if (listener != null && !frontServerDataListeners.contains(listener)) {
            frontServerDataListeners.add(listener);
        }
    }

    /**
     * Removing a listener that was never registered leaves the list unchanged.
     */
    public static void unregisterFrontServerDataListener(OnFrontServerDataListener listener) {
        frontServerDataListeners.remove(listener);
    }

    /**
     * JSON of the last successful front-server lookup, kept in the front-service preferences so
     * it is there before this launch's lookup returns; "" when there has been none.
     */
    public static String getCachedGetHostSuccessJson() {
        return BLSpUtils.getInstance().getString(SP_FILE_FRONT_SERVICE, GET_HOST_SUCCESS_JSON, "");
    }

    public static BlsFrontServerUtil getInstance() {
        if (instance == null) {
            instance = new BlsFrontServerUtil();
        }
        return instance;
    }

    /**
     * Order matters: hosts are loaded and activated before the lookup, so requests made in the
     * meantime use saved or built-in hosts. The result listener is set before start() is called.
     * The listener captures this same hostBase and changes it in place, so later callbacks build
     * on earlier results.
     */
    public void init() {
        EnvHostBase hostBase = new EnvHostBase();
        // Each host reads its saved value and falls back to the locale's built-in host only when
        // that key is absent. A value saved by an earlier lookup therefore wins over the built-in
        // one, even if it is empty.
        hostBase.setMasterHost(BLSpUtils.getInstance().getString(SP_FILE_FRONT_SERVICE, MASTER_HOST, CurLocales.instance().API.getCurHost().MasterHost));
        hostBase.setNewsZMQHost(BLSpUtils.getInstance().getString(SP_FILE_FRONT_SERVICE, NEWS_ZMQ_HOST, CurLocales.instance().API.getCurHost().NewsZMQHost));
        hostBase.setNewsZMQVIPHost(BLSpUtils.getInstance().getString(SP_FILE_FRONT_SERVICE, NEWS_ZMQ_VIP_HOST, CurLocales.instance().API.getCurHost().NewsZMQVIPHost));
        hostBase.setMarketZMQHost(BLSpUtils.getInstance().getString(SP_FILE_FRONT_SERVICE, MARKET_ZMQ_HOST_v2, CurLocales.instance().API.getCurHost().MarketZMQHost));
        hostBase.setMarketZMQVIPHost(BLSpUtils.getInstance().getString(SP_FILE_FRONT_SERVICE, MARKET_ZMQ_VIP_HOST_v2, CurLocales.instance().API.getCurHost().MarketZMQVIPHost));
        hostBase.setVipZMQHost(BLSpUtils.getInstance().getString(SP_FILE_FRONT_SERVICE, VIP_ZMQ_HOST, CurLocales.instance().API.getCurHost().VipZMQHost));
        hostBase.setAccountOrderZMQHost(BLSpUtils.getInstance().getString(SP_FILE_FRONT_SERVICE, ACCOUNT_ORDER_ZMQ_HOST, CurLocales.instance().API.getCurHost().AccountOrderZMQHost));
        hostBase.setOderZMQHost(BLSpUtils.getInstance().getString(SP_FILE_FRONT_SERVICE, ORDER_ZMQ_HOST, CurLocales.instance().API.getCurHost().OderZMQHost));
        hostBase.setH5Host(BLSpUtils.getInstance().getString(SP_FILE_FRONT_SERVICE, H5_HOST, CurLocales.instance().API.getCurHost().H5Host));
        hostBase.setFileHost(BLSpUtils.getInstance().getString(SP_FILE_FRONT_SERVICE, FILE_HOST, CurLocales.instance().API.getCurHost().FileHost));
        hostBase.setImgDownLoadHost(BLSpUtils.getInstance().getString(SP_FILE_FRONT_SERVICE, IMG_DOWM_LOAD_HOST, CurLocales.instance().API.getCurHost().ImgDownLoadHost));
        hostBase.setImgDownLoadHostOld(BLSpUtils.getInstance().getString(SP_FILE_FRONT_SERVICE, IMG_DOWM_LOAD_HOST_OLD, CurLocales.instance().API.getCurHost().ImgDownLoadHostOld));
        hostBase.setPushHost(BLSpUtils.getInstance().getString(SP_FILE_FRONT_SERVICE, PUSH_HOST, CurLocales.instance().API.getCurHost().pushHost));
        hostBase.setPushWSHost(BLSpUtils.getInstance().getString(SP_FILE_FRONT_SERVICE, PUSH_WS_HOST, CurLocales.instance().API.getCurHost().pushWSHost));
        hostBase.setSliderHost(BLSpUtils.getInstance().getString(SP_FILE_FRONT_SERVICE, SLiDER_HOST, CurLocales.instance().API.getCurHost().sliderHost));
        hostBase.setAnalysisHost(BLSpUtils.getInstance().getString(SP_FILE_FRONT_SERVICE, ANALYSIS_HOST, CurLocales.instance().API.getCurHost().analysisHost));
        hostBase.setFxChatHost(BLSpUtils.getInstance().getString(SP_FILE_FRONT_SERVICE, FX_CHAT_HOST, CurLocales.instance().API.getCurHost().fxChatHost));
        hostBase.setFxFriendService(BLSpUtils.getInstance().getString(SP_FILE_FRONT_SERVICE, FX_FRIEND_SERVICE_HOST, CurLocales.instance().API.getCurHost().fxFriendService));
        hostBase.setFxGroupHost(BLSpUtils.getInstance().getString(SP_FILE_FRONT_SERVICE, FX_GROUP_SERVICE_HOST, CurLocales.instance().API.getCurHost().fxGroupHost));
        hostBase.setFxNiuHost(BLSpUtils.getInstance().getString(SP_FILE_FRONT_SERVICE, FX_NIU_SERVICE_HOST, CurLocales.instance().API.getCurHost().fxNiuHost));
        hostBase.setFxNiuH5Host(BLSpUtils.getInstance().getString(SP_FILE_FRONT_SERVICE, FX_NIU_H5_SERVICE_HOST, CurLocales.instance().API.getCurHost().fxNiuH5Host));
        hostBase.setFxNotificationHost(BLSpUtils.getInstance().getString(SP_FILE_FRONT_SERVICE, FX_NOTIFICATION_HOST, CurLocales.instance().API.getCurHost().fxNotificationHost));
        hostBase.setQuoteAnalysisHost(BLSpUtils.getInstance().getString(SP_FILE_FRONT_SERVICE, QUOTE_ANALYSIS_HOST, CurLocales.instance().API.getCurHost().quoteAnalysisHost));
        hostBase.setCt4TradeHost(BLSpUtils.getInstance().getString(SP_FILE_FRONT_SERVICE, CT4_TRADE_HOST, CurLocales.instance().API.getCurHost().ct4TradeHost));
        hostBase.setCt4PushHost(BLSpUtils.getInstance().getString(SP_FILE_FRONT_SERVICE, CT4_PUSH_HOST, CurLocales.instance().API.getCurHost().ct4PushHost));
        hostBase.setMarketWebSocketHost(BLSpUtils.getInstance().getString(SP_FILE_FRONT_SERVICE, MARKET_WEBSOCKET_PUSH_HOST, CurLocales.instance().API.getCurHost().marketWebSocketHost));
        hostBase.setMarketVipWebSocketHost(BLSpUtils.getInstance().getString(SP_FILE_FRONT_SERVICE, MARKET_VIP_WEBSOCKET_PUSH_HOST, CurLocales.instance().API.getCurHost().marketVipWebSocketHost));
        hostBase.setNiuWebSocketHost(BLSpUtils.getInstance().getString(SP_FILE_FRONT_SERVICE, NIU_WEBSOCKET_PUSH_HOST, CurLocales.instance().API.getCurHost().niuWebSocketHost));
        // A trailing "/" is added to form the base URL, so host h becomes h + "/". An empty host
        // is skipped, which leaves StlAnalysisManager's own base URL in place.
        if (!TextUtils.isEmpty(hostBase.getAnalysisHost())) {
            StlAnalysisManager.getInstance().setBaseUrl(hostBase.getAnalysisHost() + "/");
        }
        // Makes the saved or built-in hosts current before Universal.getFrontServiceUrl is read
        // and before the lookup starts.
        CurLocales.instance().API.activation(hostBase);
        // Headers are built for the front-service URL itself and then passed to the config.
        Map<String, String> headers = HeaderHelper.getHeaders(CurLocales.instance().API.Universal.getFrontServiceUrl);
        // The product id is 24 or 16 (see getProductId), the env id comes from getEnvId, and the
        // accept-language is fixed at "zh-cn" whatever the app language is.
        FrontServiceManager.getInstance().setConfig(new FrontServiceConfig.Builder()
                .setProjectFrontServiceUrl(CurLocales.instance().API.Universal.getFrontServiceUrl)
                .setProductId(getProductId())
                .setHeaders(headers)
                .setEnvId(getEnvId())
                .setAcceptLanguage("zh-cn")
                .build());
        FrontServiceManager.getInstance().setResultListener(new FrontServiceManager.ResultListener() {
            @Override
            public void getHostSuccess(FrontServiceBean bean) {
                // The bean is serialized for the log before the null check, so a null result is
                // logged too.
                LogUtil.i("前置服务", "getHostSuccess：" + BLJsonUtils.toJson(bean));
                if (bean != null) {
                    // This string is what getCachedGetHostSuccessJson returns from now on,
                    // including on later launches. Listeners receive the same string on the thread
                    // that delivers the callback.
                    String json = BLJsonUtils.toJson(bean);
                    BLSpUtils.getInstance().putString(SP_FILE_FRONT_SERVICE, GET_HOST_SUCCESS_JSON, json);
                    for (OnFrontServerDataListener listener : frontServerDataListeners) {
                        listener.onFrontServerData(json);
                    }
                }
                if (bean != null) {
                    // Each entry replaces the host for its service id. Ids with no case are
                    // ignored, and hosts the result does not mention keep their saved or built-in
                    // value. If two entries share an id, the later one wins because it is written
                    // last.
                    List<FrontServiceBean.ServiceInfo> serviceInfos = bean.getServiceInfos();
                    LogUtil.json(serviceInfos);
                    for (FrontServiceBean.ServiceInfo info : serviceInfos) {
                        int serviceId = info.getServiceId();
                        switch (serviceId) {
                            case 22:
                                hostBase.setImgDownLoadHostOld(info.getHost());
                                break;
                            case 90:
                                hostBase.setMasterHost(info.getHost());
                                break;
                            case 91:
                                hostBase.setH5Host(info.getHost());
                                break;
                            case 93:
                                hostBase.setNewsZMQHost(info.getHost());
                                break;
                            case 94:
                                hostBase.setNewsZMQVIPHost(info.getHost());
                                break;
                            case 96:
                                hostBase.setVipZMQHost(info.getHost());
                                break;
                            case 106:
                                hostBase.setFileHost(info.getHost());
                                break;
                            case 107:
                                hostBase.setImgDownLoadHost(info.getHost());
                                break;
                            case 120:
                                hostBase.setOderZMQHost(info.getHost());
                                break;
                            case 129:
                                hostBase.setAnalysisHost(info.getHost());
                                // Here the base URL is updated as soon as id 129 arrives. Unlike
                                // in init there is no empty check, so an empty host gives a base
                                // URL of "/".
                                StlAnalysisManager.getInstance().setBaseUrl(hostBase.getAnalysisHost() + "/");
                                break;
                            case 135:
                                hostBase.setPushHost(info.getHost());
                                break;
                            case 136:
                                hostBase.setPushWSHost(info.getHost());
                                break;
                            case 138:
                                hostBase.setSliderHost(info.getHost());
                                break;
                            case 139:
                                hostBase.setFxChatHost(info.getHost());
                                break;
                            case 140:
                                hostBase.setFxFriendService(info.getHost());
                                break;
                            case 141:
                                hostBase.setFxGroupHost(info.getHost());
                                break;
                            case 142:
                                hostBase.setFxNotificationHost(info.getHost());
                                break;
                            case 143:
                                hostBase.setFxNiuHost(info.getHost());
                                break;
                            case 146:
                                hostBase.setFxNiuH5Host(info.getHost());
                                break;
                            case 158:
                                hostBase.setNiuWebSocketHost(info.getHost());
                                break;
                            case 152:
                                hostBase.setMarketWebSocketHost(info.getHost());
                                break;
                            case 153:
                                hostBase.setMarketVipWebSocketHost(info.getHost());
                                break;
                            case 154:
                                hostBase.setCt4TradeHost(info.getHost());
                                break;
                            case 155:
                                hostBase.setCt4PushHost(info.getHost());
                                break;
                            case 156:
                                hostBase.setQuoteAnalysisHost(info.getHost());
                                break;
                            default:
                                break;
                        }
                    }
                    // All hosts are written in one editor and applied, which makes the next init
                    // start from them. No service id sets AccountOrderZMQHost or the two market
                    // ZMQ hosts, so those are written back with the values they were loaded with.
                    BLSpUtils.getInstance().getEditor(BLAndroidUtils.app(), SP_FILE_FRONT_SERVICE)
                            .putString(MASTER_HOST, hostBase.MasterHost)
                            .putString(NEWS_ZMQ_HOST, hostBase.NewsZMQHost)
                            .putString(NEWS_ZMQ_VIP_HOST, hostBase.NewsZMQVIPHost)

                            .putString(MARKET_ZMQ_HOST_v2, hostBase.MarketZMQHost)
                            .putString(MARKET_ZMQ_VIP_HOST_v2, hostBase.MarketZMQVIPHost)

                            .putString(VIP_ZMQ_HOST, hostBase.VipZMQHost)
                            .putString(ACCOUNT_ORDER_ZMQ_HOST, hostBase.AccountOrderZMQHost)
                            .putString(ORDER_ZMQ_HOST, hostBase.OderZMQHost)
                            .putString(H5_HOST, hostBase.H5Host)
                            .putString(FILE_HOST, hostBase.FileHost)
                            .putString(IMG_DOWM_LOAD_HOST_OLD, hostBase.ImgDownLoadHostOld)
                            .putString(IMG_DOWM_LOAD_HOST, hostBase.ImgDownLoadHost)
                            .putString(ANALYSIS_HOST, hostBase.getAnalysisHost())
                            .putString(PUSH_HOST, hostBase.getPushHost())
                            .putString(PUSH_WS_HOST, hostBase.getPushWSHost())
                            .putString(SLiDER_HOST, hostBase.getSliderHost())
                            .putString(CT4_TRADE_HOST, hostBase.ct4TradeHost)
                            .putString(QUOTE_ANALYSIS_HOST, hostBase.getQuoteAnalysisHost())
                            .putString(CT4_PUSH_HOST, hostBase.getCt4PushHost())
                            .putString(FX_CHAT_HOST, hostBase.getFxChatHost())
                            .putString(FX_FRIEND_SERVICE_HOST, hostBase.fxFriendService)
                            .putString(FX_GROUP_SERVICE_HOST, hostBase.fxGroupHost)
                            .putString(FX_NOTIFICATION_HOST, hostBase.getFxNotificationHost())
                            .putString(FX_NIU_SERVICE_HOST, hostBase.fxNiuHost)
                            .putString(FX_NIU_H5_SERVICE_HOST, hostBase.getFxNiuH5Host())
                            .putString(MARKET_WEBSOCKET_PUSH_HOST, hostBase.getMarketWebSocketHost())
                            .putString(MARKET_VIP_WEBSOCKET_PUSH_HOST, hostBase.getMarketVipWebSocketHost())
                            .putString(NIU_WEBSOCKET_PUSH_HOST, hostBase.getNiuWebSocketHost())
                            .apply();
                }
                // This runs whether or not the bean was null, so the host set is always
                // re-activated after a result.
                CurLocales.instance().API.activation(hostBase);
            }

            // Activates hostBase as it currently stands. It has changed only if getHostSuccess
            // already applied a result to it.
            @Override
            public void onSuccess(String s) {
                LogUtil.i("前置服务", "onSuccess：" + s);
                CurLocales.instance().API.activation(hostBase);
            }

            // A failed lookup leaves the saved or built-in hosts active by activating them again
            // unchanged.
            @Override
            public void onFail(String s) {
                LogUtil.i("前置服务", "onFail：" + s);
                CurLocales.instance().API.activation(hostBase);
            }
        });
        FrontServiceManager.getInstance().start();
    }

    /**
     * Maps the current environment to the numeric env id sent to the front service: TEST gives 3,
     * PRE_RELEASE 4, RELEASE 5, and any other environment 1.
     */
    private int getEnvId() {
        switch (CurLocales.instance().getCurEnvironment()) {
            case TEST:
                return 3;
            case PRE_RELEASE:
                return 4;
            case RELEASE:
                return 5;
            default:
                return 1;
        }
    }

    /**
     * The front-server hosts H5 pages need, as "serviceId=encodedHost" pairs joined by "&"
     * (no leading "&"): 90 master, 144 image, 176 IM, 107 image download; missing hosts are left out.
     */
    public static String getCommonH5HostQueryParam() {
        // A null current host produces an empty array of pairs, so the method returns "".
        EnvHostBase host = CurLocales.instance().API.curHost;
        StringBuilder query = new StringBuilder();
        String[][] pairs = host == null ? new String[0][] : new String[][]{
                {"90", host.MasterHost}, {"144", host.fxImageHost}, {"176", host.fxIMHost}, {"107", host.ImgDownLoadHost}};
        for (String[] pair : pairs) {
            // Empty or null hosts are dropped. The separator is added only once something is
            // already in the query, which is why there is no leading or doubled "&". For example,
            // with master host "m" and image download host "d" set and the other two empty, the
            // result is "90=m&107=d".
            if (TextUtils.isEmpty(pair[1])) continue;
            if (query.length() > 0) query.append('&');
            try {
                // The host value is URL-encoded so characters such as ":" and "/" cannot break the
                // query. For example, "a:b" is written as "90=a%3Ab".
                query.append(pair[0]).append('=').append(java.net.URLEncoder.encode(pair[1], "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                query.append(pair[0]).append('=').append(pair[1]);
            }
        }
        return query.toString();
    }

    /**
     * Returns 24 for the FBCJ flavor and 16 for every other flavor; the value is sent as the
     * product id in the front-service config.
     */
    public int getProductId() {
        if (ProjectFlavorUtils.isFBCJ()) {
            return 24;
        }
        return 16;
    }
}
