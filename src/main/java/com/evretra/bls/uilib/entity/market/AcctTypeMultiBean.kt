/*
 * Serializable holder of a name and description tagged with a language id.
 */
package com.evretra.bls.uilib.entity.market

import java.io.Serializable

data class AcctTypeMultiBean(
    val desc: String? = null,
    val langId: Int? = null,
    val name: String? = null
) : Serializable
