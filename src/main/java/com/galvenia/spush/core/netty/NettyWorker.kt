/*
 * Keeps one push connection alive. enqueueWorker moves connect onto the IO pool. connect tears
 * down any previous channel and event loop, then builds a fresh one-thread loop and pipeline.
 * PushClientHandler reacts on that loop to the handshake, write idleness, incoming frames and
 * closing. The fields group, channel and retryDelay are shared by connect, close and the handler;
 * connect and close lock on the object, the handler does not. A failed connect and the current
 * channel going inactive both end in retryConnectDelay, which schedules connect again.
 */
package com.galvenia.spush.core.netty

import android.content.Context
import com.galvenia.common.utils.BLThreadUtils
import com.galvenia.spush.core.bean.SPushConfig
import com.galvenia.spush.core.manager.NettyMessageReceiverManager
import com.galvenia.spush.core.manager.SPushManager
import com.galvenia.spush.core.utils.SLog
import com.galvenia.spush.core.utils.decodePkgData
import io.netty.bootstrap.Bootstrap
import io.netty.buffer.ByteBufUtil
import io.netty.channel.Channel
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInitializer
import io.netty.channel.ChannelOption
import io.netty.channel.EventLoopGroup
import io.netty.channel.SimpleChannelInboundHandler
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.SocketChannel
import io.netty.channel.socket.nio.NioSocketChannel
import io.netty.handler.codec.http.DefaultHttpHeaders
import io.netty.handler.codec.http.HttpClientCodec
import io.netty.handler.codec.http.HttpObjectAggregator
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame
import io.netty.handler.codec.http.websocketx.PingWebSocketFrame
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshakerFactory
import io.netty.handler.codec.http.websocketx.WebSocketClientProtocolHandler
import io.netty.handler.codec.http.websocketx.WebSocketFrame
import io.netty.handler.codec.http.websocketx.WebSocketFrameAggregator
import io.netty.handler.codec.http.websocketx.WebSocketVersion
import io.netty.handler.ssl.SslContextBuilder
import io.netty.handler.timeout.IdleStateEvent
import io.netty.handler.timeout.IdleStateHandler
import java.net.URI
import java.util.concurrent.TimeUnit

/**
 * The push socket: a WebSocket to SPushManager.getWebSocketUrl(). Once the handshake is done it
 * logs in (command 4); every frame that arrives goes to NettyMessageReceiverManager. A ping goes
 * out after 30 seconds without writing. When the connection cannot be made or drops, it connects
 * again after a delay that grows from 5 seconds to 60.
 */
object NettyWorker {

    private const val TAG = "NettyWorker"
    /**
     * 640 KiB (655360 bytes), the largest payload of a single WebSocket frame that the
     * handshaker's decoder accepts.
     */
    private const val MAX_FRAME_PAYLOAD_LENGTH = 640 * 1024
    /**
     * 5 MiB (5242880 bytes), the largest message WebSocketFrameAggregator builds out of
     * continuation frames.
     */
    private const val MAX_CONTENT_LENGTH = 5 * 1024 * 1024
    /**
     * Delays are in seconds; retries wait 5, 10, 20, 40, then 60 each time, until a handshake
     * succeeds.
     */
    private const val MIN_RETRY_DELAY = 5L
    private const val MAX_RETRY_DELAY = 60L

    private var group: EventLoopGroup? = null
    private var channel: Channel? = null
    /**
     * Delay before the next retry; doubled each time a retry is scheduled and reset when a
     * handshake completes.
     */
    private var retryDelay = MIN_RETRY_DELAY

    @Volatile
    private var connecting = false

    fun enqueueWorker(context: Context, config: SPushConfig) {
        SLog.d(TAG, "enqueueWorker appId=${config.appId}")
        // Moves connect off the caller's thread, since connect blocks on sync() until the TCP
        // connect ends.
        BLThreadUtils.getIoPool().execute { connect() }
    }

    @Synchronized
    private fun connect() {
        // Returns when a channel is already active, so repeated enqueueWorker calls do not open a
        // second socket.
        if (connecting || channel?.isActive == true) return
        connecting = true
        try {
            // Drops the previous channel and event loop before building new ones, so each attempt
            // owns one loop group.
            close()
            val uri = URI(SPushManager.getWebSocketUrl())
            val ssl = uri.scheme.equals("wss", true) || uri.scheme.equals("https", true)
            val port = if (uri.port == -1) (if (ssl) 443 else 80) else uri.port
            val sslCtx = if (ssl) SslContextBuilder.forClient().build() else null
            SLog.d(TAG, "connect $uri")
            val loopGroup = NioEventLoopGroup(1)
            group = loopGroup
            val bootstrap = Bootstrap().group(loopGroup).channel(NioSocketChannel::class.java)
                .option(ChannelOption.SO_KEEPALIVE, true)
                .option(ChannelOption.TCP_NODELAY, true)
                .handler(object : ChannelInitializer<SocketChannel>() {
                    override fun initChannel(ch: SocketChannel) {
                        val pipeline = ch.pipeline()
                        // Only writer idleness is watched: after 30 s with no write, an
                        // IdleStateEvent reaches userEventTriggered, which sends a ping.
                        pipeline.addLast(IdleStateHandler(0, 30, 0, TimeUnit.SECONDS))
                        if (sslCtx != null) {
                            // Host and port give the engine the peer name; the HTTPS algorithm set
                            // below makes it check the server certificate against uri.host.
                            val sslHandler = sslCtx.newHandler(ch.alloc(), uri.host, port)
                            val sslParams = sslHandler.engine().sslParameters
                            sslParams.endpointIdentificationAlgorithm = "HTTPS"
                            sslHandler.engine().sslParameters = sslParams
                            pipeline.addLast(sslHandler)
                        }
                        pipeline.addLast(HttpClientCodec())
                        // Joins the HTTP handshake response into one message of at most 8192 bytes
                        // for the protocol handler.
                        pipeline.addLast(HttpObjectAggregator(8192))
                        val handshaker = WebSocketClientHandshakerFactory.newHandshaker(
                            uri, WebSocketVersion.V13, null, true, DefaultHttpHeaders(), MAX_FRAME_PAYLOAD_LENGTH
                        )
                        // Runs the upgrade handshake when the channel becomes active and fires
                        // HANDSHAKE_COMPLETE as a user event.
                        pipeline.addLast(WebSocketClientProtocolHandler(handshaker))
                        // Sits after the protocol handler so that fragmented messages reach
                        // PushClientHandler as one frame.
                        pipeline.addLast(WebSocketFrameAggregator(MAX_CONTENT_LENGTH))
                        pipeline.addLast(PushClientHandler())
                    }
                })
            // sync() waits only for the TCP connect; the handshake and login follow later on the
            // loop thread. A failed connect throws into the catch.
            channel = bootstrap.connect(uri.host, port).sync().channel()
        } catch (e: Exception) {
            SLog.e(TAG, "connect failed: ${e.message}")
            retryConnectDelay()
        } finally {
            // Cleared on success and failure alike, so the next connect call can proceed.
            connecting = false
        }
    }

    @Synchronized
    private fun close() {
        try {
            channel?.close()
            group?.shutdownGracefully()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        channel = null
        group = null
    }

    private fun retryConnectDelay() {
        val delay = retryDelay
        // The current value is used and the doubled one is stored, capped at MAX_RETRY_DELAY: 5,
        // 10, 20, 40, 60, 60.
        retryDelay = (retryDelay * 2).coerceAtMost(MAX_RETRY_DELAY)
        SLog.d(TAG, "reconnect in ${delay}s")
        // Waits on the main thread's handler, then hands connect back to the IO pool, so the
        // blocking connect never runs on the main thread.
        BLThreadUtils.runOnUiThreadDelayed({ BLThreadUtils.getIoPool().execute { connect() } }, delay * 1000)
    }

    private class PushClientHandler : SimpleChannelInboundHandler<WebSocketFrame>() {

        override fun userEventTriggered(ctx: ChannelHandlerContext, evt: Any) {
            // A completed handshake resets the backoff and sends the login on this context.
            if (evt == WebSocketClientProtocolHandler.ClientHandshakeStateEvent.HANDSHAKE_COMPLETE) {
                retryDelay = MIN_RETRY_DELAY
                SPushManager.login(ctx)
            } else if (evt is IdleStateEvent) {
                ctx.writeAndFlush(PingWebSocketFrame())
            }
            // Passes every event on down the pipeline after handling it.
            super.userEventTriggered(ctx, evt)
        }

        override fun channelRead0(ctx: ChannelHandlerContext, frame: WebSocketFrame) {
            // Copies the bytes, because SimpleChannelInboundHandler releases the frame after
            // channelRead0 returns; frames of any other type are ignored.
            val bytes = when (frame) {
                is BinaryWebSocketFrame, is TextWebSocketFrame -> ByteBufUtil.getBytes(frame.content())
                else -> return
            }
            // A frame shorter than 3 bytes or without the start and end flags yields null and is
            // skipped.
            val pkg = decodePkgData(bytes)
            if (pkg == null) {
                SLog.d(TAG, "skip frame of ${bytes.size} bytes")
                return
            }
            // Errors from handling one message are logged here, so they do not reach
            // exceptionCaught and close the connection.
            try {
                NettyMessageReceiverManager.onReceivedData(ctx, pkg)
            } catch (e: Exception) {
                SLog.e(TAG, "onReceivedData: ${e.message}")
            }
        }

        override fun channelInactive(ctx: ChannelHandlerContext) {
            super.channelInactive(ctx)
            SLog.d(TAG, "channelInactive")
            // Only the channel that connect stored triggers a retry; a channel that close() has
            // already replaced or cleared does not.
            if (ctx.channel() == channel) {
                retryConnectDelay()
            }
        }

        @Deprecated("Deprecated in Java")
        override fun exceptionCaught(ctx: ChannelHandlerContext, cause: Throwable) {
            SLog.e(TAG, "exceptionCaught: $cause")
            // Closing fires channelInactive, which schedules the reconnect for the current
            // channel.
            ctx.close()
        }
    }
}
