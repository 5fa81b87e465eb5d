/*
 * Receives the yes-or-no translation decision produced by LanguageIdentify.
 */
package com.evretra.bls.uilib.mlkit

/**
 *识别是否需要翻译回调接口
 */
interface OnTranslateListener {
    fun isTranslate(isNeed: Boolean)
}
