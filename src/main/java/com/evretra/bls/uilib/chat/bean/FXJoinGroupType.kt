/*
 * Source-retained annotation whose constants give a group's join policy: open to all, needs
 * verification, or closed to applications.
 */
package com.evretra.bls.uilib.chat.bean

@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class FXJoinGroupType {
    companion object {
        //0-无需验证直接加入群聊，1-需要身份验证，2-禁止任何人申请加入
        const val ALL = 0
        const val VERIFY = 1
        const val NO_ALLOW = 2
    }
}
