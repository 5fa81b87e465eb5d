/*
 * Holds a single Int; as a data class, equality and hashing depend on that field alone.
 */
package com.evretra.bls.wallet.password.model

data class VerifyPayPasswordSuccessEvent(val type: Int)
