/*
 * Renders a team announcement message as a card without the chat bubble, and opens its detail page
 * when tapped. On binding, the card shows a title chosen by session type and the announcement
 * text. It shows an image only when the attachment carries an image URL, and its width is fixed to
 * a fraction of the screen width. A tap runs a main-thread coroutine that finds the current user's
 * membership in the message's team. It then passes the announcement fields, edit permission and
 * flags as strings to a Flutter page.
 */
package com.evretra.bls.chat.chat.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.helper.MsgHelper
import com.evretra.bls.chat.common.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.evretra.bls.uilib.chat.customattachment.TeamAnnouncementAttachment
import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.chat.helper.SIMTeamHelper
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.id2String
import com.galvenia.common.utils.BLScreenInfoUtils
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.constant.SIMSessionType
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class MsgViewHolderTeamAnnouncement(adapter: BaseMultiItemFetchLoadAdapter<SIMMessage, *>) : MsgViewHolderWrapper(adapter) {

    override fun getContentResId(): Int {
        return R.layout.chat_layout_msg_item_chat_room_announcement
    }

    override fun bindContentBodyView() {
        // This is an unchecked cast, so a message whose attachment is of another type throws
        // ClassCastException here.
        val imageMsgAttachment = message.msgAttachment as TeamAnnouncementAttachment
        findViewById<TextView>(R.id.tv_announcement_name).run {
            // Super-team sessions get the chat-room announcement title, and every other session
            // type gets the group announcement title.
            if (message.sessionType == SIMSessionType.SuperTeam) {
                text = id2String(R.string.fx_chat_chatroom_announcement)
            }else {
                text = id2String(R.string.fxchat_chat_group_announcement_title)
            }
        }
        findViewById<TextView>(R.id.tv_content).run {
            text = imageMsgAttachment.bean.content
        }
        contentView.run {
            val lp = layoutParams
            // The card width is 69.6% of the screen width, truncated; for example, a 1080px screen
            // gives 751.68, which becomes 751px.
            lp.width = (BLScreenInfoUtils.getScreenWidth(this@MsgViewHolderTeamAnnouncement.context) * 0.696f).toInt()
            layoutParams = lp
        }

        val iv_content = findViewById<ImageView>(R.id.iv_content)
        // Visibility is set in both branches so a reused view does not keep the image state of the
        // previous message; a null or empty URL hides the image.
        if (TextUtils.isEmpty(imageMsgAttachment.bean.imgUrl)) {
            iv_content.visibility = View.GONE
        } else {
            iv_content.visibility = View.VISIBLE
            ImageLoadUtils.showImage(context, iv_content, imageMsgAttachment.bean.imgUrl)
        }
    }

    override fun onItemClick() {
        // If the account ID is null, or no team member record is found, the coroutine returns
        // silently and no page opens.
        MainScope().launch {
            val accountId = FXUserHelper.getAccountId() ?: return@launch
            val imageMsgAttachment = message.msgAttachment as TeamAnnouncementAttachment
            val map = mapOf(
                "announceId" to imageMsgAttachment.bean.id,
                "content" to (imageMsgAttachment.bean.content ?: ""),
                "imgUrl" to imageMsgAttachment.bean.imgUrl
            )
            val teamMember = SIMTeamHelper.queryTeamMemberBlock(message.sessionId, accountId) ?: return@launch
            // Whether adding the sender as a friend is allowed is worked out from the sender's
            // account and the current user's team member record.
            val isAllowAddFriend = MsgHelper.checkAllowAddFriend(message.fromAccount, null, teamMember)
            // member types 2 and 1 may edit the announcement
            val canEdit = teamMember.teamMemberType.value == 2 || teamMember.teamMemberType.value == 1
            // The map is copied into a mutable one so these entries can be added; every flag is
            // sent as the string "true" or "false", not as a Boolean.
            val maps = map.toMutableMap()
            maps["isEditable"] = if (canEdit) "true" else "false"
            maps["isAllowAddFriend"] = if (isAllowAddFriend) "true" else "false"
            maps["isTop"] = if (imageMsgAttachment.bean.isTop) "true" else "false"
            maps["groupId"] = imageMsgAttachment.bean.groupId
            // The Flutter page receives the announcement ID, content (empty string if null), image
            // URL, the four added entries and the group ID.
            BlsFlutter.openFlutterActivity("/fxchat_chat/groupAnnouncementDetailPage", maps)
        }
    }

    //不使用气泡
    override fun useBubbleWrapper(): Boolean {
        return false
    }
}
