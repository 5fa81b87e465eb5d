package com.evretra.bls.uilib.db.read

import org.xutils.db.annotation.Column
import org.xutils.db.annotation.Table

/**
 * Read mark of one item (news, announcement or rating), keyed by the item id.
 */
@Table(name = "ReadStatusBean")
class ReadStatusBean(
    @Column(name = "id", isId = true, autoGen = false)
    var id: String = "",
    @Column(name = "isRead")
    var isRead: Boolean = false
)
