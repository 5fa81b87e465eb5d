/*
 * Pair of nullable tag and type, Serializable so it can be passed through Java serialization.
 */
package com.evretra.bls.uilib.account

import java.io.Serializable

data class TagBean(
    val tag: String?,
    val type: Int?,
): Serializable
