/*
 * Int constants for call states, running from standby through dialing, ringing, accept and
 * connected to hang-up or error. They are tied to an IntDef so lint flags other values on
 * annotated type uses.
 */
package com.galvenia.lib_avchat_ui.avchat.base

import androidx.annotation.IntDef

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
@IntDef(
    value = [SIMAVChatState.STANDBY,
        SIMAVChatState.DIALING,
        SIMAVChatState.RINGING,
        SIMAVChatState.ACCEPT,
        SIMAVChatState.CONNECTED,
        SIMAVChatState.HANG_UP,
        SIMAVChatState.HAS_ERROR
    ]
)
annotation class SIMAVChatState {
    companion object {
        const val STANDBY = 0
        const val DIALING = 1
        const val RINGING = 2
        const val ACCEPT = 3
        const val CONNECTED = 4
        const val HANG_UP = 5
        const val HAS_ERROR = 6
    }
}
