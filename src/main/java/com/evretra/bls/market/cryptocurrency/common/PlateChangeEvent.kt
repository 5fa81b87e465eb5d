/*
 * Immutable payload pairing a plate id and symbol with two nullable change rates.
 */
package com.evretra.bls.market.cryptocurrency.common

import java.math.BigDecimal

class PlateChangeEvent(val plateId:String,val symbol:String,val plateChangeRate:BigDecimal?,val changeRate:BigDecimal?)
