/*
 * Keeps one Netty socket connection by scheduling a unique WorkManager job that runs SocketWorker
 * with the account and token. The last credentials stay in memory so reconnects can enqueue the
 * same job again. A reconnect requested while the app is in the background only sets a flag, which
 * onForeground later replays. The public group and channel fields are shared with outside code,
 * and close tears them down.
 */
package com.galvenia.sim.fastbull.core.im.manager

import com.galvenia.sim.fastbull.core.bean.FIMCmdType
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.galvenia.common.ktx.ext.JsonExt
import com.galvenia.common.utils.BLAppUtils
import com.galvenia.sim.base.manager.getUserLifecycleScope
import com.galvenia.sim.base.utils.SIMLog
import com.galvenia.sim.fastbull.core.im.socket.SocketWorker
import com.galvenia.sim.fastbull.core.utils.ext.NettyExt

import io.netty.channel.Channel
import io.netty.channel.nio.NioEventLoopGroup

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *  description : 通过netty进行socket连接
 */
object SocketManager {

    private const val UNIQUE_WORK_NAME = "FIM_SOCKET_WORKER"
    const val KEY_TOKEN = "token"
    const val KEY_ACCOUNT = "account"

    var group: NioEventLoopGroup? = null // 用于接收io连接的线程池 即负责连接上操作的线程组
    private const val TAG = "SocketWorker"
    var channel: Channel? = null

    private var needResumeRetryConnect: Boolean = false

    // 保存一下token 和 account 以便在需要使用的地方使用
    private var imToken = ""
    private var imAccount = ""

    /**
     * Saves the credentials first so retryConnect can reuse them; the job starts only once a
     * network connection exists.
     */
    fun enqueueWorker(account: String, token: String) {

        imToken = token
        imAccount = account


        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()


        val request = OneTimeWorkRequest.Builder(SocketWorker::class.java)
            .setConstraints(constraints)
            .setInputData(buildInputData(account, token))
            .build()

        // REPLACE cancels any existing job under this name, so repeated calls leave at most one
        // connection attempt queued.
        WorkManager.getInstance(FIMManager.context).enqueueUniqueWork(
            UNIQUE_WORK_NAME, ExistingWorkPolicy.REPLACE, request
        )
    }

    private fun buildInputData(account: String, token: String): Data {
        return workDataOf(
            KEY_ACCOUNT to account,
            KEY_TOKEN to token
        )
    }

    /**
     * Socket断开后延迟5秒重连
     */
    fun retryConnectDelay() {
        // Reconnects only while FIMLoginManager allows it, after a 5000 ms wait in the user
        // lifecycle scope.
        if (FIMLoginManager.needRetryConnect) {
            getUserLifecycleScope().launch {
                delay(5000)
                retryConnect()
            }
        }
    }
    /**
     * 重连；App不在前台时记下，等回到前台再重连
     */
    fun retryConnect() {
        if (!BLAppUtils.isAppForeground()) {
            needResumeRetryConnect = true
            return
        } // 只在App前台状态下重连
        // Does nothing until enqueueWorker has saved both values.
        if (imAccount.isNotEmpty() && imToken.isNotEmpty()) {
            SIMLog.d(TAG, "发起重连 $imAccount")
            enqueueWorker(imAccount, imToken)
        }
    }

    /**
     * 关闭channel，并由自己执行shutdownGracefully
     */
    fun close() {
        try {
            SIMLog.d(TAG, "socket close: ${channel?.id()}")
            channel?.close()
            channel = null
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs even if closing the channel throws; group itself is left non-null.
            group?.shutdownGracefully()
        }
    }

    fun onForeground() {
        if (needResumeRetryConnect) {
            retryConnect()
            needResumeRetryConnect = false
        }
    }

    fun sendChangeLanguageCmd(apiLanguageCode: Int) {
        // Sends nothing without an open channel; the payload is a JSON object holding only
        // imLangId.
        channel?.let {
            with(NettyExt) { it.sendCmd(FIMCmdType.CMD_CHANGE_LANGUAGE, with(JsonExt) { mapOf<String, Any>("imLangId" to apiLanguageCode).toJson() }) }
        }
    }

}
