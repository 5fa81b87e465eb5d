/*
 * Event carrying a new coin count for WalletActivity to show.
 */
package com.evretra.bls.wallet.wallet.model

data class UpdateWalletCoinEvent(val coin: Int)
