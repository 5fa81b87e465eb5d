/*
 * Runtime class annotation that opts a class into empty defaults; supper also fills its
 * superclass's fields.
 */
package com.evretra.commonlib.utils.json

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class NullAdapter(val supper: Boolean = false)
