/*
 * Holds temporary storage-bucket credentials together with the time at which they expire.
 */
package com.galvenia.sim.fastbull.core.bean

import com.galvenia.common.utils.BLTimeUtils

data class BucketInfo(
        val assessKeyId: String,
        val secretAccessKey: String,
        val sessionToken: String,
        val expire: Long,
        val bucket: String,
        val region: String
) {
    /**
     * True once BLTimeUtils.getNowMills() is greater than expire, so a time exactly equal to
     * expire still counts as valid.
     */
    val isExpire: Boolean
        get() = BLTimeUtils.getNowMills() > expire
}
