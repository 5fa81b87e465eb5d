/*
 * Int constants for the call UI kind: none, audio, video or team. The IntDef lets lint restrict
 * annotated int types to these four values.
 */
package com.galvenia.lib_avchat_ui.avchat.base

import androidx.annotation.IntDef

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
@IntDef(
    value = [
        SIMAVChatUIType.NONE,
        SIMAVChatUIType.AUDIO,
        SIMAVChatUIType.VIDEO,
        SIMAVChatUIType.TEAM,
    ])
annotation class SIMAVChatUIType {
    companion object {
        const val NONE = 0

        const val AUDIO = 1
        const val VIDEO = 2
        const val TEAM = 3
    }
}
