/*
 * Wraps a single pay password string.
 */
package com.evretra.bls.uilib.module.niu.entity

data class VerifyPayPasswordInfo(
    val payPassword: String
)
