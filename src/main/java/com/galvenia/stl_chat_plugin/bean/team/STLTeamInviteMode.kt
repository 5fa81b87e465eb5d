/*
 * Integer codes for who may invite others into a team; STLTeamInfo.inviteMode defaults to Manager.
 */
package com.galvenia.stl_chat_plugin.bean.team

import androidx.annotation.IntDef

/**
 * Lint accepts only these two values where the annotation is applied.
 */
@IntDef(STLTeamInviteMode.Manager, STLTeamInviteMode.All)
@Retention(AnnotationRetention.RUNTIME)
annotation class STLTeamInviteMode {
    companion object {
        //    普通成员不可以邀请他人加入群
        const val Manager = 0

        //    普通成员可以邀请他人入群
        const val All = 1
    }
}
