/*
 * Maps one cached news entry to the xUtils table T_News_Cache. The caller supplies newsId as the
 * primary key, and it is not generated.
 */
package com.evretra.bls.uilib.module.news

import org.xutils.db.annotation.Column
import org.xutils.db.annotation.Table

@Table(name = "T_News_Cache")
class NewsCacheBean(
        @Column(autoGen = false, isId = true, name = "newsId")
        var newsId: String,
        @Column(name = "data")
        var data: String,
        @Column(name = "time")
        var time: Long,
        @Column(name = "updateTime")
        val updateTime: Long
) {

    /**
     * The no-argument constructor lets the ORM create rows. updateTime defaults to the moment of
     * construction.
     */
    constructor() : this("", "", 0L, System.currentTimeMillis())
}
