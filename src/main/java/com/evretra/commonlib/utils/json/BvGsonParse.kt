/*
 * Singleton JSON parser built on one shared Gson instance that BvKtAdapterFactory and
 * ReturnModelTypeAdapter configure. Kotlin callers use GSON or instance, and Java callers use
 * gsonValue or getGSON; all of these reach the same cached Gson. toJson, fromJson and
 * fromJsonToList each fetch that Gson through getRequireGson, so it is built on first use.
 */
package com.evretra.commonlib.utils.json

import com.evretra.commonlib.net.ReturnModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.galvenia.common.json.BaseJsonParse
import java.lang.reflect.Type
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

/**
 *
 * @ClassName:      BvGsonParse
 * @Description:    支持kotlin类型的空安全和默认值
 */
class BvGsonParse private constructor() : BaseJsonParse() {

    /**
     * Builds the Gson on the first call and stores it in mGson, so later calls reuse the same
     * configured instance.
     */
    internal fun getRequireGson(): Gson {
        return mGson ?: createGson().also { mGson = it }
    }

    private var mGson: Gson? = null

    companion object {
        @get:JvmName("gsonValue")
        val GSON: Gson
            get() = instance.getRequireGson()

        @JvmStatic
        fun getGSON(): Gson = GSON

        /**
         * The singleton is built once under a lock, and every parse method goes through it.
         */
        @JvmStatic
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BvGsonParse()
        }
    }

    override fun toJson(src: Any?): String {
        val gson = getRequireGson()
        // A null source gives an empty string rather than the text "null".
        return if (src == null) {
            ""
        } else gson.toJson(src)
    }

    override fun <T : Any?> fromJson(result: String?, clazz: Class<T>): T? {
        // A null input is passed to Gson as an empty string instead of null.
        return getRequireGson().fromJson(result ?: "", clazz)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> fromJsonToList(result: String?, clazz: Class<T>): List<T>? {
        // Describes List<clazz>, so Gson builds clazz elements rather than generic maps.
        val type: Type = BvParameterizedType(MutableList::class.java, arrayOf(clazz), null)
        val o = getRequireGson().fromJson<Any>(result ?: "", type)
        // Any result that is not a list, such as null from empty input, returns null.
        if (o is List<*>) {
            return o as List<T>
        }
        return null
    }

    private fun createGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapterFactory(BvKtAdapterFactory())
            .registerTypeAdapter(ReturnModel::class.java, ReturnModelTypeAdapter())
            .create()
    }
}
