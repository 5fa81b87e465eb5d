package com.galvenia.spush.core.badge

import android.content.Context
import com.galvenia.common.utils.BLAndroidUtils

/**
 * The app icon's unread count for push notifications. Launchers draw the badge from the app's
 * notifications; the count is kept here so it survives restarts and can be cleared.
 */
object SBadge {

    private const val SP_NAME = "spush_badge"
    private const val KEY_COUNT = "badge_count"

    @Volatile
    var count: Int = 0
        private set

    private val sp
        get() = BLAndroidUtils.app().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    fun init() {
        count = sp.getInt(KEY_COUNT, 0)
    }

    fun addBadge(num: Int) {
        setBadge(count + num)
    }

    fun cleanBadge() {
        setBadge(0)
    }

    @Synchronized
    private fun setBadge(num: Int) {
        count = if (num < 0) 0 else num
        sp.edit().putInt(KEY_COUNT, count).apply()
    }
}
