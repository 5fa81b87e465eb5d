/*
 * Shows a bottom sheet listing currencies, with a search box that filters them by code or name,
 * ignoring case. On creation it inflates the layout, sets the sheet height to 80% of the screen
 * and builds the adapter from a mutable copy of the list plus the selected code. Tapping an item
 * dismisses the sheet first, then passes the tapped bean to the callback. Each edit of the search
 * text submits either the full list or the matching subset to the adapter.
 */
package com.evretra.bls.market.exchangeRate

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketDialogCurrencyListBinding
import com.evretra.commonlib.utils.ScreenUtil
import com.google.android.material.bottomsheet.BottomSheetDialog

class CurrencyListDialog(
    context: Context,
    private val currencyList: List<CurrencyBean>,
    val selected: String,
    private val onClick: (CurrencyBean) -> Unit
) : BottomSheetDialog(context, R.style.cornerBottomSheetDialog) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = MarketDialogCurrencyListBinding.inflate(
            LayoutInflater.from(
                context
            ), null, false
        )
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (ScreenUtil.getHeight() * 0.8F).toInt()
        )
        viewBinding.root.layoutParams = layoutParams
        setContentView(viewBinding.root)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Not hideable, so dragging down cannot hide the sheet.
        behavior.isHideable = false
        // Peek height matches the content height, so the sheet opens at its full 80% height. For
        // example, a 2000 px screen gives 1600 px for both.
        behavior.peekHeight = (ScreenUtil.getHeight() * 0.8F).toInt()
        viewBinding.ivClose.setOnClickListener { dismiss() }
        val adapter = CurrencyListAdapter(currencyList.toMutableList(), selected)
        adapter.setOnItemClickListener { _, bean ->
            dismiss()
            bean?.let { onClick.invoke(it) }
        }
        // Position of the first entry matching the selected currency, or -1
        val pos = currencyList.indexOfFirst { it.currency == selected }
        viewBinding.rvList.adapter = adapter
        viewBinding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val filterStr = viewBinding.searchEt.text.toString()
                // Blank text, including spaces only, restores the full list.
                val willShow: List<CurrencyBean> = if (filterStr.isBlank()) {
                    currencyList
                } else {
                    currencyList.filter {
                        it.currency.contains(filterStr, true)
                                || it.name.contains(filterStr, true)
                    }
                }
                adapter.submitData(willShow)
            }

        })

        // The index comes from the unfiltered list the adapter was built from, so it matches the
        // rows shown at creation.
        if (pos != -1) {
            viewBinding.rvList.scrollToPosition(pos)
        }

    }


}
