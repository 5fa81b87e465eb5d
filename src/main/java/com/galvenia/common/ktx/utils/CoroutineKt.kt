/*
 * Runs a suspending block up to maxAttempts times, waiting between failures. The delay grows by
 * factor and is capped at maxDelay. The exception from the final attempt reaches the caller.
 */
@file:JvmName("CoroutineKt")

package com.galvenia.common.ktx.utils

import kotlinx.coroutines.delay

suspend fun <T> retryCoroutine(
    maxAttempts: Int = 3,
    initialDelay: Long = 1000, // 初始延迟时间（毫秒）
    maxDelay: Long = 3_000, // 最大延迟时间
    factor: Double = 2.0, // 延迟时间增长因子
    block: suspend () -> T,
): T {
    var currentDelay = initialDelay

    //遇到异常就重试【最大重试次数】
    repeat(maxAttempts - 1) {
        try {
            // Returns from retryCoroutine itself on the first success.
            return block()
        } catch (e: Exception) {
            delay(currentDelay)
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay) // 动态调整延迟时间
        }
    }
    // 最后一次尝试，直接抛出异常
    return block()
}
