/*
 * Maps the Unit outcome of a remote delete to the stored id list, unconditionally.
 */
package com.galvenia.stl_chat_plugin.service

class DeleteRemoteMsgIdSelector(private val messageIdList: ArrayList<String>) :
    Function1<Unit, List<String>?> {
    override fun invoke(it: Unit): List<String>? {
        return messageIdList
    }

}
