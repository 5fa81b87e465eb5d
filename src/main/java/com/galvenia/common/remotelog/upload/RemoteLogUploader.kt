/*
 * Packs the regular files of a log directory into a zip named by the current time, then uploads
 * every entry of the upload directory to an S3 bucket. The log directory is first renamed to
 * LogConstant.logRootTempDir and zipped from there into LogConstant.logRootUploadingDir. The temp
 * directory is deleted only when zipping finished without an exception. Each zip goes to a
 * TransferUtility built from the bucket info and is deleted only when its transfer reports
 * COMPLETED, so a zip that is not sent stays in the upload directory and is tried again on a later
 * uploadAllLogs call. The companion runs the same collect-and-zip steps without uploading.
 */
package com.galvenia.common.remotelog.upload

import android.content.Context
import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.services.s3.AmazonS3
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.galvenia.common.remotelog.RLogDebug
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLFileUtils
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * RemoteLogUploader 是日志压缩与上传工具类，将日志目录压缩后上传到 AWS S3
 */
class RemoteLogUploader(
    private val logDir: File
) {

    companion object {
        private const val TAG = "RemoteLogUploader"

        /**
         * 在 parentDir 下生成以当前时间命名的 zip 文件（已存在则先删除）
         */
        fun genZipFile(parentDir: File): File {
            // The block's value is the formatted time: local date, time and zone offset joined as
            // the pattern shows, down to whole seconds, so two calls in the same second give the
            // same file name.
            val timeStr = StringBuilder().run {
                val tz = java.util.TimeZone.getDefault()
                val simpleDateFormat = java.text.SimpleDateFormat("yyyy-MM-dd+HH:mm:ssZ")
                simpleDateFormat.timeZone = tz
                simpleDateFormat.format(System.currentTimeMillis())
            }

            val zipFileName = "$timeStr.zip"
            val zipFile = File(parentDir, zipFileName)
            BLFileUtils.createFileByDeleteOldFile(zipFile)

            return zipFile
        }

        /**
         * 将源目录下的所有文件压缩到指定路径的 zip 文件中
         */
        fun compressFolder(sourceFile: File, zipFilePath: String) {
            var isCompress = false
            // Anything that is not an existing directory is skipped without an error, so the
            // caller treats it as a successful compression.
            if (sourceFile.exists() && sourceFile.isDirectory) {
                isCompress = true
            }
            if (isCompress) {
                var zipOutputStream: ZipOutputStream? = null
                try {
                    zipOutputStream = ZipOutputStream(FileOutputStream(zipFilePath))
                    // Only top-level regular files are added, each under its own name;
                    // subdirectories are skipped, and a null listing adds nothing.
                    sourceFile.listFiles()?.filter { it.isFile }?.forEach { file ->
                        BLFileUtils.compressFolder(file, file.name, zipOutputStream)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The finally block closes the stream before the exception reaches zipTempDir,
                    // which then deletes the partial zip.
                    throw e
                } finally {
                    zipOutputStream?.close()
                }
            }
        }

        fun collectLocalLog(logDir: File) {
            // 将 logDir 下的日志文件压缩成一个压缩包，放入上传目录
            if (logDir.listFiles()?.filter { it.isFile }?.isNotEmpty() == true) {
                // The old temp directory is removed first so the rename has a free target; the zip
                // is placed in the upload directory that uploadAllLogs sends from.
                BLFileUtils.delete(LogConstant.logRootTempDir)
                BLFileUtils.rename(logDir, LogConstant.logRootTempDir.name)
                val zippedFile = genZipFile(LogConstant.logRootUploadingDir)
                zipTempDir(zippedFile, ::compressFolder)
            }
        }

        /**
         * Zips the temp log directory into zippedFile with the given compress function. If
         * compression fails, the partial zip is removed and the temp directory is kept.
         */
        private inline fun zipTempDir(zippedFile: File, compress: (File, String) -> Unit) {
            // compress signals failure only by throwing; a normal return counts as success even if
            // it zipped nothing, and the temp directory is then deleted.
            val compressed = try {
                compress(LogConstant.logRootTempDir, zippedFile.path)
                true
            } catch (e: Exception) {
                zippedFile.delete()
                false
            }
            // 在创建zip后删除原文件夹，留下压缩包
            if (compressed) {
                BLFileUtils.delete(LogConstant.logRootTempDir)
            }
        }
    }

    /**
     * 压缩logs目录下的所有日志文件并上传到AWS S3
     * 传入的目录会被重命名为临时目录
     */
    suspend fun uploadAllLogs(bucketInfoBean: BucketInfoBean, env: String, userId: String) {
        RLogDebug.d(TAG, "uploadAllLogs()")
        // Both a null listing and an empty list skip zipping, but zips left over from earlier
        // calls are still uploaded.
        val logFiles = logDir.listFiles()?.filter { it.isFile }
        // 目录中有日志文件时才压缩
        if (logFiles?.isNotEmpty() == true) {
            // 1. 重命名文件夹为临时目录
            BLFileUtils.delete(LogConstant.logRootTempDir)
            // After this rename the logDir path no longer exists until something creates it again.
            BLFileUtils.rename(logDir, LogConstant.logRootTempDir.name)
            // 2. 压缩文件夹到上传目录
            val zippedFile = genZipFile()
            // 3. 删除原文件夹 (only if compression succeeded)
            zipTempDir(zippedFile, ::compressFolder)
        }

        // [上传目录文件]
        // 上传上传目录下的所有压缩包，包括本次生成的和之前未上传成功的
        for (logFile in LogConstant.logRootUploadingDir.listFiles() ?: return) {
            // TODO: 应该动态获取 env & user id
            uploadLogFile(logFile, bucketInfoBean, env, userId)
        }
    }

    /**
     * 在上传目录中生成以当前时间命名的 zip 文件（已存在则先删除）
     */
    private fun genZipFile(): File {
        // Same time-based naming as the companion genZipFile, with the parent fixed to the upload
        // directory.
        val timeStr = StringBuilder().run {
            val tz = java.util.TimeZone.getDefault()
            val simpleDateFormat = java.text.SimpleDateFormat("yyyy-MM-dd+HH:mm:ssZ")
            simpleDateFormat.timeZone = tz
            simpleDateFormat.format(System.currentTimeMillis())
        }

        val zipFileName = "$timeStr.zip"
        val zipFile = File(LogConstant.logRootUploadingDir, zipFileName)
        BLFileUtils.createFileByDeleteOldFile(zipFile)

        return zipFile
    }

    /**
     * 将源目录下的所有文件压缩到指定路径的 zip 文件中
     */
    private fun compressFolder(sourceFile: File, zipFilePath: String) {
        var isCompress = false
        if (sourceFile.exists() && sourceFile.isDirectory) {
            isCompress = true
        }
        if (isCompress) {
            var zipOutputStream: ZipOutputStream? = null
            try {
                zipOutputStream = ZipOutputStream(FileOutputStream(zipFilePath))
                sourceFile.listFiles()?.filter { it.isFile }?.forEach { file ->
                    BLFileUtils.compressFolder(file, file.name, zipOutputStream)
                }
            } catch (e: Exception) {
                // Errors are logged and rethrown, so the caller can tell a failed zip from a
                // good one.
                e.printStackTrace()
                RLogDebug.e(TAG, "compressFolder() error", e)
                throw e
            } finally {
                zipOutputStream?.close()
            }
        }
    }

    /**
     * 源文件上传
     */
    private suspend fun uploadLogFile(logFile: File, bucketInfoBean: BucketInfoBean, env: String, uid: String) {
        // The key is built outside the try, so an exception while building it leaves this method.
        val objectKey = genObjectKey(logFile, env, uid)
        // The try covers only errors thrown while the transfer is being set up; later failures
        // arrive through onFail. Neither path deletes the file, so it is sent again on the next
        // uploadAllLogs call.
        try {
            uploadToS3(
                file = logFile,
                objectKey = objectKey,
                bucketInfoBean = bucketInfoBean,
                onSuccess = {
                    RLogDebug.d(TAG, "上传成功: ${logFile.name}, url=$it")
                    logFile.delete()  // 只有上传成功后才删除本地文件
                },
                onProgress = { total, current ->
                    RLogDebug.d(TAG, "上传进度: ${logFile.name}, $current/$total")
                },
                onFail = { e ->
                    RLogDebug.e(TAG, "上传失败: ${logFile.name}, ${e.message}")
                }
            )
        } catch (e: Exception) {
            RLogDebug.e(TAG, "上传异常: ${logFile.name}, ${e.message}")
        }
    }

    /**
     * 拼接包名、env 与 uid 生成源文件的上传路径
     * @param logFile 源文件
     */
    private fun genObjectKey(logFile: File, env: String, uid: String): String {
        val pathPrefix = "android"  // 固定前缀
        val appNameSuffix = BLAndroidUtils.app().packageName
        // With env "test", uid "42" and file "a.zip" the key is
        // android/<packageName>/test/42/a.zip; nothing is escaped, so a slash inside env or uid
        // adds path levels.
        return "$pathPrefix/${appNameSuffix}/${env}/${uid}/${logFile.name}"
    }

    private suspend fun uploadToS3(
        file: File,
        objectKey: String,
        bucketInfoBean: BucketInfoBean,
        onSuccess: ((String) -> Unit)? = null,
        onProgress: ((Long, Long) -> Unit)? = null,
        onFail: ((Exception) -> Unit)? = null
    ) {
        // A new S3 client and TransferUtility are built for each file.
        val transferUtility = getTransferUtility(bucketInfoBean)

        if (transferUtility == null) {
            onFail?.invoke(Exception("bucketInfo 未初始化，跳过上传"))
            return
        }

        // upload runs on the IO dispatcher; this method returns once the listener is attached,
        // without waiting for the transfer, so the caller's loop starts the next file right away.
        val observer = withContext(Dispatchers.IO) { transferUtility.upload(objectKey, file) }
        observer.setTransferListener(object : TransferListener {
            // Only COMPLETED calls onSuccess, and it passes an empty string as the url;
            // WAITING_FOR_NETWORK is passed to onFail; every other state is only logged.
            override fun onStateChanged(id: Int, state: TransferState?) {
                when (state) {
                    TransferState.COMPLETED -> {
                        onSuccess?.invoke("")
                    }
                    TransferState.WAITING_FOR_NETWORK -> {
                        onFail?.invoke(Exception("网络不可用"))
                    }
                    else -> {
                        RLogDebug.d(TAG, "onStateChanged: $state")
                    }
                }
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                // The SDK's (current, total) order is swapped to (total, current) to match the
                // onProgress lambda, so 512 of 2048 bytes arrives as (2048, 512).
                onProgress?.invoke(bytesTotal, bytesCurrent)
            }

            override fun onError(id: Int, ex: Exception?) {
                // A null exception is replaced so onFail always receives a non-null value.
                onFail?.invoke(ex ?: Exception("未知错误"))
            }
        })
    }

    private suspend fun getTransferUtility(
        bucketInfoBean: BucketInfoBean
    ): TransferUtility? {
        //S3 认证信息
        val credentials = BasicSessionCredentials(
            bucketInfoBean.assessKeyId,
            bucketInfoBean.secretAccessKey,
            bucketInfoBean.sessionToken
        )
        //设置超时
        val clientConfiguration = ClientConfiguration()
        // 60 * 1000 = 60000 ms, which is 60 seconds for both connecting and socket reads.
        clientConfiguration.connectionTimeout = 60 * 1000 //ms
        clientConfiguration.socketTimeout = 60 * 1000

        val s3Client = AmazonS3Client(credentials, clientConfiguration)
        // Accelerate mode sends requests to the bucket's transfer acceleration endpoint, which
        // must be enabled on that bucket.
        s3Client.setS3ClientOptions(
            S3ClientOptions.builder()
                .setAccelerateModeEnabled(true)
                .build()) // 开启加速传输模式
        s3Client.setRegion(Region.getRegion(bucketInfoBean.region))

        // defaultBucket lets the later upload(objectKey, file) call leave out the bucket name.
        return TransferUtility.builder()
            .context(BLAndroidUtils.app() as Context)
            .s3Client(s3Client as AmazonS3)
            .defaultBucket(bucketInfoBean.bucket) // 设置默认的bucket
            .build()
    }
}
