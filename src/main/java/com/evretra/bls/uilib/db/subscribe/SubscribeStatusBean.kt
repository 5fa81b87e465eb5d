package com.evretra.bls.uilib.db.subscribe

import org.xutils.db.annotation.Column
import org.xutils.db.annotation.Table

/**
 * Whether the user subscribes to one strategy, keyed by the strategy id.
 */
@Table(name = "SubscribeStatusBean")
class SubscribeStatusBean(
    @Column(name = "id", isId = true, autoGen = false)
    var id: String = "",
    @Column(name = "isSubscribe")
    var isSubscribe: Boolean = false
)
