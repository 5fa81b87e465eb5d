/*
 * Parsed form of each socket message; either field may be null.
 */
package com.evretra.bls.uilib.push.signal

data class SignPackage(
    val SIGNAL_TICK: String?,
    val A: String?
)
