/*
 * Integer codes for the kind of a chat session, grouped in an annotation class so they share one
 * namespace.
 */
package com.galvenia.stl_chat_plugin.bean.session

@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE
)
/**
 * Runtime retention keeps this annotation readable through reflection.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class STLSessionType {
    companion object {
        const val None = 0
        const val P2P = 1//p2p单聊
        const val Team = 2//普通群
        const val SUPER_TEAM = 3//高级群
        const val ChatRoom = 4//聊天室
        const val System = 5
    }
}
