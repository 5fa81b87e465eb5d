/*
 * Int codes for paging message history toward older or newer messages.
 */
package com.galvenia.stl_chat_plugin.bean.msg

@Retention(AnnotationRetention.RUNTIME)
annotation class STLQueryDirection {
    companion object {
        const val QUERY_OLD = 0 //查询旧的
        const val QUERY_NEW = 1 //查询新的
    }
}
