/*
 * Integer ad priority levels: TOP is 1 and NORMAL is 100.
 */
package com.evretra.bls.uilib.ad.core.constant

object AdPriority {
    const val TOP = 1

    const val NORMAL = 100
}
