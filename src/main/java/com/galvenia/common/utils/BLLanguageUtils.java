/*
 * Maps between Locales and integer language types and applies the chosen type to contexts.
 * getLanguageTypeByLocal turns a Locale into a type, and the private getLocale(int) turns a type
 * back into a Locale. setLocale changes the given context's resources and saves the type to
 * SharedPreferences. attachBaseContext later reads that saved type to build a configuration
 * context, and it wraps activities so that later override configurations keep the chosen locale.
 * defaultLanguageType is shared static state: it serves as the fallback when nothing has been
 * saved, and each call to attachBaseContext with an explicit type replaces it.
 */
package com.galvenia.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.os.ConfigurationCompat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

/**
 * 语言工具类
 */
public class BLLanguageUtils {

    /**
     * This preferences file name and the key below are the only place the chosen type is
     * persisted; setLocale writes it and updateResources reads it.
     */
    private static final String SP_LANGUAGE = "STLLanguageSp";

    private static final String KEY_CURRENT_LANGUAGE_TYPE = "currentLanguageType";

    /**
     * Source-retention IntDef, so only lint checks arguments against these constants; the compiler
     * accepts any int.
     */
    @androidx.annotation.IntDef({
            LANGUAGE_SYSTEM,
            LANGUAGE_ZH_HANS,
            LANGUAGE_ZH_HANT,

            LANGUAGE_EN,
            LANGUAGE_VI,
            LANGUAGE_TH,
            LANGUAGE_AR,
            LANGUAGE_FR,
            LANGUAGE_IT,
            LANGUAGE_IN,
            LANGUAGE_HI,
            LANGUAGE_MS,
            LANGUAGE_KO,
            LANGUAGE_JA,
            LANGUAGE_ES,
            LANGUAGE_PT,
            LANGUAGE_RU,
            LANGUAGE_TR
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface LanguageType {
    }

    public static final String SCRIPT_HANS = "Hans";
    public static final String SCRIPT_HANT = "Hant";


    /**
     * A copy of the default locale taken once when the class loads; it is public and not final, so
     * any code can reassign it.
     */
    public static Locale LOCALE_SYSTEM = (Locale) Locale.getDefault().clone();

    public static final int LANGUAGE_SYSTEM = 0;
    public static final int LANGUAGE_ZH_HANS = 1;
    public static final int LANGUAGE_ZH_HANT = 2;
    public static final int LANGUAGE_EN = 3;
    public static final int LANGUAGE_VI = 4;
    public static final int LANGUAGE_TH = 5;
    public static final int LANGUAGE_AR = 6;
    public static final int LANGUAGE_FR = 7;
    public static final int LANGUAGE_IT = 8;
    public static final int LANGUAGE_IN = 9;
    public static final int LANGUAGE_HI = 10;
    public static final int LANGUAGE_MS = 11;
    public static final int LANGUAGE_KO = 12;
    public static final int LANGUAGE_JA = 13;
    public static final int LANGUAGE_ES = 14;
    public static final int LANGUAGE_PT = 15;
    public static final int LANGUAGE_RU = 16;
    public static final int LANGUAGE_TR = 17;


    /**
     * 获取系统当前首选语言
     */
    private static Locale getLocale() {
        // Reads the first locale of the system-wide configuration, not the app's, so it reflects
        // the device setting even after setLocale has changed the app.
        return ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
    }

    /**
     * 获取系统当前语言类型
     *
     * @return
     */
    public static int getLanguageType() {
        return getLanguageTypeByLocal(getLocale());
    }

    public static int getLanguageTypeByContext(Context context) {
        // Unlike getLanguageType, this uses the given context's configuration, which can already
        // reflect an app-level override.
        return getLanguageTypeByLocal(context.getResources().getConfiguration().getLocales().get(0));
    }

    /**
     * 查询当前系统的国际化语言类型
     *
     * @param locale 语言地点{@link Locale}
     * @return
     */
    public static int getLanguageTypeByLocal(Locale locale) {
        //当前语言
        String language = locale.getLanguage();
        //当前国家
        String country = locale.getCountry();
        //当前文字
        String script = locale.getScript();
        // Only the language code decides the type, except for "zh"; region variants such as en-GB
        // and en-US both map to LANGUAGE_EN.
        switch (language) {
            case "en":
                // 英文
                // en-AU,en-GB,en-US
                return LANGUAGE_EN;
            case "zh":
                if (!TextUtils.isEmpty(script) && SCRIPT_HANS.equals(script)) {
                    // zh-Hans,zh-CN
                    // 简体中文
                    return LANGUAGE_ZH_HANS;
                }
                if (!TextUtils.isEmpty(script) && SCRIPT_HANT.equals(script)) {
                    // zh-Hant
                    // 繁体中文
                    return LANGUAGE_ZH_HANT;
                }
                // 无文字信息时按地区判断：港澳台为繁体，其余为简体
                if (!"HK".equals(country) && !"MO".equals(country) && !"TW".equals(country)) {
                    return LANGUAGE_ZH_HANS;
                }
                // For example, zh-TW with no script gives LANGUAGE_ZH_HANT, while zh-SG gives
                // LANGUAGE_ZH_HANS.
                return LANGUAGE_ZH_HANT;
            case "vi":
                // 越南语
                return LANGUAGE_VI;
            case "th":
                // 泰语
                return LANGUAGE_TH;
            case "ar":
                // 阿拉伯语
                return LANGUAGE_AR;
            case "fr":
                // 法语
                // fr-BE,fr-CA,fr-FR
                return LANGUAGE_FR;
            case "it":
                // 意大利
                return LANGUAGE_IT;
            // Both "id" and "in" map to LANGUAGE_IN, since Java can report Indonesian under either
            // code.
            case "id":
            case "in":
                // 印尼语
                // in-ID
                return LANGUAGE_IN;
            case "hi":
                // 印度语言中用的最多的印地语
                // hi-IN
                return LANGUAGE_HI;
            case "ms":
                // 马来西亚
                // ms-MY
                return LANGUAGE_MS;
            case "ko":
                // 韩语
                return LANGUAGE_KO;
            case "ja":
                // 日语
                return LANGUAGE_JA;
            case "es": // 西班牙语
                // es-AR,es-US
                return LANGUAGE_ES;
            case "pt":
                return LANGUAGE_PT;
            case "ru":
                return LANGUAGE_RU;
            case "tr":
                return LANGUAGE_TR;
            // Unlisted languages, for example "de", give LANGUAGE_SYSTEM, which getLocale(int)
            // turns back into the current system locale.
            default:
                return LANGUAGE_SYSTEM;
        }
    }

    private static Locale getLocale(@LanguageType final int languageType) {
        switch (languageType) {
            // Unknown ints fall into the same branch as LANGUAGE_SYSTEM and return the system's
            // first locale.
            case LANGUAGE_SYSTEM:
            default:
                return getLocale();
            case LANGUAGE_ZH_HANS:
                return Locale.SIMPLIFIED_CHINESE;
            case LANGUAGE_ZH_HANT:
                return Locale.TRADITIONAL_CHINESE;
            case LANGUAGE_EN:
                return Locale.ENGLISH;
            case LANGUAGE_VI:
                return new Locale("vi");
            case LANGUAGE_TH:
                return new Locale("th");
            case LANGUAGE_AR:
                return new Locale("ar");
            case LANGUAGE_FR:
                return new Locale("fr");
            case LANGUAGE_IT:
                return new Locale("it");
            case LANGUAGE_IN:
                return new Locale("in");
            case LANGUAGE_HI:
                return new Locale("hi");
            case LANGUAGE_MS:
                // Malay is the only type here that also fixes a country.
                return new Locale("ms", "MY");
            case LANGUAGE_KO:
                return new Locale("ko");
            case LANGUAGE_JA:
                return new Locale("ja");
            case LANGUAGE_ES:
                return new Locale("es");
            case LANGUAGE_PT:
                return new Locale("pt");
            case LANGUAGE_RU:
                return new Locale("ru");
            case LANGUAGE_TR:
                return new Locale("tr");
        }
    }

    /**
     * 设置指定的语言文字
     *
     * @param context:上下文对象
     * @param languageType:语言类型
     */
    public static void setLocale(Context context, @LanguageType final int languageType) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();

        // 保持字体大小不变
        float fontScale = displayMetrics.density;
        // density and scaledDensity are saved before the configuration update and written back
        // afterwards, so changing the locale does not alter display scaling.
        float scaleDensity = displayMetrics.scaledDensity;

        Locale targetLocale = getLocale(languageType);
        // The process-wide default LocaleList is replaced as well, which affects locale-sensitive
        // formatting outside this context.
        configuration.setLocale(targetLocale);
        LocaleList localeList = new LocaleList(targetLocale);
        LocaleList.setDefault(localeList);
        configuration.setLocales(localeList);
        context.createConfigurationContext(configuration);
        // updateConfiguration changes the passed context's Resources in place; the context built
        // by createConfigurationContext on the line above is not kept.
        resources.updateConfiguration(configuration, displayMetrics);

        displayMetrics = resources.getDisplayMetrics();
        // 恢复原有的密度设置
        displayMetrics.density = fontScale;
        displayMetrics.scaledDensity = scaleDensity;

        // Persisting the type lets updateResources apply it again the next time attachBaseContext
        // runs.
        saveSpLanguage(context, languageType);
    }


    public static Context attachBaseContext(Context context, @LanguageType final int languageType) {
        // This overwrites the shared fallback, so the type passed here becomes the default
        // whenever no saved preference exists.
        defaultLanguageType = languageType;
        context = updateResources(context);
        // Only activities get the wrapper that protects the locale from later override
        // configurations.
        if (context instanceof Activity) {
            return warpActivityContext(context);
        }
        return context;
    }

    /**
     * Uses the last type passed to the two-argument form, or LANGUAGE_SYSTEM if that form was
     * never called.
     */
    public static Context attachBaseContext(Context context) {
        return attachBaseContext(context, defaultLanguageType);
    }

    public static boolean isRTL() {
        // Reads the layout direction from the resources returned by BLAndroidUtils.app(), so it
        // follows that context's configured locale.
        return BLAndroidUtils.app().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * 按保存的语言类型生成新的上下文
     *
     * @param context
     * @return
     */
    private static Context updateResources(Context context) {
        Resources resources = context.getResources();
        Locale targetLocale = getLocale();
        int spLanguage = getSpLanguage(context);
        // The system locale is used when its type matches the saved type; otherwise the saved type
        // wins. For example, with system zh-TW (type 2) and saved type 3, English is applied. With
        // saved 0 and system English (3), getLocale(0) still returns the system locale.
        final int language = getLanguageTypeByLocal(targetLocale);
        if (language != spLanguage) {
            targetLocale = getLocale(spLanguage);
        }
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(targetLocale);
        LocaleList localeList = new LocaleList(targetLocale);
        LocaleList.setDefault(localeList);
        configuration.setLocales(localeList);
        // Returns a new context; the original context's resources are not updated by this call.
        return context.createConfigurationContext(configuration);
    }


    /**
     * 重置语言
     *
     * @param context
     * @return
     */
    private static Context warpActivityContext(Context context) {
        // The configuration is captured once, when the wrapper is built, and reused for every
        // later override.
        final Configuration configuration = context.getResources().getConfiguration();
        return new ContextThemeWrapper(context, context.getTheme()) {
            @Override
            public void applyOverrideConfiguration(Configuration overrideConfiguration) {
                if (overrideConfiguration != null) {
                    // Each override configuration is replaced entirely by the captured one, so
                    // whatever it carried, including its locale, is discarded.
                    overrideConfiguration.setTo(configuration);
                }
                super.applyOverrideConfiguration(overrideConfiguration);
            }
        };
    }

    private static int getSpLanguage(Context context) {
        // When no value has been saved, the fallback is the current defaultLanguageType.
        return context.getSharedPreferences(SP_LANGUAGE, Context.MODE_PRIVATE).getInt(KEY_CURRENT_LANGUAGE_TYPE, defaultLanguageType);
    }

    private static void saveSpLanguage(Context context, final int value) {
        context.getSharedPreferences(SP_LANGUAGE, Context.MODE_PRIVATE).edit().putInt(KEY_CURRENT_LANGUAGE_TYPE, value).apply();
    }

    /**
     * Shared static fallback type; it starts as LANGUAGE_SYSTEM and only
     * attachBaseContext(Context, int) changes it.
     */
    private static int defaultLanguageType = LANGUAGE_SYSTEM;
}
