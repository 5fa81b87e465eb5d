/*
 * Reads and writes app-wide user settings in the preference file named by SP_NAME_SET, through the
 * BLSpUtils singleton; the class keeps no state of its own. Most settings come as a static writer
 * and reader pair, and the reader supplies a default when the key is absent, so it can run before
 * any write. The integer settings for kline colour and quote type accept only 0 or 1. The chosen
 * platform is stored as PlatSelectEvent JSON. Caller-supplied keys for notice switches and
 * first-operation flags share this file with the fixed keys.
 */
package com.evretra.bls.uilib.module.mine.util;

import com.evretra.bls.uilib.module.mine.event.PlatSelectEvent;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.sp.BLSpUtils;
import com.galvenia.common.utils.BLAndroidUtils;

public class AppSetUtil {

    /**
     * Every key below lives in this one file, so a caller-supplied key equal to a fixed key
     * overwrites that setting.
     */
    private static final String SP_NAME_SET = "sp_name_set";

    private static final String APP_ENVIRONMENT = "app_environment";

    /**
     * With 1 as the default, isRedUpGreenDownMode is false until 0 is saved.
     */
    private static final int DEFAULT_K_COLOR = 1;

    private static final int DEFAULT_MARKET_PRICE_TYPE = 1;

    /**
     * 会员代金券是否可使用, 默认是开启的
     */
    private static final String VIP_VOUCHER_ENABLE = "personal_vip_voucher_enable";

    public static void setVipVoucherEnable(boolean enable) {
        BLSpUtils.getInstance().putBoolean(SP_NAME_SET, VIP_VOUCHER_ENABLE, enable);
    }

    public static boolean getVipVoucherEnable() {
        // Defaults to true, so vouchers count as usable until false is written.
        return BLSpUtils.getInstance().getBoolean(SP_NAME_SET, VIP_VOUCHER_ENABLE, true);
    }

    /**
     * 获取app 环境
     */
    public static String getAppEnvironment() {
        return BLSpUtils.getInstance().getString(SP_NAME_SET, APP_ENVIRONMENT);
    }

    /**
     * 保存环境参数
     */
    public static void saveAppEnvironment(String appEnv) {
        BLSpUtils.getInstance().putString(SP_NAME_SET, APP_ENVIRONMENT, appEnv);
    }

    /**
     * 同步保存app环境参数
     */
    public static void saveAppEnvironmentSync(String appEnv) {
        // Goes through an editor and commit() rather than putString, so the write is finished
        // before this method returns.
        BLSpUtils.getInstance().getEditor(BLAndroidUtils.app(), SP_NAME_SET)
                .putString(APP_ENVIRONMENT, appEnv)
                .commit();
    }

    /**
     * K线颜色设置的key
     */
    private static final String SET_K_COLOR = "set_k_color";

    /**
     * 设置K的颜色
     *
     * @param color：取值只能为0和1
     */
    public static void saveKlineColor(int color) {
        // Values outside 0 and 1 are silently dropped, so saving 2 leaves the stored colour
        // unchanged.
        if (color != 0 && color != 1) {
            return;
        }
        BLSpUtils.getInstance().putInt(SP_NAME_SET, SET_K_COLOR, color);
    }

    /** Red up / green down is kline colour 0. */
    public static boolean isRedUpGreenDownMode() {
        return getKlineColor() == 0;
    }

    /** Whether the up/down colours follow the remote config; a manual choice turns it off. */
    public static void isUseRemoteUpDownConfig(boolean useRemote) {
        // Despite the getter-style name, this only writes the flag under a literal key.
        BLSpUtils.getInstance().putBoolean(SP_NAME_SET, "useRemoteUpDownConfig", useRemote);
    }

    /** Earphone (receiver) mode for voice playback. */
    public static boolean getReceiverModel() {
        return BLSpUtils.getInstance().getBoolean(SP_NAME_SET, "receiverModel", false);
    }

    public static void setReceiverModel(boolean receiver) {
        BLSpUtils.getInstance().putBoolean(SP_NAME_SET, "receiverModel", receiver);
    }

    /**
     * 获取k线的颜色
     */
    public static int getKlineColor() {
        // Returns 1 when no colour has been saved.
        return BLSpUtils.getInstance().getInt(SP_NAME_SET, SET_K_COLOR, DEFAULT_K_COLOR);
    }

    /**
     * 报价设置的key
     */
    private static final String SET_MARKET_PRICE = "set_market_price";

    /**
     * 报价列表设置, 取值只能为0和1
     */
    public static void saveMarketPriceType(int type) {
        // Same 0 or 1 rule as the kline colour; other values leave the stored type unchanged.
        if (type != 0 && type != 1) {
            return;
        }
        BLSpUtils.getInstance().putInt(SP_NAME_SET, SET_MARKET_PRICE, type);
    }

    /**
     * 获取报价设置
     */
    public static int getMarketPriceType() {
        // Returns 1 when no quote type has been saved.
        return BLSpUtils.getInstance().getInt(SP_NAME_SET, SET_MARKET_PRICE, DEFAULT_MARKET_PRICE_TYPE);
    }

    private static final String SET_PLAT = "set_plat";

    /**
     * 保存切换的平台
     */
    public static void savePlat(PlatSelectEvent plat) {
        BLSpUtils.getInstance().putString(SP_NAME_SET, SET_PLAT, BLJsonUtils.toJson(plat));
    }

    public static PlatSelectEvent getPlat() {

        // A null default marks that no platform was ever saved.
        String json = BLSpUtils.getInstance().getString(SP_NAME_SET, SET_PLAT, null);
        if (json == null) {
            // Returns a new XAUUSD platform that is not written back, so the key stays absent
            // until savePlat runs.
            return new PlatSelectEvent("XAUUSD");
        }
        return BLJsonUtils.fromJson(json, PlatSelectEvent.class);
    }

    private static final String WALLET_GOOGLE_ORDERS = "wallet_google_orders";

    /** Pending Google Play orders as JSON; empty when none are kept. */
    public static String getWalletGoogleOrders() {
        return BLSpUtils.getInstance().getString(SP_NAME_SET, WALLET_GOOGLE_ORDERS, "");
    }

    public static void updateWalletGoogleOrder(String ordersJson) {
        BLSpUtils.getInstance().putString(SP_NAME_SET, WALLET_GOOGLE_ORDERS, ordersJson);
    }

    private static final String PENDING_SETTLEMENT_ENTERED = "pending_settlement_entered";

    public static boolean isFirstEnterPendingSettlement() {
        // Inverts the stored flag, so this is true until saveEnterPendingSettlement stores true.
        return !BLSpUtils.getInstance().getBoolean(SP_NAME_SET, PENDING_SETTLEMENT_ENTERED, false);
    }

    public static void saveEnterPendingSettlement() {
        BLSpUtils.getInstance().putBoolean(SP_NAME_SET, PENDING_SETTLEMENT_ENTERED, true);
    }

    private static final String HOME_FIRST = "HOME_FIRST";

    public static boolean getFirstEnterHome() {
        // Defaults to true, so a fresh install counts as a first entry until false is saved.
        return BLSpUtils.getInstance().getBoolean(SP_NAME_SET, HOME_FIRST, true);
    }

    public static void saveFirstEnterHome(boolean isFirst) {
        BLSpUtils.getInstance().putBoolean(SP_NAME_SET, HOME_FIRST, isFirst);
    }

    private static final String AGREE_AGREEMENT = "agree_agreement";

    public static boolean getAgreeAgreement() {
        // False until saveAgreeAgreement(true) runs.
        return BLSpUtils.getInstance().getBoolean(SP_NAME_SET, AGREE_AGREEMENT, false);
    }

    public static void saveAgreeAgreement(boolean isAgree) {
        BLSpUtils.getInstance().putBoolean(SP_NAME_SET, AGREE_AGREEMENT, isAgree);
    }

    private static final String NEWS_NOTICE_STATUS = "news_notice_status";

    public static boolean getNewsNoticeStatus() {
        return BLSpUtils.getInstance().getBoolean(SP_NAME_SET, NEWS_NOTICE_STATUS, true);
    }

    public static void saveNewsNoticeStatus(boolean isOpen) {
        BLSpUtils.getInstance().putBoolean(SP_NAME_SET, NEWS_NOTICE_STATUS, isOpen);
    }

    private static final String SYSTEM_NOTICE_STATUS = "system_notice_status";

    public static boolean getSystemNoticeStatus() {
        return BLSpUtils.getInstance().getBoolean(SP_NAME_SET, SYSTEM_NOTICE_STATUS, true);
    }

    public static boolean getQuietNoticeStatus() {
        // Quiet mode is off unless it was turned on.
        return BLSpUtils.getInstance().getBoolean(SP_NAME_SET, "quietMode_enable", false);
    }

    public static void setQuietNoticeStatus(boolean isOpen) {
        BLSpUtils.getInstance().putBoolean(SP_NAME_SET, "quietMode_enable", isOpen);
    }

    public static void saveNoticeSwitch(String key, boolean isOpen) {
        BLSpUtils.getInstance().putBoolean(SP_NAME_SET, key, isOpen);
    }

    public static boolean getNoticeSwitch(String key) {
        // An unknown key reads as on, while getFirstOperation reads an unknown key as false; a key
        // written through one pair and read through the other keeps its stored value.
        return BLSpUtils.getInstance().getBoolean(SP_NAME_SET, key, true);
    }

    public static void saveFirstOperation(String key, boolean isOpen) {
        BLSpUtils.getInstance().putBoolean(SP_NAME_SET, key, isOpen);
    }

    public static boolean getFirstOperation(String key) {
        return BLSpUtils.getInstance().getBoolean(SP_NAME_SET, key, false);
    }

    public static void saveSystemNoticeStatus(boolean isOpen) {
        BLSpUtils.getInstance().putBoolean(SP_NAME_SET, SYSTEM_NOTICE_STATUS, isOpen);
    }

    private static final String KEY_UPDATE_APP_VERSION = "KEY_UPDATE_APP_VERSION";

    public static void updateUpdateAppVersion(int versionCode) {
        BLSpUtils.getInstance().putInt(SP_NAME_SET, KEY_UPDATE_APP_VERSION, versionCode);
    }

    public static int getUpdateAppVersion() {
        // 0 means no version code has been saved.
        return BLSpUtils.getInstance().getInt(SP_NAME_SET, KEY_UPDATE_APP_VERSION, 0);
    }

    // 保存键盘高度
    private static final String KEYBOARD_HEIGHT = "keyboard_height";

    public static void updateKeyboardHeightWithDefault(int height) {
        BLSpUtils.getInstance().putInt(SP_NAME_SET, KEYBOARD_HEIGHT, height);
    }

    public static int getKeyboardHeightWithDefault() {
        // The default is 250 dp converted to pixels on every call and is not stored.
        return BLSpUtils.getInstance().getInt(SP_NAME_SET, KEYBOARD_HEIGHT, ScreenUtil.dp2px(250.0F));
    }

    private static final String DOWNLOAD_APK_PATH = "download_apk_path";

    public static String getDownloadApkPath() {
        // An empty string means no download path is kept.
        return BLSpUtils.getInstance().getString(SP_NAME_SET, DOWNLOAD_APK_PATH, "");
    }

    public static void setDownloadApkPath(String path) {
        BLSpUtils.getInstance().putString(SP_NAME_SET, DOWNLOAD_APK_PATH, path);
    }
}
