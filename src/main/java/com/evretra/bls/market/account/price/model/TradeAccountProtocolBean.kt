/*
 * Holds the protocol text lines as received; the list may be null.
 */
package com.evretra.bls.market.account.price.model

data class TradeAccountProtocolBean(val protocolList: List<String>?)
