/*
 * Binds search results to rows, highlighting matched text in each row's name and symbol, and
 * forwards row taps and collect-icon taps to the presenter. A row's display values come from its
 * bean when that bean is already a MarketStockValueBean, or otherwise from MarketHelper by
 * stockId. When no value bean resolves, the row shows placeholders and hides the collect icon.
 * updateCollect changes the optional status on that same resolved bean and rebinds just one row.
 */
package com.evretra.bls.market.marketsearch.subsearch.view

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemSearchV2Binding
import com.evretra.bls.market.entity.MarketStockDataBean
import com.evretra.bls.uilib.adapter.BindingListDataAdapter
import com.evretra.bls.market.entity.MarketStockBaseBean
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.uilib.ktx.singleOnClick
import com.evretra.bls.uilib.module.common.basesubsearch.view.BaseSearchAdapter
import com.evretra.bls.market.utils.MarketHelper
import com.evretra.bls.uilib.utils.loadImage
import com.evretra.bls.uilib.widget.textlink.TextHighLight

class MarketSearchListAdapter(val iPresenter: MarketItemPresenter) : BaseSearchAdapter<BindingListDataAdapter.BindingViewHolder<MarketItemSearchV2Binding>, MarketStockDataBean>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingListDataAdapter.BindingViewHolder<MarketItemSearchV2Binding> {
        val viewHolder = BindingListDataAdapter.BindingViewHolder(MarketItemSearchV2Binding.inflate(LayoutInflater.from(parent.context), parent, false))
        val adapter = this
        // Listeners are attached once per holder and read bindingAdapterPosition at tap time, so a
        // recycled holder reports its current row; taps while the row has no position
        // (NO_POSITION) are ignored.
        viewHolder.binding.root.singleOnClick {
            val position = viewHolder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@singleOnClick
            adapter.iPresenter.v2pOnClickItem(adapter.datas[position])
        }
        viewHolder.binding.ivSelect.singleOnClick {
            val position = viewHolder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@singleOnClick
            // The collect icon passes the base bean and its adapter position, so the result can be
            // applied to that row through updateCollect.
            adapter.iPresenter.collect(adapter.datas[position].baseBean, position)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: BindingListDataAdapter.BindingViewHolder<MarketItemSearchV2Binding>, position: Int) {
        val baseBeanT: MarketStockBaseBean = datas[position].baseBean
        var bean: MarketStockValueBean?
        bean = if (baseBeanT is MarketStockValueBean) {
            baseBeanT
        } else {
            MarketHelper.getInstance().getValueBean(baseBeanT.stockId)
        }

        // With no value data, every field gets a placeholder and the collect icon is hidden, so
        // the row cannot be collected.
        if (bean == null) {
            holder.binding.tvName.text = "- -"
            holder.binding.tvSymbol.text = "- -"
            holder.binding.tvStatus.text = "- -"
            holder.binding.ivIcon.loadImage("")
            holder.binding.tvPlatformName.text = "- -"
            holder.binding.ivSelect.visibility = View.GONE
            return
        }


        showSearchName(searchContent, ikAnalyzeSearchTerms, bean.stockShowName() ?: "", holder.binding.tvName)
        showSearchName(searchContent, ikAnalyzeSearchTerms, bean.symbolShowName() ?: "", holder.binding.tvSymbol)
        // Status 0 shows mainName; any other status shows stockStatusText. A blank result then
        // hides the status view.
        holder.binding.tvStatus.text = if (bean.stockStatus == 0) bean.mainName else bean.stockStatusText
        holder.binding.tvStatus.visibility = if (holder.binding.tvStatus.text.isBlank()) View.GONE else View.VISIBLE
        holder.binding.ivIcon.loadImage(bean.dataPlatformIcon, 8f)
        holder.binding.tvPlatformName.text = bean.dataPlatformName
        holder.binding.ivSelect.visibility = View.VISIBLE
        // The icon reflects isOptional, which updateCollect changes through optionalStatus before
        // rebinding.
        holder.binding.ivSelect.setImageResource(if (bean.isOptional) R.drawable.market_ic_collected else R.drawable.market_ic_collect_def)
    }

    private fun showSearchName(searchContent: String?, ikAnalyzeSearchTerms: Array<String>?, name: String, tv: TextView) {

        if (TextUtils.isEmpty(name)) {
            tv.setText(R.string.market_value_default)
        } else {
            // With an empty query the name is shown plain, even if analyzed terms exist.
            if (TextUtils.isEmpty(searchContent)) {
                tv.text = name
            } else {
                // A set merges the raw query with the analyzed terms so duplicates collapse; for
                // example, query "ab" with terms ["ab","a"] gives {"ab","a"}.
                val set = mutableSetOf<String>()
                if (searchContent != null) {
                    set.add(searchContent)
                }
                if (ikAnalyzeSearchTerms != null) {
                    set.addAll(ikAnalyzeSearchTerms)
                }
                val match = set.toTypedArray()
                tv.text = TextHighLight.matcherSearchContent(name, match)
            }
        }
    }


    /**
     * 只刷新 index的 位置
     */
    fun updateCollect(collect: Boolean, index: Int) {
        // index must be a valid position in datas; it is not range-checked here.
        val stockBaseBean: MarketStockBaseBean = datas[index].baseBean
        val bean = if (stockBaseBean is MarketStockValueBean) stockBaseBean else MarketHelper.getInstance().getValueBean(stockBaseBean.stockId)
        // If no value bean resolves, nothing is changed, but the row is still rebound and shows
        // placeholders.
        bean?.optionalStatus = if (collect) 1 else 0
        notifyItemChanged(index)
    }
}
