/*
 * Key indicator entries with their currency unit; entries default to an empty list.
 */
package com.evretra.bls.market.detail.main.v2.bean

data class KeyIndicatorsBean(
    val currencyUnit: String,
    val dataInfos: List<DataInfoBean> = emptyList(),
    val levelThreeType: Int,
)
