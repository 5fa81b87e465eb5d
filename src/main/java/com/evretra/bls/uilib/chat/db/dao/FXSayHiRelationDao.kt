/*
 * Reads and writes one say-hi relation value per friend in a local table through DBUtils builders.
 * Friend ids arrive as Int and are stored as strings. Each write builds a full model keyed by
 * friendId and passes it to update.
 */
package com.evretra.bls.uilib.chat.db.dao

import com.evretra.bls.uilib.chat.bean.FXSayHiRelationType
import com.evretra.bls.uilib.chat.db.model.FXSayHiRelationModel
import com.evretra.bls.uilib.db.DBUtils

object FXSayHiRelationDao {
    private fun getBuilder():DBUtils.Builder<FXSayHiRelationModel>{
        return DBUtils.Builder(FXSayHiRelationModel::class.java, false)
    }

    /**
     * Filters by the stringified id and takes the first match; when no row matches, the result is
     * 0.
     */
    fun querySayHiRelation(friendId: Int):Int{
        return getBuilder().where(FXSayHiRelationModel.COLUMN_FRIEND_ID, "=", friendId.toString()).build().searchFirst()?.relation?:0
    }

    fun updateSayHiRelation(friendId: Int, @FXSayHiRelationType relation: Int){
        val model = FXSayHiRelationModel()
        model.friendId = friendId.toString()
        model.relation = relation
        getBuilder().build().update(model)
    }

    /**
     * Does not remove the row; it writes NOT_SEND_NOT_REPLY for that friend through the same
     * update path.
     */
    fun deleteSayHiRelation(friendId: Int){
        val model = FXSayHiRelationModel()
        model.friendId = friendId.toString()
        model.relation = FXSayHiRelationType.NOT_SEND_NOT_REPLY
        getBuilder().build().update(model)
    }
}
