/*
 * Declares an annotation kept at runtime for classes, fields and types. Its companion holds the
 * Int codes 1 to 4 that name the platforms mt5, mt4, strategy and ct4.
 */
package com.evretra.bls.uilib.module.niu.entity

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FIELD,
    AnnotationTarget.TYPE
)
@Retention(AnnotationRetention.RUNTIME)
annotation class TradePlatform{
    companion object{
        const val mt5 = 1
        const val mt4 = 2
        const val strategy = 3
        const val ct4 = 4
    }
}
