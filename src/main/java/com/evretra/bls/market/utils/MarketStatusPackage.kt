/*
 * Payload of a status push; only stockIds is kept as a property.
 */
package com.evretra.bls.market.utils

class MarketStatusPackage(val stockIds: List<String>?, timestamp: Long?)
