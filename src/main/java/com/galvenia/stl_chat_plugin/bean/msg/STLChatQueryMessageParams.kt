/*
 * Query parameters for one session's messages; only sessionId and sessionType are required.
 * Numeric fields default to 0, and the anchor id and type list default to null.
 */
package com.galvenia.stl_chat_plugin.bean.msg

class STLChatQueryMessageParams(var sessionId:String,var sessionType:Int) {
    var limit:Int = 0
    var anchorMessageId:String? = null
    var anchorTime:Long = 0
    var toTime:Long = 0
    var msgTypeList:MutableList<Int>? = null
    var stlQueryDirection:Int = 0
}
