/*
 * Declares an annotation, kept at runtime and usable on types and classes, whose companion holds
 * the integer codes for image kinds.
 */
package com.evretra.bls.uilib.chat.customattachment

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE, AnnotationTarget.CLASS)
annotation class ImageType {
    companion object {
        //未知
        const val unknown = 0

        //动图
        const val animate = 1

        //非动图
        const val nonAnimate = 2
    }
}
