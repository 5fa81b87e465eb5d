/*
 * Gson helpers: each one uses the given Gson or, when null, the one from STLGsonAdapter.buildGson,
 * and the parsers pass the full generic type through TypeToken.
 */
package com.galvenia.common.ktx.ext

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galvenia.common.json.gson.STLGsonAdapter

/**
 * 对json的一些扩展
 */
object JsonExt {
    /**
     * The reified T lets the anonymous TypeToken keep type arguments, so a List<Item> target
     * yields Item objects rather than raw maps.
     */
    inline fun <reified T> String.fromJson(gson: Gson? = null): T {
        return (gson ?: STLGsonAdapter.buildGson()).fromJson(
            this,
            object : TypeToken<T>() {}.type
        )
    }

    inline fun <reified T> String.fromJsonToList(gson: Gson? = null): List<T> {
        return (gson ?: STLGsonAdapter.buildGson()).fromJson(
            this,
            object : TypeToken<List<T>>() {}.type
        )
    }

    inline fun <reified K, reified V> String.fromJsonToMap(gson: Gson? = null): Map<K, V> {
        return (gson ?: STLGsonAdapter.buildGson()).fromJson(
            this,
            object : TypeToken<Map<K, V>>() {}.type
        )
    }

    /**
     * Serializes using the receiver's runtime class.
     */
    fun Any.toJson(gson: Gson? = null): String {
        return (gson ?: STLGsonAdapter.buildGson()).toJson(this)
    }

}
