/*
 * Keeps one process-wide registry of backend hosts and API groups for a chosen environment. Set
 * maps the environment to an EnvHostType host set. ApiSet.activation then fills that set's unset
 * shared hosts from DefaultCommonApiHost and rebuilds every API group on it. getContext returns
 * null until init runs, and API.curHost and every group field stay null until Set runs. The grey
 * flag is separate state, stored through BLSpUtils and left untouched by environment switches.
 */
package com.evretra.bls.uilib.locales;

import android.content.Context;

import com.evretra.bls.uilib.locales.api_scenes.default_set.DefaultBasicAPI;
import com.evretra.bls.uilib.locales.api_scenes.default_set.DefaultBrokerSdkApi;
import com.evretra.bls.uilib.locales.api_scenes.default_set.DefaultChatApi;
import com.evretra.bls.uilib.locales.api_scenes.default_set.DefaultChatRoomAPI;
import com.evretra.bls.uilib.locales.api_scenes.default_set.DefaultCommentAPI;
import com.evretra.bls.uilib.locales.api_scenes.default_set.DefaultCommonApiHost;
import com.evretra.bls.uilib.locales.api_scenes.default_set.DefaultGroupNoticeApi;
import com.evretra.bls.uilib.locales.api_scenes.default_set.DefaultH5API;
import com.evretra.bls.uilib.locales.api_scenes.default_set.DefaultLikeAPI;
import com.evretra.bls.uilib.locales.api_scenes.default_set.DefaultMacroDataAPI;
import com.evretra.bls.uilib.locales.api_scenes.default_set.DefaultMarketAPI;
import com.evretra.bls.uilib.locales.api_scenes.default_set.DefaultMineAPI;
import com.evretra.bls.uilib.locales.api_scenes.default_set.DefaultNewsAPI;
import com.evretra.bls.uilib.locales.api_scenes.default_set.DefaultRadioAPI;
import com.evretra.bls.uilib.locales.api_scenes.default_set.DefaultSearchAPI;
import com.evretra.bls.uilib.locales.api_scenes.default_set.DefaultTradeAPI;
import com.evretra.bls.uilib.locales.api_scenes.default_set.DefaultUniversalAPI;
import com.evretra.bls.uilib.locales.api_scenes.default_set.DefaultVideoAPI;
import com.evretra.bls.uilib.locales.api_scenes.default_set.EnvHostBase;
import com.evretra.bls.uilib.locales.api_scenes.default_set.EnvHostType;
import com.evretra.bls.uilib.locales.api_scenes.default_set.chat.DefaultExpressionApi;
import com.evretra.bls.uilib.locales.api_scenes.default_set.niu.DefaultContestApi;
import com.evretra.bls.uilib.locales.api_scenes.default_set.niu.DefaultNiuBasicApi;
import com.evretra.bls.uilib.locales.api_scenes.default_set.niu.DefaultNiuUserApi;
import com.evretra.bls.uilib.locales.api_scenes.default_set.niu.DefaultPaymentApi;
import com.evretra.bls.uilib.locales.api_scenes.default_set.niu.DefaultProductApi;
import com.evretra.bls.uilib.locales.api_scenes.default_set.niu.DefaultSettingApi;
import com.evretra.bls.uilib.locales.api_scenes.default_set.niu.DefaultSubscribeApi;
import com.evretra.bls.uilib.locales.api_scenes.default_set.niu.DefaultTradingAccountApi;
import com.evretra.bls.uilib.locales.api_scenes.default_set.niu.DefaultTradingDataApi;
import com.evretra.bls.uilib.locales.type.EnvironmentEnum;
import com.galvenia.common.sp.BLSpUtils;

/**
 * The environment and API registry. Set(env) builds the EnvHostType host set of that environment
 * (each host read from the per-host override in "sp_file_front_service" first) and activates it;
 * API then holds every Default*API group built on the active hosts.
 */
public class CurLocales {

    /**
     * Store name and key under which the grey flag is kept; a stored flag is found only while both
     * stay the same.
     */
    private static final String SP_NAME_SET = "sp_name_set";
    private static final String KEY_GRAY = "app_gray";

    /**
     * volatile, so the double-checked locking in instance() never hands out a reference before the
     * constructor has finished.
     */
    private static volatile CurLocales instance;
    /**
     * Holds the application context rather than the caller's, so a passed Activity is not kept in
     * this static field; it is null when init was given null.
     */
    private static Context appContext;

    /**
     * Final, so code may keep a reference to API itself. Only its group fields are replaced on
     * each activation, so a caller that keeps a single group keeps that group's old hosts.
     */
    public final ApiSet API = new ApiSet();

    /**
     * RELEASE until Set runs; activation reads this field to choose which DefaultCommonApiHost
     * values fill the blanks.
     */
    private EnvironmentEnum curEnvironment = EnvironmentEnum.RELEASE;

    private CurLocales() {
    }

    public static void init(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
        // Creating the singleton here activates nothing; the groups stay null until Set.
        instance();
    }

    public static CurLocales instance() {
        // The first check avoids taking the lock once the instance exists. The second check,
        // inside the lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (CurLocales.class) {
                if (instance == null) {
                    instance = new CurLocales();
                }
            }
        }
        return instance;
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * Builds the host set of the environment and activates it.
     */
    public void Set(EnvironmentEnum environment) {
        // Null falls back to RELEASE. The environment must be stored before activation, because
        // activation fills blanks by curEnvironment. For example, Set(TEST) stores TEST, builds
        // EnvHostType.Test and fills its null hosts with the TEST_ constants.
        curEnvironment = environment == null ? EnvironmentEnum.RELEASE : environment;
        API.activation(buildHost(curEnvironment));
    }

    /**
     * Switches to another environment: the hosts of the new one are built and activated at once.
     */
    public void reset(EnvironmentEnum environment) {
        // Behaves exactly like Set: a fresh host set is built, so nothing from the previous
        // environment's host set carries over.
        Set(environment);
    }

    public EnvironmentEnum getCurEnvironment() {
        return curEnvironment;
    }

    public boolean isGray() {
        // Read from the store on every call, with false passed as the fallback; setGray writes the
        // same key.
        return BLSpUtils.getInstance().getBoolean(SP_NAME_SET, KEY_GRAY, false);
    }

    public void setGray(boolean gray) {
        BLSpUtils.getInstance().putBoolean(SP_NAME_SET, KEY_GRAY, gray);
    }

    private static EnvHostBase buildHost(EnvironmentEnum environment) {
        // Each call returns a new host set, so fillCommonHosts never writes into the host set of a
        // previous environment.
        switch (environment) {
            case DEBUG:
                return new EnvHostType.Debug();
            case TEST:
                return new EnvHostType.Test();
            case PRE_RELEASE:
                return new EnvHostType.PreRelease();
            case RELEASE:
            // RELEASE and any unmatched value both map to the release hosts. Set never passes null
            // here, which a switch on an enum could not take.
            default:
                return new EnvHostType.Release();
        }
    }

    /**
     * The hosts that have no front-service key come from DefaultCommonApiHost for the environment;
     * a value already set on the host set is kept.
     */
    private static void fillCommonHosts(EnvHostBase host, EnvironmentEnum environment) {
        // Only null fields are written, so a value the host set already carries, whether from its
        // own class or set earlier, wins over the default.
        switch (environment) {
            case DEBUG:
                // DEBUG takes the TEST image and IM hosts and the DEV values for the other five
                // fields.
                if (host.fxImageHost == null) host.fxImageHost = DefaultCommonApiHost.TEST_FX_IMAGE_HOST;
                if (host.fxNiuWebHost == null) host.fxNiuWebHost = DefaultCommonApiHost.DEV_FX_NIU_WEB_HOST;
                if (host.fxContestHost == null) host.fxContestHost = DefaultCommonApiHost.DEV_FX_CONTEST;
                if (host.fxIMHost == null) host.fxIMHost = DefaultCommonApiHost.TEST_IM_HOST;
                if (host.h5ChartBmQuoteWss == null) host.h5ChartBmQuoteWss = DefaultCommonApiHost.DEV_H5_CHART_BM_QUOTE_WSS;
                if (host.h5ChartAccountHost == null) host.h5ChartAccountHost = DefaultCommonApiHost.DEV_H5_CHART_ACCOUNT_HOST;
                if (host.h5ChartProviderHost == null) host.h5ChartProviderHost = DefaultCommonApiHost.DEV_H5_CHART_PROVIDER_HOST;
                break;
            case TEST:
                // TEST uses the TEST_ constants for all seven fields.
                if (host.fxImageHost == null) host.fxImageHost = DefaultCommonApiHost.TEST_FX_IMAGE_HOST;
                if (host.fxNiuWebHost == null) host.fxNiuWebHost = DefaultCommonApiHost.TEST_FX_NIU_WEB_HOST;
                if (host.fxContestHost == null) host.fxContestHost = DefaultCommonApiHost.TEST_FX_CONTEST;
                if (host.fxIMHost == null) host.fxIMHost = DefaultCommonApiHost.TEST_IM_HOST;
                if (host.h5ChartBmQuoteWss == null) host.h5ChartBmQuoteWss = DefaultCommonApiHost.TEST_H5_CHART_BM_QUOTE_WSS;
                if (host.h5ChartAccountHost == null) host.h5ChartAccountHost = DefaultCommonApiHost.TEST_H5_CHART_ACCOUNT_HOST;
                if (host.h5ChartProviderHost == null) host.h5ChartProviderHost = DefaultCommonApiHost.TEST_H5_CHART_PROVIDER_HOST;
                break;
            case PRE_RELEASE:
                // PRE_RELEASE uses the PRE_ constants throughout.
                if (host.fxImageHost == null) host.fxImageHost = DefaultCommonApiHost.PRE_FX_IMAGE_HOST;
                if (host.fxNiuWebHost == null) host.fxNiuWebHost = DefaultCommonApiHost.PRE_FX_NIU_WEB_HOST;
                if (host.fxContestHost == null) host.fxContestHost = DefaultCommonApiHost.PRE_FX_CONTEST;
                if (host.fxIMHost == null) host.fxIMHost = DefaultCommonApiHost.PRE_IM_HOST;
                if (host.h5ChartBmQuoteWss == null) host.h5ChartBmQuoteWss = DefaultCommonApiHost.PRE_H5_CHART_BM_QUOTE_WSS;
                if (host.h5ChartAccountHost == null) host.h5ChartAccountHost = DefaultCommonApiHost.PRE_H5_CHART_ACCOUNT_HOST;
                if (host.h5ChartProviderHost == null) host.h5ChartProviderHost = DefaultCommonApiHost.PRE_H5_CHART_PROVIDER_HOST;
                break;
            case RELEASE:
            // The release defaults also cover any environment not listed above.
            default:
                if (host.fxImageHost == null) host.fxImageHost = DefaultCommonApiHost.RELEASE_FX_IMAGE_HOST;
                if (host.fxNiuWebHost == null) host.fxNiuWebHost = DefaultCommonApiHost.RELEASE_FX_NIU_WEB_HOST;
                if (host.fxContestHost == null) host.fxContestHost = DefaultCommonApiHost.RELEASE_FX_CONTEST;
                if (host.fxIMHost == null) host.fxIMHost = DefaultCommonApiHost.RELEASE_IM_HOST;
                if (host.h5ChartBmQuoteWss == null) host.h5ChartBmQuoteWss = DefaultCommonApiHost.RELEASE_H5_CHART_BM_QUOTE_WSS;
                if (host.h5ChartAccountHost == null) host.h5ChartAccountHost = DefaultCommonApiHost.RELEASE_H5_CHART_ACCOUNT_HOST;
                if (host.h5ChartProviderHost == null) host.h5ChartProviderHost = DefaultCommonApiHost.RELEASE_H5_CHART_PROVIDER_HOST;
                break;
        }
    }

    /**
     * Every API group, built on one host set. activation(host) rebuilds all of them on a new set,
     * so URLs read after it point at the new hosts.
     */
    public class ApiSet {
        /**
         * The same object every group below was built on, as it stands after fillCommonHosts has
         * filled its blanks; getCurHost returns it too.
         */
        public EnvHostBase curHost;

        /**
         * The group fields are public and reassigned by activation. Reading them through API at
         * the time of use picks up a later environment switch.
         */
        public DefaultMarketAPI Market;
        public DefaultNewsAPI News;
        public DefaultMineAPI Mine;
        public DefaultMacroDataAPI MacroDataAPI;
        public DefaultH5API H5;
        public DefaultBasicAPI Basic;
        public DefaultUniversalAPI Universal;
        public DefaultVideoAPI Video;
        public DefaultSearchAPI Search;
        public DefaultTradeAPI trade;
        public DefaultCommentAPI comment;
        public DefaultRadioAPI Radio;
        public DefaultChatRoomAPI ChatRoomAPI;
        public DefaultLikeAPI like;
        public DefaultChatApi fxChatApi;
        public DefaultGroupNoticeApi groupNoticeApi;
        public DefaultBrokerSdkApi brokerSdkApi;
        public DefaultExpressionApi expressionApi;
        public DefaultTradingAccountApi tradingAccountApi;
        public DefaultTradingDataApi tradingDataApi;
        public DefaultNiuUserApi niuUserApi;
        public DefaultSubscribeApi niuSubscribeApi;
        public DefaultNiuBasicApi niuBasicApi;
        public DefaultSettingApi settingApi;
        public DefaultPaymentApi paymentApi;
        public DefaultProductApi productApi;
        public DefaultContestApi contestApi;

        public EnvHostBase getCurHost() {
            return curHost;
        }

        /**
         * Synchronized on this ApiSet, so two activations never interleave their writes to the
         * fields.
         */
        public synchronized void activation(EnvHostBase host) {
            // Blanks are filled before any group is built, so every constructor below receives the
            // completed host set. curEnvironment is the outer CurLocales field, which this inner
            // class reads directly.
            fillCommonHosts(host, curEnvironment);
            curHost = host;
            Market = new DefaultMarketAPI(host);
            News = new DefaultNewsAPI(host);
            Mine = new DefaultMineAPI(host);
            MacroDataAPI = new DefaultMacroDataAPI(host);
            H5 = new DefaultH5API(host);
            Basic = new DefaultBasicAPI(host);
            Universal = new DefaultUniversalAPI(host);
            Video = new DefaultVideoAPI(host);
            Search = new DefaultSearchAPI(host);
            trade = new DefaultTradeAPI(host);
            comment = new DefaultCommentAPI(host);
            Radio = new DefaultRadioAPI(host);
            ChatRoomAPI = new DefaultChatRoomAPI(host);
            like = new DefaultLikeAPI(host);
            fxChatApi = new DefaultChatApi(host);
            groupNoticeApi = new DefaultGroupNoticeApi(host);
            brokerSdkApi = new DefaultBrokerSdkApi(host);
            expressionApi = new DefaultExpressionApi(host);
            tradingAccountApi = new DefaultTradingAccountApi(host);
            tradingDataApi = new DefaultTradingDataApi(host);
            niuUserApi = new DefaultNiuUserApi(host);
            niuSubscribeApi = new DefaultSubscribeApi(host);
            niuBasicApi = new DefaultNiuBasicApi(host);
            settingApi = new DefaultSettingApi(host);
            paymentApi = new DefaultPaymentApi(host);
            productApi = new DefaultProductApi(host);
            contestApi = new DefaultContestApi(host);
        }
    }
}
