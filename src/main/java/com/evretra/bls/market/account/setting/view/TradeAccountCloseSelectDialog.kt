package com.evretra.bls.market.account.setting.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketDialogTradeAccountCloseSelectBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet with two choices. For each choice, both its title and its content view are
 * clickable and do the same thing. The callbacks are not saved, so a sheet recreated by the system
 * dismisses itself.
 */
class TradeAccountCloseSelectDialog(
    private val onClickExClose: () -> Unit = {},
    private val onClickAllClose: () -> Unit = {}
) : BottomSheetDialogFragment() {
    private lateinit var binding: MarketDialogTradeAccountCloseSelectBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ActionSheetDialogStyle)
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.market_dialog_trade_account_close_select, container, false)
        binding = MarketDialogTradeAccountCloseSelectBinding.bind(view)
        // Both views of the first choice dismiss the sheet and then invoke onClickExClose.
        binding.tvTitle1.setOnClickListener {
            dismiss()
            onClickExClose.invoke()
        }
        binding.tvContent1.setOnClickListener {
            dismiss()
            onClickExClose.invoke()
        }

        // Both views of the second choice dismiss the sheet and then invoke onClickAllClose.
        binding.tvTitle2.setOnClickListener {
            dismiss()
            onClickAllClose.invoke()
        }
        binding.tvContent2.setOnClickListener {
            dismiss()
            onClickAllClose.invoke()
        }
        return view
    }
}
