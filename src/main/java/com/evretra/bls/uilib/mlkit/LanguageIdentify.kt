/*
 * Decides asynchronously whether text needs translating and answers once through
 * OnTranslateListener. Blank text, or text made only of digits and spaces, gets false at once. Any
 * other text goes to an ML Kit language identification client, and its detected code is compared
 * using LanguageUtil.mlKitLanguageIsSame. The client is closed after the task completes.
 */
package com.evretra.bls.uilib.mlkit

import com.evretra.bls.uilib.utils.LanguageUtil
import com.google.mlkit.nl.languageid.LanguageIdentification

/**
 *识别是否需要翻译
 */
object LanguageIdentify {

    @JvmStatic
    fun isNeedTranslate(text: String?, onTranslateListener: OnTranslateListener) {
        if (text == null || text.isBlank()) {
            onTranslateListener.isTranslate(false)
            return
        }
        // The trimmed check also accepts digits padded with tabs or newlines, such as "12\n",
        // which the raw check rejects.
        if (isAllNum(text) || isAllNum(text.trim())) {
            onTranslateListener.isTranslate(false)
            return
        }
        val languageIdentification = LanguageIdentification.getClient()
        languageIdentification.identifyLanguage(text)
            .addOnSuccessListener { languageCode ->
                if (languageCode == "und") {
                    // An undetermined language still asks for translation.
                    onTranslateListener.isTranslate(true)
                } else {
                    onTranslateListener.isTranslate(!isSame(languageCode))
                }
            }
            .addOnFailureListener {
                //出错，默认不翻译
                onTranslateListener.isTranslate(false)
            }
            .addOnCompleteListener { languageIdentification.close() }
    }

    private fun isAllNum(text: String): Boolean {
        for (index in text.indices) {
            if (text[index] != ' ') {
                if (text[index] !in '0'..'9') {
                    return false
                }
            }
        }
        return true
    }

    private fun isSame(languageCode: String): Boolean {
        return LanguageUtil.mlKitLanguageIsSame(languageCode)
    }
}
