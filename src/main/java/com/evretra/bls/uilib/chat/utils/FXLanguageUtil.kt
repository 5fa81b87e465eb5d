/*
 * Turns the app's current language type, read from LanguageUtil on every call, into a Locale held
 * by FXLanguageEnum. These type numbers are a separate scheme from FXLanguageEnum.apiLang: type 4
 * gives Vietnamese, whose apiLang is 10.
 */
package com.evretra.bls.uilib.chat.utils

import com.evretra.bls.uilib.utils.LanguageUtil
import java.util.Locale

object FXLanguageUtil {
    @JvmStatic
    fun getCurLocale(): Locale {
        return when (LanguageUtil.getCurrentLanguageType()) {
            1 -> FXLanguageEnum.ZH_CN.locale
            2 -> FXLanguageEnum.ZH_TW.locale
            3 -> FXLanguageEnum.EN.locale
            4 -> FXLanguageEnum.VI.locale
            5 -> FXLanguageEnum.TH.locale
            6 -> FXLanguageEnum.AR.locale
            7 -> FXLanguageEnum.FR.locale
            8 -> FXLanguageEnum.IT.locale
            9 -> FXLanguageEnum.ID.locale
            // Type 10 has no case and, like any unlisted value, falls back to English.
            11 -> FXLanguageEnum.MS.locale
            12 -> FXLanguageEnum.KO.locale
            13 -> FXLanguageEnum.JA.locale
            14 -> FXLanguageEnum.ES.locale
            15 -> FXLanguageEnum.PT.locale
            16 -> FXLanguageEnum.RU.locale
            17 -> FXLanguageEnum.TR.locale
            else -> FXLanguageEnum.EN.locale

        }
    }

}
