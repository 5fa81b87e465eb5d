/*
 * Gives two Locale choices: the device's current locale, read from the app's resource
 * configuration, and the locale for the language type chosen in the app, which falls back to the
 * device locale for unmapped types.
 */
package com.evretra.bls.uilib.utils;

import android.os.Build;

import com.galvenia.common.utils.BLAndroidUtils;

import java.util.Locale;

public class BlsLocale {
    /**
     * 获取当前手机的语言区域
     */
    public static Locale getDefault() {
        Locale locale;
        // API 24 and above take the first locale in the configured list, while older versions read
        // the single locale field. If either returns null, the JVM default is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = BLAndroidUtils.app().getResources().getConfiguration().getLocales().get(0);
        } else{
            locale = BLAndroidUtils.app().getResources().getConfiguration().locale;
        }
        if (locale == null) {
            locale = Locale.getDefault();
        }
        return locale;
    }

    /**
     * 获取当前应用设置的语言区域
     */
    public static Locale getLocalByLanguage() {
        Locale tLocal;
        // Language types 1, 2, 3 and 6 are mapped here. Any other type, such as 4 or 5, uses the
        // device locale.
        switch (LanguageUtil.getCurrentLanguageType()) {
            //中文繁体
            case 2:
                tLocal = Locale.TRADITIONAL_CHINESE;
                break;
            //英文
            case 3:
                tLocal = Locale.ENGLISH;
                break;
            //中文简体
            case 1:
                tLocal = Locale.CHINESE;
                break;
            case 6:
                // There is no Locale constant for Arabic, so the locale is built from the language
                // code "ar".
                tLocal = new Locale("ar");
                break;
            default:
                tLocal = getDefault();
                break;
        }
        return tLocal;
    }

}
