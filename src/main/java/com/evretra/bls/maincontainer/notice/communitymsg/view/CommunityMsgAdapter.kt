/*
 * Renders notification items in a RecyclerView, each with a title and icon chosen by type, a time
 * and a description. When an item lists highlight texts, the description becomes a SpannableString
 * whose matching ranges are coloured and clickable. A click opens a personal home page for the
 * sender or the receiver, chosen by which text was tapped. setItems replaces the rows and addItems
 * appends to them.
 */
package com.evretra.bls.maincontainer.notice.communitymsg.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.maincontainer.databinding.MaincontainerItemCommunityMsgBinding
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.entity.OpenPersonalHomeParamBean
import com.evretra.bls.uilib.entity.main.CommunityMsgItemBean
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.ext.getColor
import com.evretra.bls.uilib.utils.ext.getString

/**
 * 社区消息
 */
class CommunityMsgAdapter : RecyclerView.Adapter<CommunityMsgAdapter.ViewHolder>() {

    /**
     * Backs getItemCount and onBindViewHolder, and is changed only through setItems and addItems.
     */
    private var items = mutableListOf<CommunityMsgItemBean>()

    /**
     * Clears before adding, so a null list leaves the adapter empty; notifyDataSetChanged then
     * redraws every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: List<CommunityMsgItemBean>?) {
        items.clear()
        if (newItems != null) {
            items.addAll(newItems)
        }
        notifyDataSetChanged()
    }

    fun addItems(moreItems: List<CommunityMsgItemBean>?) {
        // A null page is ignored and nothing is notified.
        if(moreItems==null){
            return
        }
        val size = this.items.size
        this.items.addAll(moreItems)
        // Inserts at the old size: with 20 rows and 20 more, rows 20 to 39 are announced as new.
        notifyItemRangeInserted(size, moreItems.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MaincontainerItemCommunityMsgBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(
        private val binding: MaincontainerItemCommunityMsgBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(bean: CommunityMsgItemBean) {
            binding.tvTitle.text = getTitleText(bean)
            binding.ivIcon.setBackgroundResource(getIcon(bean))
            binding.tvTime.text = bean.createTime.orEmpty()

            // 重置点击事件
            binding.tvDes.setOnClickListener(null)

            // Holders are reused, so the text is set again on every bind: highlighted items get
            // spans and all others get the raw content.
            binding.tvDes.apply {
                text = bean.processedContent
            // Offsets are searched in content, so highlights need it; without content, or with no
            // highlight texts, the plain content is shown.
            if (bean.highlightTexts.isNotEmpty() && bean.content != null) {
                setupHighlightText(bean, bean.highlightTexts)
            } else {
                text = bean.content
            }
            }

        }

        /**
         * Builds the spans over processedContent, but each offset is found in content, so a
         * highlight must sit at the same position in both texts. indexOf finds only the first
         * occurrence. For content "Amy liked your post" and highlight "Amy", the range is 0 to 3.
         */
        private fun setupHighlightText(bean:CommunityMsgItemBean,highlightTexts: List<String>) {
            val fullText = bean.processedContent
            val spannable = SpannableString(fullText)

            highlightTexts.forEach { text ->
                val startIndex = bean.content?.indexOf(text) ?: -1

                if (startIndex != -1 && text.isNotEmpty()) {
                    val endIndex = startIndex + text.length

                    // 创建颜色跨度
                    val colorSpan = ForegroundColorSpan(getColor(com.evretra.bls.uilib.R.color.main_c2))

                    spannable.setSpan(
                        colorSpan,
                        startIndex,
                        endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // Taps are routed by the highlight text itself, and updateDrawState removes
                    // the default underline.
                    spannable.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            handleHighlightClick(bean,text)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                        }
                    }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            binding.tvDes.apply {
                setText(spannable)
                // LinkMovementMethod lets the ClickableSpans receive taps, and the transparent
                // highlight colour hides the press tint.
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
            }
        }

        // 点击处理逻辑
        private fun handleHighlightClick(bean:CommunityMsgItemBean,text: String) {
            // Branches are tried in order and the first match wins. In every branch nothing opens
            // when the user id is missing or not numeric.
            when {
                text.startsWith("#") -> {
                    // Texts starting with # are matched against the account numbers by
                    // containment. The two checks are independent and each opens the simple page.
                    if (bean.accountNum != null && text.contains(bean.accountNum!!)) {
                        bean.fromUserId?.toLongOrNull()?.let {
                            openPersonalPageScene(it,bean.accountNum?.replaceFirst("#",""), true)
                        }
                    }
                    if (bean.toAccountNum != null && text.contains(bean.toAccountNum!!)) {
                        bean.toUserId?.toLongOrNull()?.let {
                            openPersonalPageScene(it,bean.toAccountNum?.replaceFirst("#",""), true)
                        }
                    }
                }

                // Matches on a name open the full page (isSimple false) for the receiver or the
                // sender.
                text == bean.toUsernameAccountNum -> {
                    (bean.toUserId)?.toLongOrNull()?.let {
                        openPersonalPageScene(it,bean.toAccountNum?.replaceFirst("#",""), false)
                    }
                }

                text == bean.fromUsernameAccountNum -> {
                    (bean.fromUserId)?.toLongOrNull()?.let {
                        openPersonalPageScene(it,bean.accountNum?.replaceFirst("#",""), false)
                    }
                }

                text == bean.fromUsername -> {
                    (bean.fromUserId)?.toLongOrNull()?.let {
                        openPersonalPageScene(it, bean.accountNum?.replaceFirst("#",""),false)
                    }
                }
            }
        }

        /**
         * accountNum arrives with its first # removed and is parsed to Long, so "#12345" gives
         * 12345 and any non-numeric value gives null.
         */
        private fun openPersonalPageScene(userId:Long,accountNum:String?,isSimple:Boolean){
            PageJumpUtil.openPersonalHomeActivity(
                OpenPersonalHomeParamBean(
                    userId = userId,
                    accountNum = accountNum?.toLongOrNull(),
                    isSimple = isSimple
                )
            )
        }

        /**
         * Types 3 and 4 share an icon, and any other type yields 0, which clears the background.
         */
        private fun getIcon(bean: CommunityMsgItemBean) : Int{
            return when(bean.type){
                1 -> R.drawable.fxchat_niu_ic_notice_community
                2 -> R.drawable.fxchat_niu_ic_notice_liquidation
                3 -> R.drawable.fxchat_niu_ic_notice_subscription
                4 -> R.drawable.fxchat_niu_ic_notice_subscription
                else -> 0
            }
        }

        /**
         * Unknown types get an empty title.
         */
        private fun getTitleText(bean: CommunityMsgItemBean) : String{
            return when(bean.type){
                1 -> getString(R.string.fx_niu_community_notice)
                2 -> getString(R.string.fx_niu_liquidate_notice)
                3 -> getString(R.string.fx_niu_subscribe_notice)
                4 -> getString(R.string.fxchat_mine_subscription_my)
                else -> ""
            }
        }
    }
}
