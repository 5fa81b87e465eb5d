/*
 * Last inbound handler of the IM pipeline. It receives each decoded PkgDataBean and routes it by
 * cmd to the matching manager singleton, and it also reacts to channel lifecycle and idle events.
 * When the channel closes, it notifies the offline-message manager and schedules a delayed
 * reconnect through SocketManager. A writer- or reader-idle event sends a ping over the same
 * context.
 */
package com.galvenia.sim.fastbull.core.im.socket

import com.galvenia.sim.base.utils.SIMLog
import com.galvenia.sim.fastbull.core.bean.FIMCmdType
import com.galvenia.sim.fastbull.core.bean.PkgDataBean
import com.galvenia.sim.fastbull.core.im.manager.FIMLoginManager
import com.galvenia.sim.fastbull.core.im.manager.FIMManager
import com.galvenia.sim.fastbull.core.im.manager.FIMMessageManager
import com.galvenia.sim.fastbull.core.im.manager.FIMOfflineMsgManager
import com.galvenia.sim.fastbull.core.im.manager.ReceiveMessageManager
import com.galvenia.sim.fastbull.core.im.manager.SessionManager
import com.galvenia.sim.fastbull.core.im.manager.SocketManager
import com.galvenia.sim.fastbull.core.im.manager.SystemMessageManager
import com.galvenia.sim.fastbull.core.utils.ext.NettyExt
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.SimpleChannelInboundHandler
import io.netty.handler.timeout.IdleState
import io.netty.handler.timeout.IdleStateEvent

/**
 * Socket接收 频道拷贝   消息 处理类
 */
// 继承SimpleChannelInboundHandler自定义接口
class WebSocketClientHandler : SimpleChannelInboundHandler<PkgDataBean>(){

    companion object {
        private const val TAG = "WebSocketClientHandler"
    }

    override fun channelRead0(ctx: ChannelHandlerContext?, msg: PkgDataBean?) {
        // With enableLog on, the whole bean is logged; otherwise only its cmd is.
        if (FIMManager.imConfig.sdkOptions.enableLog)
            SIMLog.d(TAG, "channelRead0: ${msg?.toString()}")
        else
            SIMLog.d(TAG, "channelRead0: cmd=${msg?.cmd}")
        try {
            // ---- 处理消息 ----
            // 处理消息  cmd类型
            when (msg?.cmd) {
                // Live messages, per-session offline syncs and event messages all go to
                // ReceiveMessageManager together with the context.
                FIMCmdType.CMD_MESSAGE, FIMCmdType.CMD_SYNC_SESSION_OFFLINE_MSG, FIMCmdType.CMD_SYNC_OFFLINE_EVENT, FIMCmdType.CMD_EVENT_MESSAGE -> {
                    ReceiveMessageManager.dispatchMessage(msg, ctx)
                }

                // ---- 登录后的一些操作 ----
                // 登录
                FIMCmdType.CMD_LOGIN_SUCCESS -> {
                    FIMLoginManager.loginCallback(msg, ctx)
                }
                // 离线消息获取
                FIMCmdType.CMD_SYNC_ALL_SESSION_MSG -> {
                    SessionManager.syncSessionMsg(msg, ctx)
                }
                // 系统消息
                FIMCmdType.CMD_SYSTEM_MESSAGE, FIMCmdType.CMD_SYNC_OFFLINE_SYSTEM_MSG -> {
                    SystemMessageManager.dealSystemMsg(msg, ctx)
                }

                // 会话
                FIMCmdType.CMD_SYNC_SESSION -> {
                    SessionManager.collectSyncSession(msg)
                }
                FIMCmdType.CMD_SESSION_CREATE, FIMCmdType.CMD_SESSION_UPDATE -> {
                    SessionManager.updateRecentSession(msg)
                }
                FIMCmdType.CMD_SESSION_DELETE -> SessionManager.deleteRecentSession(msg)

                // 消息更新
                FIMCmdType.CMD_MSG_EXPANSION_CHANGE -> {
                    FIMMessageManager.messageExpansionChange(msg)
                }
                FIMCmdType.CMD_KICK_OUT -> {
                    FIMLoginManager.kickOut()
                }
            }
        } catch (e: Exception) {
            // Exceptions thrown by a manager are only printed, so a failing packet never reaches
            // exceptionCaught.
            e.printStackTrace()
        }
    }

    /**
     * ChannelHandler 进程变为活动
     */
    override fun channelActive(ctx: ChannelHandlerContext) {
        super.channelActive(ctx)
        SIMLog.d(TAG, "channelActive: ")
    }

    /**
     * ChannelHandler 变得不活动
     * 退出登录后链接会关闭，也会重新连接
     * 监听通道关闭，自动重连
     */
    override fun channelInactive(ctx: ChannelHandlerContext) {
        super.channelInactive(ctx)
        SIMLog.d(TAG, "channelInactive: ${FIMLoginManager.needRetryConnect}")

        // ---- 自动重连 ----
        FIMOfflineMsgManager.channelInactive()
        SocketManager.retryConnectDelay()
    }

    /**
     *  ChannelHandler 处理事件，配合 IdleStateHandler 实现心跳策略
     *  这里通过判断是否空闲事件，如果是读空闲或写空闲，则发送心跳ping
     */
    override fun userEventTriggered(ctx: ChannelHandlerContext?, evt: Any?) {
        // The super call forwards the event to the next handler before the idle check.
        super.userEventTriggered(ctx, evt)
        SIMLog.d(TAG, "userEventTriggered: $evt")
        // 判断evt是否是IdleStateEvent（用于触发用户事件，包含 读空闲/写空闲/读写空闲 ）
        if (evt is IdleStateEvent && evt.state() == IdleState.READER_IDLE //读空闲
            || evt is IdleStateEvent && evt.state() == IdleState.WRITER_IDLE
        ) {
            // A null context skips the ping, but the heartbeat line is still logged.
            ctx?.let {
                with(NettyExt) { it.sendPing() }
            }
            SIMLog.d(TAG, "心跳: ping")
        }
    }

    override fun exceptionCaught(ctx: ChannelHandlerContext?, cause: Throwable?) {
        // The super call passes the cause on toward the pipeline tail, and the channel is not
        // closed here.
        super.exceptionCaught(ctx, cause)
        SIMLog.d(TAG, "exceptionCaught: $cause")
    }

}
