/*
 * Restricts an Int to four profile social-media prompt states through IntDef, so lint flags other
 * values where the annotation is used; source retention keeps the annotation out of compiled
 * classes.
 */
package com.evretra.bls.uilib.joincommunity

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

@IntDef(
    SocialMediaState.STATE_DEFAULT,
    SocialMediaState.STATE_DIALOG_SHOW,
    SocialMediaState.STATE_DIALOG_CLOSE,
    SocialMediaState.STATE_CLICK
)
@Retention(AnnotationRetention.SOURCE)
annotation class SocialMediaState {
    companion object {
        // 默认状态
        const val STATE_DEFAULT = 0

        // 展示过
        const val STATE_DIALOG_SHOW = 1

        // 全部关闭 点了确认
        const val STATE_DIALOG_CLOSE = 2

        // 已点击icon
        const val STATE_CLICK = 3
    }
}
