/*
 * Source-only integer constants for four display states of translatable text, running from hidden
 * through original and translating to translated.
 */
package com.evretra.bls.market.qa.bean

import androidx.annotation.IntDef

@IntDef(
    TranslateState.state_no_translate,
    TranslateState.state_original,
    TranslateState.state_translating,
    TranslateState.state_translated
)
@Retention(AnnotationRetention.SOURCE)
annotation class TranslateState {
    companion object {
        const val state_no_translate = 0//没显示
        const val state_original = 1//原文
        const val state_translating = 2//翻译中
        const val state_translated = 3//已经翻译
    }
}
