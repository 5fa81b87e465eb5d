/*
 * Defines the payload key that requests a figures-only header rebind.
 */
@file:JvmName("TradeOrderHeaderAdapterKt")

package com.evretra.bls.chat.personal.tradingaccount.tab.tradeorder.view

const val PAYLOADS_WS_DATA = "PAYLOADS_WS_DATA"
