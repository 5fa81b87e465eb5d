/*
 * A status payload. timestamp is only a constructor parameter, so stockIds is the only property.
 */
package com.evretra.bls.uilib.push.market

class MarketStatusPackage(val stockIds: List<String>?,
                         timestamp: Long?)
