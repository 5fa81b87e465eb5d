package com.evretra.bls.chat.chat.base.contract

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.chat.bottompanel.IMessageSender
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.constant.SIMGetMessageDirection
import com.galvenia.sim.base.constant.SIMSessionType

/**
 * Screen contract for a chat: the View receives results, the Presenter takes user actions and
 * loads messages.
 */
interface BaseChatContract {
    /**
     * Defaults such as disabledMsg = null and unreadCount = 0 are fixed here. Kotlin forbids
     * overrides from declaring their own, so every caller gets these values.
     */
    interface View : IBaseView {

        /**
         * 查询消息列表成功
         * @param messages List<SIMMessage> 消息列表
         * @param direction SIMGetMessageDirection 方向
         * @param hasMoreData Boolean 是否还有更多数据
         * @param isResetList Boolean 是否重置列表
         */
        fun p2vQueryMessageListSuccess(
            messages: List<SIMMessage>,
            direction: SIMGetMessageDirection,
            hasMoreData: Boolean,
            isResetList: Boolean
        )

        /**
         * 插入消息到第一条
         * @param message SIMMessage
         */
        fun p2vInsertMessageToFirst(message: SIMMessage)

        /**
         * 插入消息到第一条
         * @param messages List<SIMMessage>
         */
        fun p2vInsertMessageToFirst(messages: List<SIMMessage>)

        /**
         * 发送消息
         * @param message SIMMessage
         */
        fun p2vSendMessage(message: SIMMessage)

        /**
         * 更新消息
         * @param message SIMMessage
         */
        fun p2vUpdateMessage(message: SIMMessage)

        /**
         * 删除消息
         * @param messages List<SIMMessage>
         */
        fun p2vDeleteMessages(messages: List<SIMMessage>)

        /**
         * 设置标题
         * @param name String
         */
        fun p2vSetToolBarTitle(name: String)

        /**
         * 清空聊天记录
         */
        fun p2vCleanMessage()

        /**
         * 更新UserInfo
         * @param accountIdList MutableList<String>
         */
        fun p2vUpdateUserInfoForMsgList(accountIdList: MutableList<String>)

        /**
         * 设置 UI 可输入状态
         * @param enable Boolean
         * @param disabledMsg String?
         */
        fun p2vSetInputEnable(enable: Boolean, disabledMsg: String? = null)

        /**
         * 设置输入框内容
         * @param text String
         */
        fun p2vSetInputText(text: String)

        /**
         * 显示登录弹窗
         * @param content String
         */
        fun p2vShowLoginDialog(content: String)

        /**
         * 滑动至底部
         */
        fun p2vScrollToBottom()

        /**
         * 滑动至指定位置
         * @param position Int
         */
        fun p2vScrollToPosition(position: Int)

        /**
         * 新增或移除引用消息UI
         * @param isRemove Boolean
         */
        fun p2vAddOrRemoveMessageReferenceView(isRemove: Boolean)

        /**
         * 返回聊天滑动位置
         * @return Int
         */
        fun p2vGetBottomVisibleItemPosition(): Int

        /**
         * 改变跳转最上面未读消息的显示和隐藏
         * @param isVisible Invisible / Gone
         * @param unreadCount 未读消息数量
         */
        fun p2vChangeMsgTrackUpVisible(isVisible: Boolean, unreadCount: Int = 0)

        /**
         * 改变跳转最下面消息的显示和隐藏
         * @param isVisible Invisible / Gone
         */
        fun p2vChangeMsgTrackDownVisible(isVisible: Boolean)

        /**
         * 本会话收到的新消息：已在列表中的更新，其余插入到最新位置
         */
        fun p2vAddMessageToList(messages: List<SIMMessage>)

        /**
         * 消息状态变化（发送中/成功/失败、已读等）
         */
        fun p2vSyncMessageStatus(messages: List<SIMMessage>)

        /**
         * 消息扩展信息变化
         */
        fun p2vSyncMessageExpansion(messages: List<SIMMessage>)

        /**
         * 用户信息变化，刷新这些账号发送的消息
         */
        fun p2vRefreshUserInfo(accountIdList: List<String>)

    }

    /**
     * Also an IMessageSender, so message sending goes through this same presenter.
     */
    interface Presenter : IBasePresenter, IMessageSender {
        val avatar: String?
        suspend fun getName(): String?
        val sessionType: SIMSessionType
        /**
         * Nullable; callers must handle no anchor message.
         */
        fun getAnchorMsgId(): String?
        fun getAllMessageList(): List<SIMMessage>

        /**
         * 解析参数
         * @param bundle Bundle?
         */
        fun v2pParseBundle(bundle: Bundle)

        /**
         * 初始化数据
         */
        fun v2pInitData()

        /**
         * 标记全部消息已读
         */
        fun v2pMarkAllMessagesRead()

        /**
         * 更多功能
         */
        fun v2pDoMore()

        /**
         * 删除消息
         * @param messages List<SIMMessage>
         */
        fun v2pDeleteMessages(messages: List<SIMMessage>)

        /**
         * 查询最新消息列表
         */
        fun v2pQueryLatestMessageList()

        fun v2pQueryBeforeMessageList()

        fun v2pQueryNextMessageList()

        fun v2pJumpFirstUnreadMsg()

        /**
         * 停止音频播放
         */
        fun v2pStopAudio()

        /**
         * 保存会话草稿
         * @param draftContent String
         */
        fun v2pSaveSessionDraft(draftContent: String?)

        /**
         * Takes the same arguments as an Activity result. data may be null when the finished
         * screen returned no Intent.
         */
        fun v2pOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

        /**
         * 消息列表滑动监听
         * @param layoutManager RecyclerView.LayoutManager
         * @param dx Int
         * @param dy Int
         */
        fun v2pOnMsgScrollListener(layoutManager: RecyclerView.LayoutManager, dx: Int, dy: Int)

        /**
         * 发送图片
         * @param imagePath String
         */
        fun v2pSendImage(imagePath: String)

        /**
         * 更新或移除引用消息
         * @param referenceMessage SIMMessage
         * @param isRemove Boolean
         */
        fun v2pUpdateOrRemoveMessageReference(referenceMessage: SIMMessage?, isRemove: Boolean)

        /**
         * 底部编辑模式是否隐藏FreeForm入口
         * @return Boolean
         */
        fun v2pIsHideFreeFormEnter(): Boolean


    }

    /**
     * Adds nothing to IBaseModel.
     */
    interface Model : IBaseModel
}
