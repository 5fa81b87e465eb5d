/*
 * Runs a queued log upload in the background. It reads env, user id and bucket info JSON from the
 * input data, copies them into LogUploadManager, then runs its suspend upload. A missing env fails
 * the job without a retry, while any exception during the upload returns retry so WorkManager runs
 * the job again later.
 */
package com.galvenia.common.remotelog.upload

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.galvenia.common.remotelog.RLogDebug
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * WorkManager Worker - 透传上传参数
 */
class UploadLogWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    companion object {
        private const val TAG = "UploadLogWorker"
    }

    override suspend fun doWork(): Result {
        // 从 inputData 中透传获取参数
        val env = inputData.getString("env") ?: return Result.failure()
        val userId = inputData.getString("userId")
        val bucketInfoJson = inputData.getString("bucketInfo")

        return withContext(Dispatchers.IO) {
            try {
                //首次初始化，为null
                if(LogUploadManager.bucketInfoBean == null && bucketInfoJson != null){
                    LogUploadManager.bucketInfoBean = BucketInfoBean.fromJsonString(bucketInfoJson)
                }

                // The shared user id is overwritten with the queued value, even when that value is
                // null.
                LogUploadManager.userId = userId

                //开始上传
                RLogDebug.i(TAG, "开始后台上传日志..")

                LogUploadManager.uploadLogsSuspend(env)

                // When parameters are missing, uploadLogsSuspend returns without throwing, so that
                // case also ends here as success.
                Result.success()
            } catch (e: Exception) {
                RLogDebug.e(TAG, "上传失败: ${e.message}")

                // 支持重试（网络异常等可重试）
                Result.retry()
            }
        }
    }


}
