/*
 * Parses with one lazily built Gson. Its number policy applies wherever the target type is Object,
 * such as the values of a Map<String, Any>.
 */
package com.galvenia.stl_chat_plugin.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken

/**
 * 解析扩展字段 JSON 为 Map. 整数保持为 Long (不转成 Double), 以便原样传给 Flutter.
 * 空串或解析失败时返回 null
 */
object GsonForMapUtil {

    private val gson: Gson by lazy {
        GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .create()
    }

    fun <T> fromJson(json: String?, typeToken: TypeToken<T>): T? {
        if (json.isNullOrEmpty()) {
            return null
        }
        return try {
            // Example: {"n":3,"r":1.5} read as Map<String, Any> yields 3L and 1.5.
            gson.fromJson<T>(json, typeToken.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
