/*
 * Passes the second argument, cast to Boolean, to the wrapped callback; a null or non-Boolean
 * value makes the cast throw.
 */
package com.galvenia.stl_chat_plugin.service

class MessageFilterTrueCallback(private val callback: (Boolean) -> Unit) :
    (String, Any?, String) -> Unit {
    override fun invoke(p1: String, p2: Any?, p3: String) {
        val hit = p2 as Boolean
        callback(hit)
    }

}
