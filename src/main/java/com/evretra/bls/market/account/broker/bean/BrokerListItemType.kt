/*
 * Base for list rows, which tell hot from all entries by itemType.
 */
package com.evretra.bls.market.account.broker.bean

abstract class BrokerListItemType{
    abstract val itemType: Int
    companion object {
        const val HOT_TYPE = 1 //热门
        const val ALL_TYPE = 0 //所有
    }
}
