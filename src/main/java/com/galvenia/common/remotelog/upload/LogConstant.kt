/*
 * Constants for remote logging: preference keys, limits on size, age, backup count and upload
 * interval, and the directory layout. The log, uploading and temp folders sit under one internal
 * RemoteLog root, and exports go under the external cache. Each directory is resolved lazily,
 * once, and is only a path; nothing here creates it.
 */
package com.galvenia.common.remotelog.upload

import com.galvenia.common.utils.BLAndroidUtils
import java.io.File

/**
 * 日志上传常量
 */
internal object LogConstant {
    const val TAG = "RLog"
    const val PREF_KEY_LOG_LEVEL = "rlog_level"
    const val PREF_KEY_LAST_UPLOAD_TIME = "rlog_last_upload_time"
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    const val MAX_SIZE = 1024 * 1024 * 10L //10M
    /**
     * 604,800,000 ms. The L on the last factor makes the product a Long; the earlier Int product,
     * 86,400,000, still fits.
     */
    const val MAX_TIME = 1000 * 60 * 60 * 24 * 7L // 7天
    const val MAX_BACKUP_COUNT = 10 //总共保留10份日志
    /**
     * 21,600,000 ms, which is 6 hours.
     */
    const val UPLOAD_INTERVAL_MS = 1000 * 60 * 60 * 6L // 上传间隔

    // 日志根目录
    val logRootDir: File by lazy {
        File(BLAndroidUtils.app().filesDir, "RemoteLog")
    }

    // 日志写入目录
    val logRootWriteDir: File by lazy {
        File(logRootDir, "log")
    }

    // 上传文件缓存目录
    val logRootUploadingDir: File by lazy {
        File(logRootDir, "uploading")
    }

    //临时文件目录
    val logRootTempDir: File by lazy {
        File(logRootDir, "temp")
    }

    val exportDir: File by lazy {
        File(BLAndroidUtils.app().externalCacheDir, "RLog/export")
    }
}
