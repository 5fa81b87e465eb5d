/*
 * Shows a bottom sheet explaining that the subscription price cannot be set to 0. The saved price
 * passed by the caller and the literal "0" are put into the reason text, and the confirm button
 * only closes the sheet.
 */
package com.evretra.bls.market.account.price.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketDialogTradeAccountPriceIllegalBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 订阅价格不合法提示对话框。价格不保存，系统重建的对话框自行关闭。
 */
class TradeAccountPriceIllegalDialog(private val price: String = "") : BottomSheetDialogFragment() {

    private lateinit var binding: MarketDialogTradeAccountPriceIllegalBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because it must be in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.ActionSheetDialogStyle)
        if (savedInstanceState != null) {
            // The price comes only from the constructor and is not saved, so a recreated instance
            // would show the default empty string.
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.market_dialog_trade_account_price_illegal, container, false)
        binding = MarketDialogTradeAccountPriceIllegalBinding.bind(view)
        // The first format argument is the saved price and the second is the rejected value, which
        // is always "0" here.
        binding.tvReason.text = getString(
            R.string.fxchat_niu_subscribe_price_illegal_operation_reason,
            price, "0"
        )
        binding.rtvSure.setOnClickListener {
            dismiss()
        }
        return view
    }
}
