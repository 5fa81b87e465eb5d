/*
 * Pairs each language with its Locale and the numeric apiLang code, which the getters expose. The
 * companion lookup uses its own numbering. For example, 4 gives VI there, while AR has apiLang 4.
 */
package com.galvenia.sim.fastbull.core.bean

import java.util.Locale

enum class IMLanguageEnum(private val locale: Locale, internal val apiLang:Int) {

    ZH_CN(Locale("zh", "CN"),1),
    ZH_TW(Locale("zh", "TW"),2),
    EN(Locale("en"),3),
    AR(Locale("ar"),4),
    MS(Locale("ms"),8),
    TH(Locale("th"),9),
    VI(Locale("vi"),10),
    ES(Locale("es"),11),
    ID(Locale("id"),13),
    JA(Locale("ja"),14),
    KO(Locale("ko"),15),
    PT(Locale("pt"),16),
    RU(Locale("ru"),17),
    FR(Locale("fr"),18),
    IT(Locale("it"),19),
    TR(Locale("tr"),20);


    companion object {
        /**
         * Maps an incoming language number through this table. Any value not listed, such as 0 or
         * 10, falls back to EN.
         */
        fun toIMLanguageEnum(languageType: Int): IMLanguageEnum {
            return when (languageType) {
                1 -> ZH_CN
                2 -> ZH_TW
                3 -> EN
                4 -> VI
                5 -> TH
                6 -> AR
                7 -> FR
                8 -> IT
                9 -> ID
                11 -> MS
                12 -> KO
                13 -> JA
                14 -> ES
                15 -> PT
                16 -> RU
                17 -> TR
                else -> {
                    EN
                }
            }
        }
    }

    fun toIMLanguageEnumByApiLang(){

    }

    fun getApiLang():Int{
        return apiLang
    }

    fun getLocale():Locale{
        return locale
    }

    /**
     * Lowercases the locale's BCP 47 tag, so ZH_CN gives "zh-cn" and EN gives "en".
     */
    fun getLanguageTag():String{
        return locale.toLanguageTag().lowercase()
    }
}
