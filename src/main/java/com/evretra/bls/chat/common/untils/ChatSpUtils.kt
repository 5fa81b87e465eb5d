package com.evretra.bls.chat.common.untils

import com.evretra.bls.chat.chat.base.bean.FXDraftBean
import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.chat.utils.FXSpUtils
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.sp.BLSpUtils

/**
 * Every key includes FXUserHelper.getUserId(), so stored values stop being found once a different
 * user is logged in.
 */
object ChatSpUtils {

    private const val KEY_CLOSE_ADD_FRIEND_TIME = "close_add_friend_time"
    private const val KEY_DRAFT_MENTION = "draft_mention"
    private const val KEY_REFERENCE_MESSAGE_ID = "reference_Message_id"

    /**
     * 保存关闭添加好友的时间
     * @param time Long
     */
    fun saveCloseAddFriendTime(accountId:String,time: Long) {
        // The key puts the account before the current user, e.g. close_add_friend_time_a1_42, so
        // each logged-in user keeps a separate time for each account.
        BLSpUtils.getInstance().putLong("sp_chat",
            KEY_CLOSE_ADD_FRIEND_TIME+"_"+accountId+"_"+FXUserHelper.getUserId(),
            time
        )
    }

    /**
     * 获取上次关闭添加好友的时间
     * @return Long
     */
    fun getCloseAddFriendTime(accountId:String): Long {
        return BLSpUtils.getInstance()
            .getLong("sp_chat", KEY_CLOSE_ADD_FRIEND_TIME+"_"+accountId+"_"+FXUserHelper.getUserId())
    }



    /**
     * 存储 KV 键值对
     * @param key String
     * @param value String
     */
    fun putString(key: String, value: String) {
        FXSpUtils.putString(key, value)
    }

    /**
     * 获取指定 key 对应的值
     * @param key String
     * @return String?
     */
    fun getString(key: String): String? {
        return FXSpUtils.getString(key)
    }

    /**
     * 存储草稿 @ 信息
     * @param sessionId String
     * @param draft FXDraftBean
     */
    fun saveDraftMention(sessionId: String, draft: FXDraftBean) {
        // The key is scoped to the current user, then the session, e.g. user 42 and session s1
        // give draft_mention_42_s1. The get and remove functions must build exactly the same key.
        ChatSpUtils.putString(
            KEY_DRAFT_MENTION + "_" + FXUserHelper.getUserId() + "_" + sessionId,
            draft.toJson()
        )
    }

    /**
     * 获取草稿 @ 信息
     * @param sessionId String
     * @return FXDraftBean?
     */
    fun getDraftMention(sessionId: String): FXDraftBean? {
        val string = ChatSpUtils.getString(
            KEY_DRAFT_MENTION + "_" + FXUserHelper.getUserId() + "_" + sessionId
        )
        return if (string != null) {
            // Gson throws on malformed JSON. A missing key returns null without parsing.
            BvGsonParse.GSON.fromJson(string, FXDraftBean::class.java)
        } else {
            null
        }
    }

    /**
     * 删除草稿 @ 信息
     * @param sessionId String
     */
    fun removeDraftMention(sessionId: String) {
        BLSpUtils.getInstance().removeKey(
            "sp_chat",
            KEY_DRAFT_MENTION + "_" + FXUserHelper.getUserId() + "_" + sessionId
        )
    }

    /**
     * 保存相关消息引用 id
     * @param sessionId String
     * @param referenceMessageId String
     */
    fun saveReferenceMessageId(sessionId: String, referenceMessageId: String) {
        ChatSpUtils.putString(
            KEY_REFERENCE_MESSAGE_ID + "_" + FXUserHelper.getUserId() + "_" + sessionId,
            referenceMessageId
        )
    }

    /**
     * 删除相关消息引用 id
     * @param sessionId String
     */
    fun removeReferenceMessageId(sessionId: String) {
        BLSpUtils.getInstance().removeKey(
            "sp_chat",
            KEY_REFERENCE_MESSAGE_ID + "_" + FXUserHelper.getUserId() + "_" + sessionId
        )
    }

    /**
     * 获取相关消息引用 id
     * @param sessionId String
     * @return String?
     */
    fun getReferenceMessageId(sessionId: String): String? {
        return ChatSpUtils.getString(
            KEY_REFERENCE_MESSAGE_ID + "_" + FXUserHelper.getUserId() + "_" + sessionId
        )
    }

}
