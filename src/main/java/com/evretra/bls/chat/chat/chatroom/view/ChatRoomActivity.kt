/*
 * Chat room screen registered with the simple router under the key CHAT_ROOM_ACTIVITY. It builds
 * its presenter on itself, forwards mention picks to the bottom panel, and refreshes member
 * nicknames when team nickname visibility changes.
 */
package com.evretra.bls.chat.chat.chatroom.view

import com.evretra.bls.chat.chat.base.view.BaseChatActivity
import com.evretra.bls.chat.chat.chatroom.contract.ChatRoomContract
import com.evretra.bls.chat.chat.chatroom.presenter.ImpChatRoomPresenter
import com.evretra.bls.uilib.chat.manager.MentionMember
import com.evretra.bls.uilib.flutter.event.TeamNickVisibleChangeEvent
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 聊天室页面
 */
@SimpleRouterClassRegister(key = "CHAT_ROOM_ACTIVITY", type = 0)
class ChatRoomActivity : BaseChatActivity<ChatRoomContract.Presenter>(), ChatRoomContract.View {
    /**
     * Passes this activity as the presenter's view, so the presenter's callbacks reach this
     * screen.
     */
    override fun createPresenter(): ChatRoomContract.Presenter {
        return ImpChatRoomPresenter(this)
    }

    /**
     * Hands the picked member to the bottom panel, which owns the input box.
     */
    override fun addMentionInfo(member: MentionMember) {
        bottomPanelManager.addMentionInfo(member)
    }

    /**
     * Runs on the main thread because it touches the adapter; a null adapter skips the refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeamNickVisibleChange(event: TeamNickVisibleChangeEvent) {
        msgAdapter?.changeNickVisible()
    }
}
