/*
 * Pairs a nullable list of TranslateContent entries with a nullable language string.
 */
package com.evretra.bls.uilib.chat.customattachment

data class TranslateBean(
    val translate: List<TranslateContent>?,
    val oriTextLanguage:String?
)
