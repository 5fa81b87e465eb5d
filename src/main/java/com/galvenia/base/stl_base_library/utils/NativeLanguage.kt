/*
 * Language code strings that Dart passes to changeLocalLanguage.
 */
package com.galvenia.base.stl_base_library.utils

annotation class NativeLanguage {
    companion object {
        const val en = "en"
        const val zhCN: String = "zh_CN"
        const val zhTW: String = "zh_TW"
    }
}
