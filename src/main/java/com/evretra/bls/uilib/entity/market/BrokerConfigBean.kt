/*
 * Serializable broker settings: nested open-account config, server id and name, timezone, contest
 * group ids, direct-link flag and environment type codes.
 */
package com.evretra.bls.uilib.entity.market

import java.io.Serializable

data class BrokerConfigBean(
    val openAccountConfig: OpenAccountConfigBean? = null,
    val contestGroupId: List<String>? = null,
    val serverId: String? = null,
    val serverName: String? = null,
    val supportAccountDirectLink: Boolean? = null,
    val supportAccountEnvironmentTypes: List<Int>? = null,
    val timezone: String? = null
) : Serializable
