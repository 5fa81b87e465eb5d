/*
 * Integer codes for which team messages raise a notification: all of them, only management
 * messages, or none.
 */
package com.galvenia.stl_chat_plugin.bean.team

import androidx.annotation.IntDef

/**
 * Annotated Ints must be 0, 1 or 2 for the lint check to pass.
 */
@IntDef(
    STLTeamMessageNotifyType.All,
    STLTeamMessageNotifyType.Manager,
    STLTeamMessageNotifyType.Mute
)
@Retention(AnnotationRetention.RUNTIME)
annotation class STLTeamMessageNotifyType {
    companion object {
        const val All = 0//所有消息通知
        const val Manager = 1//仅管理消息通知（免打扰功能）
        const val Mute = 2//仅忽略通知
    }
}
