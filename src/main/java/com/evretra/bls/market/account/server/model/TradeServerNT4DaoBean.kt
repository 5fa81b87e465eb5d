/*
 * Stores one row per user: createId holds the user id as text and list holds the NT4 list as JSON.
 */
package com.evretra.bls.market.account.server.model

import org.xutils.db.annotation.Column
import org.xutils.db.annotation.Table

@Table(name = "TradeServerNT4DaoBean")
class TradeServerNT4DaoBean(
        @Column(name = "createId", isId = true)
        var createId: String = "0",
        @Column(name = "list")
        var list: String = ""
)
