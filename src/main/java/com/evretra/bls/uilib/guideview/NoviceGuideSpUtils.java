/*
 * Persists one-shot novice-guide state in the preferences store named SP_NAME, going through the
 * BLSpUtils singleton on every call with no caching here. Most features get a save/get pair over
 * one fixed key. Every boolean getter that reads the store defaults to false, so a key never
 * written reads as false. The calendar pair takes its key from the caller, and the chat pair can
 * only set its flag to true. One long timestamp is stored beside the flags, and getMainNewsMarket
 * answers true without reading the store.
 */
package com.evretra.bls.uilib.guideview;

import com.galvenia.common.sp.BLSpUtils;

public class NoviceGuideSpUtils {

    /**
     * Public keys for callers to pass to saveMainCalendarGuideStatus and
     * getMainCalendarGuideStatus; no method here reads them directly.
     */
    public static final String GUIDE_MAIN_CALENDAR_DETAIL = "GUIDE_MAIN_CALENDAR_DETAIL";
    public static final String GUIDE_MAIN_CALENDAR_NOTICE = "GUIDE_MAIN_CALENDAR_NOTICE";
    public static final String GUIDE_MAIN_CALENDAR_UP_DOWN = "GUIDE_MAIN_CALENDAR_UP_DOWN";

    /**
     * Store name shared by every read and write in this class. Changing it would leave values
     * saved under the old name unread, and every flag would read false again.
     */
    private static final String SP_NAME = "SP_NAME_GUIDE";
    private static final String GUIDE_MAIN_NEWS_SET = "GUIDE_MAIN_NEWS_SET";               //快讯设置小圆点
    private static final String GUIDE_MAIN_NEWS_MARKET = "GUIDE_MAIN_NEWS_MARKET";         //快讯.行情小圆点
    private static final String GUIDE_MAIN_NEWS_VOICE = "GUIDE_MAIN_NEWS_VOICE";           //快讯播报小圆点
    private static final String GUIDE_MAIN_NEWS_VOICE_AFTER_RECEIVE_VIP = "GUIDE_MAIN_NEWS_VOICE_AFTER_RECEIVE_VIP"; //快讯播报小圆点
    private static final String GUIDE_MAIN_CALENDAR = "GUIDE_MAIN_CALENDAR";   //财经日历小圆点
    private static final String CHAT_GUIDE_SHOW = "chat_guide_show";           //群聊天完成之后不再做弹框提示   显示过了之后改状态

    private static final String GUIDE_SOCIAL_MEDIA = "GUIDE_SOCIAL_MEDIA";     //微博标签 指引提示
    private static final String GUIDE_SIGNAL_DETAIL = "GUIDE_SIGNAL_DETAIL";   //信号详情标签 指引提示
    private static final String GUIDE_VIP_CODE_LOGIN = "GUIDE_VIP_CODE_LOGIN"; //VIP邀请码 指引提示
    private static final String GUIDE_NIU_RANK_LIST = "GUIDE_NIU_RANK_LIST";  //牛排行榜标签 指引提示
    private static final String GUIDE_MARKET_SWITCH_FIELD = "GUIDE_MARKET_SWITCH_FIELD";  //行情切换外汇、收益汇 指引提示

    private static final String GUIDE_MARKET_POSSIBILITY = "GUIDE_MARKET_POSSIBILITY";  //行情股票页"概率"标签 新手指引
    private static final String GUIDE_MARKET_SHORTCUT_MENU = "GUIDE_MARKET_SHORTCUT_MENU";  //行情首界面点击首选菜单 新手指引
    /**
     * Key for a long value rather than a boolean; only the ShortcutMenuGuideTime pair uses it.
     */
    private static final String GUIDE_MARKET_SHORTCUT_MENU_TIME = "GUIDE_MARKET_SHORTCUT_MENU_TIME";
    private static final String GUIDE_PERSONAL_HOME_BG = "GUIDE_PERSONAL_HOME_BG";      //个人主页背景 指引提示
    private static final String GUIDE_TRADE_ORDER_LIST = "GUIDE_TRADE_ORDER_LIST";      //交易订单列表 指引提示
    private static final String GUIDE_TRADE_ORDER_CUSTOM = "GUIDE_TRADE_ORDER_CUSTOM";  //交易订单自定义 指引提示  //行情首界面点击首选菜单 新手指引 记录弹窗时间 用于多次触发间隔

    /**
     * Like every save method here, writes the argument as given, so passing false clears a
     * previously saved true.
     */
    public static void saveMainNewsSet(boolean isFirst) {
        BLSpUtils.getInstance().putBoolean(SP_NAME, GUIDE_MAIN_NEWS_SET, isFirst);
    }

    public static void saveMainNewsMarket(boolean isFirst) {
        BLSpUtils.getInstance().putBoolean(SP_NAME, GUIDE_MAIN_NEWS_MARKET, isFirst);
    }

    /**
     * Returns true without consulting the store, so whatever saveMainNewsMarket writes is never
     * read back by this method.
     */
    public static boolean getMainNewsMarket() {
        return true;
    }

    public static void saveMainNewsVoice(boolean isFirst) {
        BLSpUtils.getInstance().putBoolean(SP_NAME, GUIDE_MAIN_NEWS_VOICE, isFirst);
    }

    public static void saveMainNewsVoiceAfterReceiveVip(boolean isFirst) {
        BLSpUtils.getInstance().putBoolean(SP_NAME, GUIDE_MAIN_NEWS_VOICE_AFTER_RECEIVE_VIP, isFirst);
    }

    /**
     * False whenever the key was never written. Once saveMainNewsSet(true) has run, the lookup
     * finds the key and returns true.
     */
    public static boolean getMainNewsSet() {
        return BLSpUtils.getInstance().getBoolean(SP_NAME, GUIDE_MAIN_NEWS_SET, false);
    }

    public static boolean getMainNewsVoice() {
        return BLSpUtils.getInstance().getBoolean(SP_NAME, GUIDE_MAIN_NEWS_VOICE, false);
    }

    public static boolean getMainNewsVoiceAfterReceiveVip() {
        return BLSpUtils.getInstance().getBoolean(SP_NAME, GUIDE_MAIN_NEWS_VOICE_AFTER_RECEIVE_VIP, false);
    }

    public static void saveMainCalendar(boolean isFirst) {
        BLSpUtils.getInstance().putBoolean(SP_NAME, GUIDE_MAIN_CALENDAR, isFirst);
    }

    public static boolean getMainCalendar() {
        return BLSpUtils.getInstance().getBoolean(SP_NAME, GUIDE_MAIN_CALENDAR, false);
    }

    /**
     * The key comes from the caller and shares SP_NAME with the fixed keys. Passing
     * "GUIDE_MAIN_NEWS_SET", for example, would overwrite the news-set flag.
     */
    public static void saveMainCalendarGuideStatus(boolean isFirst, String key) {
        BLSpUtils.getInstance().putBoolean(SP_NAME, key, isFirst);
    }

    /**
     * Returns false for any key not yet saved, a mistyped key included.
     */
    public static boolean getMainCalendarGuideStatus(String key) {
        return BLSpUtils.getInstance().getBoolean(SP_NAME, key, false);
    }

    public static void saveSocialMediaGuide(boolean isFirst) {
        BLSpUtils.getInstance().putBoolean(SP_NAME, GUIDE_SOCIAL_MEDIA, isFirst);
    }

    public static boolean getSocialMediaGuide() {
        return BLSpUtils.getInstance().getBoolean(SP_NAME, GUIDE_SOCIAL_MEDIA, false);
    }

    public static void saveSignalDetailGuide(boolean isFirst) {
        BLSpUtils.getInstance().putBoolean(SP_NAME, GUIDE_SIGNAL_DETAIL, isFirst);
    }

    public static boolean getSignalDetailGuide() {
        return BLSpUtils.getInstance().getBoolean(SP_NAME, GUIDE_SIGNAL_DETAIL, false);
    }

    public static void saveVipCodeLoginGuide(boolean isFirst) {
        BLSpUtils.getInstance().putBoolean(SP_NAME, GUIDE_VIP_CODE_LOGIN, isFirst);
    }

    public static boolean getVipCodeLoginGuide() {
        return BLSpUtils.getInstance().getBoolean(SP_NAME, GUIDE_VIP_CODE_LOGIN, false);
    }

    public static void saveNiuRankListGuide(boolean isFirst) {
        BLSpUtils.getInstance().putBoolean(SP_NAME, GUIDE_NIU_RANK_LIST, isFirst);
    }

    public static boolean getNiuRankListGuide() {
        return BLSpUtils.getInstance().getBoolean(SP_NAME, GUIDE_NIU_RANK_LIST, false);
    }

    public static void saveMarketSwitchFieldGuide(boolean isFirst) {
        BLSpUtils.getInstance().putBoolean(SP_NAME, GUIDE_MARKET_SWITCH_FIELD, isFirst);
    }

    public static boolean getMarketSwitchFieldGuide() {
        return BLSpUtils.getInstance().getBoolean(SP_NAME, GUIDE_MARKET_SWITCH_FIELD, false);
    }

    /**
     * Uses an inline key literal rather than a constant. saveV3Guide and getV3Guide must keep the
     * same string, or the getter falls back to false.
     */
    public static void saveV3Guide(boolean isFirst) {
        BLSpUtils.getInstance().putBoolean(SP_NAME, "guide_v3_field", isFirst);
    }

    public static boolean getV3Guide() {
        return BLSpUtils.getInstance().getBoolean(SP_NAME, "guide_v3_field", false);
    }

    public static void saveMarketPossibilityGuide(boolean isShown) {
        BLSpUtils.getInstance().putBoolean(SP_NAME, GUIDE_MARKET_POSSIBILITY, isShown);
    }

    /**
     * True once the market "possibility" tab guide has been shown.
     */
    public static boolean isMarketPossibilityGuide() {
        return BLSpUtils.getInstance().getBoolean(SP_NAME, GUIDE_MARKET_POSSIBILITY, false);
    }

    public static void saveMarketShortcutMenuGuide(boolean isFirst) {
        BLSpUtils.getInstance().putBoolean(SP_NAME, GUIDE_MARKET_SHORTCUT_MENU, isFirst);
    }

    public static boolean getMarketShortcutMenuGuide() {
        return BLSpUtils.getInstance().getBoolean(SP_NAME, GUIDE_MARKET_SHORTCUT_MENU, false);
    }

    /**
     * Stores the caller's long exactly as given; no unit or range is imposed here.
     */
    public static void saveMarketShortcutMenuGuideTime(long dialogTime) {
        BLSpUtils.getInstance().putLong(SP_NAME, GUIDE_MARKET_SHORTCUT_MENU_TIME, dialogTime);
    }

    /**
     * Returns 0 until a time has been saved. A caller subtracting it from the current time then
     * gets the whole current value as the interval.
     */
    public static long getMarketShortcutMenuGuideTime() {
        return BLSpUtils.getInstance().getLong(SP_NAME, GUIDE_MARKET_SHORTCUT_MENU_TIME, 0);
    }

    /**
     * Reads false until updateChatGuideShow has run once.
     */
    public static boolean getChatGuideShow() {
        return BLSpUtils.getInstance().getBoolean(SP_NAME,CHAT_GUIDE_SHOW,false);
    }

    /**
     * Writes only true; no method in this class sets the chat flag back to false.
     */
    public static void updateChatGuideShow(){
        BLSpUtils.getInstance().putBoolean(SP_NAME,CHAT_GUIDE_SHOW,true);
    }

    public static void savePersonalHomeBgGuide(boolean isFirst) {
        BLSpUtils.getInstance().putBoolean(SP_NAME, GUIDE_PERSONAL_HOME_BG, isFirst);
    }

    public static boolean getPersonalHomeBgGuide() {
        return BLSpUtils.getInstance().getBoolean(SP_NAME, GUIDE_PERSONAL_HOME_BG, false);
    }

    public static void saveTradeOrderListGuide(boolean isFirst) {
        BLSpUtils.getInstance().putBoolean(SP_NAME, GUIDE_TRADE_ORDER_LIST, isFirst);
    }

    public static boolean getTradeOrderListGuide() {
        return BLSpUtils.getInstance().getBoolean(SP_NAME, GUIDE_TRADE_ORDER_LIST, false);
    }

    public static void saveTradeOrderCustomGuide(boolean isFirst) {
        BLSpUtils.getInstance().putBoolean(SP_NAME, GUIDE_TRADE_ORDER_CUSTOM, isFirst);
    }

    /**
     * Like the other store-backed getters, defaults to false when saveTradeOrderCustomGuide was
     * never called.
     */
    public static boolean getTradeOrderCustomGuide() {
        return BLSpUtils.getInstance().getBoolean(SP_NAME, GUIDE_TRADE_ORDER_CUSTOM, false);
    }
}
