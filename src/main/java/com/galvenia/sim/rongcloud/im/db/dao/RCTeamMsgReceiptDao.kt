/*
 * Declares storage for group message receipt records. It offers an insert that replaces by key, an
 * update of one record, and a LiveData read of the records for a set of message ids.
 */
package com.galvenia.sim.rongcloud.im.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.galvenia.sim.rongcloud.im.db.entity.RCTeamMsgReceiptEntity

/**
 * 群消息回执表 (RCTeamMsgReceiptTable)，实现见 RCTeamMsgReceiptDao_Impl
 */
@Dao
interface RCTeamMsgReceiptDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTeamMsgReceipt(entity: RCTeamMsgReceiptEntity)

    @Update
    fun updateTeamMsgReceipt(entity: RCTeamMsgReceiptEntity)

    /**
     * Only rows whose msgUId appears in the list are returned; an empty list yields an empty
     * result.
     */
    @Query("SELECT * FROM RCTeamMsgReceiptTable WHERE msgUId IN (:msgUIdList)")
    fun queryTeamMsgReceipt(msgUIdList: List<String>): LiveData<List<RCTeamMsgReceiptEntity>>
}
