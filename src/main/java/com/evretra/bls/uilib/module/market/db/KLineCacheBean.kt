/*
 * One row of the T_kline_cache table, keyed by stockId, holding a k-line as a JSON string plus the
 * time it was stored.
 */
package com.evretra.bls.uilib.module.market.db

import org.xutils.db.annotation.Column
import org.xutils.db.annotation.Table

@Table(name = "T_kline_cache")
class KLineCacheBean(
    @Column(name = "stockId", isId = true, autoGen = false)
    var stockId: String = "",

    /* k线 返回 H5KlineBean对象 */
    @Column(name = "kline")
    var kline: String = "",

    /* 数据时间 */
    @Column(name = "time")
    val time: Long = 0
)
