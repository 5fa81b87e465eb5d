/*
 * Immutable event that carries one account info string and is compared by value.
 */
package com.evretra.bls.uilib.event

data class AccountMoreEvent(val accountInfo:String)
