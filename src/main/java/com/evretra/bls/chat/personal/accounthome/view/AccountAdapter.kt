/*
 * Shows a list of trading accounts in a RecyclerView and keeps it collapsed to the first
 * ITEM_LIMIT rows until it is expanded. setData replaces the list and rebinds every row. A full
 * bind goes through ViewHolder.bind, while a Bundle payload only refreshes the net worth and
 * holdings views. The expansion flag and the click listener are adapter fields read at count time
 * and at click time. The id lookups search the whole list, including rows hidden while collapsed.
 */
package com.evretra.bls.chat.personal.accounthome.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatItemAccountListBinding
import com.evretra.bls.uilib.entity.UserAccountBean
import com.evretra.bls.uilib.utils.FBColorUtils
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.ext.SignType
import com.evretra.bls.uilib.utils.ext.getColor
import com.evretra.bls.uilib.utils.ext.getFormattedAmount
import com.evretra.bls.uilib.utils.ext.getString
import com.galvenia.common.utils.BLResUtils
import kotlin.math.min

class AccountAdapter(val context: Context) :
    RecyclerView.Adapter<AccountAdapter.ViewHolder>() {

    private var itemList: List<UserAccountBean> = emptyList()
    private var itemClickListener: OnAccountItemClickListener? = null
    /**
     * Read only by getItemCount. showAllItems and showLimitedItems are the only code that changes
     * it.
     */
    private var isExpanded = false // 是否展开显示所有item

    companion object {
        /**
         * When collapsed, at most this many rows are shown, counted from the start of itemList.
         */
        const val ITEM_LIMIT = 3 // 限制显示的item数量
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ChatItemAccountListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Passing an empty payload list sends the plain bind through the full-bind branch of the
        // payload overload.
        onBindViewHolder(holder, position, emptyList())
    }


    /**
     * Inner so that bind can reach the adapter's context and its current itemClickListener.
     */
    inner class ViewHolder(val binding: ChatItemAccountListBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(accountBean: UserAccountBean) {
            // 设置logo
            if (accountBean.accountType == 3) {
                // For accountType 3 the label joins contestName and season. For example, "Cup" and
                // "S1" give "Cup S1", season "S1" alone gives "S1", and neither one hides the
                // label.
                binding.tvContest.visibility = View.VISIBLE
                val res = StringBuilder()
                accountBean.contestName?.takeIf { it.isNotEmpty() }?.let {
                    res.append("${it} ")
                }
                accountBean.season?.takeIf { it.isNotEmpty() }?.let {
                    res.append(it)
                }
                if (res.isEmpty()){
                    binding.tvContest.visibility = View.GONE
                }else{
                    binding.tvContest.visibility = View.VISIBLE
                    binding.tvContest.text = res.toString()
                }
                // Invalid accounts of this type get the ended logo and main_c2/main_c3 colors.
                // Valid ones get main_c1 everywhere.
                if (accountBean.isAccountInvalid()){
                    binding.ivLogo.setImageResource(R.drawable.ic_type_broker_contest_end)
                    binding.tvNum.setTextColor(BLResUtils.getColor(R.color.main_c2))
                    binding.tvAccount.setTextColor(BLResUtils.getColor(R.color.main_c2))
                    binding.tvContest.helper.setBackgroundColorNormal(BLResUtils.getColor(R.color.main_c3))
                }else{
                    binding.ivLogo.setImageResource(R.drawable.ic_type_broker_contest)
                    binding.tvNum.setTextColor(BLResUtils.getColor(R.color.main_c1))
                    binding.tvAccount.setTextColor(BLResUtils.getColor(R.color.main_c1))
                    binding.tvContest.helper.setBackgroundColorNormal(BLResUtils.getColor(R.color.main_c1))
                }
            }else {
                // The label is hidden explicitly because a recycled holder may still show it from
                // an earlier type-3 row.
                ImageLoadUtils.showImageView(context, accountBean.brokerIconUrl, binding.ivLogo)
                binding.tvContest.visibility = View.GONE
            }
            binding.tvNum.text = "#${accountBean.serialNumber}"
            binding.tvAccount.text = "(${accountBean.accountNum})"

            // Each of the three count views uses main_c2 for an invalid type-3 account. Otherwise
            // it uses its own color rule.
            binding.countviewNetValue.setTextAndCount(
                getString(R.string.fx_chat_group_today_profit_order_net_worth),
                "${accountBean.equity.getFormattedAmount(SignType.UNSIGN)} ${accountBean.currency}",
                true,
                if (accountBean.accountType== 3&&accountBean.isAccountInvalid()){
                    getColor(R.color.main_c2)
                }else{
                    getColor(R.color.main_c1)
                }
            )
            binding.countviewHoldings.setTextAndCount(
                getString(R.string.fx_niu_trader_order_position),
                accountBean.profit.getFormattedAmount(),
                true,
                if (accountBean.accountType== 3&&accountBean.isAccountInvalid()){
                    getColor(R.color.main_c2)
                }else{
                    // The color comes from FBColorUtils.getUpDownColor, given the profit value and
                    // main_c1.
                    FBColorUtils.getUpDownColor(accountBean.profit, getColor(R.color.main_c1))
                }
            )
            binding.countviewYesterday.setTextAndCount(
                getString(R.string.signal_profit_loss_last),
                accountBean.yesterdayProfit.getFormattedAmount(),
                true,
                if (accountBean.accountType== 3&&accountBean.isAccountInvalid()){
                    getColor(R.color.main_c2)
                }else{
                    FBColorUtils.getUpDownColor(accountBean.yesterdayProfit, getColor(R.color.main_c1))
                }
            )
            // The listener is looked up when the click happens, so a listener set after binding
            // still receives clicks.
            binding.root.setOnClickListener {
                itemClickListener?.onAccountItemClick(accountBean)
            }
        }
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int,payloads: List<Any>) {
        val accountBean = itemList[position]
        if (payloads.isNotEmpty()) {
                // Only the first payload is used, and it must be a Bundle. Bundle.getDouble
                // returns 0.0 for a missing "netWorth" or "position" key. Currency still comes
                // from the bound list item.
                val payloadData = payloads[0] as Bundle
                holder.binding.countviewNetValue.setTextAndCount(
                    getString(R.string.fx_chat_group_today_profit_order_net_worth),
                    "${payloadData.getDouble("netWorth").getFormattedAmount(SignType.UNSIGN)} ${accountBean.currency}",
                    true,
                )
                holder.binding.countviewHoldings.setTextAndCount(
                    getString(R.string.fx_niu_trader_order_position),
                    payloadData.getDouble("position").getFormattedAmount(),
                    true,
                    FBColorUtils.getUpDownColor(payloadData.getDouble("position"), getColor(R.color.main_c1))
                )
        } else {
            // 如果 payload 为空，执行完整绑定
            holder.bind(itemList[position])
        }
    }

    override fun getItemCount(): Int {
        // For example, with 5 accounts it returns 3 while collapsed and 5 when expanded. With 2
        // accounts it returns 2 either way.
        return if (isExpanded) itemList.size else min(ITEM_LIMIT, itemList.size)
    }

    /**
     * Returns the first matching index in the full list, or -1 if none matches. While collapsed,
     * an index of ITEM_LIMIT or more refers to a row that is not displayed.
     */
    fun findPositionByAccountId(accountId: Long): Int {
        for (i in itemList.indices) {
            if (itemList[i].accountId == accountId) {
                return i
            }
        }
        return -1
    }

    /**
     * Works like findPositionByAccountId but matches on ct4AccountId. With duplicates it still
     * returns the first match, and -1 if there is none.
     */
    fun findPositionByCt4AccountId(ct4AccountId: Long): Int {
        for (i in itemList.indices) {
            if (itemList[i].ct4AccountId == ct4AccountId) {
                return i
            }
        }
        return -1
    }

    // 设置item数据的方法
    fun setData(accounts: List<UserAccountBean>) {
        // The list is stored as given, and every row is rebound afterwards.
        this.itemList = accounts
        notifyDataSetChanged()
    }

    // 设置item点击监听器
    fun setOnItemClickListener(listener: OnAccountItemClickListener?) {
        this.itemClickListener = listener
    }

    // 显示所有item的方法
    fun showAllItems() {
        // notifyDataSetChanged makes the RecyclerView call getItemCount again, so the extra rows
        // appear.
        isExpanded = true
        notifyDataSetChanged() // 刷新适配器
    }

    // 显示限制数目的item的方法
    fun showLimitedItems() {
        isExpanded = false
        // Rows past ITEM_LIMIT drop out, but itemList keeps all the accounts.
        notifyDataSetChanged() // 刷新适配器
    }

}
