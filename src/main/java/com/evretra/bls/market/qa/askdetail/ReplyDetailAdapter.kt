/*
 * Renders a question thread in a RecyclerView as three kinds of rows: one question card, a
 * reply-count header and reply rows, picked by each item's replyType. onBindViewHolder casts the
 * item to the matching bean and passes it to showAsk, showReplyCount or showReply. Those methods
 * fill the row's view binding and wire click listeners that only forward events to an optional
 * OnReplyDetailListener. The translate toggle writes translateState back onto the bean, so a
 * rebound row shows the same text again. A long press on a question or reply owned by the
 * logged-in user opens a delete confirmation and tints the row until the dialog is dismissed.
 */
package com.evretra.bls.market.qa.askdetail

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemReplyAskBinding
import com.evretra.bls.market.databinding.MarketItemReplyCountBinding
import com.evretra.bls.market.databinding.MarketItemReplyReplyBinding
import com.evretra.bls.market.qa.DeleteConfirmDialog
import com.evretra.bls.market.qa.bean.ExpertListBean.ExpertBean.AskBean
import com.evretra.bls.market.qa.bean.ExpertListBean.ExpertBean.ReplyBean
import com.evretra.bls.market.qa.bean.ExpertListBean.ExpertBean.UserInfoBean
import com.evretra.bls.market.qa.bean.ReplyCountBean
import com.evretra.bls.market.qa.bean.ReplyItem
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.time.TimeUtils
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter
import com.evretra.commonlib.utils.ScreenUtil
import com.luck.picture.transferee.TransfereeUtils

/**
 * ctx is used for inflating layouts, loading images, reading strings and colors, and building
 * dialogs; the rows come from the inherited datas list.
 */
class ReplyDetailAdapter(private val ctx: Context) :
    ListDataAdapter<RecyclerView.ViewHolder, ReplyItem>() {
    /**
     * Stays null until setOnReplyDetailListener is called, and every click handler checks for null
     * first, so clicks before that do nothing.
     */
    private var mOnReplyDetailListener: OnReplyDetailListener? = null

    /**
     * The adapter never deletes, answers or navigates by itself; it only reports the tapped user,
     * question or reply through these callbacks.
     */
    interface OnReplyDetailListener {
        fun onUserClick(user: UserInfoBean)
        fun onAnswerClick(ask: AskBean)
        fun onReplyClick(reply: ReplyBean)
        fun onReplyDelete(reply: ReplyBean)
        fun onAskDelete(ask: AskBean)
    }

    /**
     * The view type is the item's replyType as is, so it must match the bean class that
     * onBindViewHolder casts to.
     */
    override fun getItemViewType(position: Int): Int {
        return datas[position].replyType
    }

    /**
     * Only 0 and 1 get their own layouts; every other value, including unknown ones, falls through
     * to the reply layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val binding = MarketItemReplyAskBinding.inflate(LayoutInflater.from(ctx), parent, false)
                return ReplyAskViewHolder(binding.getRoot())
            }
            1 -> {
                val binding = MarketItemReplyCountBinding.inflate(LayoutInflater.from(ctx), parent, false)
                return ReplyCountViewHolder(binding.getRoot())
            }
            else -> {
                val binding = MarketItemReplyReplyBinding.inflate(LayoutInflater.from(ctx), parent, false)
                return ReplyReplyViewHolder(binding.getRoot())
            }
        }
    }

    /**
     * The casts rely on replyType 0 always being an AskBean and 1 always a ReplyCountBean; any
     * other type is treated as a ReplyBean, and a mismatch throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = datas[position]

        if (item.replyType == 0) {
            val vh = holder as ReplyAskViewHolder
            val ask: AskBean = item as AskBean
            showAsk(vh, ask)
        } else if (item.replyType == 1) {
            val vh = holder as ReplyCountViewHolder
            val count: ReplyCountBean = item as ReplyCountBean
            showReplyCount(vh, count)
        } else {
            val vh = holder as ReplyReplyViewHolder
            val reply: ReplyBean = item as ReplyBean
            showReply(vh, reply)
        }
    }

    fun setOnReplyDetailListener(l: OnReplyDetailListener) {
        mOnReplyDetailListener = l
    }

    /**
     * A reply of type 2 is drawn as an answer with a label and only the author's name; any other
     * type shows the author, the reply tip and the name being replied to. In both cases the name
     * widths are capped so the badges and tip still fit on one row.
     */
    private fun showReply(holder: ReplyReplyViewHolder, reply: ReplyBean) {
        ImageLoadUtils.showUserHead(ctx, reply.userInfoModel.userHeadImage, reply.userInfoModel.initNickName, holder.binding.rivAnswerIcon)
        if (reply.type == 2) {
            holder.binding.tvAnswerLabel.visibility = (View.VISIBLE)

            // The label is a single character, chosen by the app language.
            if (LanguageUtil.isZh()) {
                holder.binding.tvAnswerLabel.setText("答")
            } else {
                holder.binding.tvAnswerLabel.setText("A")
            }
            holder.binding.tvReplyTip.visibility = (View.GONE)
            holder.binding.tvToName.visibility = (View.GONE)
            holder.binding.tvToNameIdentity.visibility = (View.GONE)
            // Identity 6 shows a badge after the name, and the badge's width (12dp plus its
            // measured text) comes off the name's cap. For example, a 1080px screen at density 3
            // with 60px of badge text gives 1080 - 252 - (36 + 60) = 732px.
            if (reply.userInfoModel.identity == 6) {
                holder.binding.tvAnswerIdentity.visibility = (View.VISIBLE)

                val identityWidth =
                    ScreenUtil.dp2px(12f) + holder.binding.tvAnswerIdentity.paint.measureText(
                        holder.binding.tvAnswerIdentity.text.toString()
                    )
                holder.binding.tvAnswerName.maxWidth = (ScreenUtil.getWidth() - ScreenUtil.dp2px(84.0f) - identityWidth.toInt())
            } else {
                holder.binding.tvAnswerIdentity.visibility = (View.GONE)
                holder.binding.tvAnswerName.maxWidth = (ScreenUtil.getWidth() - ScreenUtil.dp2px(84.0f))
            }
            holder.binding.tvAnswerName.setText(reply.userInfoModel.nickName)
        } else {
            holder.binding.tvAnswerLabel.visibility = (View.GONE)
            holder.binding.tvReplyTip.visibility = (View.VISIBLE)
            holder.binding.tvToName.visibility = (View.VISIBLE)
            holder.binding.tvToNameIdentity.visibility = (View.VISIBLE)

            // The usable width is the screen width minus a fixed 84dp.
            val screenWidth = ScreenUtil.getWidth() - ScreenUtil.dp2px(84.0f)
            // The badge width is measured from tvAnswerIdentity's text and used for both names, so
            // both badges are assumed to be the same size.
            val spaceWidth = ScreenUtil.dp2px(12.0f) + holder.binding.tvAnswerIdentity.paint.measureText(
                holder.binding.tvAnswerIdentity.text.toString()
            )
            // The tip's width is its measured text plus 12dp, and it is taken off the row before
            // the rest is halved.
            val textWidth =
                ScreenUtil.dp2px(12.0f) + holder.binding.tvReplyTip.paint.measureText(
                    holder.binding.tvReplyTip.text.toString()
                )
            // The width left beside the reply tip is split between the two names
            if (reply.userInfoModel.identity == 6) {
                holder.binding.tvAnswerIdentity.visibility = (View.VISIBLE)
                // Example: 828px usable width and a 126px tip give (828 - 126) / 2 = 351px per
                // name; with a 96px badge the name gets 255px.
                holder.binding.tvAnswerName.maxWidth = ((screenWidth - textWidth) / 2 - spaceWidth).toInt()
            } else {
                holder.binding.tvAnswerIdentity.visibility = (View.GONE)
                holder.binding.tvAnswerName.maxWidth = ((screenWidth - textWidth) / 2).toInt()
            }
            if (reply.parentUserInfoModel.identity == 6) {
                holder.binding.tvToNameIdentity.visibility = (View.VISIBLE)
                holder.binding.tvToName.maxWidth = ((screenWidth - textWidth) / 2 - spaceWidth).toInt()
            } else {
                holder.binding.tvToNameIdentity.visibility = (View.GONE)
                holder.binding.tvToName.maxWidth = ((screenWidth - textWidth) / 2).toInt()
            }
            holder.binding.tvAnswerName.setText(reply.userInfoModel.nickName)
            holder.binding.tvToName.setText(reply.parentUserInfoModel.nickName)
        }
        // Both the avatar and the name report the reply's author, not the user being replied to.
        holder.binding.rivAnswerIcon.setOnClickListener(View.OnClickListener {
            if (mOnReplyDetailListener != null) {
                mOnReplyDetailListener!!.onUserClick(reply.userInfoModel)
            }
        })
        holder.binding.tvAnswerName.setOnClickListener(View.OnClickListener {
            if (mOnReplyDetailListener != null) {
                mOnReplyDetailListener!!.onUserClick(reply.userInfoModel)
            }
        })
        // With no text, both the content and its translate toggle are hidden, so the toggle never
        // shows without text.
        if (TextUtils.isEmpty(reply.content)) {
            holder.binding.tvAnswerContent.visibility = (View.GONE)
            holder.binding.tvAnswerTranslate.visibility = (View.GONE)
        } else {
            holder.binding.tvAnswerContent.visibility = (View.VISIBLE)
            // The state is stored on the bean rather than in the holder, so a recycled row shows
            // the same language when bound again; showAnswerContent redraws at once without
            // notifying the adapter. Any state other than 1, such as 3, goes back to 1.
            holder.binding.tvAnswerTranslate.setOnClickListener(View.OnClickListener {
                // Toggle between the original text (1) and the translation (3)
                if (reply.translateState == 1) {
                    reply.translateState = 3
                } else {
                    reply.translateState = 1
                }
                showAnswerContent(holder.binding, reply)
            })
            showAnswerContent(holder.binding, reply)
        }
        // A reply has at most one image, so the viewer is opened with a one-element list at index
        // 0.
        if (TextUtils.isEmpty(reply.image)) {
            holder.binding.ivAnswerImage.visibility = (View.GONE)
        } else {
            holder.binding.ivAnswerImage.visibility = (View.VISIBLE)
            ImageLoadUtils.showImageView(ctx, reply.image, holder.binding.ivAnswerImage)
            holder.binding.ivAnswerImage.setOnClickListener(View.OnClickListener {
                val urls = ArrayList<String?>()
                urls.add(reply.image)
                TransfereeUtils.getInstance().showMultipleImage(
                    ctx,
                    urls,
                    0
                )
            })
        }
        // The creation time is passed to TimeUtils.getStr as is and the result is shown as text.
        holder.binding.tvAnswerTime.text = TimeUtils.getStr(reply.createTime)

        // The icon and the text label both send the same reply to onReplyClick.
        holder.binding.ivReply.setOnClickListener(View.OnClickListener {
            if (mOnReplyDetailListener != null) {
                mOnReplyDetailListener!!.onReplyClick(reply)
            }
        })
        holder.binding.tvReply.setOnClickListener(View.OnClickListener {
            if (mOnReplyDetailListener != null) {
                mOnReplyDetailListener!!.onReplyClick(reply)
            }
        })
        // Only the author's own reply, where uid equals the logged-in id converted to Long, reacts
        // to a long press. Returning false for other replies leaves the event unconsumed. The gray
        // tint marks the row while the dialog is open, and the dismiss listener puts back white
        // however the dialog closes.
        holder.binding.clRoot.setOnLongClickListener(View.OnLongClickListener {
            if (reply.userInfoModel.uid == LoginUtil.getUserId().toLong()) {
                holder.binding.clRoot.setBackgroundColor(ContextCompat.getColor(ctx, R.color.color_EDEEF0))
                // The lambda given to the dialog forwards the reply to onReplyDelete; the adapter
                // does not remove the row itself.
                val dialog = DeleteConfirmDialog(ctx) {
                    if (mOnReplyDetailListener != null) {
                        mOnReplyDetailListener!!.onReplyDelete(reply)
                    }
                }
                dialog.setOnDismissListener(DialogInterface.OnDismissListener { holder.binding.clRoot.setBackgroundColor(ContextCompat.getColor(ctx, R.color.white)) })
                dialog.show()
                return@OnLongClickListener true
            } else {
                return@OnLongClickListener false
            }
        })
    }

    /**
     * State 0 shows the original text and hides the toggle. State 1 shows the original with the
     * toggle labelled for translating. Any other value shows translateContent with the toggle
     * labelled for the original, so state 3 displays the translation.
     */
    private fun showAnswerContent(binding: MarketItemReplyReplyBinding, reply: ReplyBean) {
        if (reply.translateState == 0) {
            binding.tvAnswerContent.setText(reply.content)
            binding.tvAnswerTranslate.visibility = View.GONE
        } else {
            binding.tvAnswerTranslate.visibility = View.VISIBLE
            if (reply.translateState == 1) {
                binding.tvAnswerContent.text = reply.content
                binding.tvAnswerTranslate.text = ctx.getString(R.string.fx_chat_room_translate_text)
            } else {
                binding.tvAnswerContent.text = reply.translateContent
                binding.tvAnswerTranslate.text = ctx.getString(R.string.fx_chat_room_ori_text)
            }
        }
    }

    /**
     * The format string takes the count as a string argument; for example, a replyCount of 5 fills
     * in "5".
     */
    private fun showReplyCount(holder: ReplyCountViewHolder, count: ReplyCountBean) {
        val value = String.format(
            ctx.getString(R.string.news_detail_comment_with_replay_count),
            count.replyCount.toString()
        )
        holder.binding.tvReplyCount.text = value
    }

    /**
     * Shows the question the same way showReply shows an answer, but with a fixed question label,
     * no width caps and answer buttons that depend on the role.
     */
    private fun showAsk(holder: ReplyAskViewHolder, ask: AskBean) {
        ImageLoadUtils.showUserHead(ctx, ask.userInfoModel.userHeadImage, ask.userInfoModel.initNickName, holder.binding.rivAskIcon)

        // The question label is one character, chosen by the app language, like the answer label.
        if (LanguageUtil.isZh()) {
            holder.binding.tvAskLabel.setText("问")
        } else {
            holder.binding.tvAskLabel.setText("Q")
        }
        holder.binding.tvAskName.text = ask.userInfoModel.nickName
        holder.binding.rivAskIcon.setOnClickListener(View.OnClickListener {
            if (mOnReplyDetailListener != null) {
                mOnReplyDetailListener!!.onUserClick(ask.userInfoModel)
            }
        })
        holder.binding.tvAskName.setOnClickListener(View.OnClickListener {
            if (mOnReplyDetailListener != null) {
                mOnReplyDetailListener!!.onUserClick(ask.userInfoModel)
            }
        })
        // Same rule as for replies: with no text, both the text and its translate toggle are
        // hidden.
        if (TextUtils.isEmpty(ask.content)) {
            holder.binding.tvAskContent.visibility = (View.GONE)
            holder.binding.tvAskTranslate.visibility = (View.GONE)
        } else {
            holder.binding.tvAskContent.visibility = (View.VISIBLE)
            // The state is written onto the AskBean, so the chosen language survives recycling;
            // any value other than 1 goes back to 1.
            holder.binding.tvAskTranslate.setOnClickListener(View.OnClickListener {
                // Toggle between the original text (1) and the translation (3)
                if (ask.translateState == 1) {
                    ask.translateState = 3
                } else {
                    ask.translateState = 1
                }
                showAskContent(holder.binding, ask)
            })
            showAskContent(holder.binding, ask)
        }
        // A question has at most one image, shown in the viewer at index 0.
        if (TextUtils.isEmpty(ask.image)) {
            holder.binding.ivAskImage.visibility = (View.GONE)
        } else {
            holder.binding.ivAskImage.visibility = (View.VISIBLE)
            ImageLoadUtils.showImageView(ctx, ask.image, holder.binding.ivAskImage)
            holder.binding.ivAskImage.setOnClickListener(View.OnClickListener {
                val urls = ArrayList<String?>()
                urls.add(ask.image)
                TransfereeUtils.getInstance().showMultipleImage(
                    ctx,
                    urls,
                    0
                )
            })
        }
        holder.binding.tvAskTime.text = TimeUtils.getStr(ask.createTime)

        // Only users for whom LoginUtil.isExpert is true see the answer actions. Both the icon and
        // the label send the same question to onAnswerClick.
        val isExpert = LoginUtil.isExpert()

        if (isExpert) {
            holder.binding.ivAnswer.visibility = (View.VISIBLE)
            holder.binding.tvAnswer.visibility = (View.VISIBLE)
            holder.binding.ivAnswer.setOnClickListener(View.OnClickListener {
                if (mOnReplyDetailListener != null) {
                    mOnReplyDetailListener!!.onAnswerClick(ask)
                }
            })
            holder.binding.tvAnswer.setOnClickListener(View.OnClickListener {
                if (mOnReplyDetailListener != null) {
                    mOnReplyDetailListener!!.onAnswerClick(ask)
                }
            })
        } else {
            // For other users the actions are hidden, and the listeners from an earlier bind stay
            // attached to the hidden views.
            holder.binding.ivAnswer.visibility = (View.GONE)
            holder.binding.tvAnswer.visibility = (View.GONE)
        }

        // The same owner check as for replies: only the logged-in author's question can be
        // long-pressed, which tints the row and offers onAskDelete until the dialog is dismissed.
        holder.binding.clRoot.setOnLongClickListener(View.OnLongClickListener {
            if (ask.userInfoModel.uid == LoginUtil.getUserId().toLong()) {
                holder.binding.clRoot.setBackgroundColor(ContextCompat.getColor(ctx, R.color.color_EDEEF0))
                val dialog = DeleteConfirmDialog(ctx) {
                    if (mOnReplyDetailListener != null) {
                        mOnReplyDetailListener!!.onAskDelete(ask)
                    }
                }
                dialog.setOnDismissListener(DialogInterface.OnDismissListener { holder.binding.clRoot.setBackgroundColor(ContextCompat.getColor(ctx, R.color.white)) })
                dialog.show()
                return@OnLongClickListener true
            } else {
                return@OnLongClickListener false
            }
        })
    }

    /**
     * Uses the same state rules as showAnswerContent: 0 shows the original with no toggle, 1 shows
     * the original, and anything else shows translateContent.
     */
    private fun showAskContent(binding: MarketItemReplyAskBinding, ask: AskBean) {
        if (ask.translateState == 0) {
            binding.tvAskTranslate.visibility = View.GONE
            binding.tvAskContent.setText(ask.content)
        } else {
            binding.tvAskTranslate.visibility = View.VISIBLE
            if (ask.translateState == 1) {
                binding.tvAskContent.text = ask.content
                binding.tvAskTranslate.text = ctx.getString(R.string.fx_chat_room_translate_text)
            } else {
                binding.tvAskContent.text = ask.translateContent
                binding.tvAskTranslate.text = ctx.getString(R.string.fx_chat_room_ori_text)
            }
        }
    }

    /**
     * Each holder binds the view that onCreateViewHolder inflated, so the binding's fields point
     * at that row's views.
     */
    inner class ReplyReplyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val binding = MarketItemReplyReplyBinding.bind(itemView)
    }

    /**
     * This holder is private because only this adapter creates and binds count rows.
     */
    private inner class ReplyCountViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val binding = MarketItemReplyCountBinding.bind(itemView)
    }

    inner class ReplyAskViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val binding = MarketItemReplyAskBinding.bind(itemView)
    }
}
