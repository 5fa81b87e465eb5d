/*
 * Ignores both string arguments and always reports false to the wrapped callback.
 */
package com.galvenia.stl_chat_plugin.service

class MessageFilterFalseCallback(private val callback: (Boolean) -> Unit) :
    (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        callback(false)
    }

}
