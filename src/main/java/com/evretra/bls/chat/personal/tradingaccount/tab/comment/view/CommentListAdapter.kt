/*
 * Shows a list of comments. Each row has the comment, a preview of its newest reply, a like toggle
 * and a reply action. updateHit and updateReply find a comment by id, patch the bean, and notify
 * with the payload "updateHit" or "reply". onBind checks that payload and redraws only the like
 * views or only the reply block; with no payload it binds the whole row. Taps on the row are sent
 * to mOnActionListener. A like is applied to the local bean before the listener hears about it.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.comment.view

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatItemCommentListBinding
import com.evretra.bls.chat.personal.common.bean.UpdateHitBean
import com.evretra.bls.chat.personal.home.view.editcomment.bean.SendReplyParam
import com.evretra.bls.chat.personal.tradingaccount.tab.comment.bean.CommentBean
import com.evretra.bls.chat.personal.tradingaccount.tab.comment.bean.ReplyBean
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.entity.OpenPersonalHomeParamBean
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.expendTouchArea
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.ext.getColor
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.time.TimeUtils
import com.evretra.commonlib.utils.ScreenUtil
import com.luck.picture.transferee.TransfereeUtils
import com.galvenia.common.utils.BLResUtils

class CommentListAdapter : BindingAdapter<CommentBean, ChatItemCommentListBinding>() {

    /**
     * When this is null, a like still changes the local count and icon, but reply and row taps do
     * nothing beyond the login check.
     */
    var mOnActionListener: OnActionListener? = null

    override fun binding(parent: ViewGroup): ChatItemCommentListBinding {
        return ChatItemCommentListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    /**
     * commentId is parsed with toLong, which throws NumberFormatException on text that is not a
     * number. An unknown id is ignored. The count changes only when the like state actually flips:
     * hits 5 and not liked, then isHit=true, gives 6; receiving isHit=true again leaves it at 6.
     */
    fun updateHit(updateHitBean: UpdateHitBean) {
        val index = items.indexOfFirst {
            it.id == (updateHitBean.commentId.toLong())
        }
        if (index == -1) return
        if (items[index].isHits != updateHitBean.isHit) {
            items[index].hits = if (updateHitBean.isHit) items[index].hits + 1 else items[index].hits - 1
        }
        items[index].isHits = updateHitBean.isHit
        // The payload limits the redraw to updateLikeUI and skips rebuilding the whole row.
        notifyItemChanged(index, "updateHit")
    }

    /**
     * The reply is matched to its comment through parentId. A null or empty reply list becomes a
     * new list holding just this reply. A reply whose id is already in the list is dropped without
     * notifying.
     */
    fun updateReply(bean: ReplyBean) {
        val index = items.indexOfFirst {
            it.id == bean.parentId
        }
        if (index == -1) return
        val replaiesList = items[index].replyVOList

        if (replaiesList.isNullOrEmpty()) {
            items[index].replyVOList = mutableListOf(bean)
            notifyItemChanged(index, "reply")
            return
        }

        val indexReplyBean = replaiesList.indexOfFirst {
            it.id == bean.id
        }
        if (indexReplyBean != -1) return

        if (replaiesList is MutableList) {
            // Inserting at index 0 puts the newest reply first, and reply() previews only
            // replyVOList[0].
            replaiesList.add(0, bean)
        } else {
            val mReplaiesList = replaiesList.toMutableList()
            mReplaiesList.add(0, bean)
            // The copy is stored back on the comment so that later lookups and binds see the added
            // reply.
            items[index].replyVOList = mReplaiesList
        }
        notifyItemChanged(index, "reply")
    }

    override fun onBind(
        holder: BindingViewHolder<ChatItemCommentListBinding>, position: Int, item: CommentBean, payloads: List<Any>,
    ) {
        // Only the first payload is checked. An unrecognised payload ends the bind without
        // redrawing anything.
        if (payloads.isNotEmpty()) {
            if (payloads[0] == "reply") {
                reply(holder.binding, item)
                return
            }

            if (payloads[0] == "updateHit") {
                updateLikeUI(holder.binding, item)
            }

            return
        }
        showComment(holder.binding, item, position)
        reply(holder.binding, item)
        holder.binding.clRoot.setOnClickListener {
            mOnActionListener?.onShowAllComment(item)
        }
    }

    /**
     * The reply block is hidden when there are no replies. Otherwise it shows the first reply and
     * puts the total count into the "show all replies" text.
     */
    private fun reply(binding: ChatItemCommentListBinding, item: CommentBean) {
        val replyVOList = item.replyVOList
        if (replyVOList.isNullOrEmpty()) {
            binding.clReply.visibility = View.GONE
        } else {
            binding.clReply.visibility = View.VISIBLE
            showReply(binding, item.fromUserId, replyVOList[0])
            binding.tvMoreReply.text = String.format(
                BLResUtils.getString(R.string.news_detail_comment_show_all_replaies), replyVOList.size.toString()
            )
        }
    }

    private fun showReply(
        binding: ChatItemCommentListBinding,
        parentUserId: Long?,
        replyBean: ReplyBean,
    ) {
        ImageLoadUtils.showUserHead(
            binding.ivReplyHead.context, replyBean.fromUserAvatar, binding.ivReplyHead
        )
        // Only the name is shown when the reply is to the replier's own message or to the
        // comment's author. Otherwise the row reads "from <reply word> to", with the reply word
        // coloured.
        if (replyBean.fromUserId == replyBean.toUserId || replyBean.toUserId == parentUserId) {
            binding.tvSubCommentName.text = replyBean.fromUserName

        } else {
            // Example: a from-name of length 3 and a reply word of length 5 give highStart 3 and
            // highEnd 9. The span then covers indices 4 to 8, which is exactly the reply word,
            // with both spaces left uncoloured.
            val highStart = replyBean.fromUserName?.length ?: 0
            val replyText = getString(R.string.video_comment_replay_count)
            val highEnd = highStart + 1 + replyText.length
            //创建一个 SpannableStringBuilder对象
            val builder = SpannableStringBuilder()
            builder.append(replyBean.fromUserName ?: "")
            builder.append(" ")
            builder.append(replyText)
            builder.append(" ")
            builder.append(replyBean.toUserName ?: "")
            builder.setSpan(
                ForegroundColorSpan(BLResUtils.getColor(R.color.main_c2)),
                highStart + 1,
                highEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvSubCommentName.text = builder
        }

        binding.ivReplyHead.setOnClickListener {
            PageJumpUtil.openPersonalHomeActivity(OpenPersonalHomeParamBean(replyBean.fromUserId))
        }
        binding.tvSubCommentName.setOnClickListener {
            PageJumpUtil.openPersonalHomeActivity(OpenPersonalHomeParamBean(replyBean.fromUserId))
        }

        // The reply line is hidden only when it has neither text nor images. If it has images, a
        // tip string is added after any text.
        if (TextUtils.isEmpty(replyBean.content) && replyBean.images.isNullOrEmpty()) {
            binding.tvSubCommentContent.visibility = View.GONE
        } else {
            binding.tvSubCommentContent.visibility = View.VISIBLE
            binding.tvSubCommentContent.setText(
                (if (TextUtils.isEmpty(replyBean.content)) "" else replyBean.content) + (if (replyBean.images.isNullOrEmpty()) {
                    ""
                } else {
                    getString(R.string.fxchat_chat_image_msg_tip)
                }))
        }
    }

    private fun showComment(binding: ChatItemCommentListBinding, bean: CommentBean, position: Int) {
        ImageLoadUtils.showUserHead(
            binding.ivCommentHead.context, bean.fromUserAvatar, binding.ivCommentHead
        )

        binding.tvCommentName.text = bean.fromUserName
        // The name's width is capped at the screen width minus 84dp.
        binding.tvCommentName.maxWidth = ScreenUtil.getWidth() - ScreenUtil.dp2px(84f)
        binding.tvCommentName.setOnClickListener {
            PageJumpUtil.openPersonalHomeActivity(OpenPersonalHomeParamBean(bean.fromUserId))
        }

        binding.viewCommentImage.setImageUrls(bean.images, false)
        // Here position is the index of the tapped image, which hides the row position passed to
        // showComment.
        binding.viewCommentImage.onClickListener = { imgList, position ->
            TransfereeUtils.getInstance().showMultipleImage(binding.root.context, imgList as MutableList<String>, position)
        }

        binding.ivCommentHead.setOnClickListener {
            PageJumpUtil.openPersonalHomeActivity(OpenPersonalHomeParamBean(bean.fromUserId))
        }
        binding.ivLike.expendTouchArea(10)
        binding.tvLike.expendTouchArea(10)
        // The like toggles before the listener is told. For example, 0 hits and not liked becomes
        // 1 hit and liked. The listener then gets the comment id, true for comment type, and the
        // new state.
        val likeClick = View.OnClickListener {
            if (!LoginUtil.isLogin()) {
                PageJumpUtil.startLogin(0)
                return@OnClickListener
            } else {
                bean.hits = if (bean.isHits) bean.hits - 1 else bean.hits + 1
                bean.isHits = !bean.isHits
                updateLikeUI(binding, bean)
                mOnActionListener?.onUpdateHit(bean.id.toString(), true, bean.isHits)
            }
        }
        binding.tvLike.setOnClickListener(likeClick)
        binding.ivLike.setOnClickListener(likeClick)

        if (TextUtils.isEmpty(bean.content)) {
            binding.tvCommentContent.visibility = View.GONE
        } else {
            binding.tvCommentContent.visibility = View.VISIBLE
            binding.tvCommentContent.setText(bean.content)
        }
        binding.tvReplyTime.text = TimeUtils.getStr(bean.createTimeStamp)

        updateLikeUI(binding, bean)

        binding.ivReply.setColorFilter(getColor(R.color.font_2))

        binding.tvReply.expendTouchArea()
        binding.ivReply.expendTouchArea()

        // A reply to the comment itself uses the comment id as both toReplyId and parentId, and
        // the author as toUserId. Its first argument is a prompt string formatted with the
        // author's name.
        val replayClick = View.OnClickListener {
            if (!LoginUtil.isLogin()) {
                PageJumpUtil.startLogin(0)
                return@OnClickListener
            }
            val sendReplyParam = SendReplyParam(
                getString(R.string.fxchat_niu_common_reply_user, bean.fromUserName), toReplyId = bean.id.toString(), parentId = bean.id.toString(), toUserId = bean.fromUserId.toString()
            )

            mOnActionListener?.onSendReplyComment(sendReplyParam)
        }
        binding.tvReply.setOnClickListener(replayClick)
        binding.ivReply.setOnClickListener(replayClick)
    }


    /**
     * The count is shown only when it is above zero, and the praise label is shown otherwise. The
     * icon is tinted theme_c0 when liked and main_c2 when not.
     */
    private fun updateLikeUI(binding: ChatItemCommentListBinding, bean: CommentBean) {
        if (bean.hits > 0) {
            binding.tvLike.text = "${bean.hits}"
        } else {
            binding.tvLike.text = getString(R.string.news_detail_comment_praise)
        }

        if (bean.isHits) {
            binding.ivLike.setColorFilter(getColor(R.color.theme_c0))
        } else {
            binding.ivLike.setColorFilter(getColor(R.color.main_c2))
        }
    }

    interface OnActionListener {
        fun onSendComment()
        fun onSendReplyComment(sendReplyParam: SendReplyParam)
        fun onUpdateHit(commentId: String, isCommentType: Boolean, isHit: Boolean)
        fun onShowAllComment(commentBean: CommentBean)
    }
}
