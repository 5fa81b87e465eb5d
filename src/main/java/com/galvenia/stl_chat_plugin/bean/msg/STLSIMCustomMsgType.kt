/*
 * Int codes for subtypes of SIM custom messages; 1 marks a revoked message.
 */
package com.galvenia.stl_chat_plugin.bean.msg

@Retention(AnnotationRetention.RUNTIME)
annotation class STLSIMCustomMsgType {
    companion object {
        const val Undefined = 0 //自定义未知
        const val RevokeMessage = 1 //撤回消息
    }
}
