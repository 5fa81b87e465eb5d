/*
 * Shows the subscription-price notes as a list in a bottom sheet. The text comes from the
 * constructor; when that list is empty, three built-in tips from string resources are used
 * instead, and the confirm button only closes the sheet.
 */
package com.evretra.bls.market.account.price.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketDialogTradeAccountPriceNoteBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galvenia.common.utils.BLResUtils

/**
 * 订阅价格说明对话框。列表不保存，系统重建的对话框自行关闭。
 */
class TradeAccountPriceNoteDialog(private var textList: List<String> = emptyList()) : BottomSheetDialogFragment() {

    private lateinit var binding: MarketDialogTradeAccountPriceNoteBinding

    /**
     * The adapter is created with the fragment, and onCreateView attaches it to the list before
     * any data is submitted.
     */
    private val adapter = TradeAccountPriceNoteAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ActionSheetDialogStyle)
        if (savedInstanceState != null) {
            // A recreated instance has lost its constructor list, so it closes at once rather than
            // showing the fallback tips in its place.
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.market_dialog_trade_account_price_note, container, false)
        binding = MarketDialogTradeAccountPriceNoteBinding.bind(view)
        binding.rvContent.adapter = adapter
        // An empty list comes from a failed protocol request or an early tap on the note link. It
        // is replaced before submission, so the sheet never shows an empty list.
        if (textList.isEmpty()) {
            textList = listOf(
                BLResUtils.getString(R.string.fxchat_niu_first_set_price_tip1),
                BLResUtils.getString(R.string.fxchat_niu_first_set_price_tip2),
                BLResUtils.getString(R.string.fxchat_niu_first_set_price_tip3, "30%")
            )
        }
        adapter.submitData(textList)
        binding.rtvSure.setOnClickListener {
            dismiss()
        }
        return view
    }
}
