/*
 * Int codes for ascending or descending sort order of query results.
 */
package com.galvenia.stl_chat_plugin.bean.msg

@Retention(AnnotationRetention.RUNTIME)
annotation class STLQueryOrder {
    companion object {
        const val ASC = 0 //升序
        const val DESC = 1 //降序
    }
}
