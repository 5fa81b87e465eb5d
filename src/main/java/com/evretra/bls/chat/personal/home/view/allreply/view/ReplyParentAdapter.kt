/*
 * Shows a single parent comment as the header row of a reply list. submitData adds the first item
 * and afterwards only replaces position 0. Each bind fills avatar, name, text, time and an image
 * grid. It also wires clicks: avatar and name open the author's home page, like taps toggle the
 * bean locally and then report it through onLikeClick, and reply taps build a SendReplyParam
 * passed to showSendReplyComment. Like and reply taps send the user to login instead when no one
 * is signed in.
 */
package com.evretra.bls.chat.personal.home.view.allreply.view

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatItemAllReplyBinding
import com.evretra.bls.chat.personal.home.view.editcomment.bean.SendReplyParam
import com.evretra.bls.chat.personal.tradingaccount.tab.comment.bean.CommentBean
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.entity.OpenPersonalHomeParamBean
import com.evretra.bls.uilib.ktx.expandTouchAreaAndClickListener
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.ext.getColor
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.utils.time.TimeUtils
import com.luck.picture.transferee.TransfereeUtils

class ReplyParentAdapter(
    private val onLikeClick: (CommentBean) -> Unit,
) : BindingAdapter<CommentBean, ChatItemAllReplyBinding>() {
    /**
     * Set by the host; while it is null, a reply tap that passes the login check does nothing.
     */
    var showSendReplyComment: ((SendReplyParam) -> Unit)? = null
    override fun binding(parent: ViewGroup): ChatItemAllReplyBinding {
        return ChatItemAllReplyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    /**
     * A second call swaps slot 0 and refreshes that row rather than appending, so repeated submits
     * keep one row.
     */
    fun submitData(data: CommentBean) {
        if (items.isEmpty()) {
            add(data)
        } else {
            mutableItems[0] = data
            notifyItemChanged(0)
        }
    }

    override fun onBind(
        holder: BindingViewHolder<ChatItemAllReplyBinding>,
        position: Int,
        item: CommentBean,
        payloads: List<Any>
    ) {
        bind(item, holder.binding)
    }

    fun bind(bean: CommentBean, binding: ChatItemAllReplyBinding) {
        binding.apply {

            ImageLoadUtils.showUserHead(ivHead.context, bean.fromUserAvatar, ivHead)
            ivHead.setOnClickListener {
                PageJumpUtil.openPersonalHomeActivity(
                    OpenPersonalHomeParamBean(
                        bean.fromUserId
                    )
                )
            }
            tvName.text = (bean.fromUserName)
            tvName.setOnClickListener {
                PageJumpUtil.openPersonalHomeActivity(
                    OpenPersonalHomeParamBean(
                        bean.fromUserId
                    )
                )
            }
            tvContent.setTextEmoji(SpannableString(bean.content))
            // A null createTime is passed to the timestamp conversion as an empty string rather
            // than null.
            tvTime.text = (TimeUtils.getStr(with(BLDateFormat) { (bean.createTime ?: "").toTimestamp() }))
            viewNineGridImage.setImageUrls(bean.images, true)
            // Opens the tapped image in a viewer with the whole list, starting at the tapped
            // index.
            viewNineGridImage.onClickListener = { imgList, index ->
                TransfereeUtils.getInstance()
                    .showMultipleImage(root.context, imgList, index)
            }
            updateLikeUI(this, bean)
            // One listener is shared by the count text and the icon, so a tap on either toggles
            // the same bean state.
            val listener = View.OnClickListener {
                if (!LoginUtil.isLogin()) {
                    PageJumpUtil.startLogin(0)
                    return@OnClickListener
                }
                // The count changes before the flag flips. A liked comment with 5 hits becomes 4
                // hits and not liked, and an unliked one with 0 becomes 1. The bean is changed in
                // place, so the UI updates before onLikeClick runs.
                bean.hits = if (bean.isHits) bean.hits - 1 else bean.hits + 1
                bean.isHits = bean.isHits.not()
                updateLikeUI(this, bean)
                onLikeClick.invoke(bean)
            }
            tvLike.expandTouchAreaAndClickListener(
                click = listener
            )
            ivLike.expandTouchAreaAndClickListener(
                click = listener
            )
            setReplyClickListener(tvReply, bean)
            setReplyClickListener(ivReply, bean)
            // isInvisible hides the divider but keeps its space.
            ivLine.isInvisible = true
        }

    }

    private fun setReplyClickListener(view: View, bean: CommentBean) {
        view.setOnClickListener {
            if (!LoginUtil.isLogin()) {
                PageJumpUtil.startLogin(0)
                return@setOnClickListener
            }
            // parentId and toReplyId are both the parent comment's own id, so the non-null
            // parentId gives type "2". The first argument fills content with a formatted reply
            // prompt naming the author.
            val sendReplyParam = SendReplyParam(
                getString(R.string.fxchat_niu_common_reply_user, bean.fromUserName),
                parentId = bean.id.toString(),
                toReplyId = bean.id.toString(),
                toUserId = bean.fromUserId.toString()
            )
            showSendReplyComment?.invoke(sendReplyParam)
        }
    }

    /**
     * A count of zero or less shows the praise label instead of a number. The icon tint shows
     * whether the current user has liked the comment.
     */
    private fun updateLikeUI(binding: ChatItemAllReplyBinding, bean: CommentBean) {
        if (bean.hits > 0) {
            binding.tvLike.text = bean.hits.toString()
        } else {
            binding.tvLike.text = getString(R.string.news_detail_comment_praise)
        }
        if (bean.isHits) {
            binding.ivLike.setColorFilter(getColor(R.color.theme_c0))
        } else {
            binding.ivLike.setColorFilter(getColor(R.color.main_c2))
        }
    }
}
