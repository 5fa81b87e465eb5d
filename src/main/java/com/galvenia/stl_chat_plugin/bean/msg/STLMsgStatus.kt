/*
 * Int codes for a message's send state: failed, in progress, or succeeded.
 */
package com.galvenia.stl_chat_plugin.bean.msg

@Retention(AnnotationRetention.RUNTIME)
annotation class STLMsgStatus {
    companion object {
        const val fail = 0 //失败
        const val sending = 1 //发送中
        const val success = 2 //成功
    }
}
