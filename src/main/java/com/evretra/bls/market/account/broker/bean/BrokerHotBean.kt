/*
 * Wraps a broker list as one row whose itemType reports the hot type.
 */
package com.evretra.bls.market.account.broker.bean

data class BrokerHotBean(var brokerList: List<BrokerListBean?>) : BrokerListItemType() {
    override val itemType: Int
        get() = HOT_TYPE
}
