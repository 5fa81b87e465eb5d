/*
 * Wraps one FlutterEngine and, during construction, creates one channel object per feature, each
 * bound to that engine's Dart executor, so native code reaches all of them through a single
 * instance. The channels are built in declaration order as the properties initialize, and they
 * share only the engine they were given. The share channel differs by taking the whole engine.
 */
package com.evretra.bls.uilib.flutter

import com.evretra.bls.flutter.channels.NavigationObserverChannel
import com.evretra.bls.uilib.flutter.channels.ApiChannel
import com.evretra.bls.uilib.flutter.channels.ChatBottomPanelChannel
import com.evretra.bls.uilib.flutter.channels.ChatExpressionChannel
import com.evretra.bls.uilib.flutter.channels.ChatMessageChannel
import com.evretra.bls.uilib.flutter.channels.FXShareChannel
import com.evretra.bls.uilib.flutter.channels.PushChannel
import com.evretra.bls.uilib.flutter.channels.SettingChannel
import com.evretra.bls.uilib.flutter.channels.ToolsChannel
import com.evretra.bls.uilib.flutter.channels.UserChannel

import io.flutter.embedding.engine.FlutterEngine

class EngineBinding(engine: FlutterEngine) {

    /**
     * Kept as passed.
     */
    val engine: FlutterEngine = engine


    val navigationObserverChannel = NavigationObserverChannel(engine.dartExecutor)

    // 推送事件处理
    val pushChannel = PushChannel(engine.dartExecutor)

    // 用户数据中心
    val userChannel = UserChannel(engine.dartExecutor)

    val settingChannel = SettingChannel(engine.dartExecutor)

    // api请求
    val apiChannel = ApiChannel(engine.dartExecutor)

    // 聊天底部面板事件
    val chatBottomPanelChannel = ChatBottomPanelChannel(engine.dartExecutor)

    // 聊天表情面板事件
    val chatExpressionChannel = ChatExpressionChannel(engine.dartExecutor)

    // 聊天消息面板事件
    val chatMessageChannel = ChatMessageChannel(engine.dartExecutor)

    val toolsChannel = ToolsChannel(engine.dartExecutor)

    /**
     * Receives the engine itself rather than engine.dartExecutor, unlike every other channel built
     * here.
     */
    val shareChannel  =  FXShareChannel(engine)


    // 消息面板入口
    companion object {
        // Route string kept on the companion so callers can read it without an instance.
        const val chat_bottom_panel = "fast/chat/bottom/panel"
    }

}
