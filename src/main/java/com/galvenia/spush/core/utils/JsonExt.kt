package com.galvenia.spush.core.utils

import com.google.gson.Gson

private val gson = Gson()

fun Any.toJson(): String = gson.toJson(this)

/**
 * Parses the JSON text into clazz; throws when the text is not valid JSON for it.
 */
fun <T> String.fromJson(clazz: Class<T>): T = gson.fromJson(this, clazz)
