package com.galvenia.common.remotelog.upload

/**
 * 上传模式
 */
enum class UploadMode {
    /**
     * 立即上传
     */
    IMMEDIATE,

    /**
     * 后台上传
     */
    BACKGROUND
}
