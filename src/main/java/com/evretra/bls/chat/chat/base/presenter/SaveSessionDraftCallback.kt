/*
 * After the draft save reports success, rebuilds the draft text as a text message only to work out
 * its mentions. It then stores the content, mention maps and mention per session in local storage.
 * The message is never sent.
 */
package com.evretra.bls.chat.chat.base.presenter

import com.evretra.bls.chat.chat.base.bean.FXDraftBean
import com.evretra.bls.chat.common.untils.ChatSpUtils
import com.evretra.bls.uilib.chat.helper.SIMMessageHelper
import com.evretra.bls.uilib.chat.manager.MentionManager
import com.galvenia.sim.base.callback.SIMCallBack

/**
 * 保存草稿回调
 */
class SaveSessionDraftCallback(
    private val draftContent: String,
    private val presenter: ImpBaseChatPresenter<*>
) : SIMCallBack<Boolean> {

    /**
     * The Boolean result is not checked, so every success call stores the draft.
     */
    override fun onSuccess(data: Boolean) {
        val content = MentionManager.wrapContent(draftContent)
        val saveMessage = SIMMessageHelper.createTextMessage(
            sessionId = presenter.sessionId,
            sessionTypeEnum = presenter.sessionType,
            content = content
        )
        // Runs before the map lookups below, which read from the same message object.
        MentionManager.buildMentionAndExtension(saveMessage)
        val mentionIdMap = MentionManager.getMentionIdMap(saveMessage)
        val mentionTypeMap = MentionManager.getMentionTypeMap(saveMessage)
        ChatSpUtils.saveDraftMention(
            sessionId = presenter.sessionId,
            bean = FXDraftBean(
                content = content,
                mentionIdMaps = mentionIdMap,
                mentionTypeMaps = mentionTypeMap,
                mention = saveMessage.mention
            )
        )
    }

    /**
     * On failure nothing is stored locally.
     */
    override fun onFail(code: Int, msg: String?) {}
}
