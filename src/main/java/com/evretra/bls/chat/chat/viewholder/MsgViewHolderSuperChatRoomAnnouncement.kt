/*
 * Shows a group or chat-room announcement card in the current locale and opens a detail page when
 * the card is tapped. Binding picks the title from the session type and picks the body text from
 * the translations. It sets the card width from the screen width and shows the image only when
 * there is a URL. The click handler re-reads the announcement content from the bean's JSON and
 * queries the room info. It then passes string flags to the detail page.
 */
package com.evretra.bls.chat.chat.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.helper.MsgHelper
import com.evretra.bls.chat.common.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.evretra.bls.uilib.chat.customattachment.ContentBean
import com.evretra.bls.uilib.chat.customattachment.SuperChatRoomAnnouncementAttachment
import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.chat.manager.FXChatRoomManager
import com.evretra.bls.uilib.chat.utils.FXLanguageUtil
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.id2String
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLScreenInfoUtils
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.constant.SIMSessionType
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class MsgViewHolderSuperChatRoomAnnouncement(adapter: BaseMultiItemFetchLoadAdapter<SIMMessage, *>) : MsgViewHolderWrapper(adapter) {

    override fun bindContentBodyView() {
        val attachment = message.msgAttachment as SuperChatRoomAnnouncementAttachment
        val tvAnnouncementName = findViewById<TextView>(R.id.tv_announcement_name)
        // SuperTeam sessions get the chat-room title, and every other session type gets the group
        // title.
        if (message.sessionType == SIMSessionType.SuperTeam) {
            tvAnnouncementName.text = id2String(R.string.fx_chat_chatroom_announcement)
        } else {
            tvAnnouncementName.text = id2String(R.string.fxchat_chat_group_announcement_title)
        }
        val tvContent = findViewById<TextView>(R.id.tv_content)
        val languageTag = FXLanguageUtil.getCurLocale().toLanguageTag()
        // The translation is found by an exact match on the locale tag, so a tag like "en-US" does
        // not match an entry stored as "en".
        var translateContent =
                attachment.content?.translateMessages?.find { it.langStr == languageTag }?.translateContest
        // The fallback order is the translation, then the original content, then an empty string.
        // This way the TextView never receives null.
        if (translateContent == null) { //没翻译
            translateContent = attachment.content?.oriContent
        }
        if (translateContent == null) {
            translateContent = ""
        }
        tvContent.text = translateContent
        val contentView = contentView
        val lp = contentView.layoutParams
        // The card takes 69.6% of the screen width, for example 751 px on a 1080 px screen.
        lp.width = (BLScreenInfoUtils.getScreenWidth(context) * 0.696f).toInt()
        contentView.layoutParams = lp

        val ivContent = findViewById<ImageView>(R.id.iv_content)
        // isEmpty treats both null and "" as no image, and in that case the view is removed from
        // the layout.
        if (TextUtils.isEmpty(attachment.bean.imgUrl)) {
            ivContent.visibility = View.GONE
        } else {
            ivContent.visibility = View.VISIBLE
            ImageLoadUtils.showImage(context, ivContent, attachment.bean.imgUrl)
        }
    }

    override fun useBubbleWrapper(): Boolean {
        return false
    }

    override fun getContentResId(): Int {
        return R.layout.chat_layout_msg_item_chat_room_announcement
    }

    override fun onItemClick() {
        MainScope().launch {
            // Nothing opens when no account is logged in.
            if (FXUserHelper.getAccountId() == null) return@launch
            val content = message.msgAttachment as SuperChatRoomAnnouncementAttachment
            // The detail page gets its original text from bean.content parsed as JSON, not from
            // attachment.content, which the body view uses.
            val bean = BLJsonUtils.fromJson(content.bean.content, ContentBean::class.java)
            val map = mutableMapOf<String, Any?>(
                    "announceId" to content.bean.id,
                    "content" to bean.oriContent,
                    "imgUrl" to content.bean.imgUrl,
            )
            val info = FXChatRoomManager.queryChatRoomInfo(message.sessionId)
            // If the room info cannot be found, the tap does nothing.
            if (info != null) {
                val checkAllowAddFriendWithChatRoom = MsgHelper.checkAllowAddFriendWithChatRoom(message.fromAccount, null, info)
                // The flags are sent as the strings "true" and "false", and a null isAdmin counts
                // as not editable.
                map["isEditable"] = if (info.isAdmin ?: false) "true" else "false"
                map["isAllowAddFriend"] = if (checkAllowAddFriendWithChatRoom) "true" else "false"
                map["isTop"] = if (content.bean.isTop) "true" else "false"
                map["sessionId"] = message.sessionId
                BlsFlutter.openFlutterActivity("/fxchat_chat/groupAnnouncementDetailPage", map as Map<String, Any>)
            }
        }
    }
}
