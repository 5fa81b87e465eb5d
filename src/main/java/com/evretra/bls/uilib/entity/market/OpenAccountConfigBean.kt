/*
 * Wraps an optional list of AccountTypeBean entries, null by default, as a Serializable value.
 */
package com.evretra.bls.uilib.entity.market

import java.io.Serializable

data class OpenAccountConfigBean(
    val accountTypes: List<AccountTypeBean>? = null
) : Serializable
