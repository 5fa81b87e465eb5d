/*
 * Shows a bottom sheet that lists the markets from a MarketStockBean, marks the local market, and
 * passes the tapped market to onClick. In onCreate the sheet is sized to 80% of the screen height.
 * It then either shows an empty state or chains four adapters in one ConcatAdapter: hot title, hot
 * list, all title and all list. The search bar, the hot section and the all title appear only when
 * there are more than ten markets. A TextWatcher swaps the all list between the full list and a
 * case-insensitive name filter, or shows a state view when nothing matches.
 */
package com.evretra.bls.market.marketselect

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.recyclerview.widget.ConcatAdapter
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketDialogMakretSelectBinding
import com.evretra.bls.market.entity.MarketStockBean
import com.evretra.bls.market.entity.MarketStockCountryBean
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.databinding.MarketItemDialogMarketSelectBinding
import com.evretra.bls.uilib.utils.loadImage
import com.evretra.bls.uilib.widget.statelayout.DataEmptyStateView
import com.evretra.bls.uilib.widget.statelayout.SearchEmptyView
import com.evretra.commonlib.utils.ScreenUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galvenia.common.utils.BLResUtils

/**
 * data may be null; onClick is called after the sheet is dismissed, and only for a non-null item.
 */
class MarketSelectDialog(
    context: Context,
    val data: MarketStockBean?,
    val onClick: (MarketStockCountryBean) -> Unit,
) : BottomSheetDialog(context, R.style.cornerBottomSheetDialog) {

    private val binding = MarketDialogMakretSelectBinding.inflate(
        LayoutInflater.from(context),
        null,
        false
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fixed height of 80% of ScreenUtil.getHeight(), so a 2000 px screen gives a 1600 px
        // sheet; the peek height below uses the same value, so the collapsed state already shows
        // the whole sheet.
        binding.root.layoutParams = ViewGroup.LayoutParams(
            MATCH_PARENT,
            (ScreenUtil.getHeight() * 0.8F).toInt(),
        )
        setContentView(binding.root)

        window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        // Swiping down cannot hide the sheet; ivClose dismisses it instead.
        behavior.isHideable = false
        behavior.peekHeight = (ScreenUtil.getHeight() * 0.8F).toInt()

        binding.searchBar.llSearch.backgroundTintList =
            ColorStateList.valueOf(BLResUtils.getColor(R.color.gray_options_2))
        binding.searchBar.llSearchBorder.setBackgroundColor(BLResUtils.getColor(R.color.gray_gard))

        binding.ivClose.setOnClickListener { dismiss() }
        // Registered before the early return so that showEmpty has a view for null data or an
        // empty market list.
        binding.stateLayout.addStateView(DataEmptyStateView())
        val markets = data?.markets
        if (data == null || markets.isNullOrEmpty()) {
            binding.stateLayout.showEmpty()
            return
        }
        // Ten is the threshold used throughout: 11 markets show the search bar, hot section and
        // all title, while 10 or fewer show only the plain list.
        binding.searchBar.root.visibility = if (markets.size > 10) VISIBLE else GONE
        binding.stateLayout.addStateView(SearchEmptyView())
        val hots = data.hotMarkets
        // Both lists mark the row whose marketId equals the local market's id.
        val hotAdapter = ListAdapter(data.localMarket?.marketId ?: "")
        val allAdapter = ListAdapter(data.localMarket?.marketId ?: "")
        val hotTitleAdapter = SelectTitleAdapter(BLResUtils.getString(R.string.market_stock_select_hot))
        val allTitleAdapter = SelectTitleAdapter(BLResUtils.getString(R.string.market_stock_select_all))
        if (markets.size > 10) allTitleAdapter.show()
        allAdapter.submitData(markets)
        // The order in the ConcatAdapter sets the on-screen order; the title adapters stay in the
        // chain and are shown or hidden rather than removed.
        binding.rvList.adapter = ConcatAdapter(hotTitleAdapter, hotAdapter, allTitleAdapter, allAdapter)
        if (!hots.isNullOrEmpty() && markets.size > 10) {
            hotTitleAdapter.show()
            hotAdapter.submitData(hots)
        }
        allAdapter.setOnItemClickListener { _, item ->
            dismiss()
            item?.let { onClick(it) }
        }
        hotAdapter.setOnItemClickListener { _, item ->
            dismiss()
            item?.let { onClick(it) }
        }
        val searchEt = binding.searchBar.searchEt
        searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                val content = binding.searchBar.searchEt.text.toString()
                // Blank text, including only spaces, restores the initial layout under the same
                // ten-market rule.
                if (content.isBlank()) {
                    binding.stateLayout.showContent()
                    allTitleAdapter.show()
                    allAdapter.submitData(markets)
                    if (!hots.isNullOrEmpty() && markets.size > 10) {
                        hotTitleAdapter.show()
                        hotAdapter.submitData(hots)
                    }
                } else {
                    // Only the full market list is filtered, not hots; for example, "ja" matches
                    // "Japan".
                    val result = markets.filter { it.marketName.contains(content, ignoreCase = true) }
                    // Returns before any adapter changes, so the lists keep their previous
                    // contents behind the state view.
                    if (result.isEmpty()) {
                        // 7: search-empty state view
                        binding.stateLayout.showStateView(7)
                        return
                    }
                    // Matches appear as one flat list: both titles are hidden and the hot list is
                    // cleared, so no market is shown twice.
                    hotTitleAdapter.hide()
                    allTitleAdapter.hide()
                    hotAdapter.clear()
                    binding.stateLayout.showContent()
                    allAdapter.submitData(result)
                }
            }

        })
    }

    /**
     * Binds one market row: the name, or "- -" when it is blank, the flag image, and a check mark
     * when marketId equals selected.
     */
    class ListAdapter(
        val selected: String = ""
    ) : BindingAdapter<MarketStockCountryBean, MarketItemDialogMarketSelectBinding>() {

        override fun binding(parent: ViewGroup) = MarketItemDialogMarketSelectBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        override fun onBind(
            holder: BindingViewHolder<MarketItemDialogMarketSelectBinding>,
            position: Int,
            item: MarketStockCountryBean,
            payloads: List<Any>
        ) {
            holder.binding.title.text = item.marketName.ifBlank { "- -" }
            holder.binding.image.loadImage(item.flag, 12f)
            holder.binding.foxSelected.visibility =
                if (item.marketId == selected) VISIBLE else GONE

        }

    }
}
