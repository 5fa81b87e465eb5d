/*
 * Holds temporary storage-bucket credentials with an absolute expiry. isExpire compares expire
 * with BLTimeUtils.getNowMills(), so both must use the same unit, and an equal value still counts
 * as valid.
 */
package com.galvenia.common.remotelog.upload

import com.galvenia.common.utils.BLTimeUtils

/**
 * 存储空间信息
 */
data class BucketInfoBean(
    val assessKeyId: String,
    val secretAccessKey: String,
    val sessionToken: String,
    val expire: Long,
    val bucket: String,
    val region:String,
) {

    /**
     * 判断是否过期
     */
    fun isExpire() = BLTimeUtils.getNowMills() > expire

    /**
     * This empty companion exists so that fromJsonString can be declared as an extension on it.
     */
    companion object
}
