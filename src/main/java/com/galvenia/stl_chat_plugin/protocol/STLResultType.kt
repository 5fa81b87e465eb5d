/*
 * Integer result types stored in the protocol: 0 for success and 1 for failure.
 */
package com.galvenia.stl_chat_plugin.protocol

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class STLResultType {
    companion object {
        const val SUCCESS = 0
        const val FAIL = 1
    }
}
