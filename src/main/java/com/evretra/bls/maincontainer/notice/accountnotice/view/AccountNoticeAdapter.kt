/*
 * Shows account notices in a RecyclerView. Each row has a title, an icon, a time and a description
 * in which account numbers and names are clickable links. The adapter owns the item list and a set
 * of expanded row positions, and each bind passes the row's bean, its expanded flag and a callback
 * that flips that position in the set and rebinds the row. The holder splits by notice type: type
 * 4 builds a trade report text ending in a click-to-view link, and every other type links all
 * matches of the bean's account and name fields and can fold the text to MAX_LINE lines. Clicks on
 * links resolve to a user and an account and open a page through PageJumpUtil.
 */
package com.evretra.bls.maincontainer.notice.accountnotice.view

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.maincontainer.databinding.MaincontainerItemCommunityMsgBinding
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.constants.TradingNotifyType
import com.evretra.bls.uilib.entity.OpenPersonalHomeParamBean
import com.evretra.bls.uilib.entity.main.AccountNoticeItemBean
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.ext.getColor
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.ext.orZero

class AccountNoticeAdapter : RecyclerView.Adapter<AccountNoticeAdapter.ViewHolder>() {
    /**
     * Backing list, replaced by setItems and appended to by addItems.
     */
    private val items = mutableListOf<AccountNoticeItemBean>()

    fun setItems(newItems: List<AccountNoticeItemBean>?) {
        // Expanded state is keyed by position, so it is cleared together with the list; otherwise
        // a new list would show rows expanded at the old positions.
        items.clear()
        expandedPositions.clear()
        if (newItems != null) items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun addItems(moreItems: List<AccountNoticeItemBean>?) {
        // A null page adds nothing and sends no notification; existing positions do not move, so
        // expandedPositions is kept.
        if (moreItems == null) return
        val start = items.size
        items.addAll(moreItems)
        // Only the appended range is announced: 10 items plus 5 more inserts positions 10 to 14.
        notifyItemRangeInserted(start, moreItems.size)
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
        // The lambda captures this bind's position, so a toggle updates the set for that row and
        // rebinds only it through notifyItemChanged.
        holder.bind(
            bean = items[position],
            isExpanded = expandedPositions.contains(position),
            onToggleExpand = {
                if (it) {
                    expandedPositions.add(position)
                } else {
                    expandedPositions.remove(position)
                }
                notifyItemChanged(position)
            }
        )
    }

    override fun getItemCount() = items.size

    class ViewHolder(private val binding: MaincontainerItemCommunityMsgBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            bean: AccountNoticeItemBean,
            isExpanded: Boolean,
            onToggleExpand: (Boolean) -> Unit
        ) {
            binding.tvTitle.text = getTitleText(bean)
            binding.ivIcon.setImageResource(getIcon(bean))
            binding.tvTime.text = bean.createTime
            // Holders are recycled, so the type 4 branch undoes what setupExpandView may have left
            // from an earlier binding: the line cap, a visible toggle and its click listener.
            if (bean.type != 4) {
                setupAccountContent(bean)
                setupExpandView(isExpanded, onToggleExpand)
            } else {
                binding.tvDes.maxLines = Int.MAX_VALUE
                binding.tvExpand.visibility = View.GONE
                binding.tvExpand.setOnClickListener(null)
                setupTradeReportContent(bean)
            }
        }

        //处理交易报告(type=4)的内容
        private fun setupTradeReportContent(bean: AccountNoticeItemBean) {
            // A null content becomes empty text, so only the label is shown.
            val content = bean.content ?: ""
            val clickLabel = getString(R.string.fxchat_mine_click_to_view)
            // The label follows the content after one space; with a three-character content the
            // label starts at index 4, which is where clickStart lands below.
            val fullText = "$content $clickLabel"
            val spannable = SpannableString(fullText)

            //处理content中的高亮账号
            val accountNum = bean.accountNum
            if (accountNum != null) {
                // Only the first occurrence of the account number in content is linked; content
                // sits at the start of fullText, so its indices are also valid in the spannable.
                val start = content.indexOf(accountNum)
                if (start >= 0) {
                    val end = start + accountNum.length
                    spannable.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // A tap on the account number opens the operator's page with
                            // isAccountNum true.
                            openPersonalHomeActivity(bean.userId, bean.originAccountNum, true)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = true
                            ds.color = getColor(R.color.main_c1)
                            ds.typeface = Typeface.DEFAULT_BOLD
                        }
                    }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            //处理点击查看链接
            val clickStart = fullText.indexOf(clickLabel)
            // clickStart is the first occurrence of the label anywhere in fullText.
            val clickEnd = clickStart + clickLabel.length
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openGrandDetailActivity(bean)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = getColor(R.color.theme_c0)
                }
            }, clickStart, clickEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // ClickableSpan only receives taps when the TextView uses a link movement method; the
            // transparent highlight hides the selection color shown while a link is pressed.
            binding.tvDes.movementMethod = LinkMovementMethod.getInstance()
            binding.tvDes.highlightColor = Color.TRANSPARENT
            binding.tvDes.text = spannable
        }

        //高亮账号和昵称
        //处理非交易报告(type!=4)的内容
        private fun setupAccountContent(bean: AccountNoticeItemBean) {
            val text = bean.content ?: ""
            val spannable = SpannableString(text)

            //需要高亮的关键词列表（多账号时取所有可能的匹配）
            val highlightTexts = listOfNotNull(
                bean.accountNum,
                bean.username,
                bean.toAccountNum,
                bean.to_accountNum_username,
                bean.to_username_accountNum
            )

            //遍历所有需要高亮的文本，取每个文本的所有出现位置
            highlightTexts.forEach { highlight ->
                //使用正则匹配所有出现位置
                Regex(Regex.escape(highlight)).findAll(text).forEach { matchResult ->
                    val start = matchResult.range.first
                    // range.last is inclusive while setSpan takes an exclusive end: a match of
                    // "ab" at 3..4 gives a span from 3 to 5.
                    val end = matchResult.range.last + 1 // 确保包含最后一个字符
                    spannable.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // The matched text, not the span's position, decides which user's page
                            // opens.
                            handleHighlightClick(bean, highlight)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = true
                            ds.color = getColor(R.color.main_c1)
                            ds.typeface = Typeface.DEFAULT_BOLD
                        }
                    }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            binding.tvDes.movementMethod = LinkMovementMethod.getInstance()
            binding.tvDes.highlightColor = Color.TRANSPARENT
            binding.tvDes.text = spannable
        }

        //设置展开/收起视图
        private fun setupExpandView(
            isExpanded: Boolean,
            onToggleExpand: (Boolean) -> Unit
        ) {
            // 初始设置为3行，根据实际行数显示展开按钮
            binding.tvDes.maxLines = MAX_LINE
            // The line count is only known after layout, so the check is posted to run once the
            // TextView has been laid out with the cap applied.
            binding.tvDes.post {
                val isMultiLine = binding.tvDes.lineCount > MAX_LINE
                binding.tvExpand.visibility = if (isMultiLine) View.VISIBLE else View.GONE

                if (isMultiLine) {
                    // 根据展开状态设置最大行数
                    binding.tvDes.maxLines = if (isExpanded) Int.MAX_VALUE else MAX_LINE
                    binding.tvExpand.text = getString(
                        if (isExpanded) R.string.news_fold
                        else R.string.news_unfold
                    )
                    // 绑定点击事件
                    binding.tvExpand.setOnClickListener {
                        // The toggle asks for the opposite state; the adapter then rebinds the
                        // row, and the next bind applies the new maxLines and label.
                        onToggleExpand(!isExpanded)
                    }
                } else {
                    // 不需要展开时，恢复无限制行数
                    binding.tvDes.maxLines = Int.MAX_VALUE
                    // Short text shows in full, with the toggle hidden and any listener from an
                    // earlier binding removed.
                    binding.tvExpand.setOnClickListener(null)
                }
            }
        }

        //处理高亮点击事件
        private fun handleHighlightClick(
            bean: AccountNoticeItemBean,
            highlightText: String
        ) {
            //匹配不同类型的点击
            when {
                //被操作者账号与昵称组合
                highlightText == bean.to_accountNum_username || highlightText == bean.to_username_accountNum -> {
                    // The first matching branch wins, so text equal to both the username and the
                    // account number takes the username branch and opens with isAccountNum false.
                    openPersonalHomeActivity(
                        bean.toUserId?.toLongOrNull(),
                        bean.originToAccountNum,
                        false
                    )
                }
                //操作者用户名
                highlightText == bean.username -> {
                    openPersonalHomeActivity(
                        bean.userId,
                        bean.originAccountNum,
                        false
                    )
                }
                //被操作者用户名
                highlightText == bean.toUsername -> {
                    // toUserId is held as text and parsed here; a non-numeric value passes null as
                    // the user id.
                    openPersonalHomeActivity(
                        bean.toUserId?.toLongOrNull(),
                        bean.originToAccountNum,
                        false
                    )
                }
                //操作者账号
                highlightText == bean.accountNum -> {
                    openPersonalHomeActivity(
                        bean.userId,
                        bean.originAccountNum,
                        true
                    )
                }
                //被操作者账号
                highlightText == bean.toAccountNum -> {
                    openPersonalHomeActivity(
                        bean.toUserId?.toLongOrNull(),
                        bean.originToAccountNum,
                        true
                    )
                }
            }
        }

        private fun getActionTitleAndVisibility(item: AccountNoticeItemBean): Pair<String, Boolean> {
            var title = ""
            var visible = false
            // Link types "1" and "2" give the same trading rule title; any other linkType,
            // including null, yields an empty title and false.
            when (item.linkType) {
                "1" -> {
                    title = getString(R.string.fx_chat_trading_rule)
                    visible = true
                }

                "2" -> {
                    title = getString(R.string.fx_chat_trading_rule)
                    visible = true
                }

                "3" -> {
                    title = getString(R.string.fx_chat_racing_begin)
                    visible = true
                }

                "5" -> {
                    title = getString(R.string.fx_chat_view_rank_list)
                    visible = true
                }
            }
            return Pair(title, visible)
        }

        private fun getTitleText(item: AccountNoticeItemBean): String {
            return when (item.type) {
                // Types 2 to 5 have fixed titles. Any other type is titled by its linkType through
                // TradingNotifyType, falling back to the account change title when that gives
                // null.
                2 -> getString(R.string.fxchat_niu_account_notice_msg_rank)
                3 -> getString(R.string.fxchat_niu_account_notice_msg_visit)
                4 -> getString(R.string.fxchat_niu_transaction_report)
                5 -> getString(R.string.fx_niu_account_notice_trading_competition)
                else -> TradingNotifyType.getTitle(item.linkType)
                    ?: getString(R.string.fxchat_niu_account_notice_msg_change)
            }
        }

        private fun getIcon(item: AccountNoticeItemBean): Int {
            return when (item.type) {
                2 -> R.drawable.fx_niu_ic_account_notice_rank
                3 -> R.drawable.fx_niu_ic_account_notice_visit_statistics
                4 -> R.drawable.fx_niu_ic_account_notice_trade
                5 -> R.drawable.fxchat_niu_ic_notice_community_trading_race
                else -> {
                    val linkType = item.linkType
                    // Other types with a non-blank linkType share the trading race icon of type 5.
                    if (linkType.isNullOrBlank()) {
                        R.drawable.fx_niu_ic_account_notice_change
                    } else {
                        R.drawable.fxchat_niu_ic_notice_community_trading_race
                    }
                }
            }
        }

        private fun openPersonalHomeActivity(
            userId: Long?,
            accountNum: String?,
            isAccountNum: Boolean
        ) {
            val param = OpenPersonalHomeParamBean(
                userId = userId,
                accountNum = accountNum?.toLongOrNull(),
                isSimple = isAccountNum
            )
            PageJumpUtil.openPersonalHomeActivity(param)
        }

        private fun openGrandDetailActivity(item: AccountNoticeItemBean) {
            PageJumpUtil.openGrandDetailActivity(
                item.accountId?.toString() ?: "",
                item.reportType.orZero(),
                item.startTime,
                item.endTime
            )
        }

    }

    companion object {
        /**
         * Number of lines a folded description shows before the expand toggle appears.
         */
        const val MAX_LINE = 3
    }

    //记录展开状态的集合
    private val expandedPositions = mutableSetOf<Int>()
}
