/*
 * Pairs a key with the pay password to be set.
 */
package com.evretra.bls.uilib.module.niu.entity

data class SetPayPasswordInfo(
    val key: String,
    val payPassword: String
)
