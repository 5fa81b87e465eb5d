/*
 * Single-method callback that maps an event of type T to a result of type D.
 */
package com.galvenia.sim.rongcloud.avchat.serviceimp

interface Interceptor<T, D> {
    fun onEvent(data: T): D
}
