package com.evretra.bls.uilib.constants;

import java.util.Objects;

/**
 * 此处只保存本地定义的标识，与服务器强关联的常量放在具体模块的常量内
 */
public class MarketConstants {

    /**
     * typeId 101-外汇、102-商品、103-数字货币、104-股票（中华）、105-股票（港股）、106-美股、107-指数、108-越南 ,8700-股指期货,109-CME期货
     */
    public static final String MARKET_TYPE_ID_CURRENCY = "101";//外汇
    public static final String MARKET_TYPE_ID_COMMODITY = "102";//商品
    public static final String MARKET_TYPE_ID_DIGITAL = "103";//数字货币
    public static final String MARKET_TYPE_ID_CHINA = "104";//中国股票   SH SZ
    public static final String MARKET_TYPE_ID_CHINA_HK = "105";//香港股票  HK
    /**
     * A composite id made of the Hong Kong type id plus a suffix. isStock and isHKStock return
     * false for it.
     */
    public static final String MARKET_TYPE_ID_CHINA_HK_INDEX = "105_1015";//恒生指数
    public static final String MARKET_TYPE_ID_US = "106";//美股 US
    public static final String MARKET_TYPE_ID_INDEX = "107";//指数
    public static final String MARKET_TYPE_ID_VN = "108";//越南
    /**
     * Four digits, unlike the 101 to 109 ids around it.
     */
    public static final String MARKET_TYPE_ID_CFD = "8700";//股指期货
    public static final String MARKET_TYPE_ID_CME = "109";//CME期货

    /**
     * 商品 国际原油 美黄金  美白银 美铜 英原油 美原油 boll 原油
     */
    public static final int MARKET_TYPE_ID_COMMODITY_GOODS_TYPE_METAL = 1;
    public static final int MARKET_TYPE_ID_COMMODITY_GOODS_TYPE_OIL = 2;

    //市场名称 SH(上证A股)|SZ深证|US美股 |HK港股
    public static final String MARKET_TYPE_MARK_SH = "SH";
    public static final String MARKET_TYPE_MARK_SZ = "SZ";
    public static final String MARKET_TYPE_MARK_US = "US";
    public static final String MARKET_TYPE_MARK_HK = "HK";


    //市场状态定义
    public static final int MARKET_STATUS_NOT_OPEN = 0; //0.未开市
    public static final int MARKET_STATUS_OPEN = 1; // 1.开市
    public static final int MARKET_STATUS_BREAK = 2; // 2.盘中休市
    public static final int MARKET_STATUS_CLOSE = 3; // 3.收市
    public static final int MARKET_STATUS_INIT = 4;//盘前初始状态
    public static final int MARKET_STATUS_REST = 5; //休市
    /**
     * This status and the next are strings, unlike the int statuses above. Its "5" has the same
     * digit as MARKET_STATUS_REST, so compare it only against values of the same type.
     */
    public static final String MARKET_STATUS_PRE_PUSH = "5"; //盘前或盘后推送中
    public static final String MARKET_STATUS_AFTER_PUSH = "6"; //盘后推送中
    public static final int MARKET_INT_NULL = -1; //本地定义的标识，代表空、未知状态

    public static final String MARKET_STOCK = "999";   //自选用 股指期货  越南  中国A股  香港股  都是用市场999  来获取


    /**
     * Objects.equals makes these checks null-tolerant; null returns false. Currency, commodity,
     * digital, index, CFD, CME and the composite Hang Seng id are not counted as stocks.
     */
    public static boolean isStock(String typeid) {
        return Objects.equals(typeid, MARKET_TYPE_ID_US)
                || Objects.equals(typeid, MARKET_TYPE_ID_CHINA_HK)
                || Objects.equals(typeid, MARKET_TYPE_ID_VN)
                || Objects.equals(typeid, MARKET_TYPE_ID_CHINA);
    }


    /**
     * Markets with F10 data: every type id except US stocks, currency, commodity, digital, index
     * and CME (the same split as PageJumpUtil.isF10).
     */
    public static boolean isF10(String typeid) {
        return !(Objects.equals(typeid, MARKET_TYPE_ID_US)
                || Objects.equals(typeid, MARKET_TYPE_ID_CURRENCY)
                || Objects.equals(typeid, MARKET_TYPE_ID_COMMODITY)
                || Objects.equals(typeid, MARKET_TYPE_ID_DIGITAL)
                || Objects.equals(typeid, MARKET_TYPE_ID_INDEX)
                || Objects.equals(typeid, MARKET_TYPE_ID_CME));
    }

    /**
     * A quote source other than the app's own "FB" (for example "BM"); null or empty counts as FB.
     */
    public static boolean isOtherDataPlatform(String dataPlatform) {
        return dataPlatform != null && !dataPlatform.isEmpty() && !"FB".equals(dataPlatform);
    }

    /** The other quote source the app knows besides its own "FB". */
    public static final String DATA_PLATFORM_BM = "BM";

    /**
     * Push records of another quote source carry its name before the code ("BM_" + code, the form
     * MarketHelper.getSubscribeId subscribes with); FB records carry the bare code. This strips
     * that prefix and leaves any other id (such as "US_ABC") unchanged.
     */
    public static String removePlatformPrefix(String id) {
        String prefix = DATA_PLATFORM_BM + "_";
        if (id != null && id.startsWith(prefix)) {
            return id.substring(prefix.length());
        }
        return id;
    }

    public static boolean isZHStock(String typeid) {
        return Objects.equals(typeid, MARKET_TYPE_ID_CHINA);
    }

    public static boolean isHKStock(String typeid) {
        return Objects.equals(typeid, MARKET_TYPE_ID_CHINA_HK);
    }

    public static boolean isVNStock(String typeid) {
        return Objects.equals(typeid, MARKET_TYPE_ID_VN);
    }


}
