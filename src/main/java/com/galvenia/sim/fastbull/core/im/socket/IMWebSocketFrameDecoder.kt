/*
 * Parses each inbound WebSocket text frame as JSON into a PkgDataBean and hands it to the next
 * inbound handler, decrypting the payload first when there is one. When encryptData is non-blank,
 * the result of EncryptHelper.decrypt becomes the data of a new bean that carries the same cmd,
 * time and ext; otherwise the parsed bean passes through unchanged.
 */
package com.galvenia.sim.fastbull.core.im.socket

import com.google.gson.reflect.TypeToken
import com.galvenia.common.json.gson.STLGsonAdapter
import com.galvenia.sim.base.utils.SIMLog
import com.galvenia.sim.fastbull.core.bean.PkgDataBean
import com.galvenia.sim.fastbull.core.im.helper.EncryptHelper
import io.netty.channel.ChannelHandlerContext
import io.netty.handler.codec.MessageToMessageDecoder
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame
import java.lang.reflect.Type

private const val TAG = "IMWebSocketFrameDecoder"

// webSocket解码： 加密消息解密
class IMWebSocketFrameDecoder : MessageToMessageDecoder<TextWebSocketFrame>() {


    override fun decode(ctx: ChannelHandlerContext?, msg: TextWebSocketFrame, out: MutableList<Any>?) {
        SIMLog.d(TAG, "decode size ${msg.content().readableBytes()}")
        try {
            val type: Type = object : TypeToken<PkgDataBean>() {}.type
            val pkgDataBean: PkgDataBean = STLGsonAdapter.buildGson().fromJson(msg.text(), type)

            // ---- 拆包 ----
            // 如果有加密数据， 解密数据
            if (!pkgDataBean.encryptData.isNullOrBlank()) {
                val encryptData = EncryptHelper.decrypt(pkgDataBean.encryptData)
                out?.add(
                    PkgDataBean(
                        cmd = pkgDataBean.cmd,
                        data = encryptData,
                        time = pkgDataBean.time,
                        ext = pkgDataBean.ext
                    )
                )
            }else{
                out?.add(pkgDataBean)
            }
        } catch (e: Exception) {
            // A parse or decrypt failure is only printed, so that frame adds nothing to out and no
            // later handler sees it.
            e.printStackTrace()
        }
    }
}
