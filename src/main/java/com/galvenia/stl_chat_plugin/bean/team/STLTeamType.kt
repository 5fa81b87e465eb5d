/*
 * Integer codes for a team's kind, normal or advanced, with 2 meaning undefined.
 */
package com.galvenia.stl_chat_plugin.bean.team

import androidx.annotation.IntDef

/**
 * Lint checks annotated Ints against these three codes.
 */
@IntDef(
    STLTeamType.normal,           //普通群
    STLTeamType.advanced,            //高级群
    STLTeamType.undef          //未定义类型
)
@Retention(AnnotationRetention.RUNTIME)
annotation class STLTeamType {
    companion object {
        //  普通群
        const val normal = 0

        //  高级群
        const val advanced = 1

        //  未定义类型
        const val undef = 2
    }
}
