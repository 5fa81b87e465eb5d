/*
 * Builds the IM layer's shared HTTP client and uploads files to S3. One Retrofit instance is
 * created lazily from the IM config and backs every API service property. The first access to any
 * of these properties builds the client and reads the config at that moment. upload sends a local
 * file through the S3 transfer utility and reports through callbacks, which uploadAsFlow turns
 * into a Flow of progress, success or failure.
 */
package com.galvenia.sim.fastbull.core.im.network

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.galvenia.common.okhttp.config.OkHttpConfig
import com.galvenia.common.utils.BLDeviceUtils
import com.galvenia.sim.base.constant.SIMException
import com.galvenia.sim.base.repository.LiveDataCallAdapterFactory
import com.galvenia.sim.base.utils.GsonUtil
import com.galvenia.sim.fastbull.core.im.manager.FIMManager
import com.galvenia.sim.fastbull.core.im.manager.PushManager
import com.galvenia.sim.fastbull.core.im.network.api.FriendApiService
import com.galvenia.sim.fastbull.core.im.network.api.MessageApiService
import com.galvenia.sim.fastbull.core.im.network.api.PushApiService
import com.galvenia.sim.fastbull.core.im.network.api.SessionApiService
import com.galvenia.sim.fastbull.core.im.network.api.TeamApiService
import com.galvenia.sim.fastbull.core.im.network.api.UserApiService
import com.galvenia.sim.fastbull.core.im.network.interceptor.EncryptionInterceptor
import com.galvenia.sim.fastbull.core.im.network.interceptor.IMHttpLoggerInterceptor
import com.galvenia.sim.fastbull.core.im.network.interceptor.RequestHostInterceptor
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object FIMHttp {
    /**
     * Base URL, converters and client are fixed on first access, so later changes to imConfig are
     * not seen by this instance.
     */
    internal val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(FIMManager.imConfig.imHost)
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(GsonUtil.instance))
            .client(createOkHttp())
            .build()
    }

    internal val friendApi: FriendApiService by lazy {
        retrofit.create(FriendApiService::class.java)
    }

    internal val messageApi: MessageApiService by lazy {
        retrofit.create(MessageApiService::class.java)
    }

    internal val userApi: UserApiService by lazy {
        retrofit.create(UserApiService::class.java)
    }

    internal val teamApi: TeamApiService by lazy {
        retrofit.create(TeamApiService::class.java)
    }

    // 消息会话
    internal val sessionApi: SessionApiService by lazy {
        retrofit.create(SessionApiService::class.java)
    }

    // 推送会话
    internal val pushApi: PushApiService by lazy {
        retrofit.create(PushApiService::class.java)
    }

    /**
     * 创建OkHttpClient
     */
    internal fun createOkHttp(): OkHttpClient {
        // Interceptors are collected in this order: host rewriting, then encryption, then body
        // logging, then any developer-supplied interceptors.
        val interceptors = mutableListOf<Interceptor>().apply {
            add(RequestHostInterceptor())
            add(EncryptionInterceptor())
            add(HttpLoggingInterceptor(IMHttpLoggerInterceptor()).apply {
                level = HttpLoggingInterceptor.Level.BODY
            })

            // 添加开发者相关的拦截器
            if (FIMManager.imConfig.sdkOptions.httpInterceptor.isNotEmpty()) {
                addAll(FIMManager.imConfig.sdkOptions.httpInterceptor)
            }
        }

        return OkHttpConfig.Builder()
            .setHeaders {
                (FIMManager.imConfig.sdkOptions.onHeadersBuild?.buildHeaders()
                    ?: emptyMap()).toMutableMap().apply {
                    this["IM-Uid"] = FIMManager.curAccount
                    this["Device-Id"] = BLDeviceUtils.getDeviceUniqueId()
                    this["Client-Type"] = "Android"
                    this["Lang"] = PushManager.getLanguageTag()
                    this["IM-Project-Id"] = FIMManager.imConfig.sdkOptions.appKey
                }
            }
            .setAddInterceptor(*interceptors.toTypedArray())
            .setReadTimeout(15)
            .setWriteTimeout(15)
            .setConnectTimeout(15)
            .setDebug(false)
            .build()
    }

    /**
     * Returns at once, and the work runs in a coroutine; onProgress receives total before current.
     */
    fun upload(
        path: String,
        onSuccess: ((url: String) -> Unit)? = null,
        onProgress: ((total: Long, cur: Long) -> Unit)? = null,
        onFail: ((e: SIMException) -> Unit)? = null
    ) {
        // Catches exceptions thrown before the listener is attached, such as from key generation
        // or fetching the transfer utility, and reports them through onFail with code -1.
        val exceptionHandler =
            CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
                onFail?.invoke(SIMException(code = -1, errorMsg = throwable.message.orEmpty()))
            }
        // A new standalone scope whose job is not returned, so the caller cannot cancel it.
        CoroutineScope(Dispatchers.Main + exceptionHandler).launch {
            val file = File(path)
            val key = AmazonS3Helper.genObjectKey(file)

            // Only fetching the transfer utility runs on IO; the upload call and the listener
            // setup go back to Main.
            val transferUtility = withContext(Dispatchers.IO) {
                AmazonS3Helper.getTransferUtility()
            }
            val observer = transferUtility.upload(key, file)
            observer.setTransferListener(object : TransferListener {
                override fun onStateChanged(id: Int, state: TransferState) {
                    if (state == TransferState.COMPLETED) {
                        // The URL is fileHost and the object key joined by a slash, e.g. fileHost
                        // "H" with key "K" gives "H/K".
                        val url = "${FIMManager.imConfig.fileHost}/${key}"
                        onSuccess?.invoke(url)
                    } else if (state == TransferState.WAITING_FOR_NETWORK) {
                        // This reports failure but does not cancel the transfer, so a later
                        // COMPLETED state can still call onSuccess.
                        onFail?.invoke(SIMException(code = -1, errorMsg = "网络不可用"))
                    }
                }

                override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                    onProgress?.invoke(bytesTotal, bytesCurrent)
                }

                override fun onError(id: Int, ex: Exception?) {
                    ex?.printStackTrace()
                    // A null exception produces an empty error message.
                    onFail?.invoke(SIMException(code = -1, errorMsg = ex?.message.orEmpty()))
                }
            })
        }
    }

    /**
     * Each collection starts a new upload; success or failure sends its result and then closes the
     * channel, which ends collection, while progress uses trySend, which does not suspend the
     * callback.
     */
    fun uploadAsFlow(path: String): Flow<UploadDownloadResult> = callbackFlow {
        upload(path, onSuccess = {
            trySend(UploadDownloadResult.Success(it, path))
            close()
        }, onProgress = { total, cur ->
            trySend(UploadDownloadResult.Progress(total, cur))
        }, onFail = {
            trySend(UploadDownloadResult.Failure(it))
            close()
        })
        // Keeps the flow open until a terminal callback closes it; the empty block means
        // cancelling the collector does not stop the S3 transfer.
        awaitClose {

        }
    }
}
