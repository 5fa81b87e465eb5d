package com.evretra.bls.uilib.flutter.bean

/**
 * Unread notice counts the Flutter side reports: the total and the count of each notice type.
 */
data class NoticeUnreadCountBean(
    val totalCount: Int = 0,
    val typeCounts: Map<String, Int>? = null
)
