/*
 * Holds a mention kind and the list of accounts a message mentions.
 */
package com.galvenia.stl_chat_plugin.bean.msg

class STLMention(
    var mentionType: Int,
    var mentionAccounts: MutableList<String>
)
