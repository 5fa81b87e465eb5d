/*
 * Names the Int codes for mention kinds as constants on a runtime-retained annotation's companion.
 */
package com.galvenia.stl_chat_plugin.bean.msg

@Retention(AnnotationRetention.RUNTIME)
annotation class STLMentionType {
    companion object {
        const val none = 0  //无@
        const val all = 1 //@全员
        const val part = 2 //@个人
    }
}
