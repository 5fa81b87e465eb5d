/*
 * Lets list entries report an integer row type for display.
 */
package com.evretra.bls.uilib.module.niu.entity

interface PendingSettlementListItem {
    fun getListItemType(): Int
}
