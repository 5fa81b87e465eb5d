/*
 * Builds a text message and sends it. The message is a reply to the presenter's reference message
 * when one is set. After sending, that reference is cleared.
 */
package com.evretra.bls.chat.chat.base.presenter

import com.evretra.bls.uilib.chat.helper.SIMMessageHelper
import com.evretra.bls.uilib.chat.manager.MentionManager

internal class SendTextMessageAction(
    private val text: String,
    private val presenter: ImpBaseChatPresenter<*>
) {
    suspend operator fun invoke() {
        // 内容
        val content = MentionManager.wrapContent(text)
        // 消息bean
        val message = presenter.referenceMessage?.let {
            SIMMessageHelper.createMessageReference(presenter.sessionId, presenter.sessionType, it, content)
        } ?: SIMMessageHelper.createTextMessage(
            sessionId = presenter.sessionId,
            sessionTypeEnum = presenter.sessionType,
            content = content
        )
        // 设置@信息.
        MentionManager.buildMentionAndExtension(message)
        // 发送消息
        presenter.sendMessage(message)
        // 隐藏引用消息
        if (presenter.referenceMessage != null) {
            presenter.view?.p2vMarkHideReference()
            presenter.v2pUpdateOrRemoveMessageReference(null, true)
        }
    }
}
