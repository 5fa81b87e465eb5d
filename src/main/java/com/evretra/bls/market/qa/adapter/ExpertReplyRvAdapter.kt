/*
 * Binds each expert question-and-reply pair into a list row: the reply author's name, avatar and
 * time go at the top, followed by the question and reply texts. Each text shows its content only
 * when its bean's showStatus is 1. Otherwise it shows one of two placeholder strings. When a shown
 * text has an image, ifNeedShowImage appends a clickable marker to it that opens the image in a
 * viewer. autoLink applies the URL pattern to a TextView's current text and swallows any failure.
 */
package com.evretra.bls.market.qa.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemExpertReplyBinding
import com.evretra.bls.market.qa.bean.ExpertAskReplyBean
import com.evretra.bls.market.qa.bean.ExpertAskReplyPageBean
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.adapter.getContext
import com.evretra.bls.uilib.adapter.getString
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.TextViewUtilsKt
import com.evretra.bls.uilib.utils.time.TimeUtils
import com.luck.picture.transferee.TransfereeUtils
import com.galvenia.common.utils.BLResUtils

/*
 * 专家回复列表 Adapter
 */
class ExpertReplyRvAdapter : BindingAdapter<ExpertAskReplyPageBean, MarketItemExpertReplyBinding>() {

    /**
     * attachToParent is false because the RecyclerView adds the row view itself.
     */
    override fun binding(parent: ViewGroup): MarketItemExpertReplyBinding = MarketItemExpertReplyBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )

    override fun onBind(
        holder: BindingViewHolder<MarketItemExpertReplyBinding>,
        position: Int,
        item: ExpertAskReplyPageBean,
        payloads: List<Any>,
    ) {
        val binding = holder.binding

        // Name, avatar and time all come from the reply author, not the asker.
        binding.tvName.text = item.reply?.userInfoModel?.nickName
        ImageLoadUtils.showUserHead(
            holder.getContext(), item.reply?.userInfoModel?.userHeadImage,
            item.reply?.userInfoModel?.initNickName, binding.ivAvatar
        )

        // A missing createTime falls back to the current moment, so the row shows the present
        // time.
        binding.tvTime.text =
            TimeUtils.getStr(item.reply?.createTime ?: System.currentTimeMillis())

        val ask = item.ask
        // The reply is only looked at inside this branch, so a visible reply still gets a
        // placeholder when its question is missing or not visible.
        if (ask != null && ask.showStatus == 1) {
            binding.tvAskContent.text = ask.content
            ifNeedShowImage(binding.ivAskImage, binding.tvAskContent, ask)

            if (item.reply != null && item.reply?.showStatus == 1) {
                binding.tvReplyContent.text = item.reply?.content
                ifNeedShowImage(binding.ivReplyImage, binding.tvReplyContent, item.reply)
            } else {
                // showStatus 0 gives the news_been_off text. A null reply or any other status
                // gives news_been_delete.
                binding.tvReplyContent.text = if (item.reply != null && item.reply?.showStatus == 0) {
                    holder.getString(R.string.news_been_off)
                } else
                    holder.getString(R.string.news_been_delete)
            }


        } else {
            binding.tvAskContent.text = if (item.ask != null && item.ask?.showStatus == 0) {
                holder.getString(R.string.news_been_off)
            } else
                holder.getString(R.string.news_been_delete)

            binding.tvReplyContent.text = if (item.reply != null && item.reply?.showStatus == 0) {
                holder.getString(R.string.news_been_off)
            } else
                holder.getString(R.string.news_been_delete)
        }


    }

    /**
     * Appends to the TextView's existing text, so callers must set the content first. For example,
     * content "Hi" plus a 4-character marker gives a span over 2..6.
     */
    private fun ifNeedShowImage(iv: ImageView, tv: TextView, bean: ExpertAskReplyBean?) {

        if (!bean?.image.isNullOrBlank()) {
            val contentTxt = BLResUtils.getString(R.string.video_comment_image)
            SpannableStringBuilder(tv.text).apply {
                append(contentTxt)
                setSpan(
                    BlClickableSpan {
                        // The image URL opens in the viewer, with iv passed as the bound view.
                        TransfereeUtils.getInstance().showSingleImageBindView(iv.context, bean?.image, iv)
                    },
                    length - contentTxt.length,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tv.text = this
            }
        }
    }

    private fun autoLink(tv: TextView) {
        // Any exception is printed and swallowed, leaving the text as it was.
        try {
            val sp = tv.text
            TextViewUtilsKt.setContentHttpPattern(tv, sp)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Forwards span clicks to the given listener.
     */
    class BlClickableSpan(private val mListener: View.OnClickListener) : ClickableSpan(),
        View.OnClickListener {

        //执行点击事件
        override fun onClick(v: View) {
            mListener.onClick(v)
        }

        /**
         * super is not called, so the link color and underline are both skipped and the text keeps
         * the TextView's own paint.
         */
        override fun updateDrawState(ds: TextPaint) {
            //去除下划线
            ds.isUnderlineText = false
        }
    }
}
