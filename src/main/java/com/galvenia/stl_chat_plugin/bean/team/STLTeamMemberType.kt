/*
 * Integer codes for a member's role in a team: normal member, owner, manager or applicant, with 4
 * meaning undefined.
 */
package com.galvenia.stl_chat_plugin.bean.team

import androidx.annotation.IntDef

/**
 * Lint restricts annotated Ints to these five codes.
 */
@IntDef(
    STLTeamMemberType.normal,    //普通成员
    STLTeamMemberType.owner,     //群主
    STLTeamMemberType.manager,  //管理员
    STLTeamMemberType.apply,    //申请人
    STLTeamMemberType.undef //未定义
)
@Retention(AnnotationRetention.RUNTIME)
annotation class STLTeamMemberType {
    companion object {
        //    普通成员
        const val normal = 0

        //    群主
        const val owner = 1

        //    管理员
        const val manager = 2

        //    申请人
        const val apply = 3

        //    未定义
        const val undef = 4
    }
}
