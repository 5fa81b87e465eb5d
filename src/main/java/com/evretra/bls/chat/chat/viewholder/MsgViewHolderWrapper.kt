/*
 * Binds a chat list row, puts it in a left or right bubble, and builds and runs its long-press
 * action menu. bindContentView first calls the subclass's bindContentBodyView, then sets the
 * background, calls the direction hook and sets the elevation. On long press, getLongActions
 * builds a list of integer action codes from the message's status, type, session and attachment.
 * The popup shows that list, and the picked code comes back through onMsgLongActionItemClick,
 * which hands it to helpers, event-bus posts, Flutter channels or a network request. A flag stored
 * in the message's local extension is written by enableRightSlide and read by isReferenceAble, and
 * it can turn quoting off.
 */
package com.evretra.bls.chat.chat.viewholder

import android.net.Uri
import android.view.View

import com.evretra.bls.chat.R
import com.evretra.bls.chat.chat.bottompanel.BottomPanelManager
import com.evretra.bls.chat.common.bean.ChangeChatMsgListModelEvent
import com.evretra.bls.chat.common.bean.CopyImageMsgBean
import com.evretra.bls.chat.common.bean.MessageReferenceEvent
import com.evretra.bls.chat.common.expression.ExpressionManager
import com.evretra.bls.chat.common.ext.isWithdraw
import com.evretra.bls.chat.common.ext.putLocalExtension
import com.evretra.bls.chat.common.widget.FXMsgLongActionPopupWindow
import com.evretra.bls.chat.common.widget.MsgLongActionType
import com.evretra.bls.chat.common.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.evretra.bls.uilib.aop.CheckLogin
import com.evretra.bls.uilib.chat.customattachment.ChartShareAttachment
import com.evretra.bls.uilib.chat.customattachment.ChatRoomTranslateAttachment
import com.evretra.bls.uilib.chat.customattachment.ExpressionAttachment
import com.evretra.bls.uilib.chat.customattachment.MessageReferenceAttachment
import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.chat.helper.FXVisitorMsgLimitHelper
import com.evretra.bls.uilib.chat.helper.SIMMessageHelper
import com.evretra.bls.uilib.chat.helper.SIMUserInfoHelper
import com.evretra.bls.uilib.chat.manager.LongClickMention
import com.evretra.bls.uilib.chat.manager.MentionMember
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.flutter.BlsFlutterRouter
import com.evretra.bls.uilib.flutter.channels.ExpressionChangeEvent
import com.evretra.bls.uilib.flutter.channels.OnChannelResult
import com.evretra.bls.uilib.module.chat.api.ExpressionApi
import com.evretra.bls.uilib.module.chat.entity.ExpressionItem
import com.evretra.bls.uilib.utils.AesUtils
import com.evretra.bls.uilib.utils.ClipboardUtils
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.LoadingDialog
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.commonlib.net.BlsCallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMMsgAttachment
import com.galvenia.sim.base.bean.attachment.SIMImageAttachment
import com.galvenia.sim.base.constant.SIMMsgStatus
import com.galvenia.sim.base.constant.SIMMsgType
import com.galvenia.sim.base.constant.SIMSessionType

/**
 * des: 消息列表项的父类, 负责每个条目内容的展示及长按操作菜单
 */
abstract class MsgViewHolderWrapper(adapter: BaseMultiItemFetchLoadAdapter<SIMMessage, *>) : MsgViewHolderBase(adapter) {
    /**
     * Subclasses fill the row's content here; bindContentView calls it before any background or
     * elevation is applied.
     */
    protected abstract fun bindContentBodyView()

    /**
     * Returning false skips both the bubble background and the leftLayout/rightLayout hooks, but
     * elevation is still set.
     */
    open fun useBubbleWrapper() = true

    /**
     * 内容区域是否带阴影，供自绘背景的卡片类消息使用
     */
    open fun enableShadow() = false

    /**
     * Hook run only for received messages, after the left bubble background is set.
     */
    open fun leftLayout() {

    }

    /**
     * Hook run only for sent messages, after the right bubble background is set.
     */
    open fun rightLayout() {

    }

    override fun bindContentView() {
        bindContentBodyView()
        if (useBubbleWrapper()) {
            if (isReceivedMessage()) {
                contentView.setBackgroundResource(R.drawable.chat_shape_msg_left_bg)
                leftLayout()
            } else {
                contentView.setBackgroundResource(R.drawable.chat_shape_msg_right_bg)
                rightLayout()
            }
        }
        // Elevation is set on every bind, to 2dp or to 0, so a recycled holder does not keep the
        // shadow of the row it showed before.
        contentView.elevation = if (enableShadow()) dp(2).toFloat() else 0f
    }

    /**
     * Always returns true, so the long press is consumed even when no menu opens.
     */
    override fun onItemLongClick(view: View, message: SIMMessage): Boolean {
        val longActions = getLongActions()
        // No menu opens while the message is still Sending, or when the action list is empty.
        if (longActions.isNotEmpty() && message.msgStatus != SIMMsgStatus.Sending) {
            FXMsgLongActionPopupWindow(context, longActions, BottomPanelManager.bottomHeight, this@MsgViewHolderWrapper.isReceivedMessage()) { onMsgLongActionItemClick(it, message) }
                    .showAsDropDown(view, dp(10), {
                        // suppressLayout(true) stops the RecyclerView from laying out until
                        // suppressLayout(false) is called, and the two callbacks given to the
                        // popup switch it on and off.
                        adapter.recyclerView.suppressLayout(false)
                    }) {
                        adapter.recyclerView.suppressLayout(true)
                    }
        }
        return true
    }

    /**
     * The order of the codes is the order the popup receives them. Example: your own Text message
     * in a Team chat that can be quoted and for which isWithdraw() is true gives [10, 1, 3, 2, 6,
     * 7].
     */
    open fun getLongActions(): List<Int> {
        val list = mutableListOf<Int>()
        val msgType = message.msgType
        // Failed messages get no mention or quote entry, and resend is added. addCollectItem
        // returns early on Fail, so collect appears here only if a subclass override adds it. A
        // failed Text message gives [1, 3, 5, 4, 7].
        if (message.msgStatus == SIMMsgStatus.Fail) {
            addCopy(list, msgType)
            if (msgType == SIMMsgType.Video) {
                list.add(8) // 预览
            }
            addForwardItem(list, msgType)
            list.add(5) // 重发
            list.add(4) // 删除
            addCollectItem(list, msgType)
            addMultipleItem(list, msgType)
        } else {
            addMention(list, message)
            addMessageReference(list, msgType)
            addCopy(list, msgType)
            if (msgType == SIMMsgType.Video) {
                list.add(8) // 预览
            }
            addAppendItem(list, msgType, message.msgAttachment)
            addForwardItem(list, msgType)
            // Delete is offered for received messages and for own messages where isWithdraw() is
            // false; other own messages get withdraw (2) instead.
            if (isReceivedMessage() || !message.isWithdraw()) {
                list.add(4) // 删除
            } else {
                list.add(2) // 撤回
            }
            addCollectItem(list, msgType)
            addEditImageItem(list, msgType)
            addMultipleItem(list, msgType)
        }
        return list
    }

    private fun addCopy(data: MutableList<Int>, msgType: SIMMsgType) {
        val msgAttachment = message.msgAttachment
        // Text and Image are chosen by type and the other two by attachment class; these cases
        // match the ones copyMessage can turn into text.
        if (msgType == SIMMsgType.Text || msgType == SIMMsgType.Image || msgAttachment is ChatRoomTranslateAttachment || msgAttachment is ChartShareAttachment) {
            data.add(1)
        }
    }

    private fun addMessageReference(data: MutableList<Int>, msgType: SIMMsgType) {
        if (isReferenceAble(message)) {
            data.add(10)
        }
    }

    private fun addMention(data: MutableList<Int>, message: SIMMessage) {
        // Mention is offered only in Team or SuperTeam sessions, and only for messages sent by
        // another account.
        if (message.sessionType == SIMSessionType.SuperTeam || message.sessionType == SIMSessionType.Team) {
            if (message.fromAccount != FXUserHelper.getAccountId()) {
                data.add(11)
            }
        }
    }

    private fun addForwardItem(data: MutableList<Int>, msgType: SIMMsgType) {
        if (msgType != SIMMsgType.AvChat) {
            data.add(3)
        }
    }

    protected open fun addCollectItem(data: MutableList<Int>, msgType: SIMMsgType) {
        if (message.msgStatus == SIMMsgStatus.Fail) {
            return
        }
        // Example: an Image in a SuperTeam gets no collect entry, while the same Image in a Team
        // gets 6.
        if (message.sessionType == SIMSessionType.SuperTeam && (msgType == SIMMsgType.Image || msgType == SIMMsgType.File || msgType == SIMMsgType.Video || msgType == SIMMsgType.Audio)) {
            return // 超大群聊天类型为图片，文件，音视频时不展示收藏
        }
        if (msgType == SIMMsgType.Text || msgType == SIMMsgType.Image || msgType == SIMMsgType.File || msgType == SIMMsgType.Video || msgType == SIMMsgType.Audio) {
            data.add(6)
        }
    }

    /**
     * Only expression attachments get entry 12, which onMsgLongActionItemClick handles by adding
     * the sticker to the user's collection.
     */
    protected open fun addAppendItem(data: MutableList<Int>, msgType: SIMMsgType, msgAttachment: SIMMsgAttachment?) {
        if (message.msgStatus == SIMMsgStatus.Fail) {
            return
        }
        if (msgAttachment is ExpressionAttachment) {
            data.add(12)
        }
    }

    private fun addMultipleItem(data: MutableList<Int>, msgType: SIMMsgType) {
        // Multi-select is offered for every type except Tip and AvChat.
        if (msgType != SIMMsgType.Tip && msgType != SIMMsgType.AvChat) {
            data.add(7)
        }
    }

    private fun addEditImageItem(data: MutableList<Int>, msgType: SIMMsgType) {
        if (msgType == SIMMsgType.Image) {
            val msgAttachment = message.msgAttachment as SIMImageAttachment
            // Images whose extension is "gif" get no edit entry.
            if (msgAttachment.extension != "gif") {
                data.add(9)
            }
        }
    }

    open fun onMsgLongActionItemClick(@MsgLongActionType actionType: Int, message: SIMMessage) {
        when (actionType) {
            1 -> copyMessage(message)
            2 -> SIMMessageHelper.revokeMsg(message)
            3 -> SIMMessageHelper.forwardMessage(message)
            4 -> deleteMessage()
            5 -> SIMMessageHelper.resendMessage(message)
            6 -> collectionMessage()
            // 在两种列表模式之间切换
            7 -> EventBusUtil.post(ChangeChatMsgListModelEvent(if (messageAdapter.curChatMsgListModel == 0) 1 else 0, message.messageId))
            10 -> EventBusUtil.post(MessageReferenceEvent(message))
            8 -> BlsFlutterRouter.openChatPictureVideoPreviewPage(message)
            9 -> editImage()
            11 -> {
                // When no user info is found for the sender, nothing is posted.
                SIMUserInfoHelper.getUserInfo(message.fromAccount)?.let {
                    val member = MentionMember().apply {
                        setSimUser(it)
                        teamId = message.sessionId
                    }
                    EventBusUtil.post(LongClickMention(member))
                }
            }
            12 -> {
              // The attachment type is checked again, because subclasses can add code 12 through
              // addAppendItem.
              if (message.msgAttachment is ExpressionAttachment){
                  addExpression(message.msgAttachment as ExpressionAttachment)
              }
            }
        }
    }

    private fun copyMessage(message: SIMMessage) {
        val attachment = message.msgAttachment
        val content = when {
            message.msgType == SIMMsgType.Text -> {
                message.content
            }
            attachment is SIMImageAttachment -> {
                // For an image, the clipboard gets the encoded JSON of a bean that holds the
                // server id, not the image data.
                AesUtils.getEnCodeByGet(CopyImageMsgBean(message.serverId).toJson())// AES加密
            }
            attachment is ChatRoomTranslateAttachment -> {
                ChatRoomTranslateAttachment.getChatRoomTranslateShowText(message)
            }
            attachment is ChartShareAttachment -> {
                // The stock id, symbol and market type are added as query parameters to the share
                // link, in that order.
                Uri.parse(attachment.chartShareBean.shareLink).buildUpon()
                    .appendQueryParameter("stockId", attachment.chartShareBean.stockId)
                    .appendQueryParameter("symbol", attachment.chartShareBean.symbol)
                    .appendQueryParameter("marketType", attachment.chartShareBean.marketType)
                    .toString()
            }
            else -> {
                null
            }
        }

        // A null or blank result, for example an unsupported attachment or an empty text, copies
        // nothing and shows no toast.
        if (!content.isNullOrBlank()) {
            ClipboardUtils.copyText(context, content)
            ToastUtil.show(R.string.account_login_forget_password_copy)
        }
    }

    private fun deleteMessage() {
        // If the message is no longer in the adapter's data, no dialog is shown.
        val index = adapter.data.indexOfFirst { it.messageId == message.messageId }
        if (index == -1) {
            return
        }
        BlsAlertDialog(context, 1)
                .builder()
                .setMsg(id2String(R.string.fx_common_confirm_delete))
                .setPositiveButton(id2String(R.string.common_ok)) {
                    // The stored message is deleted first, then its row, looked up again at
                    // confirm time, is removed.
                    SIMMessageHelper.deleteMessages(listOf(message))
                    // The index is looked up again because the list can change while the dialog is
                    // open; the index found before the dialog may be stale.
                    val currentIndex = adapter.data.indexOfFirst { it.messageId == message.messageId }
                    if (currentIndex != -1) {
                        adapter.remove(currentIndex)
                    }
                }
                .setNegativeButton(id2String(R.string.common_cancel), null)
                .show()
    }

    @CheckLogin
    private fun collectionMessage() {
        // The loading dialog is shown with a delay and is dismissed in both the success and the
        // error callback.
        LoadingDialog(context).run {
            showDelay()
            BlsFlutter.flutterBoostBinding.chatMessageChannel.collectionMessage(message, object : OnChannelResult<String>() {
                override fun onSuccess(result: String) {
                    dismissDelay()
                    ToastUtil.show(R.string.favorites_added)
                }

                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                    dismissDelay()
                    // The error toast shows the channel's message, which may be null.
                    ToastUtil.show(errorMessage)
                }
            })
        }
    }

    private fun editImage() {
        if (this@MsgViewHolderWrapper.message.msgType == SIMMsgType.Image) {
            val attachment = this@MsgViewHolderWrapper.message.msgAttachment as SIMImageAttachment
            // The edit page gets the remote url, the local thumbnail path (null when there is no
            // thumbnail) and the image size.
            BlsFlutterRouter.openEditImagePage(attachment.url, attachment.thumbUri?.path, attachment.width, attachment.height)
        }
    }

    private fun addExpression(expressionAttachment: ExpressionAttachment) {
        // Visitors get a login prompt instead, and no request is sent.
        if (FXUserHelper.isVisitor()){
            FXVisitorMsgLimitHelper.showLoginDialog(context, id2String(R.string.chat_visitor_msg_limit_tip))
            return
        }
        RequestUtil.httpRequest(ExpressionApi.addToExpressionCollection(expressionAttachment.content), object : BlsCallBack {

            override fun onSuccess(returnModel: ReturnModel) {

                if (returnModel.isSubCodeSuccess()) {
                    // The holder's message is checked again before local expression data is
                    // changed.
                    if (message.msgAttachment is ExpressionAttachment) {

                        // The new item is pushed to the Flutter side and also added in native
                        // code. It is parsed from the same body and inserted first in the group
                        // whose id equals its groupId.
                        BlsFlutter.flutterBoostBinding.chatExpressionChannel.addExpressionItem(returnModel.bodyMessage)
                        val item = BLJsonUtils.fromJson(returnModel.bodyMessage, ExpressionItem::class.java)
                        val bean = ExpressionManager.getAllExpression().firstOrNull { it.id == item.groupId }
                        bean?.expressionDetails?.add(0,item)
                        // No event is posted when no loaded expression group has that groupId.
                        bean?.let {
                            EventBusUtil.post(ExpressionChangeEvent("collectExpressionChanged",it))
                        }


                    }
                }
                // The server's message is shown as a toast whether or not the sub code means
                // success.
                ToastUtil.show(returnModel.message)
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                ToastUtil.show(strErrMsg)
            }

            override fun onCompleted() {

            }
        })
    }

    fun enableRightSlide(enableRightSlide: Boolean) {
        // Writes the flag that isReferenceAble reads. Passing false stops this message from being
        // quoted.
        message.putLocalExtension(KEY_ENABLE_RIGHT_SLIDE, enableRightSlide)
    }

    companion object {

        private const val KEY_ENABLE_RIGHT_SLIDE = "enableRightSlide"


        /**
         * Returns false for Sending messages and for messages whose flag is explicitly false.
         * Otherwise the type and attachment decide.
         */
        fun isReferenceAble(msg: SIMMessage):Boolean{
            val msgType = msg.msgType
            val msgAttachment = msg.msgAttachment

            if (msg.msgStatus == SIMMsgStatus.Sending) {
                return false
            }
            //利用本地扩展字段标识当前消息是否可引用
            val isEnableRightSlide: Boolean? = msg.localExtension?.let {
                // The local extension is read as a JSON map of string to boolean. Example:
                // {"enableRightSlide":false} blocks quoting even for Text. A null extension or a
                // missing key gives null, and the type check then decides.
                val extension: Map<String, Boolean> = BvGsonParse.GSON.fromJson(it, object : TypeToken<Map<String, Boolean>>() {}.type)
                extension
            }?.get(KEY_ENABLE_RIGHT_SLIDE)
            if (isEnableRightSlide == false) {
                return false
            }
            //文本，图片，文件，音视频等消息可引用
            return (msgType == SIMMsgType.Text && msgType !== SIMMsgType.Tip || msgType == SIMMsgType.Image || msgType == SIMMsgType.File || msgType == SIMMsgType.Video || msgType == SIMMsgType.Audio
                    || msgAttachment is ChatRoomTranslateAttachment || msgAttachment is MessageReferenceAttachment || msgAttachment is ExpressionAttachment)
        }
    }
}
