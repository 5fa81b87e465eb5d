/*
 * Serializable default broker account, customer and server ids with a flag; Gson reads the flag
 * from JSON key name_required.
 */
package com.evretra.bls.uilib.entity.market

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DefaultBrokerConfigBean(
    val accountId: Long? = null,
    val customerId: String? = null,
    val serverId: Long? = null,
    @SerializedName("name_required")
    val nameRequired: Boolean? = null
) : Serializable
