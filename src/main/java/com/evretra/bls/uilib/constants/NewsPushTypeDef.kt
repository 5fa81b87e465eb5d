/*
 * Defines news push preference codes, starting at 1 for no push, and an IntDef annotation so lint
 * limits annotated values to these four codes.
 */
package com.evretra.bls.uilib.constants

import androidx.annotation.IntDef

object NewsPushTypeDef {
    /**
     * 不推送
     */
    const val PUSH_NONE = 1

    /**
     * 全部推送
     */
    const val PUSH_ALL = 2

    /**
     * 重要快讯推送
     */
    const val PUSH_IMPORTANT_NEWS = 3

    /**
     * 眼球新闻推送
     */
    const val PUSH_HEADLINE_NEWS = 4

    @IntDef(
        flag = true,
        value = [
            PUSH_NONE,
            PUSH_ALL,
            PUSH_IMPORTANT_NEWS,
            PUSH_HEADLINE_NEWS
        ]
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class NewsPushType
}
