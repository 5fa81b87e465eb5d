package com.evretra.bls.uilib.module.niu.entity

/**
 * The reply of a security check of the wallet: key is the one-time key the next step sends back.
 */
data class ValidateBean(
    val key: String = ""
)
