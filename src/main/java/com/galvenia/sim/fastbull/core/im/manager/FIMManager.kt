/*
 * Holds IM-wide settings: the FIMConfig passed to init, the app context and the storage bucket
 * info. Bucket info arrives either encrypted from login through setBuckInfo or already built
 * through updateBuckInfo.
 */
package com.galvenia.sim.fastbull.core.im.manager

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.galvenia.common.json.gson.STLGsonAdapter
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.sim.fastbull.core.bean.BucketInfo
import com.galvenia.sim.fastbull.core.bean.FIMConfig
import com.galvenia.sim.fastbull.core.im.helper.EncryptHelper

object FIMManager {
    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    lateinit var imConfig: FIMConfig
        private set
    internal var bucketInfo: BucketInfo? = null

    val context: Context get() = BLAndroidUtils.app()
    val curAccount get() = FIMLoginManager.curAccount


    fun init(config: FIMConfig) {
        this.imConfig = config
    }

    fun getBucketInfo() = bucketInfo

    //解密并设置 bucketInfo
    fun setBuckInfo(bucketInfo: String?){
        // A null or blank token keeps the previous bucketInfo.
        if (bucketInfo==null|| bucketInfo.isBlank()){
            return
        }
        // The decrypted text is parsed as BucketInfo JSON and replaces the field.
        val decryptContent: String = EncryptHelper.decrypt(content = bucketInfo).toString()
        this.bucketInfo = STLGsonAdapter.buildGson()
            .fromJson<BucketInfo>(decryptContent, object : TypeToken<BucketInfo>() {}.type)
    }

    //更新bucketInfo
    fun updateBuckInfo(bucketInfo: BucketInfo){
        this.bucketInfo= bucketInfo
    }
}
