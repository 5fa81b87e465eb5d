/*
 * Renders each question-and-answer entry of an expert list as one row and passes taps, long
 * presses and deletions to a single registered OnExpertAskListener. onBind colours the row by
 * position parity, then fills the question part through showAsk and, when any replies exist, only
 * the first reply through showReply. Both halves keep a translation toggle whose state is written
 * back onto the bean itself, so it lasts while that same bean object is bound again. Deletion is
 * offered only on the signed-in user's own question or reply, via a confirm dialog that highlights
 * the area until the dialog is dismissed.
 */
package com.evretra.bls.market.qa.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemExpertAskBinding
import com.evretra.bls.market.qa.DeleteConfirmDialog
import com.evretra.bls.market.qa.bean.ExpertListBean
import com.evretra.bls.market.qa.bean.ExpertListBean.ExpertBean
import com.evretra.bls.market.qa.bean.ExpertListBean.ExpertBean.AskBean
import com.evretra.bls.market.qa.bean.ExpertListBean.ExpertBean.ReplyBean
import com.evretra.bls.market.qa.bean.ExpertListBean.ExpertBean.UserInfoBean
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.time.TimeUtils
import com.evretra.commonlib.utils.ScreenUtil
import com.luck.picture.transferee.TransfereeUtils

/**
 * Inflates rows with ctx rather than the parent's context, and uses the same ctx for colours,
 * strings, image loading and dialogs.
 */
class ExpertAskAdapter(private val ctx: Context) : BindingAdapter<ExpertBean, MarketItemExpertAskBinding>() {
    /**
     * Every callback is invoked with a safe call, so a null listener just makes taps do nothing.
     */
    var mOnExpertAskListener: OnExpertAskListener? = null

    override fun binding(parent: ViewGroup): MarketItemExpertAskBinding {
        return MarketItemExpertAskBinding.inflate(LayoutInflater.from(ctx), parent, false)
    }

    /**
     * Listeners are set again on every bind, so a recycled row never keeps callbacks for the bean
     * it showed before.
     */
    override fun onBind(
        holder: BindingAdapter.BindingViewHolder<MarketItemExpertAskBinding>,
        position: Int,
        bean: ExpertListBean.ExpertBean,
        payloads: List<Any>,
    ) {
        // Even positions get the tinted colour and odd ones white; showAsk's long-press handler
        // restores this same pair when its dialog closes.
        if (position % 2 == 0) {
            holder.binding.clRoot.setBackgroundColor(ContextCompat.getColor(ctx, R.color.system_1_10))
        } else {
            holder.binding.clRoot.setBackgroundColor(ContextCompat.getColor(ctx, R.color.white))
        }
        showAsk(holder.binding, bean.ask, position)
        // With no replies the reply block is hidden, and its click listener from an earlier bind
        // stays but cannot be reached.
        if (bean.replyList.isEmpty()) {
            holder.binding.clReply.visibility = View.GONE
        } else {
            holder.binding.clReply.visibility = View.VISIBLE
            // Only the first reply is drawn, whatever the list holds.
            showReply(holder.binding, bean.replyList[0], position)
            if (bean.replyList.size > 1) {
                holder.binding.tvMoreReply.visibility = View.VISIBLE
                // The count put into the format string is commentCount, not replyList.size, so
                // with three replies loaded and commentCount 12 the link shows 12.
                val string = ctx.getString(R.string.news_detail_comment_show_all_replaies)
                val format = String.format(string, bean.commentCount)
                holder.binding.tvMoreReply.text = format
                holder.binding.tvMoreReply.setOnClickListener {
                    mOnExpertAskListener?.onAllReplyClick(bean)
                }
            } else {
                holder.binding.tvMoreReply.visibility = View.GONE
            }
            holder.binding.clReply.setOnClickListener {
                mOnExpertAskListener?.onAllReplyClick(bean)
            }
        }

        // Tapping the reply block, the show-all link or the row background all lead to the same
        // onAllReplyClick.
        holder.binding.clRoot.setOnClickListener {
            mOnExpertAskListener?.onAllReplyClick(bean)
        }
    }

    fun setOnExpertAskListener(onExpertAskListener: OnExpertAskListener) {
        mOnExpertAskListener = onExpertAskListener
    }

    /**
     * Lays out one reply: a type 2 reply shows an answer label and the author's name alone, while
     * any other type shows author, reply tip and target name on one line, splitting the width
     * between the two names.
     */
    private fun showReply(binding: MarketItemExpertAskBinding, bean: ReplyBean, position: Int) {
        ImageLoadUtils.showUserHead(ctx, bean.userInfoModel.userHeadImage, bean.userInfoModel.initNickName, binding.rivAnswerIcon)
        if (bean.type == 2) {
            binding.tvAnswerLabel.visibility = View.VISIBLE
            // The label is a single character chosen by app language.
            if (LanguageUtil.isZh()) {
                binding.tvAnswerLabel.text = "答"
            } else {
                binding.tvAnswerLabel.text = "A"
            }

            binding.tvReplyTip.visibility = View.GONE
            binding.tvToName.visibility = View.GONE
            binding.tvToNameIdentity.visibility = View.GONE

            if (bean.userInfoModel.identity == 6) {
                binding.tvAnswerIdentity.visibility = View.VISIBLE
                // Space reserved for the identity badge is its measured text width plus a padding
                // of 12 dp.
                val identityWidth = ScreenUtil.dp2px(48 * 0.25f) + binding.tvAnswerIdentity.paint.measureText(
                    binding.tvAnswerIdentity.text.toString()
                )
                // The name may use the screen width minus 138 dp of fixed margins, minus the badge
                // when it is shown.
                binding.tvAnswerName.maxWidth = ScreenUtil.getWidth() - ScreenUtil.dp2px(23 * 6f) - identityWidth.toInt()
            } else {
                binding.tvAnswerIdentity.visibility = View.GONE
                binding.tvAnswerName.maxWidth = (ScreenUtil.getWidth() - ScreenUtil.dp2px(23 * 6f)).toInt()
            }
            binding.tvAnswerName.text = bean.userInfoModel.nickName
        } else {
            binding.tvAnswerLabel.visibility = View.GONE
            binding.tvReplyTip.visibility = View.VISIBLE
            binding.tvToName.visibility = View.VISIBLE
            binding.tvToNameIdentity.visibility = View.VISIBLE

            // Room shared by the two names; for example, 1080 px wide at density 3 gives 1080 -
            // 414 = 666 px.
            val totalWidth = ScreenUtil.getWidth() - ScreenUtil.dp2px(23 * 6f)
            val identityWidth = ScreenUtil.dp2px(48 * 0.25f) + binding.tvAnswerIdentity.paint.measureText(
                binding.tvAnswerIdentity.text.toString()
            )
            // Width of the reply tip between the names: 12 dp plus its measured text.
            val tvReplyWidth = ScreenUtil.dp2px(12f) + binding.tvReplyTip.paint.measureText(
                binding.tvReplyTip.text
                    .toString()
            )
            if (bean.userInfoModel.identity == 6) {
                binding.tvAnswerIdentity.visibility = View.VISIBLE
                // Each name gets half of what the tip leaves; with 666 px and a 96 px tip that is
                // 285 px, or 185 px if the badge takes 100 px.
                binding.tvAnswerName.maxWidth = ((totalWidth - tvReplyWidth) / 2 - identityWidth).toInt()
            } else {
                binding.tvAnswerIdentity.visibility = View.GONE
                binding.tvAnswerName.maxWidth = ((totalWidth - tvReplyWidth) / 2).toInt()
            }

            if (bean.parentUserInfoModel.identity == 6) {
                binding.tvToNameIdentity.visibility = View.VISIBLE
                // The target's badge width is taken from tvAnswerIdentity's text, so both badges
                // are assumed to have the same text.
                binding.tvToName.maxWidth = ((totalWidth - tvReplyWidth) / 2 - identityWidth).toInt()
            } else {
                binding.tvToNameIdentity.visibility = View.GONE
                binding.tvToName.maxWidth = ((totalWidth - tvReplyWidth) / 2).toInt()
            }
            binding.tvAnswerName.text = bean.userInfoModel.nickName
            binding.tvToName.text = bean.parentUserInfoModel.nickName
        }
        binding.rivAnswerIcon.setOnClickListener {
            mOnExpertAskListener?.onUserClick(bean.userInfoModel)
        }
        binding.tvAnswerName.setOnClickListener {
            mOnExpertAskListener?.onUserClick(bean.userInfoModel)
        }

        // Empty or null content hides the text and its translate toggle together.
        if (TextUtils.isEmpty(bean.content)) {
            binding.tvAnswerContent.visibility = View.GONE
            binding.tvAnswerTranslate.visibility = View.GONE
        } else {
            binding.tvAnswerContent.visibility = View.VISIBLE
            // Each click flips the state: 1 becomes 3, and any other value becomes 1; the row is
            // then redrawn from the new state.
            binding.tvAnswerTranslate.setOnClickListener {
                if (bean.translateState == 1) {
                    bean.translateState = 3
                } else {
                    bean.translateState = 1
                }
                showAnswerContent(binding, bean)
            }
            showAnswerContent(binding, bean)
        }

        if (TextUtils.isEmpty(bean.image)) {
            binding.ivAnswerImage.visibility = View.GONE
        } else {
            binding.ivAnswerImage.visibility = View.VISIBLE
            ImageLoadUtils.showImageView(ctx, bean.image, binding.ivAnswerImage)
            // The viewer gets a one-item list opened at index 0.
            binding.ivAnswerImage.setOnClickListener {
                val urlList = ArrayList<String>()
                urlList.add(bean.image)
                TransfereeUtils.getInstance().showMultipleImage(ctx, urlList, 0)
            }
        }

        binding.tvAnswerTime.text = TimeUtils.getStr(bean.createTime)

        binding.ivReply.setOnClickListener {
            mOnExpertAskListener?.onReplyClick(bean)
        }
        binding.tvReply.setOnClickListener {
            mOnExpertAskListener?.onReplyClick(bean)
        }
        // Long press on one's own reply highlights it and offers deletion
        binding.clReply.setOnLongClickListener { v: View? ->
            if (bean.userInfoModel.uid == LoginUtil.getUserId().toLong()) {
                // The highlight colour follows the same parity as the row background so it stands
                // out on either one.
                if (position % 2 == 0) {
                    binding.clReply.setBackgroundColor(ContextCompat.getColor(ctx, R.color.system_1))
                } else {
                    binding.clReply.setBackgroundColor(ContextCompat.getColor(ctx, R.color.color_F5F5F6))
                }
                // The dialog's callback only reports the reply to the listener; removing it from
                // the list is left to the listener.
                val deleteConfirmDialog = DeleteConfirmDialog(ctx) {
                    mOnExpertAskListener?.onReplyDelete(bean)
                }
                // Dismissal resets the reply block to transparent, not to the row colour.
                deleteConfirmDialog.setOnDismissListener {
                    binding.clReply.setBackgroundColor(Color.TRANSPARENT)
                }
                deleteConfirmDialog.show()
                return@setOnLongClickListener true
            } else {
                // Returning false on someone else's reply leaves the long press unconsumed.
                return@setOnLongClickListener false
            }
        }
    }

    /**
     * State 0 means no translation is offered, so the toggle is hidden; 1 shows the original with
     * the translate label, and any other value shows translateContent with the label for going
     * back.
     */
    private fun showAnswerContent(binding: MarketItemExpertAskBinding, bean: ReplyBean) {
        if (bean.translateState == 0) {
            binding.tvAnswerTranslate.visibility = View.GONE
            binding.tvAnswerContent.setText(bean.content)
        } else {
            binding.tvAnswerTranslate.visibility = View.VISIBLE
            if (bean.translateState == 1) {
                binding.tvAnswerContent.setText(bean.content)
                binding.tvAnswerTranslate.text = ctx.getString(R.string.fx_chat_room_translate_text)
            } else {
                binding.tvAnswerContent.setText(bean.translateContent)
                binding.tvAnswerTranslate.text = ctx.getString(R.string.fx_chat_room_ori_text)
            }
        }
    }

    /**
     * Fills the question half: avatar, a language-dependent question label, name, content with
     * translate toggle, optional image, time, the answer action for experts and long-press
     * deletion.
     */
    private fun showAsk(binding: MarketItemExpertAskBinding, bean: AskBean, position: Int) {
        ImageLoadUtils.showUserHead(ctx, bean.userInfoModel.userHeadImage, bean.userInfoModel.initNickName, binding.rivAskIcon)
        if (LanguageUtil.isZh()) {
            binding.tvAskLabel.text = "问"
        } else {
            binding.tvAskLabel.text = "Q"
        }
        binding.tvAskName.text = bean.userInfoModel.nickName
        // The asker's name may use the screen width minus 84 dp.
        binding.tvAskName.maxWidth = (ScreenUtil.getWidth() - ScreenUtil.dp2px(84f)).toInt()
        binding.rivAskIcon.setOnClickListener {
            mOnExpertAskListener?.onUserClick(bean.userInfoModel)
        }
        binding.tvAskName.setOnClickListener {
            mOnExpertAskListener?.onUserClick(bean.userInfoModel)
        }
        if (TextUtils.isEmpty(bean.content)) {
            binding.tvAskContent.visibility = View.GONE
            binding.tvAskTranslate.visibility = View.GONE
        } else {
            binding.tvAskContent.visibility = View.VISIBLE
            // Same 1 and 3 toggle as for replies, written onto the AskBean.
            binding.tvAskTranslate.setOnClickListener {
                if (bean.translateState == 1) {
                    bean.translateState = 3
                } else {
                    bean.translateState = 1
                }
                showAskContent(binding, bean)
            }
            showAskContent(binding, bean)
        }

        if (TextUtils.isEmpty(bean.image)) {
            binding.ivAskImage.visibility = View.GONE
        } else {
            binding.ivAskImage.visibility = View.VISIBLE
            ImageLoadUtils.showImageView(ctx, bean.image, binding.ivAskImage)
            binding.ivAskImage.setOnClickListener {
                val urlList = ArrayList<String>()
                urlList.add(bean.image)
                TransfereeUtils.getInstance().showMultipleImage(ctx, urlList, 0)
            }
        }

        binding.tvAskTime.text = TimeUtils.getStr(bean.createTime)
        // Only signed-in experts see the answer button and icon, and both report the question
        // through onAnswerClick.
        if (LoginUtil.isExpert()) {
            binding.ivAnswer.visibility = View.VISIBLE
            binding.tvAnswer.visibility = View.VISIBLE
            binding.ivAnswer.setOnClickListener {
                mOnExpertAskListener?.onAnswerClick(bean)
            }
            binding.tvAnswer.setOnClickListener {
                mOnExpertAskListener?.onAnswerClick(bean)
            }
        } else {
            binding.ivAnswer.visibility = View.GONE
            binding.tvAnswer.visibility = View.GONE
        }

        // Long press on one's own question highlights it and offers deletion
        binding.clRoot.setOnLongClickListener { v: View? ->
            if (bean.userInfoModel.uid == LoginUtil.getUserId().toLong()) {
                if (position % 2 == 0) {
                    binding.clRoot.setBackgroundColor(ContextCompat.getColor(ctx, R.color.system_1))
                } else {
                    binding.clRoot.setBackgroundColor(ContextCompat.getColor(ctx, R.color.color_F5F5F6))
                }

                val deleteConfirmDialog = DeleteConfirmDialog(ctx) {
                    mOnExpertAskListener?.onAskDelete(bean)
                }
                // Dismissal puts back the parity colour that onBind set, so the row looks the same
                // whether or not deletion was confirmed.
                deleteConfirmDialog.setOnDismissListener {
                    if (position % 2 == 0) {
                        binding.clRoot.setBackgroundColor(ContextCompat.getColor(ctx, R.color.system_1_10))
                    } else {
                        binding.clRoot.setBackgroundColor(ContextCompat.getColor(ctx, R.color.white))
                    }
                }
                deleteConfirmDialog.show()
                return@setOnLongClickListener true
            } else {
                return@setOnLongClickListener false
            }
        }
    }

    /**
     * Same three-way choice as showAnswerContent, applied to the question views.
     */
    private fun showAskContent(binding: MarketItemExpertAskBinding, bean: AskBean) {
        if (bean.translateState == 0) {
            binding.tvAskTranslate.visibility = View.GONE
            binding.tvAskContent.setText(bean.content)
        } else {
            binding.tvAskTranslate.visibility = View.VISIBLE
            if (bean.translateState == 1) {
                binding.tvAskContent.setText(bean.content)
                binding.tvAskTranslate.text = ctx.getString(R.string.fx_chat_room_translate_text)
            } else {
                binding.tvAskContent.setText(bean.translateContent)
                binding.tvAskTranslate.text = ctx.getString(R.string.fx_chat_room_ori_text)
            }
        }
    }

    /**
     * Callbacks the host screen implements; each one receives the bean behind the tapped view, not
     * a position.
     */
    interface OnExpertAskListener {
        fun onUserClick(bean: UserInfoBean)
        fun onAnswerClick(bean: AskBean)
        fun onAskDelete(bean: AskBean)
        fun onReplyClick(bean: ReplyBean)
        fun onReplyDelete(bean: ReplyBean)
        fun onAllReplyClick(bean: ExpertListBean.ExpertBean)
    }
}
