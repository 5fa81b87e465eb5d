/*
 * Maps one row of the key-value table "CacheBean" through xUtils annotations, and builds the
 * string keys that other code uses to store and look up cached payloads. Most keys start with
 * getCommonPrefix, which embeds the current language type, so the same content cached under
 * different languages lands in separate rows. Keys built without that prefix are shared by every
 * language. The data column holds the payload as text, and callers choose its format. CacheDao
 * reads and writes these rows by the "id" column.
 */
package com.evretra.bls.uilib.module.common.db;

import com.evretra.bls.uilib.utils.LanguageUtil;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "CacheBean")
public class CacheBean {

    /**
     * This is the primary key with autoGen off, so each row is identified only by the string the
     * caller passes in.
     */
    @Column(name = "id", isId = true, autoGen = false)
    private String key;

    @Column(name = "data")
    private String data;

    public CacheBean(String key, String data) {
        this.key = key;
        this.data = data;
    }

    /**
     * The empty constructor lets the ORM create instances when it maps query results.
     */
    public CacheBean() {
    }

    public String getKey() {
        return key;
    }

    public String getData() {
        return data;
    }

    /**
     * For example, a language type of 1 gives "(lang_1)", and every prefixed key for that language
     * starts with it.
     */
    public static String getCommonPrefix(){
        return "(lang_"+LanguageUtil.getCurrentLanguageType()+")";
    }

    /**
     * The boolean is appended as "true" or "false", so each language has two distinct keys, e.g.
     * "(lang_1)Cache_7x24_true".
     */
    public static String get7x24Key(boolean flashHandLine) {
        return getCommonPrefix() + "Cache_7x24_" + flashHandLine;
    }

    public static String getMarketType() {
        return getCommonPrefix() + "Cache_Market_Main_v2";
    }

    public static String getMarketMySelect(int selectType) {
        return getCommonPrefix() + "Cache_Market_MySelect_" + selectType;
    }

    public static String getVideo() {
        return getCommonPrefix() + "Cache_Video_Main_v2";
    }

    public static String getVideoBanner() {
        return getCommonPrefix() + "Cache_Video_Main_Banner";
    }

    public static String getNewsTag() {
        return getCommonPrefix() + "Cache_NewsTag";
    }

    public static String getNewsTagSelect() {
        return getCommonPrefix() + "Cache_NewsTagSelect";
    }

    public static String getNewsTagSelectAll() {
        return "NewsTagSelectAll";
    }

    /**
     * A null tagId is appended as "null", giving one shared key for every call made with a null
     * tag.
     */
    public static String getNewsCacheName(Integer tagId) {
        return getCommonPrefix() + "Cache_News_List_" + tagId;
    }

    public static String getHeadlineCache() {
        return getCommonPrefix() + "cache_news_headlines";
    }

    public static String getColumnCacheKey() {
        return getCommonPrefix() + "Cache_Column_Main";
    }

    /**
     * This key has no language prefix, so it varies only by stock id.
     */
    public static String getMarketOverviewCacheKey(String stockId) {
        return "market_overview_cache_" + stockId;
    }

    public static String getFlashNavCacheKey() {
        // The language type is appended directly, without the "(lang_...)" wrapper, so this key
        // depends on language but does not follow the common prefix format.
        return "news_flash_nav_cache"+ LanguageUtil.getCurrentLanguageType();
    }

    public static String getRatingChangeCacheKey(String stockId) {
        return "rating_change_cache_" + stockId;
    }

    public static String getHomeStockCacheKey(String from) {
        return "market_home_stock_cache_" + from;
    }

    /**
     * Currency list of the exchange-rate converter; shared by all languages.
     */
    public static String getCurrencyListKey() {
        return "market_currency_list_cache";
    }

    /**
     * Crypto symbol list and crypto sector exchanges of the crypto market pages.
     */
    public static String getCryptoSymbolKey() {
        return "market_crypto_symbol_cache";
    }

    public static String getCryptoExchangeKey() {
        return "market_crypto_exchange_cache";
    }

    public static String getCalendarAttribute() {
        return "CalendarAttribute";
    }

    public static String getCalendarCategory() {
        return "CalendarCategory";
    }

    public static String getCalendarCountry() {
        return "CalendarCountry";
    }

    public static String getFeedBackType() {
        return "FeedBackType";
    }

    public static String getMacroDataPairRelativeType() {
        return "MacroDataPairRelativeType";
    }

    public static String getMarketStockSnapshot() {
        // This returns only a stem ending in an underscore, with no language prefix.
        return "StockSnapshot_";
    }

    public static String getRadioType() {
        return "RadioType";
    }
}
