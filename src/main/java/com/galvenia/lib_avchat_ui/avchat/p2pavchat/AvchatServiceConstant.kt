/*
 * Shared string keys for call data, result code and state, each equal to its name.
 */
package com.galvenia.lib_avchat_ui.avchat.p2pavchat

interface AvchatServiceConstant {
    companion object{
        const val KEY_AVCHAT_DATA = "KEY_AVCHAT_DATA"
        const val KEY_AVCHAT_CODE = "KEY_AVCHAT_CODE"
        const val KEY_AVCHAT_STATE = "KEY_AVCHAT_STATE"
    }
}
