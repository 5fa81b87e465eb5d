package com.galvenia.sim.rongcloud.im.bean.request

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/***
 * 2 ：同意 ，3 ：拒绝 ，4 ：忽略
 */
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class RCOperateTeamApplyType {
}
