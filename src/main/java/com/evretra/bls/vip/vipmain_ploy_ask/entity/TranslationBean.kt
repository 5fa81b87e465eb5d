/*
 * Holds one text pair: an original string and its translation.
 */
package com.evretra.bls.vip.vipmain_ploy_ask.entity

class TranslationBean {
    var source: String = ""//原文
    var translateContent: String = ""//翻译后的内容
}
