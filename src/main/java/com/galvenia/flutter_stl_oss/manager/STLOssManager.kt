/*
 * Keeps process-wide registries of STLOssClient instances, keyed by a caller-chosen id, and of
 * running OSS tasks. initOss must be called for an id before getOssClient. Tasks are stored per id
 * and object key, so they can be looked up and removed later. ConcurrentHashMap backs both maps.
 */
package com.galvenia.flutter_stl_oss.manager

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.galvenia.flutter_stl_oss.bean.STLOssConfig

/**
 * OSS客户端管理类
 */
class STLOssManager private constructor() {

    companion object {

        private val ossClientMap: MutableMap<String, STLOssClient> = ConcurrentHashMap()
        private val ossTaskMap: MutableMap<String, OSSAsyncTask<*>> = ConcurrentHashMap()

        /**
         * 初始化
         */
        fun initOss(id: String, context: Context, ossConfig: STLOssConfig) {
            // Re-initializing an id replaces its client, and the map entry exists before initOss
            // finishes.
            val ossClient = STLOssClient()
            ossClientMap[id] = ossClient
            ossClient.initOss(context, ossConfig)
        }

        fun getOssClient(id: String): STLOssClient {
            // A missing id throws a plain Exception asking for initOss.
            if (ossClientMap[id] == null) {
                throw Exception("please call initOss")
            }
            return ossClientMap[id]!!
        }

        /**
         *  添加一个异步执行的task
         *  id+objectKey作为唯一key
         */
        fun addOssTask(id: String, objectKey: String,task: OSSAsyncTask<*>) {
            // A second task for the same id and key overwrites the first without cancelling it.
            ossTaskMap[getKey(id,objectKey)] = task
        }

        /**
         * 根据唯一key获取task
         */
        fun getOssTask(id: String, objectKey: String): OSSAsyncTask<*>? {
            return ossTaskMap[getKey(id,objectKey)]
        }

        private fun getKey(id: String, objectKey: String): String {
            // E.g. id "a" and key "b.txt" give "a+b.txt".
            return "$id+$objectKey"
        }

        /**
         * 删除map中的task
         */
        fun remove(id: String, objectKey: String) {
            // Only drops the map entry; the task itself is not cancelled.
            ossTaskMap.remove(getKey(id, objectKey))
        }
    }



}
