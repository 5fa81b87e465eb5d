/*
 * Listener taking events of type T, and as a fun interface it can be written as a lambda.
 */
package com.galvenia.sim.base.callback

fun interface SIMObserver<T> {
    fun onEvent(data: T)
}
