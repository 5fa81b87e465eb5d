/*
 * Keeps the log upload parameters (bucket info and user id) in shared mutable state and offers
 * three ways to upload logs: a fire-and-forget IO coroutine, a suspend call, and a WorkManager job
 * that waits for a network connection. Each path first checks that bucket info, env and user id
 * are all present. The async and WorkManager paths set needUploadLog when a parameter is missing,
 * so a caller can check it and upload again once the parameters are set. The WorkManager path puts
 * the parameters into the job's input data for UploadLogWorker, which copies them back into this
 * object and calls the suspend path.
 */
package com.galvenia.common.remotelog.upload

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.galvenia.common.remotelog.RLogDebug
import com.galvenia.common.sp.BLSpUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object LogUploadManager {

    private const val TAG = "LogUploadManager"


    var bucketInfoBean: BucketInfoBean? = null

    var userId: String? = null

    // 缺少上传参数时置为 true，待参数齐全后再上传
    var needUploadLog = false
        /**
         * Only the async and WorkManager paths change this flag; the suspend path leaves it as it
         * is.
         */
        private set


    private fun getUploader(): RemoteLogUploader {
        // A new uploader is built on every call, so no uploader state is kept between uploads.
        return RemoteLogUploader(LogConstant.logRootWriteDir)
    }

    private fun hasRequiredParams(env: String?): Boolean {
        val isReady = bucketInfoBean != null && !env.isNullOrEmpty() && !userId.isNullOrEmpty()
        RLogDebug.d(
            TAG, "参数检查: " +
                    "bucketInfoBean=${bucketInfoBean != null}, " +
                    "env=${!env.isNullOrEmpty()}, " +
                    "userId=${!userId.isNullOrEmpty()}"
        )
        return isReady
    }


    /**
     * Stops a second async upload from starting while one is running. It is cleared in finally, so
     * a failed upload does not block later ones.
     */
    private var uploading = false


    /**
     * 异步上传
     */
    fun uploadLogsAsync(env: String) {
        if (!hasRequiredParams(env)) {
            RLogDebug.d(TAG, "uploadLogsAsync() 缺少上传必要参数")
            needUploadLog = true
            return
        } else {
            needUploadLog = false
        }

        // A call made while an upload is running is dropped, not queued, and needUploadLog has
        // already been cleared above.
        if (uploading) return

        uploading = true
        CoroutineScope(Dispatchers.IO).launch {
            try {
                getUploader().uploadAllLogs(
                    bucketInfoBean = bucketInfoBean!!,
                    env = env,
                    userId = userId!!
                )
            } finally {
                uploading = false
            }
        }
    }

    /**
     * 同步上传
     * 注意：这是一个 suspend 函数，需要在协程中调用
     *
     * 示例：
     * ```
     * lifecycleScope.launch {
     *     uploadLogsSuspend(env)
     * }
     * ```
     */
    suspend fun uploadLogsSuspend(env: String?) {
        if (!hasRequiredParams(env)) {
            RLogDebug.d(TAG, "uploadLogsSuspend() 缺少上传必要参数")
            return
        }

        // The non-null assertions depend on the parameter check above.
        getUploader().uploadAllLogs(
            bucketInfoBean = bucketInfoBean!!,
            env = env!!,
            userId = userId!!
        )
    }

    /**
     * 使用 WorkManager 上传（支持约束条件）
     *
     *
     * @param context Context（用于获取 WorkManager 实例）
     */
    fun enqueueUploadLogs(
        context: Context,
        env: String,
    ) {
        if (!hasRequiredParams(env)) {
            RLogDebug.d(TAG, "enqueueUploadLogs() 缺少上传必要参数")
            needUploadLog = true
            return
        } else {
            RLogDebug.d(TAG, "enqueueUploadLogs() 执行")
            needUploadLog = false
        }

        // 记录本次上传时间
        val uploadTime = System.currentTimeMillis()
        // The time is stored when the job is queued, not when the upload succeeds.
        BLSpUtils.getInstance().putLong(getUploadTimeKey(), uploadTime)

        // 设置约束条件
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED) // 需要网络
            .build()

        // 构建 WorkRequest
        val uploadWorkRequest = OneTimeWorkRequestBuilder<UploadLogWorker>()
            .setInputData(
                workDataOf(
                    "env" to env,
                    "userId" to userId,
                    "bucketInfo" to bucketInfoBean!!.toJsonString()
                )
            )
            .setConstraints(constraints)
            .build()

        // 推送到 WorkManager 队列
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                "upload_logs_${userId}", // 唯一任务名
                ExistingWorkPolicy.KEEP, // 如果已存在，保留原来的
                uploadWorkRequest
            )
    }


    fun getUploadTimeKey(): String {
        // For example, userId "u1" gives "rlog_last_upload_time_u1", while a null or empty id
        // falls back to one shared key.
        return if (!userId.isNullOrEmpty()) {
            "rlog_last_upload_time_$userId"
        } else {
            "rlog_last_upload_time"
        }
    }
}
