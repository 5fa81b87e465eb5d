/*
 * Wraps a single Long id that has no default, so it is always passed.
 */
package com.evretra.bls.uilib.ad.bean

data class IdInfo(
    val id: Long
)
