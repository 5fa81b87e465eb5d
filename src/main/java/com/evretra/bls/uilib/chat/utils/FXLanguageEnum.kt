/*
 * Pairs each supported language with its Locale and a numeric apiLang code; apiLang values have
 * gaps and differ from the app language numbers mapped in FXLanguageUtil.
 */
package com.evretra.bls.uilib.chat.utils

import java.util.Locale

enum class FXLanguageEnum(val locale: Locale, val apiLang: Int) {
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
    TR(Locale("tr"),20)
}
