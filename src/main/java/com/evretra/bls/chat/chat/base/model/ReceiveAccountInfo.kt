/*
 * Pairs a required Data record with an integer type value.
 */
package com.evretra.bls.chat.chat.base.model

data class ReceiveAccountInfo(
    val data: Data,
    val type: Int
)
