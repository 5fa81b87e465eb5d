/*
 * Annotation for properties or parameters that hold a group member role code; with source
 * retention it is discarded after compilation.
 */
package com.evretra.bls.uilib.chat.bean

/**
 * 群成员角色类型
 */
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class FXGroupMemberRoleType {

    companion object {
        const val NON_GROUP_MEMBER = 0
        const val OWNER = 1
        const val MANAGER = 2
        const val MEMBER = 3
    }

}
