/*
 * Gson holder mapping the JSON k_data object onto MorphologyKDataBean.
 */
package com.evretra.bls.market.detail.indicator.bean

import com.google.gson.annotations.SerializedName

data class MorphologyDataBean(
    @SerializedName("k_data")
    val kData: MorphologyKDataBean?
)
