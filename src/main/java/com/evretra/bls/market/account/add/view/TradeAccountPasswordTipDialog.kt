/*
 * Shows the trading-account password notes as a bottom sheet whose content comes entirely from its
 * layout. The theme is set in onCreate, the layout is inflated and bound in onCreateView, and
 * onStart opens the sheet fully expanded.
 */
package com.evretra.bls.market.account.add.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketDialogTradeAccountPasswordTipBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 交易账户密码说明（底部弹窗），内容在布局里
 */
class TradeAccountPasswordTipDialog : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var binding: MarketDialogTradeAccountPasswordTipBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, or it has no effect on it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ActionSheetDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.market_dialog_trade_account_password_tip, container, false)
        binding = MarketDialogTradeAccountPasswordTipBinding.bind(root)
        return root
    }

    override fun onStart() {
        super.onStart()
        // dialog is null before it is created; the type check skips that case and any
        // non-bottom-sheet dialog.
        val bottomSheet = dialog
        if (bottomSheet is BottomSheetDialog) {
            bottomSheet.behavior.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed, dragging down hides the sheet instead of stopping at its
                // peek height.
                skipCollapsed = true
            }
        }
    }
}
