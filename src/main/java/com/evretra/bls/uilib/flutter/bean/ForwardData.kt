/*
 * Pairs one message id with its forward targets, which may be null.
 */
package com.evretra.bls.uilib.flutter.bean

data class ForwardData(
    val msgId: String,
    val forwardTarget: List<ForwardTarget>?,
)
