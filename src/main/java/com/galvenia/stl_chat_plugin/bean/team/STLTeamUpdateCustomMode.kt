/*
 * Integer codes for who may edit a team's custom extension data;
 * STLTeamInfo.updateClientCustomMode defaults to Manager.
 */
package com.galvenia.stl_chat_plugin.bean.team

import androidx.annotation.IntDef

/**
 * Lint accepts only these two values.
 */
@IntDef(
    STLTeamUpdateCustomMode.Manager,
    STLTeamUpdateCustomMode.All
)
@Retention(AnnotationRetention.RUNTIME)
annotation class STLTeamUpdateCustomMode {
    companion object {
        //    普通成员不可以修改自定义扩展
        const val Manager = 0

        //     普通成员可修改自定义扩展
        const val All = 1
    }
}
