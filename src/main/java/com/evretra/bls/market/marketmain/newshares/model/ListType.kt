/*
 * Integer codes for the two new-share tabs: pending listing (1) and listed (2), checked by IntDef.
 */
package com.evretra.bls.market.marketmain.newshares.model

import androidx.annotation.IntDef

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE)
@IntDef(ListType.type_pending_listing, ListType.type_listed)
annotation class ListType {
    companion object {
        const val type_pending_listing = 1//待上市
        const val type_listed = 2//已上市
    }
}
