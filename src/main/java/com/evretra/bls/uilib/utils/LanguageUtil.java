/*
 * Keeps the app's language choice as a numeric type in BLSpUtils storage, applies it as the locale
 * of activity and application contexts through BLLanguageUtils, and reports it to the SIM push
 * service. Every query goes through getLanguageType, which pins type 1 under the FBCJ flavor and
 * otherwise reads the stored value, deriving and persisting one from the system language the first
 * time. The remaining methods translate that type into server language ids, URL path tags, ML Kit
 * codes and statistics ids, each with its own switch, so adding a type means editing each switch.
 * setLocale stores a user choice, while init and checkLanguage re-apply whatever is stored.
 */
package com.evretra.bls.uilib.utils;

import android.content.Context;

import com.evretra.commonlib.project.ProjectFlavorUtils;
import com.galvenia.common.sp.BLSpUtils;
import com.galvenia.common.utils.BLLanguageUtils;
import com.galvenia.sim.base.service.SIMPushService;
import com.galvenia.sim.sdk.SIMClient;

import java.util.Objects;

public class LanguageUtil {

    /**
     * Prefix of the push tag built by getCurrentLanguageTag, followed directly by the server
     * language id.
     */
    public static final String LANGUAGE_PUSH_TAG = "_LANG_";
    // 服务端定义的语言编号
    /**
     * 英文
     */
    private static final int SERVER_LANGUAGE_EN = 0;
    /**
     * 中文简体（法币抄）
     */
    private static final int SERVER_LANGUAGE_CN_FASTBULL = 1;
    /**
     * 繁体
     */
    private static final int SERVER_LANGUAGE_TW = 2;
    /**
     * 俄语
     */
    private static final int SERVER_LANGUAGE_RU = 3;
    /**
     * 法语
     */
    private static final int SERVER_LANGUAGE_FR = 4;
    /**
     * 韩语
     */
    private static final int SERVER_LANGUAGE_KO = 5;
    /**
     * 日语
     */
    private static final int SERVER_LANGUAGE_JA = 6;
    /**
     * 泰语
     */
    private static final int SERVER_LANGUAGE_TH = 7;
    /**
     * 阿拉伯
     */
    private static final int SERVER_LANGUAGE_AR = 8;
    /**
     * 意大利语
     */
    private static final int SERVER_LANGUAGE_IT = 9;
    /**
     * 越南语
     */
    private static final int SERVER_LANGUAGE_VI = 10;
    /**
     * 西班牙语
     */
    private static final int SERVER_LANGUAGE_ES = 11;
    /**
     * 中文-法币超
     */
    private static final int SERVER_LANGUAGE_CN_FBCJ = 12;

    /**
     * 印尼
     */
    private static final int SERVER_LANGUAGE_ID = 13;

    /**
     * 马来西亚
     */
    private static final int SERVER_LANGUAGE_MS = 14;

    /**
     * 葡萄牙
     */
    private static final int SERVER_LANGUAGE_PT = 15;

    /**
     * 土耳其
     */
    private static final int SERVER_LANGUAGE_TR = 16;
    /**
     * Key of the stored type inside the SP_LANGUAGE store; a stored 0 is read as not set and
     * triggers system detection in getLanguageType.
     */
    private static final String LANGUAGE_TYPE = "language_type";

    private static final String SP_LANGUAGE = "sp_language";
    /**
     * Set to true by setLocale; nothing in this class sets it back to false, so once the user
     * switches language it stays true for the rest of the process.
     */
    private static boolean isChangeLanguage = false;

    public static boolean isChangeLanguage() {
        return isChangeLanguage;
    }

    public static Context attachBaseContext(Context context) {
        return BLLanguageUtils.attachBaseContext(context);
    }

    /**
     * Sets the locale on both the given context and its application context so resources from
     * either match the stored type, then reports the type to the push service. The first
     * getLanguageType call here can persist a system-derived type on first run.
     */
    public static void init(Context context) {
        BLLanguageUtils.setLocale(context, getLanguageType());
        BLLanguageUtils.setLocale(context.getApplicationContext(), getLanguageType());
        SIMClient.INSTANCE.getService(SIMPushService.class).setPushLanguageCode(getLanguageType(), null);
    }

    /**
     * Compares the locale type each context currently reports with the stored type and calls
     * setLocale only on the context that differs; unlike init it does not touch the push service.
     */
    public static void checkLanguage(Context context) {
        int languageType = BLLanguageUtils.getLanguageTypeByContext(context);
        int applicationType = BLLanguageUtils.getLanguageTypeByContext(context.getApplicationContext());
        if (languageType != getLanguageType()) {
            BLLanguageUtils.setLocale(context, getLanguageType());
        }
        if (applicationType != getLanguageType()) {
            BLLanguageUtils.setLocale(context.getApplicationContext(), getLanguageType());
        }
    }


    /**
     * Stores the choice before applying it so every later getLanguageType call sees the new type.
     * Only the given context is updated; the application context follows on a later init or
     * checkLanguage call. Under the FBCJ flavor the stored value is ignored on read.
     */
    public static void setLocale(Context context, int type) {
        isChangeLanguage = true;
        BLSpUtils.getInstance().putInt(SP_LANGUAGE, LANGUAGE_TYPE, type);
        BLLanguageUtils.setLocale(context, type);
        SIMClient.INSTANCE.getService(SIMPushService.class).setPushLanguageCode(type, null);
    }


    /**
     * Under the FBCJ flavor 1 is returned without reading storage. Otherwise a stored 0 means
     * unset: the system type is looked up and written back, so detection runs once. Example: first
     * launch reads 0, getTypeBySystem maps an unlisted system type such as 10 to 3, 3 is saved,
     * and later calls read 3 directly.
     */
    private static int getLanguageType() {
        // 法币超固定使用简体中文
        if (ProjectFlavorUtils.isFBCJ()) {
            return 1;
        }

        int type = BLSpUtils.getInstance().getInt(SP_LANGUAGE, LANGUAGE_TYPE, 0);
        if (type == 0) {
            type = getTypeBySystem();
            BLSpUtils.getInstance().putInt(SP_LANGUAGE, LANGUAGE_TYPE, type);
        }
        return type;
    }

    /**
     * 根据系统语言获取语言Type，不支持的语言默认英文
     */
    private static int getTypeBySystem() {
        int type = BLLanguageUtils.getLanguageType();
        // Listed types pass through unchanged and everything else falls to the default 3. Types
        // 12, 13 and 15 are not listed, so they can only be reached through setLocale.
        switch (type) {
            default: {
                return 3;
            }
            case 3:  // 英文
            case 1:  // 简体
            case 2:  // 繁体
            case 16: // 俄语
            case 7:  // 法语
            case 11: // 马来
            case 17: // 土耳其
            case 5:  // 泰语
            case 6:  // 阿拉伯
            case 8:  // 意大利语
            case 4:  // 越南语
            case 14: // 西班牙语
            case 9:  // 印尼
                return type;
        }
    }

    /**
     * 获取当前语言Type
     */
    public static int getCurrentLanguageType() {
        return getLanguageType();
    }


    /**
     * 判断服务端语言编号跟当前语言是否一致
     */
    public static boolean isSameLanguage(int languageId) {
        // 获取当前语言
        int levelType = getCurrentLanguageType();
        // 判断服务端语言编号跟当前语言是否一致
        switch (levelType) {
            // Same type-to-id table as getServerLanguageId, except that an unknown type gives
            // false here instead of the English id. Example: type 13 matches only languageId 6;
            // type 1 matches 12 under FBCJ and 1 otherwise.
            case 3:
                return languageId == SERVER_LANGUAGE_EN;
            case 1:
                return languageId == getCurrentCNCode();
            case 2:
                return languageId == SERVER_LANGUAGE_TW;
            case 17:
                return languageId == SERVER_LANGUAGE_TR;
            case 13:
                return languageId == SERVER_LANGUAGE_JA;
            case 12:
                return languageId == SERVER_LANGUAGE_KO;
            case 5:
                return languageId == SERVER_LANGUAGE_TH;
            case 6:
                return languageId == SERVER_LANGUAGE_AR;
            case 14:
                return languageId == SERVER_LANGUAGE_ES;
            case 7:
                return languageId == SERVER_LANGUAGE_FR;
            case 16:
                return languageId == SERVER_LANGUAGE_RU;
            case 8:
                return languageId == SERVER_LANGUAGE_IT;
            case 15:
                return languageId == SERVER_LANGUAGE_PT;
            case 11:
                return languageId == SERVER_LANGUAGE_MS;
            case 4:
                return languageId == SERVER_LANGUAGE_VI;
            case 9:
                return languageId == SERVER_LANGUAGE_ID;
            default:
                return false;
        }
    }

    /**
     * 获取当前语言的服务端编号
     */
    public static int getCurrentLanguageName() {
        // Returns the numeric server language id, not a name; getCurrentLanguageTag appends it to
        // LANGUAGE_PUSH_TAG, so type 2 gives "_LANG_2".
        return getServerLanguageId();
    }

    /**
     * 当前语言的名称，用该语言本身书写（如 English、日本語）
     */
    public static String getLanguageName() {
        // Reads the default Locale rather than the stored type, so the name matches the chosen
        // language only when the default locale has been set to it.
        java.util.Locale locale = java.util.Locale.getDefault();
        return locale.getDisplayName(locale);
    }

    /**
     * 获取当前语言Tag
     */
    public static String getCurrentLanguageTag() {
        // 根据当前语言获取服务端语言编号
        return String.format("%s%s", LANGUAGE_PUSH_TAG, getCurrentLanguageName());
    }

    /**
     * 获取当前语言Url需要拼接的内容
     */
    public static String getH5LanguageTag() {
        // Type 3 and any unlisted type give "en". Type 13 gives "jp" here while
        // mlKitLanguageIsSame expects "ja" for it; urlHasLanguageTag looks for exactly these
        // sixteen values as path segments.
        switch (getCurrentLanguageType()) {
            case 3:
            default:
                return "en";
            case 1:
                return "cn";
            case 2:
                return "tw";
            case 16:
                return "ru";
            case 7:
                return "fr";
            case 12:
                return "ko";
            case 13:
                return "jp";
            case 5:
                return "th";
            case 6:
                return "ar";
            case 8:
                return "it";
            case 4:
                return "vi";
            case 9:
                return "id";
            case 14:
                return "es";
            case 11:
                return "ms";
            case 15:
                return "pt";
            case 17:
                return "tr";
        }
    }

    /**
     * 判断Ml kit 识别出的语言是否为当前语言
     */
    public static boolean mlKitLanguageIsSame(String languageCode) {

        // Both Chinese types 1 and 2 accept "zh". Objects.equals makes a null code return false
        // instead of throwing.
        switch (getCurrentLanguageType()) {
            case 3:
                return Objects.equals(languageCode, "en");
            case 1:
            case 2:
                return Objects.equals(languageCode, "zh");
            case 16:
                return Objects.equals(languageCode, "ru");
            case 7:
                return Objects.equals(languageCode, "fr");
            case 12:
                return Objects.equals(languageCode, "ko");
            case 13:
                return Objects.equals(languageCode, "ja");
            case 5:
                return Objects.equals(languageCode, "th");
            case 6:
                return Objects.equals(languageCode, "ar");
            case 8:
                return Objects.equals(languageCode, "it");
            case 4:
                return Objects.equals(languageCode, "vi");
            case 9:
                return Objects.equals(languageCode, "id");
            case 14:
                return Objects.equals(languageCode, "es");
            case 11:
                return Objects.equals(languageCode, "ms");
            case 15:
                return Objects.equals(languageCode, "pt");
            case 17:
                return Objects.equals(languageCode, "tr");
            default:
                return false;
        }
    }

    /**
     * Looks for any of the tags getH5LanguageTag produces wrapped in slashes, anywhere in the
     * string. url must not be null, since contains is called on it directly.
     */
    public static boolean urlHasLanguageTag(String url) {
        return url.contains("/cn/") || url.contains("/tw/") || url.contains("/ar/") ||
                url.contains("/en/") || url.contains("/ko/") || url.contains("/jp/") ||
                url.contains("/th/") || url.contains("/vi/") || url.contains("/es/") ||
                url.contains("/id/") || url.contains("/ms/") || url.contains("/pt/") ||
                url.contains("/ru/") || url.contains("/fr/") || url.contains("/tr/") ||
                url.contains("/it/");
    }


    /**
     * 获取当前语言对应的服务端语言编号
     */
    public static int getServerLanguageId() {
        // 获取当前语言
        int levelType = getCurrentLanguageType();
        // 根据当前语言获取服务端语言编号
        switch (levelType) {
            // default shares the branch with case 3, so an unknown type maps to SERVER_LANGUAGE_EN
            // (0) instead of failing.
            default:
            case 3:
                return SERVER_LANGUAGE_EN;
            case 1:
                return getCurrentCNCode();
            case 2:
                return SERVER_LANGUAGE_TW;
            case 17:
                return SERVER_LANGUAGE_TR;
            case 13:
                return SERVER_LANGUAGE_JA;
            case 12:
                return SERVER_LANGUAGE_KO;
            case 5:
                return SERVER_LANGUAGE_TH;
            case 6:
                return SERVER_LANGUAGE_AR;
            case 14:
                return SERVER_LANGUAGE_ES;
            case 7:
                return SERVER_LANGUAGE_FR;
            case 16:
                return SERVER_LANGUAGE_RU;
            case 8:
                return SERVER_LANGUAGE_IT;
            case 15:
                return SERVER_LANGUAGE_PT;
            case 11:
                return SERVER_LANGUAGE_MS;
            case 4:
                return SERVER_LANGUAGE_VI;
            case 9:
                return SERVER_LANGUAGE_ID;
        }
    }

    /**
     * 获取 WebSocket 推送（快讯）的语言Id：与服务端语言编号相同
     */
    public static int getWssPushLanguageId() {
        return getServerLanguageId();
    }

    /**
     * 获取ZMQ推送的语言Id
     */
    public static int getZMQPushLanguageId() {
        // Case for case the same table as getServerLanguageId but kept as a separate switch, so a
        // change to one must be copied to the other for the two ids to stay equal.
        int levelType = getCurrentLanguageType();
        switch (levelType) {
            default:
            case 3:
                return SERVER_LANGUAGE_EN;
            case 1:
                return getCurrentCNCode();
            case 2:
                return SERVER_LANGUAGE_TW;
            case 17:
                return SERVER_LANGUAGE_TR;
            case 13:
                return SERVER_LANGUAGE_JA;
            case 12:
                return SERVER_LANGUAGE_KO;
            case 5:
                return SERVER_LANGUAGE_TH;
            case 6:
                return SERVER_LANGUAGE_AR;
            case 14:
                return SERVER_LANGUAGE_ES;
            case 7:
                return SERVER_LANGUAGE_FR;
            case 16:
                return SERVER_LANGUAGE_RU;
            case 8:
                return SERVER_LANGUAGE_IT;
            case 15:
                return SERVER_LANGUAGE_PT;
            case 11:
                return SERVER_LANGUAGE_MS;
            case 4:
                return SERVER_LANGUAGE_VI;
            case 9:
                return SERVER_LANGUAGE_ID;
        }
    }

    /**
     * 统计语言 (1或12.中简 2.中繁 3.英文 4.阿拉伯 10.越南)
     */
    public static int getStlAnalysisLangId() {
        // Only types 1, 2, 3, 4 and 6 have their own ids; every other type reports 3. Example:
        // type 4 gives 10 and type 6 gives 4.
        switch (getCurrentLanguageType()) {
            default:
            case 3:
                return 3;
            case 6:
                return 4;
            case 1:
                // The same id as the server's simplified Chinese: 12 under the FBCJ flavor, where
                // the type is always 1, and 1 for every other app.
                return getCurrentCNCode();
            case 2:
                return 2;
            case 4:
                return 10;

        }
    }

    /**
     * 是否是简体中文
     */
    public static boolean isChinese() {
        return getCurrentLanguageType() == 1;
    }

    /**
     * 是否是中文语言（简体或繁体）
     */
    public static boolean isZh() {
        return getCurrentLanguageType() == 1
                || getCurrentLanguageType() == 2;
    }

    public static boolean isTw() {
        return getCurrentLanguageType() == 2;
    }


    public static boolean isEn() {
        return getCurrentLanguageType() == 3;
    }

    public static boolean isAr() {
        return getCurrentLanguageType() == 6;
    }

    public static boolean isVi() {
        return getCurrentLanguageType() == 4;
    }

    public static boolean isMs() {
        return getCurrentLanguageType() == 11;
    }

    public static boolean isIn() {
        return getCurrentLanguageType() == 9;
    }

    public static boolean isTh() {
        return getCurrentLanguageType() == 5;
    }

    public static boolean isEs() {
        return getCurrentLanguageType() == 14;
    }

    public static boolean isRu() {
        return getCurrentLanguageType() == 16;
    }

    public static boolean isJa() {
        return getCurrentLanguageType() == 13;
    }

    public static boolean isFr() {
        return getCurrentLanguageType() == 7;
    }

    public static boolean isIt() {
        return getCurrentLanguageType() == 8;
    }

    /**
     * Chinese id shared by the server mappings and getStlAnalysisLangId: 12 under FBCJ, 1 for
     * every other flavor.
     */
    public static int getCurrentCNCode() {
        // 只有法币超才是法币超
        // 其他app 默认都是法币抄
        return ProjectFlavorUtils.isFBCJ() ? SERVER_LANGUAGE_CN_FBCJ : SERVER_LANGUAGE_CN_FASTBULL;
    }
}
