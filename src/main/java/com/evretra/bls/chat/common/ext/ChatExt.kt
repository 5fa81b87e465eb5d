/*
 * Kotlin extensions used by the chat code: a colour lookup, a withdraw time check on messages, a
 * view's lifecycle scope, and a key-value map kept as JSON in a message's localExtension string.
 */
package com.evretra.bls.chat.common.ext

import android.view.View
import androidx.annotation.ColorRes
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLTimeUtils
import com.galvenia.sim.base.bean.SIMMessage

fun @receiver:ColorRes Int.getColor(): Int {
    return BLResUtils.getColor(this)
}

/**
 * 当前消息是否可以撤回
 */
fun SIMMessage.isWithdraw(): Boolean {
    // The window is 1000*60*5 = 300000 ms: a message 299999 ms old can be withdrawn, one 300001 ms
    // old cannot.
    return (BLTimeUtils.getNowMills() - time <= 1000 * 60 * 5)
}


val View.lifecycleScope: LifecycleCoroutineScope?
    get() {
        // Only a context that is itself a LifecycleOwner gives a scope; otherwise callers get null
        // and must handle it.
        if (context is LifecycleOwner) {
            return (context as LifecycleOwner).lifecycleScope
        }
        return null
    }

/**
 * 存入本地扩展
 */
fun SIMMessage.putLocalExtension(key: String, value: Any) {
    // Read-modify-write: keys already stored are kept, and the whole map is written back as JSON.
    val localMap = if (localExtension.isNullOrBlank()) {
        mutableMapOf()
    } else {
        BvGsonParse.GSON.fromJson<Map<String, Any?>>(
            localExtension,
            object : TypeToken<Map<String, Any?>>() {}.type
        ).toMutableMap()
    }
    localMap[key] = value
    localExtension = localMap.toJson()
}

inline fun <reified T> SIMMessage.getLocalExtension(key: String): T? {
    return localExtension?.let {
        // Parses the whole stored map on each call; a null localExtension or an absent key gives
        // null.
        BvGsonParse.GSON.fromJson<Map<String, T>>(
            it,
            object : TypeToken<Map<String, T>>() {}.type
        )
    }?.get(key)
}
