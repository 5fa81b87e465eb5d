/*
 * Builds an S3 TransferUtility from temporary bucket credentials and generates object keys for
 * uploaded files. getTransferUtility reuses the bucket info cached in FIMManager. It fetches a new
 * token through the user API only when nothing is cached or the cached value reports isExpire,
 * then stores the parsed result back for later calls. A new S3 client is built on every call.
 */
package com.galvenia.sim.fastbull.core.im.network

import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.google.gson.reflect.TypeToken
import com.galvenia.common.json.gson.STLGsonAdapter
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLEncryptUtils
import com.galvenia.common.utils.BLTimeUtils
import com.galvenia.sim.base.constant.SIMException
import com.galvenia.sim.fastbull.core.bean.BucketInfo
import com.galvenia.sim.fastbull.core.im.manager.FIMManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.UUID

internal object AmazonS3Helper {

    suspend fun getTransferUtility(): TransferUtility {
        var bucketInfo = FIMManager.bucketInfo
        // After this block, bucketInfo is smart-cast to non-null. It was either valid already or
        // replaced by a parsed value, since every failure path throws.
        if (null == bucketInfo || bucketInfo.isExpire) {
            val tokenResp = FIMHttp.userApi.getAwsToken()
            if (tokenResp.isSuccess) {
                bucketInfo = tokenResp.bodyMessage?.let {
                    // A null body leaves bucketInfo null, which the next check turns into an
                    // exception.
                    STLGsonAdapter.buildGson().fromJson<BucketInfo>(it, object : TypeToken<BucketInfo>() {}.type)
                }
                if (null == bucketInfo) {
                    throw SIMException(202, tokenResp.message)
                } else {
                    FIMManager.updateBuckInfo(bucketInfo)
                }
            } else {
                // Both failure paths throw the same code with the response message, so a failed
                // request and an unparsable body look alike to callers.
                throw SIMException(202, tokenResp.message)
            }
        }

        val sessionCredentials =
            BasicSessionCredentials(bucketInfo.assessKeyId, bucketInfo.secretAccessKey, bucketInfo.sessionToken)
        // 构造一个客户端
        val mClient = AmazonS3Client(sessionCredentials, ClientConfiguration().apply {
            // Both timeouts are in milliseconds: 60 * 1000 = 60000, which is one minute.
            connectionTimeout = 60 * 1000
            socketTimeout = 60 * 1000
        })
        // Sends requests to the S3 Transfer Acceleration endpoint rather than the plain regional
        // one.
        mClient.setS3ClientOptions(S3ClientOptions.builder().setAccelerateModeEnabled(true).build())
        mClient.setRegion(Region.getRegion(bucketInfo.region))
        //构造一个TransferUtility 对象
        return TransferUtility.builder()
            .context(BLAndroidUtils.app())
            .s3Client(mClient)
            .defaultBucket(bucketInfo.bucket)
            .build();
    }

    fun genObjectKey(file: File): String {
        // The same calendar day gives the same date string and digest, so every file uploaded that
        // day shares this eight-character group segment.
        val group = BLEncryptUtils.getMd5(BLTimeUtils.getNowString(SimpleDateFormat("yyyyMMdd"))).substring(0, 8)
        // The current time plus a random UUID keeps names distinct. File.extension is empty for a
        // name without a dot, which leaves the key ending in ".".
        val imageId = BLEncryptUtils.getMd5(BLTimeUtils.getNowMills().toString() + UUID.randomUUID()) + "." + file.extension
        // For example, photo.jpg in a debug build gives im-test/<group>/<digest>.jpg; otherwise
        // the prefix is im.
        return "${if (FIMManager.imConfig.sdkOptions.isDebug) "im-test" else "im"}/$group/$imageId"
    }

}
