/*
 * Integer codes for the kind of session a call belongs to, from none through chatroom.
 */
package com.galvenia.sim.base.bean.avchat

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE)
annotation class SIMAVChatSessionType {
    companion object {
        const val NONE = 0
        const val PRIVATE = 1
        const val DISCUSSION = 2
        const val GROUP = 3
        const val CHATROOM = 4
    }
}
