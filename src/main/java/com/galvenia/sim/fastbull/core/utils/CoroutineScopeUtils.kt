/*
 * Builds a coroutine scope. Without a context it uses a SupervisorJob on Dispatchers.IO; otherwise
 * it uses only the given context.
 */
package com.galvenia.sim.fastbull.core.utils

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * CoroutineScope扩展
 */
fun IoCoroutineScope(context: CoroutineContext? = null): CoroutineScope {
    return CoroutineScope(context ?: SupervisorJob() + Dispatchers.IO)
}
