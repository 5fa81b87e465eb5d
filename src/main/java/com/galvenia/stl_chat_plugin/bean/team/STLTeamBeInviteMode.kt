/*
 * Integer codes for whether an invitee must agree before joining a team.
 */
package com.galvenia.stl_chat_plugin.bean.team

import androidx.annotation.IntDef

/**
 * Lint flags annotated Ints that are not one of these two constants.
 */
@IntDef(STLTeamBeInviteMode.NeedAuth, STLTeamBeInviteMode.NoAuth)
@Retention(AnnotationRetention.RUNTIME)
annotation class STLTeamBeInviteMode {
    companion object {
        //    被邀请人同意后才能加群
        const val NeedAuth = 0

        //    不需要被邀请人同意可直接加入群
        const val NoAuth = 1
    }
}
