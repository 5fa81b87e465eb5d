/*
 * Source-only integer constants 0 to 2 that ReplyItem rows report to pick their row kind.
 */
package com.evretra.bls.market.qa.bean

import androidx.annotation.IntDef

/**
 * 回复列表的条目类型
 */
@IntDef(ReplyItemType.type_ask, ReplyItemType.type_reply_count, ReplyItemType.type_reply)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class ReplyItemType {
    companion object {
        /**
         * These start at 0, unlike ExpertAskType's 1 to 3, so the two sets are not
         * interchangeable.
         */
        const val type_ask = 0

        const val type_reply_count = 1
        const val type_reply = 2

    }
}
