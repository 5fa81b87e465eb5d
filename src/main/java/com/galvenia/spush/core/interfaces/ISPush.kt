package com.galvenia.spush.core.interfaces

import android.content.Context
import com.galvenia.spush.core.bean.SPushConfig

/**
 * The SPush API. Alias and tag operations answer asynchronously (see IPushMessageCallback) with
 * the sequence given here.
 */
interface ISPush {

    fun init(context: Context, appId: String)

    fun init(context: Context, config: SPushConfig)

    /**
     * The registration id the push server gave this device; empty before the first login.
     */
    fun getRegistrationId(): String

    fun setAlias(sequence: Int, alias: String)

    fun deleteAlias(sequence: Int)

    fun getAlias(sequence: Int)

    fun setTags(sequence: Int, tags: Set<String>)

    fun addTags(sequence: Int, tags: Set<String>)

    fun deleteTags(sequence: Int, tags: Set<String>)

    fun cleanTags(sequence: Int)

    fun getAllTags(sequence: Int)

    /**
     * The push API host and the push socket url to use instead of the built-in ones.
     */
    fun setHost(host: String, webSocketUrl: String)
}
