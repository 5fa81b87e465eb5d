/*
 * Fills one recommended-group row from an FXGroupInfoBean: avatar, flag, name and introduction,
 * with a fallback string when the introduction is blank. It also sets the join button state, the
 * official and hot badges and a row of tag chips. Row clicks and join clicks are reported as the
 * adapter position at click time. The adapter maps that position back to the group.
 */
package com.evretra.bls.chat.searchcontacthome.view

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.ext.getColor
import com.evretra.bls.chat.common.ext.setApplyStatus
import com.evretra.bls.chat.databinding.ChatItemRecommendGroupBinding
import com.evretra.bls.uilib.adapter.getContext
import com.evretra.bls.uilib.chat.bean.FXGroupInfoBean
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.widget.SuperTextView

/**
 * 推荐群聊的布局ViewHolder
 */
class RecommendGroupViewHolder(
    val binding: ChatItemRecommendGroupBinding,
    onItemClickListener: (Int) -> Unit,
    onJoinGroupListener: (Int) -> Unit,

) : RecyclerView.ViewHolder(binding.root) {

    /**
     * bindingAdapterPosition is read inside each click, so it reflects moves since binding rather
     * than the position at creation.
     */
    init {
        binding.root.setOnClickListener {
            onItemClickListener.invoke(bindingAdapterPosition)
        }

        //添加群聊的监听事件
        binding.btnAdd.setOnClickListener {
            onJoinGroupListener.invoke(bindingAdapterPosition)
        }
    }

    fun bindData(groupInfo: FXGroupInfoBean) {
        ImageLoadUtils.showAvatar(binding.ivAvatar, groupInfo.headImage)
        ImageLoadUtils.showImageView(binding.ivFlag.context, groupInfo.flagUrl, binding.ivFlag)
        binding.tvName.text = groupInfo.name

        //群介绍
        binding.tvIntroduce.text = run {
            // Null, empty or whitespace-only introductions all show the fallback text.
            if (groupInfo.introduce.isNullOrBlank()) {
                id2String(R.string.fxchat_chat_find_group_not_group_introduction)
            } else {
                groupInfo.introduce
            }
        }

        //添加群聊 按钮状态显示
        binding.btnAdd.setApplyStatus(
            groupInfo.applyStatus,
            addedStringId = R.string.fxchat_chat_group_request_had_join,
            normalStringId = R.string.fxchat_chat_find_group_or_friend_add_group
        )

        // isVisible and isGone both switch between VISIBLE and GONE, so each badge shows only when
        // its flag is true.
        binding.ivOfficialFlag.isVisible = groupInfo.isOfficial()
        binding.ivHotFlag.isGone = !groupInfo.isHot()

        // Holders are recycled, so chips from the previously bound group must be removed first or
        // they would pile up.
        binding.llTags.removeAllViews()
        // A null tag list gives no chips, and blank entries are skipped, so tags ["a", " ", "b"]
        // produce two chips.
        groupInfo.dynamicTags?.forEach { tag ->
            if (!tag.isNullOrBlank()) {
                binding.llTags.addView(buildTagView(tag))
            }
        }


    }


    /**
     * Builds one chip: bold text in main_c2 on a gray_normal rounded background, with 5dp padding
     * on each side and a 5dp end margin that spaces the chips apart.
     */
    private fun buildTagView(text: String): View {
        return SuperTextView(getContext()).apply {
            setText(text)
            setTextSize(11f)
            setTextColor(getColor(R.color.main_c2))
            setCornersRadius(dp(4))
            setSolidColor(getColor(R.color.gray_normal))
            setBold(true)

            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                marginEnd = dp(5)
            }

            setPaddingRelative(dp(5), 0, dp(5), 0)
        }
    }

}
