/*
 * Data holder for one typed text entry, deserialized by Gson from JSON.
 */
package com.evretra.bls.market.setting.helper.entity

import com.google.gson.annotations.SerializedName

data class HelpContent(
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("value")
    val value: String = "",
)
