/*
 * Event carrying a user's balance amount as a Double.
 */
package com.evretra.bls.wallet.bull.model

data class BalanceEvent(val userAmount: Double)
