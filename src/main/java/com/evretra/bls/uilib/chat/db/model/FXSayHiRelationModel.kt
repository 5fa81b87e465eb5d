/*
 * Maps one row per friend, keyed by friendId, holding that friend's say-hi relation value.
 */
package com.evretra.bls.uilib.chat.db.model

import org.xutils.db.annotation.Column
import org.xutils.db.annotation.Table

/**
 * 打招呼状态，关系类型
 */
@Table(name = "FXSayHiRelationModel")
class FXSayHiRelationModel {
    /**
     * sayHi relation
     */
    @Column(name = "relation")
    var relation: Int = 0

    /**
     * friendUserId
     */
    @Column(name = "friendId", isId = true)
    lateinit var friendId: String


    companion object {
        const val COLUMN_FRIEND_ID = "friendId"
        const val COLUMN_RELATION = "relation"
    }
}
