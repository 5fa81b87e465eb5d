/*
 * Integer codes for how people may join a team: freely, by an application a manager role must
 * approve, or as a private team.
 */
package com.galvenia.stl_chat_plugin.bean.team

import androidx.annotation.IntDef

/**
 * Lint checks annotated Ints against these three codes, 0 to 2.
 */
@IntDef(
    STLTeamJsonMode.Free,
    STLTeamJsonMode.Apply,
    STLTeamJsonMode.Private
)
@Retention(AnnotationRetention.RUNTIME)
annotation class STLTeamJsonMode {
    companion object {
        //    自由加入
        const val Free = 0

        //    申请加入，必须有管理角色人员的同意
        const val Apply = 1

        //   私有群
        const val Private = 2
    }
}
