package com.evretra.bls.uilib.helper

import com.evretra.bls.uilib.flutter.bean.NoticeUnreadCountBean

/**
 * Holds the unread notice counts the Flutter side last reported.
 */
object BLNoticeUnreadCountHelper {

    @Volatile
    var current: NoticeUnreadCountBean? = null
        private set

    @JvmStatic
    fun dispatchNoticeUnreadCountChange(bean: NoticeUnreadCountBean?) {
        current = bean
    }
}
