/*
 * Event-bus message carrying a symbol and its newly pushed status.
 */
package com.evretra.bls.market.detail.main.v2

class PushMarketStatusEvent(val stockId: String, val status: Int)
