/*
 * Holds one lazily built, shared Gson that handles Uri through UriSerializeAndDeserialize.
 */
package com.galvenia.sim.base.utils

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.GsonBuilder

class GsonUtil {

    companion object {

        /**
         * Gson字符串的序列化和反序列化
         *
         * @return
         */
        @get:JvmName("instanceValue")
        val instance: Gson by lazy {
            val gson = GsonBuilder()
                .registerTypeAdapter(Uri::class.java, UriSerializeAndDeserialize())
                .create()
            return@lazy gson
        }

        /**
         * The property getter is renamed instanceValue because its default JVM name, getInstance,
         * would clash with this function.
         */
        fun getInstance(): Gson = instance

    }
}
