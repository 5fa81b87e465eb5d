/*
 * Runs as a WorkManager coroutine job that opens the IM WebSocket connection with Netty and stores
 * the event loop group and channel in SocketManager. doWork works out the port, calls
 * SocketManager.close() and then connect. connect builds the pipeline: optional TLS, an HTTP codec
 * and aggregator for the handshake, WebSocket aggregation and handshake, then
 * IMWebSocketFrameDecoder and WebSocketClientHandler. The handshake request carries the account
 * and token from the job's input data, along with device, language, push and caller-supplied
 * headers. A connect failure becomes SocketManager.retryConnectDelay(), and the job reports
 * success either way.
 */
package com.galvenia.sim.fastbull.core.im.socket

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.galvenia.common.ktx.ext.JsonExt
import com.galvenia.common.utils.BLAesUtils
import com.galvenia.common.utils.BLDeviceUtils
import com.galvenia.sim.base.utils.SIMLog
import com.galvenia.sim.fastbull.core.im.manager.FIMManager
import com.galvenia.sim.fastbull.core.im.manager.PushManager
import com.galvenia.sim.fastbull.core.im.manager.SocketManager
import io.netty.bootstrap.Bootstrap
import io.netty.channel.ChannelInitializer
import io.netty.channel.ChannelOption
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.SocketChannel
import io.netty.channel.socket.nio.NioSocketChannel
import io.netty.handler.codec.http.DefaultHttpHeaders
import io.netty.handler.codec.http.HttpClientCodec
import io.netty.handler.codec.http.HttpObjectAggregator
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshakerFactory
import io.netty.handler.codec.http.websocketx.WebSocketClientProtocolHandler
import io.netty.handler.codec.http.websocketx.WebSocketFrameAggregator
import io.netty.handler.codec.http.websocketx.WebSocketVersion
import io.netty.handler.ssl.SslContextBuilder
import io.netty.handler.timeout.IdleStateHandler
import java.net.URI

class SocketWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {

    private var bootstrap: Bootstrap? = null

    private var token = ""
    private var account = ""

    companion object {
        private const val TAG = "SocketWorker"
        /**
         * Largest single frame payload the handshaker accepts: 640 × 1024 = 655,360 bytes.
         */
        private const val MAX_FRAME_PAYLOAD_LENGTH = 640 * 1024
        /**
         * Largest message WebSocketFrameAggregator will assemble from continuation frames: 5 ×
         * 1024 × 1024 = 5,242,880 bytes.
         */
        private const val MAX_CONTENT_LENGTH = 5 * 1024 * 1024
    }

    /**
     * Missing input keys become empty strings, which are still sent as the IM-Uid and imToken
     * headers.
     */
    init {
        account = inputData.getString("account") ?: ""
        token = inputData.getString("token") ?: ""
    }

    override suspend fun doWork(): Result {
        SIMLog.d(TAG, "doWork start，connect socket ${FIMManager.imConfig.imSocketHost}  $account")
        val uri = URI(FIMManager.imConfig.imSocketHost)
        val port = if (uri.port == -1) (if (uri.scheme == "wss") 443 else 80) else uri.port
        try {
            // Runs before connect, which replaces SocketManager.group and SocketManager.channel
            // with new instances.
            SocketManager.close()
            connect(uri.toString(), port)
        } catch (e: Exception) {
            SIMLog.d(TAG, "doWork error: ${e.message}")
            e.printStackTrace()
            // Returning success even after a failure leaves retrying to SocketManager, not to
            // WorkManager's own retry policy.
            SocketManager.retryConnectDelay()
        }
        SIMLog.d(TAG, "doWork end: ${SocketManager.channel?.id()}")
        return Result.success()
    }

    private fun connect(url: String, port: Int) {
        val uri = URI(url)
        SocketManager.group = NioEventLoopGroup()
        bootstrap = Bootstrap().channel(NioSocketChannel::class.java).group(SocketManager.group)
            .option(ChannelOption.SO_KEEPALIVE, true)
            .option(ChannelOption.TCP_NODELAY, true)
            .handler(object : ChannelInitializer<SocketChannel>() {
                override fun initChannel(ch: SocketChannel?) {
                    if (ch == null) return
                    val pipeline = ch.pipeline()
                    // Reader and all-idle times are 0, so only a writer-idle event is raised,
                    // after 20 seconds with no outbound write; WebSocketClientHandler answers it
                    // with a ping.
                    pipeline.addLast(IdleStateHandler(0, 20, 0))
                    val sslCtx =
                        if (uri.scheme == "wss") SslContextBuilder.forClient()
                            .build() else null

                    if (sslCtx != null) {
                        // Passing host and port gives the TLS engine the peer name, and the HTTPS
                        // endpoint identification set below makes the handshake check the server
                        // certificate against that host.
                        val sslHandler = sslCtx.newHandler(ch.alloc(), uri.host, port)
                        val sslParams = sslHandler.engine().sslParameters
                        sslParams.endpointIdentificationAlgorithm = "HTTPS"
                        sslHandler.engine().sslParameters = sslParams
                        pipeline.addLast(sslHandler)
                    }

                    pipeline.addLast(HttpClientCodec())// http解码器，如果传输的是http请求需要用到，如果不是可以屏蔽掉。
                    pipeline.addLast(HttpObjectAggregator(8192))// 把HTTP消息片段聚合成FullHttpResponse

                    // ---- putUser ----
                    // 添加头部，携带用户信息
                    val headers = DefaultHttpHeaders()
                    headers.add("IM-Uid", account)
                    headers.add("Device-Id", BLDeviceUtils.getDeviceUniqueId())
                    headers.add("imToken", token)
                    headers.add("Client-Type", "Android")
                    headers.add("IM-Project-Id", FIMManager.imConfig.sdkOptions.appKey)
                    headers.add("imLangId", PushManager.getApiLanguageCode())
                    if (PushManager.getRegId().isNotEmpty()) headers.add("imPushRegId", PushManager.getRegId())
                    // Caller headers are appended with add, so a name already set above ends up
                    // with two values instead of being replaced.
                    val headersMap = FIMManager.imConfig.sdkOptions.onWsHeadersBuild?.buildHeaders() ?: emptyMap()
                    headersMap.forEach {
                        headers.add(it.key, it.value)
                    }
                    SIMLog.d(TAG, "socket headers: ${headers.names()}")

                    val webSocketClientProtocolHandler =
                        WebSocketClientHandshakerFactory.newHandshaker(
                            uri,
                            WebSocketVersion.V13,
                            null,
                            true,
                            headers,
                            MAX_FRAME_PAYLOAD_LENGTH
                        )

                    pipeline.addLast(WebSocketFrameAggregator(MAX_CONTENT_LENGTH))//解析Websocket消息
                    val webSocketClientHandler = WebSocketClientProtocolHandler(webSocketClientProtocolHandler)
                    pipeline.addLast(webSocketClientHandler)
                    // Placed after the protocol handler and before WebSocketClientHandler, whose
                    // type parameter means it only accepts the PkgDataBean this decoder emits.
                    pipeline.addLast(IMWebSocketFrameDecoder())
                    // 在 WebSockedClientProtocolHandler 之后
                    pipeline.addLast(WebSocketClientHandler())// 自定义的handler客户端处理类的处理器
                }
            })
        // sync() blocks this worker until the TCP connect finishes and rethrows a connect failure,
        // which the catch in doWork turns into a delayed retry; the WebSocket handshake itself
        // completes later, inside the pipeline.
        val channelFuture = bootstrap?.connect(uri.host, port)?.sync()
        SocketManager.channel = channelFuture?.channel()
    }

    // 加密 uid 与 imToken
    private fun getEncryptToken(token: String): String {
        val json = with(JsonExt) { mapOf("uid" to account, "imToken" to token).toJson() }
        return BLAesUtils.AesCbcPkcs5Padding.aesCbcPkcs5PaddingEncrypt(json, "YOUR_AES_KEY", "YOUR_AES_IV")
    }

}
