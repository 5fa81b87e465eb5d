/*
 * Bottom-sheet dialog that shows the find-account tip view at full width and a fixed height, and
 * dismisses itself when that view fires either its close callback or its confirm callback.
 */
package com.evretra.bls.market.account.add.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketDialogTradeAccountFindBinding
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.dp
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TradeAccountFindDialog : BottomSheetDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ActionSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.market_dialog_trade_account_find, container, false)
        // The root's layout params are replaced so the sheet fills the width and uses a fixed
        // height: 400dp when LanguageUtil.isZh() is true, 500dp otherwise.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (if (LanguageUtil.isZh()) 400 else 500).dp()
        )
        val binding = MarketDialogTradeAccountFindBinding.bind(view)
        binding.vOtherTip.setFindAccount()
        // Both callbacks only dismiss, so closing and confirming behave the same here.
        binding.vOtherTip.closeCallback = {
            dismiss()
        }
        binding.vOtherTip.sureCallback = {
            dismiss()
        }

        return view
    }
}
