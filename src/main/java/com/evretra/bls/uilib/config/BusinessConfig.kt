/*
 * Holds one compile-time flag; as a const, its value is inlined into any code that reads it.
 */
package com.evretra.bls.uilib.config

object BusinessConfig {
    const val IS_SHOW_NIU_SUBSCRIBE: Boolean = true // 控制是否显示跟单信息
 }
