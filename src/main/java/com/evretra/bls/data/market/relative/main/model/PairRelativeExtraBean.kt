/*
 * Carries a nullable update time string and a nullable integer frequency.
 */
package com.evretra.bls.data.market.relative.main.model

data class PairRelativeExtraBean(val updateTime: String?, val frequency: Int?)
