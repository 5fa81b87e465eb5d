/*
 * Shows a team album chat message as a card with the album name, photo count and cover, and opens
 * a Flutter photo page for that album when tapped. Binding is done in bindContentView, while
 * bindContentBodyView is left empty. A tap launches a coroutine that looks up the current user's
 * membership in the message's team to derive a role. It then builds the argument map that the
 * Flutter route receives.
 */
package com.evretra.bls.chat.chat.viewholder

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.evretra.bls.chat.databinding.ChatLayoutMsgItemAlbumBinding
import com.evretra.bls.uilib.chat.customattachment.AlbumAttachment
import com.evretra.bls.uilib.chat.helper.SIMMessageHelper
import com.evretra.bls.uilib.chat.helper.SIMTeamHelper
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.toJson
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.constant.SIMTeamMemberType

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class MsgViewHolderAlbum(adapter: BaseMultiItemFetchLoadAdapter<SIMMessage, *>) :
    MsgViewHolderWrapper(adapter) {
    override fun getContentResId(): Int {
        return R.layout.chat_layout_msg_item_album
    }

    override fun bindContentView() {
        // 相册消息样式固定为接收方样式
        contentView.setBackgroundResource(R.drawable.chat_shape_msg_left_bg)
        val attachment = message.msgAttachment as AlbumAttachment
        val binding = ChatLayoutMsgItemAlbumBinding.bind(findViewById(R.id.cl_album_content))
        binding.apply {
            // A null name or photo count is passed as an empty string into the format string
            // instead of failing.
            tvAlbumName.text = R.string.fxchat_chat_group_album_msg_name.id2String(attachment.albumBean.name.orEmpty())
            tvCount.text = R.string.fxchat_chat_group_album_msg_upload_count.id2String(attachment.albumBean.photoCount?.toString().orEmpty())
            ImageLoadUtils.showImageView(root.context, attachment.albumBean.photoUrl, ivAlbum)
        }
    }

    override fun bindContentBodyView() {}

    override fun onItemClick() {
        super.onItemClick()
        // When the context is a LifecycleOwner the coroutine runs in its lifecycleScope; otherwise
        // a new MainScope is created for this one call.
        if (context is LifecycleOwner) {
            (context as LifecycleOwner).lifecycleScope.launch { gotoTeamAlbum() }
        } else {
            MainScope().launch { gotoTeamAlbum() }
        }
    }

    suspend fun gotoTeamAlbum() {
        val attachment = message.msgAttachment as AlbumAttachment
        val album = attachment.albumBean
        // The member is looked up by session and logged-in account id, with "" used when there is
        // no id.
        val teamMember = SIMTeamHelper.queryTeamMemberBlock(message.sessionId, LoginUtil.getRcAccId() ?: "")
        var role = 0
        // role stays 0 when the member is null or its type is none of Normal, Manager or Owner.
        when (teamMember?.teamMemberType) {
            SIMTeamMemberType.Normal -> role = teamMember!!.teamMemberType.value
            SIMTeamMemberType.Manager -> role = teamMember!!.teamMemberType.value
            SIMTeamMemberType.Owner -> role = teamMember!!.teamMemberType.value
            else -> {}
        }
        val map = mutableMapOf<String, Any>()
        // The album is serialized to JSON and parsed back into a Map so the route gets plain map
        // data.
        map["photoAlbumListItemModel"] = SIMMessageHelper.gson.fromJson(album.toJson(), Map::class.java)
        // Apart from groupId, the role and the team id, the group info fields are fixed constants,
        // and a missing groupId or tid becomes "".
        map["myGroupInfo"] = mutableMapOf<String, Any>().apply {
            this["groupCode"] = 0
            this["groupId"] = album.groupId ?: ""
            this["groupRoleType"] = role
            this["applyStatus"] = 2
            this["isOfficial"] = 0
            this["tid"] = teamMember?.teamId ?: ""
        }
        BlsFlutter.openFlutterActivity("/fxchat_chat/GroupSinglePhotoPage", map)
    }
}
