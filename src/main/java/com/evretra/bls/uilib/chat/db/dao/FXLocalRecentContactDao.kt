/*
 * Reads and writes FXLocalRecentContactModel rows through DBUtils. Each operation starts from a
 * new builder, adds any where or orderBy clause, then builds and runs one action, so no filter
 * carries over to the next call.
 */
package com.evretra.bls.uilib.chat.db.dao

import com.evretra.bls.uilib.chat.db.model.FXLocalRecentContactModel
import com.evretra.bls.uilib.db.DBUtils

/**
 *  [FXLocalRecentContactModel] 对应的数据库操作 DAO
 */
object FXLocalRecentContactDao {
    
    /**
     * This is a getter, not a stored value, so every access constructs a new Builder.
     */
    private val builder: DBUtils.Builder<FXLocalRecentContactModel>
        get() = DBUtils.Builder(FXLocalRecentContactModel::class.java, false)

    /**
     * 新增或者更新本地模型。
     */
    fun insertLocalRecentContacts(recentContacts: List<FXLocalRecentContactModel>) {
        builder.build().update(recentContacts)
    }

    /**
     * 根据最新消息时间做排序，查询本地最近的 [FXLocalRecentContactModel] 数据。
     */
    fun queryLocalRecentContacts(): List<FXLocalRecentContactModel> {
        return builder.orderBy(FXLocalRecentContactModel.COLUMN_LATEST_MESSAGE_TIME, true).build().search()
    }

    /**
     * 删除某条最近联系人信息
     * @param contactId 联系人 ID
     */
    fun deleteLocalRecentContact(contactId: String) {
        // The literal equals FXLocalRecentContactModel.COLUMN_CONTACT_ID, the table's id column.
        builder.where("contactId", "=", contactId).build().delete()
    }
}
