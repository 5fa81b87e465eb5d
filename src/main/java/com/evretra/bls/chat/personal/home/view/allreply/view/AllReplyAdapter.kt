/*
 * Binds each reply row: the avatar and name open the author's profile, the name line may show whom
 * the reply answers, and content, time and a nine-grid of images are filled in. Tapping like
 * toggles the bean's count and state in place, redraws the row through updateLikeUI and then hands
 * the bean to onLikeClick. Tapping reply builds a SendReplyParam and passes it to
 * showSendReplyCommentAction. parentUserId is read at bind time, and id and
 * showSendReplyCommentAction at click time, so the host sets them on the adapter.
 */
package com.evretra.bls.chat.personal.home.view.allreply.view

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatItemAllReplyBinding
import com.evretra.bls.chat.personal.home.view.editcomment.bean.SendReplyParam
import com.evretra.bls.chat.personal.tradingaccount.tab.comment.bean.ReplyBean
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
import com.galvenia.common.utils.BLResUtils

/**
 * Adapter for the list of all replies to a comment
 */
class AllReplyAdapter(private val onLikeClick: (ReplyBean) -> Unit) :
    BindingAdapter<ReplyBean, ChatItemAllReplyBinding>() {
    /**
     * Compared with each reply's toUserId: a reply of type 2 aimed at any other user shows the
     * author, the reply word and the target user instead of just the author.
     */
    var parentUserId: Long? = null
    /**
     * Sent as toReplyId in every SendReplyParam built here; an empty string is used while it is
     * null.
     */
    var id: String? = null

    var showSendReplyCommentAction: ((sendReplyParam: SendReplyParam) -> Unit)? =
        null

    override fun binding(parent: ViewGroup): ChatItemAllReplyBinding {
        return ChatItemAllReplyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }


    override fun onBind(
        holder: BindingAdapter.BindingViewHolder<ChatItemAllReplyBinding>,
        position: Int,
        item: ReplyBean,
        payloads: List<Any>
    ) {
        bind(item, holder.binding)
    }

    fun bind(bean: ReplyBean, binding: ChatItemAllReplyBinding) {
        ImageLoadUtils.showUserHead(
            binding.ivHead.context,
            bean.fromUserAvatar,
            binding.ivHead
        )
        binding.ivHead.setOnClickListener {
            PageJumpUtil.openPersonalHomeActivity(OpenPersonalHomeParamBean(bean.fromUserId))
        }
        // With fromUserName "Ann" and a five-character reply word, the text is "Ann <word>
        // <toUserName>" and the color span covers indexes 4 to 9, the word alone. A null author
        // name gives length 0, so the span starts at 1.
        if (bean.type == 2 && bean.toUserId != parentUserId) {

            val fromUserNameSize = bean.fromUserName?.length ?: 0
            val video_comment_replay_countSize =
                getString(R.string.video_comment_replay_count).length
            // end of the highlighted word, after the separating space
            val total = fromUserNameSize + 1 + video_comment_replay_countSize
            val spString = SpannableStringBuilder()
            spString.append(bean.fromUserName ?: "")
            spString.append(" ")
            spString.append(getString(R.string.video_comment_replay_count))
            spString.append(" ")
            spString.append(bean.toUserName ?: "")

            spString.setSpan(
                ForegroundColorSpan(BLResUtils.getColor(R.color.main_c2)),
                fromUserNameSize + 1,
                total,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            binding.tvName.text = spString

        } else
            binding.tvName.text = bean.fromUserName

        binding.tvName.setOnClickListener {
            PageJumpUtil.openPersonalHomeActivity(OpenPersonalHomeParamBean(bean.fromUserId))
        }

        val spannableString = SpannableString(bean.content)

        binding.tvContent.setTextEmoji(spannableString)


        // A null createTime is passed to the timestamp parser as an empty string.
        binding.tvTime.text = (bean.createTime ?: "").run {
            val value = BLDateFormat.toTimestamp(this)
            val str = TimeUtils.getStr(value)
            str
        }
        binding.viewNineGridImage.setImageUrls(bean.images, true)
        binding.viewNineGridImage.onClickListener = { imgList, position ->
            TransfereeUtils.getInstance()
                .showMultipleImage(
                    binding.root.context,
                    imgList, position
                )
        }
        updateLikeUI(binding, bean)
        // The toggle is optimistic: the bean is changed and redrawn before onLikeClick runs, so
        // the caller receives the new isHits and hits. Logged-out users are sent to login with
        // nothing changed.
        val listener = View.OnClickListener {
            if (!LoginUtil.isLogin()) {
                PageJumpUtil.startLogin(0)
                return@OnClickListener
            }
            val count = bean.hits
            if (bean.isHits) {
                bean.hits = count - 1
            } else {
                bean.hits = count + 1
            }
            bean.isHits = !(bean.isHits)
            updateLikeUI(binding, bean)

            onLikeClick.invoke(bean)


        }

        // The count text and the icon share one listener, so tapping either toggles the same bean.
        binding.tvLike.expandTouchAreaAndClickListener(listener = listener)
        binding.ivLike.expandTouchAreaAndClickListener(listener = listener)
        setReplyClickListener(binding.tvReply, bean)

        setReplyClickListener(binding.ivReply, bean)

    }

    private fun setReplyClickListener(view: View, bean: ReplyBean) {
        view.setOnClickListener {

            if (!LoginUtil.isLogin()) {
                PageJumpUtil.startLogin(0)
                return@setOnClickListener
            }

            val replyName = getString(R.string.fxchat_niu_common_reply_user, bean.fromUserName)
            // The reply targets this row: parentId is the row's own id and toUserId is its author,
            // while toReplyId comes from the adapter-level id.
            val param = SendReplyParam(
                replyName, toReplyId = id ?: "",
                parentId = bean.id.toString(),
                toUserId = bean.fromUserId.toString()
            )
            // Nothing happens if no handler has been set.
            showSendReplyCommentAction?.invoke(param)

        }

    }

    private fun updateLikeUI(
        binding: ChatItemAllReplyBinding,
        bean: ReplyBean
    ) {
        val count = bean.hits
        // A zero or negative count shows the localized praise label instead of a number; the icon
        // tint follows isHits.
        if (count > 0)
            binding.tvLike.text = "$count"
        else
            binding.tvLike.text = getString(R.string.news_detail_comment_praise)

        if (bean.isHits)
            binding.ivLike.setColorFilter(getColor(R.color.theme_c0))
        else
            binding.ivLike.setColorFilter(getColor(R.color.main_c2))
    }


}
