/*
 * Turns the Boolean outcome of a local delete into the payload to report.
 */
package com.galvenia.stl_chat_plugin.service

class DeleteMsgIdListSelector(private val messageIdList: ArrayList<String>) :
    Function1<Boolean, List<String>?> {
    // true 时返回 messageIdList，否则返回 null
    override fun invoke(deleted: Boolean): List<String>? {
        return if (deleted) {
            // The stored list instance itself is returned.
            messageIdList
        } else {
            null
        }
    }
}
