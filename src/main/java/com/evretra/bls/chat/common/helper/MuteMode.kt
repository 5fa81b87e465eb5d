/*
 * Annotation kept at runtime that marks Int properties or parameters as holding one of the
 * companion's mute codes: 0, 1 or 2.
 */
package com.evretra.bls.chat.common.helper

import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
annotation class MuteMode {

    companion object {

        /**
         * 不禁言
         */
        const val none = 0

        /**
         * 全面
         */
        const val all = 1

        /**
         * 私聊
         */
        const val person = 2


    }
}
