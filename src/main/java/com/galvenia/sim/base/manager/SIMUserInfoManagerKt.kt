/*
 * Exposes the shared per-user coroutine scope as a top-level function; JvmName fixes its Java
 * class name.
 */
@file:JvmName("SIMUserInfoManagerKt")

package com.galvenia.sim.base.manager

import kotlinx.coroutines.CoroutineScope

private const val TAG = "SIMUserInfoManager"

fun getUserLifecycleScope(): CoroutineScope {
    return SIMUserInfoManager.INSTANCE.coroutineScope
}
