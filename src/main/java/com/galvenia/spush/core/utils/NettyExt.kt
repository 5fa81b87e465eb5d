package com.galvenia.spush.core.utils

import com.galvenia.spush.core.bean.PkgDataBean
import com.galvenia.spush.core.constant.SPushConstant
import io.netty.buffer.Unpooled
import io.netty.channel.ChannelHandlerContext
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame

/**
 * Sends one push frame: START_FLAG, the command byte, the data as UTF-8, END_FLAG.
 */
fun ChannelHandlerContext.sendMsg(cmd: Int, data: String?) {
    val frame = PkgDataBean(cmd.toByte(), data).encode()
    SLog.d("NettyExt", "sendMsg: cmd=$cmd ${data ?: ""}")
    channel()?.writeAndFlush(BinaryWebSocketFrame(Unpooled.wrappedBuffer(frame)))
}

internal fun PkgDataBean.encode(): ByteArray {
    val body = data?.toByteArray(Charsets.UTF_8) ?: ByteArray(0)
    val out = ByteArray(body.size + 3)
    out[0] = SPushConstant.START_FLAG
    out[1] = cmd
    System.arraycopy(body, 0, out, 2, body.size)
    out[out.size - 1] = SPushConstant.END_FLAG
    return out
}

/**
 * Reads a push frame written by [encode]; null when it is not one.
 */
internal fun decodePkgData(bytes: ByteArray): PkgDataBean? {
    if (bytes.size < 3 || bytes[0] != SPushConstant.START_FLAG || bytes[bytes.size - 1] != SPushConstant.END_FLAG) {
        return null
    }
    val data = if (bytes.size > 3) String(bytes, 2, bytes.size - 3, Charsets.UTF_8) else null
    return PkgDataBean(bytes[1], data)
}
