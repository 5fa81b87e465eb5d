/*
 * Reads and writes string values through BLSpUtils, always under the store name SP_NAME, and
 * builds a separate key for each id's relation message entry.
 */
package com.evretra.bls.uilib.chat.utils

import com.galvenia.common.sp.BLSpUtils

object FXSpUtils {

    const val SP_NAME = "sp_chat"

    /**
     * 关联消息的key
     */
    private const val KEY_RELATION_MSG_ID = "relation_msg_id"

    fun putString(key: String, value: String) {
        BLSpUtils.getInstance().putString(SP_NAME, key, value)
    }

    fun getString(key: String): String? {
        return BLSpUtils.getInstance().getString(SP_NAME, key)
    }

    /**
     * 获取对应房间号的key
     */
    fun getRelationMsgKey(id: String): String {
        // For example, id "42" gives the key "relation_msg_id_42".
        return KEY_RELATION_MSG_ID + "_" + id
    }

}
