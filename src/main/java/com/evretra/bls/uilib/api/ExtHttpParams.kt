package com.evretra.bls.uilib.api

import com.galvenia.common.xutils.http.HttpRequestParam
import org.xutils.http.RequestParams

/**
 * 相同 key 的键值对
 * @param url String
 * @param method Int
 */
@Suppress("MemberVisibilityCanBePrivate")
class ExtHttpParams(url: String, method: Int) : HttpRequestParam(url, method) {
    /**
     * Each list is sent as repeated query parameters under one key. LinkedHashMap keeps the keys
     * in insertion order.
     */
    var sameKeyQueryMap: MutableMap<String, List<String>> = LinkedHashMap()

    override fun getRequestParams(): RequestParams {
        val params = super.getRequestParams()
        sameKeyQueryMap.forEach { map ->
            map.value.forEach {
                // For example, key "id" with ["a","b"] adds id=a and id=b.
                params.addQueryStringParameter(map.key, it)
            }
        }
        return params
    }

    /**
     * 添加相同的 key 的 items 值
     * @param key String
     * @param value List<String>
     */
    fun putSameKeyQueryMap(key: String, value: List<String>) {
        // Replaces any earlier list for this key rather than appending to it.
        sameKeyQueryMap[key] = value
    }
}
