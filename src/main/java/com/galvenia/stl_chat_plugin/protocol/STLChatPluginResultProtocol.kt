package com.galvenia.stl_chat_plugin.protocol

/**
 * Flutter 通道返回协议: code, data, message 与结果类型 [STLResultType]
 */
class STLChatPluginResultProtocol(
    code: String?,
    val data: Any?,
    message: String?,
    @STLResultType val stlResultType: Int
) {
    val code: String = code ?: ""
    val message: String = message ?: ""
}
