package com.evretra.bls.uilib.flutter

import io.flutter.embedding.android.SplashScreen

/**
 * 聊天用的 Flutter 页面, 使用 ChatSplashScreen 作为启动页
 */
class BlsFlutterChatActivity : BlsFlutterBoostActivity() {
    /**
     * Chat pages use ChatSplashScreen instead of the default splash.
     */
    override fun provideSplashScreen(): SplashScreen {
        return ChatSplashScreen()
    }
}
