package com.galvenia.stl_chat_plugin.service

import com.galvenia.stl_chat_plugin.interfaces.STLService

/**
 * 会话通道服务, 由 StlChatPlugin.initService 以 "session" 为 host 注册
 */
class STLSessionService : STLService() {

    override val host: String
        get() = HOST

    val HOST = "session"
}
