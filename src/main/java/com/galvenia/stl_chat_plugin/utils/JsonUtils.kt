/*
 * Uses one default Gson. The map overloads convert by serializing the input to JSON and parsing it
 * back into the target, and each failure is printed and becomes null.
 */
package com.galvenia.stl_chat_plugin.utils

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Flutter 通道参数与 JSON 之间的转换. 解析失败 (或参数为 null) 时返回 null
 */
object JsonUtils {

    private val gson = Gson()

    /**
     * A null argument yields the text null.
     */
    fun toJson(any: Any?): String {
        return gson.toJson(any)
    }

    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        if (json.isNullOrEmpty()) {
            return null
        }
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 将通道传来的 Map 参数转换为指定类型
     */
    fun <T> fromMap(map: Any?, clazz: Class<T>): T? {
        if (map == null) {
            return null
        }
        return try {
            // The round trip lets a channel Map such as {"age": 3} fill a field age: Int; numbers
            // landing in Any become Double with default Gson.
            gson.fromJson(gson.toJson(map), clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Takes a Type so generic targets such as lists of a bean can be built.
     */
    fun fromMap(map: Any?, type: Type): Any? {
        if (map == null) {
            return null
        }
        return try {
            gson.fromJson<Any>(gson.toJson(map), type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
