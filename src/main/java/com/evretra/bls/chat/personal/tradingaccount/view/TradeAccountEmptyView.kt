/*
 * Empty-state view for the personal-center trading-account list. createView inflates the layout
 * and keeps its binding. Afterwards setEmptyAccount or setEmptyData replaces the tip text and
 * shows or hides the add-account button.
 */
package com.evretra.bls.chat.personal.tradingaccount.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatLayoutTradeAccountEmptyBinding
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.widget.statelayout.BaseStateView

/**
 * Description 个人中心 交易账户-空列表
 */
class TradeAccountEmptyView : BaseStateView() {
    override val state: Int get() = 1


    /**
     * Assigned only in createView, so calling either setter before createView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ChatLayoutTradeAccountEmptyBinding

    override fun createView(context: Context): View {
        val inflate = LayoutInflater.from(context)
        binding = ChatLayoutTradeAccountEmptyBinding.inflate(inflate, null,false)
        return  binding.root
    }

    /**
     * For the user's own page, shows the add-account prompt and a visible button that opens the
     * add-account screen. Otherwise, shows the no-bound-account text and hides the button.
     */
    fun  setEmptyAccount(isMe: Boolean) {
        if (isMe) {
            binding.tvNoDataText.text = getString(R.string.fxchat_mine_my_personal_home_page_empty_account_tips)
            binding.btnAddAccount.visibility = View.VISIBLE
            binding.btnAddAccount.setOnClickListener {
                PageJumpUtil.startTradeAccountAddActivity()
            }
        } else {
            binding.tvNoDataText.text = getString(R.string.fx_niu_no_bind_account)
            binding.btnAddAccount.visibility = View.GONE
        }
    }

    /**
     * Generic empty text with the button hidden, whichever branch set it before.
     */
    fun setEmptyData() {
        binding.tvNoDataText.text = getString(R.string.uilib_state_empty)
        binding.btnAddAccount.visibility = View.GONE
    }
}
