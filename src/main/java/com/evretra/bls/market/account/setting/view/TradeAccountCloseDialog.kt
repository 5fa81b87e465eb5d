/*
 * Bottom sheet fragment whose message is built from the account number, name and subscriber count
 * passed to its constructor.
 */
package com.evretra.bls.market.account.setting.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketDialogTradeAccountCloseBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that confirms closing. The callback runs only on the close button; the think button
 * just dismisses. The values are not saved, so a sheet recreated by the system dismisses itself.
 */
class TradeAccountCloseDialog(
    private val accountNum: String = "",
    private val accountName: String = "",
    private val subscribeCount: String = "",
    private val onClickConfirm: () -> Unit = {}
) : BottomSheetDialogFragment() {
    private lateinit var binding: MarketDialogTradeAccountCloseBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is created, for it to apply.
        setStyle(STYLE_NORMAL, R.style.ActionSheetDialogStyle)
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.market_dialog_trade_account_close, container, false)
        // binding is lateinit, so touching it before onCreateView runs throws.
        binding = MarketDialogTradeAccountCloseBinding.bind(view)
        binding.rtvThink.setOnClickListener { dismiss() }
        binding.rtvClose.setOnClickListener {
            dismiss()
            // The sheet is dismissed first, then the confirm callback runs.
            onClickConfirm.invoke()
        }
        // accountNum fills the string's format argument through getString. The literal tokens {2}
        // and {3} are then replaced by plain text substitution, so with name "A" and count "5",
        // "{2} has {3}" becomes "A has 5".
        binding.tvContent.text = getString(R.string.fxchat_niu_subscribe_close_content, accountNum)
            .replace("{2}", accountName)
            .replace("{3}", subscribeCount)
        return view
    }
}
