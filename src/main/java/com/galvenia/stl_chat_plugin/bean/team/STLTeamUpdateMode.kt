/*
 * Integer codes for who may edit a team's information; STLTeamInfo.updateInfoMode defaults to
 * Manager.
 */
package com.galvenia.stl_chat_plugin.bean.team

import androidx.annotation.IntDef

/**
 * Lint accepts only these two values.
 */
@IntDef(
    STLTeamUpdateMode.Manager,
    STLTeamUpdateMode.All
)
@Retention(AnnotationRetention.RUNTIME)
annotation class STLTeamUpdateMode {
    companion object {
        //    普通成员不可以修改群信息
        const val Manager = 0

        //    普通成员可修改群信息
        const val All = 1
    }
}
