/*
 * Defines a source-only annotation for add-friend setting properties and parameters, with its
 * allowed integer values held as constants.
 */
package com.evretra.bls.uilib.chat.bean

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * @desc :添加好友设置
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
annotation class FXAddFriendSetting {
    /**
     * The annotation is dropped at compile time, so nothing checks at runtime that a value is one
     * of these constants.
     */
    companion object {
        /**
         * 添加好友方式
         */
        //允许任何用户加我为好友
        const val allow = 1

        //需要验证
        const val verify = 2

        //拒绝加好友
        const val unAllow = 0
    }
}
