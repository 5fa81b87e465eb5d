/*
 * Applies a batch of incoming messages to the view for the presenter's session. It first shows the
 * jump-down control when the user is above the bottom, and it stops if live additions are not
 * allowed. It then updates or inserts each message, scrolls when at the bottom, and finally
 * refreshes the messages returned by updateRefMessageList.
 */
package com.evretra.bls.chat.chat.base.presenter

import com.galvenia.sim.base.bean.SIMMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class ImpBaseChatPresenterOnReceiveMessage(
	private val data: List<SIMMessage>,
	private val presenter: ImpBaseChatPresenter<*>
) {
	suspend fun run() {
		//先过滤出自己主聊天界面的消息
		val list = data.filter { it.sessionId == presenter.sessionId && it.sessionType == presenter.sessionType }
		if (list.isEmpty()) {
			return
		}

		// A null view counts as position 0, the bottom.
		val lastVisiblePosition: Int = presenter.view?.p2vGetBottomVisibleItemPosition() ?: 0
		if (lastVisiblePosition >= CAN_SCROLL_POSITION) {
			presenter.view?.p2vChangeMsgTrackDownVisible(true)
		}

		if (!presenter.isAllowAddMessageToList()) {
			return
		}

		//判断消息是更新还是插入到列表中
		for (message in list) {
			//判断该消息是否更新还是插入到消息列表
			val messageById = presenter.allMessageList.find { it.messageId == message.messageId }
			// A message already in the list, matched by messageId, is updated in place rather than
			// inserted again.
			if (messageById != null) {
				presenter.view?.p2vUpdateMessage(message) //更新对应消息
			} else {
				//插入到消息列表
				presenter.view?.p2vInsertMessageToFirst(message)
			}
		}

		//如果为最后一个item,滚动到底部
		if (lastVisiblePosition < CAN_SCROLL_POSITION) {
			presenter.view?.p2vScrollToBottom()
		}

		//更新消息列表
		val refList = withContext(Dispatchers.IO) { updateRefMessageList(list, presenter) }
		refList?.forEach {
			presenter.view?.p2vUpdateMessage(it)
		}
	}
}
