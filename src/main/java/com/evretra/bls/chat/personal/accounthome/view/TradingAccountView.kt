/*
 * Shows a profile's trading-account list as a card with a title counting the accounts, an optional
 * platform filter row and an expand/collapse toggle. setDataToUI hands the list to AccountAdapter,
 * the toggle switches the adapter between all and limited items, and updateCt4Item/updateFbItem
 * push live net worth and position profit into a single row.
 */
package com.evretra.bls.chat.personal.accounthome.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatViewTradingAccountBinding
import com.evretra.bls.uilib.entity.UserAccountBean
import com.evretra.bls.uilib.utils.ext.getString

/**
个人主页-交易账户列表布局
 */
class TradingAccountView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Invoked when the filter text is tapped; while null, taps do nothing.
     */
    var onClickFilter: (() -> Unit)? = null

    fun setPlatform(title: String) {
        // An empty title hides the whole filter row instead of showing a blank label.
        val isShow = title.isNotEmpty()
        binding.llFilter.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.tvFilter.text = title
    }

    /**
     * Initialized before the init block runs, which relies on it for the RecyclerView and click
     * listeners.
     */
    private val binding = ChatViewTradingAccountBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = AccountAdapter(context)
    /**
     * Starts false (collapsed); each toggle tap flips it.
     */
    private var isExpanded = false
    private var itemClickListener: OnAccountItemClickListener? = null

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        binding.tvFilter.setOnClickListener {
            onClickFilter?.invoke()
        }

        binding.llToggle.setOnClickListener {
            toggleRecyclerView()
        }
    }


    fun setOnAccountItemClickListener(listener: OnAccountItemClickListener) {
        itemClickListener = listener
        adapter.setOnItemClickListener(listener)
    }


    fun setDataToUI(
        accountList: List<UserAccountBean>
    ) {
        // An empty list hides the whole card and leaves the adapter's previous data untouched.
        if (accountList.isEmpty()) {
            this.visibility = View.GONE
            return
        }
        this.visibility = View.VISIBLE
        // 展开/收起
        binding.llToggle.visibility = if (accountList.size > 3) VISIBLE else GONE
        // 标题
        binding.tvTransactionAccount.text =
            getString(R.string.fxchat_mine_trading_account) + "(" + accountList.size + ")"

        // 初始
        adapter.setData(accountList)
    }

    /**
     * 更新实时净资产/实时持仓盈利
     */
    private fun updateItem(
        networkId: Long,
        netWorth: Double,
        position: Double,
        findPositionFun: (Long) -> Int
    ) {
        // RecyclerView.NO_POSITION means the account is not in the list, so the update is dropped.
        val itemPosition = findPositionFun(networkId)

        if (itemPosition != RecyclerView.NO_POSITION) {
            // Sent as the change payload so the row can be refreshed with just these two numbers
            // instead of a full rebind.
            val bundle = Bundle().apply {
                putDouble("netWorth", netWorth)
                putDouble("position", position)
            }
            adapter.notifyItemChanged(itemPosition, bundle)
        }
    }

    /**
     * 更新实时净资产/实时持仓盈利
     */
    fun updateCt4Item(ct4AccountId: Long, netWorth: Double, position: Double) {
        updateItem(ct4AccountId, netWorth, position) { adapter.findPositionByCt4AccountId(it) }
    }

    /**
     * 更新实时净资产/实时持仓盈利
     */
    fun updateFbItem(accountId: Long, netWorth: Double, position: Double) {
        // Same update as updateCt4Item, but the row is matched by plain account id.
        updateItem(accountId, netWorth, position) { adapter.findPositionByAccountId(it) }
    }


    private fun toggleRecyclerView() {
        // Example: the first tap sets true and shows the collapse text, up arrow and all items;
        // the second tap returns to the limited list.
        isExpanded = !isExpanded
        if (isExpanded) {
            binding.tvToggle.text = getString(R.string.fxchat_niu_put_away)
            binding.ivToggle.setImageResource(R.drawable.uilib_ic_arrow_up)
            adapter.showAllItems()
        } else {
            binding.tvToggle.text = getString(R.string.fxchat_niu_expand_all)
            binding.ivToggle.setImageResource(R.drawable.uilib_ic_arrow_down)
            adapter.showLimitedItems()
        }

    }
}
