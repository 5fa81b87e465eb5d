/*
 * Holds an optional title and body text for one group notice.
 */
package com.evretra.bls.uilib.entity.main

data class GroupNoticeItemBean(
    val title: String? = null,
    val content: String? = null
) {
}
