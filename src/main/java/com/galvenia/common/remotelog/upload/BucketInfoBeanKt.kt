/*
 * Converts BucketInfoBean to and from JSON, using a new Gson instance per call. The JSON keys
 * match the property names.
 */
@file:JvmName("BucketInfoBeanKt")

package com.galvenia.common.remotelog.upload

import com.google.gson.Gson

fun BucketInfoBean.toJsonString(): String = Gson().toJson(this)

fun BucketInfoBean.Companion.fromJsonString(json: String): BucketInfoBean {
    return Gson().fromJson(json, BucketInfoBean::class.java)
}
