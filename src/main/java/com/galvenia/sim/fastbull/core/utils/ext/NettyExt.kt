/*
 * Sends commands over a Netty websocket channel. Every sender wraps a command number and an
 * optional JSON string in a PkgDataBean, serialises it to JSON and writes it as a text frame. The
 * context helpers delegate to the Channel version, which logs the payload's byte count and text
 * before writeAndFlush.
 */
package com.galvenia.sim.fastbull.core.utils.ext

import com.galvenia.common.ktx.ext.JsonExt.toJson
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.base.utils.SIMLog
import com.galvenia.sim.fastbull.core.bean.FIMCmdType
import com.galvenia.sim.fastbull.core.bean.PkgDataBean
import com.galvenia.sim.fastbull.core.bean.SimpleSessionBean

import io.netty.channel.Channel
import io.netty.channel.ChannelHandlerContext
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame

/**
 * Netty 相关拓展
 */
object NettyExt {

    private const val TAG = "NettyExt"

    fun ChannelHandlerContext.sendCmd(cmd: Int, data: String? = null) {
        channel()?.sendCmd(cmd, data)
    }

    fun Channel.sendCmd(cmd: Int, data: String? = null) {
        val pkg = TextWebSocketFrame(PkgDataBean(cmd, data).toJson())
        SIMLog.d(TAG, "sendCmd: ${pkg.content().readableBytes()} ${pkg.text()}")
        writeAndFlush(pkg)
    }

    fun ChannelHandlerContext.sendPing() = sendCmd(FIMCmdType.CMD_PING)

    fun ChannelHandlerContext.sendSyncOfflineMsg(sessionId: String, sessionType: SIMSessionType, lastMsgTime: Long?) {
        // lastMsgTime is optional and is passed into the map as given.
        sendCmd(FIMCmdType.CMD_SYNC_SESSION_OFFLINE_MSG, mapOf(
                "sessionId" to sessionId,
                "sessionType" to sessionType.value,
                "lastMsgTime" to lastMsgTime
        ).toJson())
    }

    fun ChannelHandlerContext.sendSyncAllSessionOfflineMsg(excludeSessions: List<SimpleSessionBean>? = null) {
        // With no exclusion list, the data field is null rather than an empty JSON array.
        sendCmd(FIMCmdType.CMD_SYNC_ALL_SESSION_MSG, excludeSessions?.run { toJson() })
    }

    fun ChannelHandlerContext.sendACKOfflineMsg(lastMsgTime: Long?, ackCmd: Int) {
        // Acks for offline events or event messages use msgType 0; every other ack command uses 1.
        val msgType = when (ackCmd) {
            FIMCmdType.CMD_SYNC_OFFLINE_EVENT, FIMCmdType.CMD_EVENT_MESSAGE -> 0
            else -> 1
        }
        sendCmd(FIMCmdType.CMD_ACK_OFFLINE_MSG, mapOf(
                "lastMsgTime" to lastMsgTime,
                "msgType" to msgType
        ).toJson())
    }

}
