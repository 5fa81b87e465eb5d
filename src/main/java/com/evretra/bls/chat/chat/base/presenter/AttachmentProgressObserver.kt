/*
 * Forwards attachment progress events from the SDK to the chat view, keyed by message id, so the
 * view can redraw upload or download progress.
 */
package com.evretra.bls.chat.chat.base.presenter

import com.evretra.bls.chat.chat.base.contract.BaseChatContract
import com.galvenia.sim.base.bean.SIMAttachmentProgress
import com.galvenia.sim.base.callback.SIMObserver

/**
 * 更新消息下载或上传进度
 */
class AttachmentProgressObserver(
    private val view: BaseChatContract.View?,
) : SIMObserver<SIMAttachmentProgress> {
    override fun onEvent(data: SIMAttachmentProgress) {
        // When the view is null, the event is dropped.
        view?.p2vUpdateMsgAttachmentProgress(data.message.messageId, data.process)
    }
}
