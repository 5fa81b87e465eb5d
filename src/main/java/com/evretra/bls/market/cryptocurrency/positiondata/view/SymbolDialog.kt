/*
 * Lets the user pick a crypto symbol from a full-height bottom sheet. The list starts as
 * allSymbols, each edit of the search box filters that same list, and tapping a row reports it
 * through onSelected and dismisses. The tick is worked out at each bind against selectedSymbol,
 * which is fixed at construction, so it does not move while the dialog is open.
 */
package com.evretra.bls.market.cryptocurrency.positiondata.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.evretra.bls.market.R
import com.evretra.bls.market.cryptocurrency.positiondata.bean.CryptoSymbolBean
import com.evretra.bls.market.databinding.MarketDialogSwitchSymbolBinding
import com.evretra.bls.market.databinding.MarketItemSymbolDialogBinding
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.galvenia.common.utils.BLResUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 选择币种：可搜索，当前币种打勾；showAll 时第一项为「全部」（symbol 为空）。
 * 选中后回调 (symbol, 币种) 并关闭。
 */
class SymbolDialog(
    context: Context,
    private val symbols: MutableList<CryptoSymbolBean>,
    private val selectedSymbol: String?,
    private val showAll: Boolean = false,
    private val onSelected: (symbol: String, data: CryptoSymbolBean) -> Unit
) : BottomSheetDialog(context, R.style.cornerBottomSheetDialog) {

    /**
     * Built on first use in onCreate and read afterwards only by the text watcher, both on the UI
     * thread; it is a snapshot, so later changes to symbols are not seen.
     */
    private val allSymbols: List<CryptoSymbolBean> by lazy(LazyThreadSafetyMode.NONE) {
        if (showAll) listOf(CryptoSymbolBean(name = BLResUtils.getString(R.string.common_all), symbol = null, isAll = true)) + symbols
        else symbols.toList()
    }

    private val adapter = object : BindingAdapter<CryptoSymbolBean, MarketItemSymbolDialogBinding>() {
        override fun binding(parent: ViewGroup): MarketItemSymbolDialogBinding =
            MarketItemSymbolDialogBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        override fun onBind(
            holder: BindingAdapter.BindingViewHolder<MarketItemSymbolDialogBinding>,
            position: Int,
            item: CryptoSymbolBean,
            payloads: List<Any>
        ) {
            val binding = holder.binding
            // The all entry shows its name; other rows show the symbol, so a null symbol gives
            // empty text.
            binding.tvSymbolName.text = if (item.isAll) item.name else item.symbol
            binding.tvSymbolPrice.visibility = View.GONE
            // Clearing the image keeps a recycled row from showing an earlier icon.
            if (item.icon.isNullOrEmpty()) {
                binding.ivSymbol.setImageDrawable(null)
            } else {
                Glide.with(binding.ivSymbol).load(item.icon).into(binding.ivSymbol)
            }
            // The all entry is ticked when selectedSymbol is null or empty; others only on an
            // exact, case-sensitive match, e.g. "BTC" ticks BTC but not btc.
            val selected = if (item.isAll) selectedSymbol.isNullOrEmpty() else item.symbol == selectedSymbol
            // INVISIBLE keeps the tick's space, so row text does not shift.
            binding.ivSelected.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        }

        override fun onItemClick(position: Int, item: CryptoSymbolBean) {
            // A null symbol, as on the all entry, is reported as an empty string.
            onSelected(item.symbol ?: "", item)
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No parent here; setContentView attaches the view.
        val binding = MarketDialogSwitchSymbolBinding.inflate(LayoutInflater.from(context), null, false)
        binding.ivShutDown.setOnClickListener { dismiss() }
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = adapter
        adapter.submitData(allSymbols)
        binding.vSearch.tvCancel.setOnClickListener {
            // Clearing the text fires the watcher, which restores the full list.
            binding.vSearch.searchEt.setText("")
        }
        binding.vSearch.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Surrounding spaces are ignored; an empty key shows everything.
                val key = s?.toString()?.trim() ?: ""
                adapter.submitData(
                    if (key.isEmpty()) allSymbols
                    else allSymbols.filter {
                        // A case-insensitive substring match on symbol or name, e.g. "bt" matches
                        // "BTC"; the all entry has no symbol, so only its name can match.
                        it.symbol?.contains(key, true) == true || it.name?.contains(key, true) == true
                    }
                )
            }
        })
        setContentView(binding.root)
        // Full-size window plus the expanded state opens the sheet fully rather than at its peek
        // height.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
