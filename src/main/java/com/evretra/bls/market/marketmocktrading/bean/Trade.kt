/*
 * A serializable open and close pair of nullable Ints, both read-only.
 */
package com.evretra.bls.market.marketmocktrading.bean

import java.io.Serializable

class Trade  : Serializable {
    val open: Int? = null
    val close: Int? = null
}
