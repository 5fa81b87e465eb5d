/*
 * Renders a chat message whose attachment is a user business card and handles taps on it. Binding
 * draws the card's avatar and name, then looks up the card's account to choose between a
 * file-assistant layout and an ordinary layout with a code line. A tap repeats the same lookup. A
 * file-assistant card opens a one-to-one chat. An ordinary card opens the person's home page, and
 * in a team session it does so only after a permission check run in a coroutine.
 */
package com.evretra.bls.chat.chat.viewholder

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.ext.lifecycleScope
import com.evretra.bls.chat.common.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.evretra.bls.uilib.chat.customattachment.UserCardAttachment
import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.chat.helper.SIMTeamHelper
import com.evretra.bls.uilib.chat.helper.SIMUserInfoHelper
import com.evretra.bls.uilib.flutter.BlsFlutterRouter
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.GoogleTextView
import com.galvenia.common.ui.STLRoundImageView
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.constant.SIMSessionType
import kotlinx.coroutines.launch

class MsgViewHolderUserCard(adapter: BaseMultiItemFetchLoadAdapter<SIMMessage, *>)
    : MsgViewHolderWrapper(adapter) {

    override fun bindContentBodyView() {


        val ivHead = contentView.findViewById<STLRoundImageView>(R.id.iv_avatar)
        val tvName = contentView.findViewById<GoogleTextView>(R.id.tv_name)
        val tvId = contentView.findViewById<TextView>(R.id.tv_id)
        val tvDesc = contentView.findViewById<TextView>(R.id.tv_desc)

        tvName.text = attachment.userCardBean.name

        ImageLoadUtils.showAvatar(ivHead, attachment.userCardBean.avatarStr)
        // The account is looked up only when the card has an accid; otherwise null goes to the
        // file-assistant check.
        val friend = attachment.userCardBean.accid?.let { SIMUserInfoHelper.getUserInfo(it) }
        if (SIMUserInfoHelper.isFileAssistant(friend)) {
            tvId.visibility = View.GONE
            // Both branches rewrite the constraint because a reused holder keeps whatever the
            // previous card set; here the name is pinned to the avatar's bottom since the id line
            // is hidden.
            val layoutParams = tvName.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomToBottom = R.id.iv_avatar
            tvName.layoutParams = layoutParams
            tvName.text = id2String(com.evretra.bls.uilib.R.string.fx_chat_session_system_file_assistant)
            tvDesc.text = id2String(com.evretra.bls.chat.R.string.fb_foot_function)
        } else {
            tvId.visibility = View.VISIBLE
            val layoutParams = tvName.layoutParams as ConstraintLayout.LayoutParams
            // UNSET clears the bottom anchor the file-assistant branch may have left, so the name
            // sits above the id line again.
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            tvName.layoutParams = layoutParams
            tvName.text = attachment.userCardBean.name
            tvId.text = id2String(R.string.fxchat_chat_msg_custom_business_card_fxcode) + attachment.userCardBean.fxCode
            tvDesc.text = id2String(R.string.fxchat_chat_msg_custom_business_card_name)
        }
    }

    /**
     * 获取内容区域资源ID
     */
    override fun getContentResId(): Int = R.layout.chat_layout_msg_item_user_card

    override fun onItemClick() {
        super.onItemClick()
        val friend = attachment.userCardBean.accid?.let { SIMUserInfoHelper.getUserInfo(it) }
        // A file-assistant card opens a P2P chat with that account under the localized
        // file-assistant title instead of a profile.
        if (SIMUserInfoHelper.isFileAssistant(friend)) {
            // 文件助手
            PageJumpUtil.openChatActivity(
                friend!!.accountId, SIMSessionType.P2P,
                id2String(com.evretra.bls.uilib.R.string.fx_chat_session_system_file_assistant)
            )
        } else {
            // 一般用户名片
            if (message.sessionType == SIMSessionType.Team) {
                // If the view has no lifecycle scope, the safe call skips the launch and the tap
                // does nothing.
                contentView.lifecycleScope?.launch {
                    // A card showing the signed-in user always opens, whatever the team's
                    // add-friend setting.
                    val isCurrentUser = FXUserHelper.userId == attachment.userCardBean.userId
                    // 判断群聊特殊功能权限
                    if (isCurrentUser || SIMTeamHelper.checkAllowAddFriend(message.sessionId)) {
                        BlsFlutterRouter.openPersonalHome(attachment.userCardBean.userId?.toLong())
                    } else {
                        ToastUtil.show(R.string.fxchat_chat_group_management_ban_group_add_friends)
                    }
                }
            } else {
                BlsFlutterRouter.openPersonalHome(attachment.userCardBean.userId?.toLong())
            }
        }
    }

    override fun useBubbleWrapper(): Boolean = false

    /**
     * The attachment is re-cast on each access, so a message bound here must carry a
     * UserCardAttachment or a ClassCastException is thrown.
     */
    private val attachment: UserCardAttachment
        get() = message.msgAttachment as UserCardAttachment
}
