/*
 * Holds original message text together with an optional mutable list of its translations.
 */
package com.evretra.bls.uilib.chat.customattachment

data class ContentBean(val oriContent:String,val translateMessages:MutableList<TranslateContent>?)
