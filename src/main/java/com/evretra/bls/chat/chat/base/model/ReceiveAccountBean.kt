/*
 * Single-field data class that wraps the required customAttach string.
 */
package com.evretra.bls.chat.chat.base.model

data class ReceiveAccountBean(
    val customAttach: String
)
