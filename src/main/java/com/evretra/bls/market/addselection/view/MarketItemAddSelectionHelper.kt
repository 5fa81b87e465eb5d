/*
 * Fills one search-result row for a market item. bindData looks up the live value bean for the
 * item's stock id through MarketHelper. If there is none, it shows placeholders; otherwise it
 * fills the name, symbol, status, platform icon and name, and the selection icon. Name and symbol
 * go through showSearchName, which highlights the searched text. showStatus swaps only the
 * selection icon, so a caller can reflect a changed optional state without rebinding the row.
 */
package com.evretra.bls.market.addselection.view

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemAddSelectionBinding
import com.evretra.bls.market.entity.MarketStockDataBean
import com.evretra.bls.uilib.push.market.MarketHelper
import com.evretra.bls.uilib.utils.loadImage
import com.evretra.bls.uilib.widget.textlink.TextHighLight

class MarketItemAddSelectionHelper(val binding: MarketItemAddSelectionBinding) {

    fun bindData(data: MarketStockDataBean, searchContent: String?, ikAnalyzeSearchTerms: Array<String>?) {
        val valueBean = MarketHelper.getInstance().getValueBean(data.baseBean.stockId)
        // When no value bean exists for this stock id, every text gets a dash placeholder and the
        // select icon is hidden, so the row shows no values left over from earlier binds.
        if (valueBean == null) {
            binding.tvName.text = "- -"
            binding.tvSymbol.text = "- -"
            binding.tvStatus.text = "- -"
            binding.ivIcon.loadImage("")
            binding.tvPlatformName.text = "- -"
            binding.ivSelect.visibility = View.GONE
            return
        }
        showSearchName(searchContent, ikAnalyzeSearchTerms, valueBean.stockShowName() ?: "", binding.tvName)
        showSearchName(searchContent, ikAnalyzeSearchTerms, valueBean.symbolShowName() ?: "", binding.tvSymbol)
        // A stockStatus of 0 shows mainName; any other status code shows stockStatusText instead.
        binding.tvStatus.text = if (valueBean.stockStatus == 0) valueBean.mainName else valueBean.stockStatusText

        // This must run after the status text is assigned, because it tests that text: a blank
        // status, for example an empty mainName, hides the view.
        binding.tvStatus.visibility = if (binding.tvStatus.text.isBlank()) View.GONE else View.VISIBLE
        binding.ivIcon.loadImage(valueBean.dataPlatformIcon, 8f)
        binding.tvPlatformName.text = valueBean.dataPlatformName
        binding.ivSelect.visibility = View.VISIBLE
        binding.ivSelect.setImageResource(if (!valueBean.isOptional) R.drawable.market_ic_collect_def else R.drawable.market_ic_collected)
    }

    /**
     * An empty name falls back to the default string resource. An empty search shows the plain
     * name. Otherwise the analyzer terms, when given, take precedence over the raw search content
     * for highlighting.
     */
    private fun showSearchName(searchContent: String?, ikAnalyzeSearchTerms: Array<String>?, name: String, tv: TextView) {
        if (TextUtils.isEmpty(name)) {
            tv.setText(R.string.market_value_default)
            return
        }
        if (TextUtils.isEmpty(searchContent)) {
            tv.text = name
            return
        }
        if (ikAnalyzeSearchTerms == null) {
            tv.text = TextHighLight.matcherSearchContent(name, searchContent)
        } else {
            tv.text = TextHighLight.matcherSearchContent(name, ikAnalyzeSearchTerms)
        }
    }

    /**
     * Uses the same icon choice as bindData: the default icon when not optional, the collected
     * icon when optional.
     */
    fun showStatus(isOptional: Boolean) {
        binding.ivSelect.setImageResource(if (!isOptional) R.drawable.market_ic_collect_def else R.drawable.market_ic_collected)
    }
}
