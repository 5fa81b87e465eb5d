/*
 * Binds each CryptoSymbolBean into one row of a symbol picker, showing an icon, a name line and a
 * market-cap line, with a tick on the row whose symbol equals the `symbol` field. Rows flagged
 * isAll get a fixed drawable and only their name, and the price line is hidden. `symbol` is a
 * plain property that convert reads on each bind, so changing it does not redraw rows that are
 * already bound.
 */
package com.evretra.bls.market.cryptocurrency.positiondata.view

import android.view.View
import android.widget.ImageView
import com.evretra.bls.market.R
import com.evretra.bls.market.cryptocurrency.positiondata.bean.CryptoSymbolBean
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.market.MarketFormat
import com.evretra.bls.uilib.widget.GoogleTextView
import com.evretra.commonlib.utils.ScreenUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

private class SymBolSwitchAdapter : BaseQuickAdapter<CryptoSymbolBean, BaseViewHolder>(R.layout.market_item_symbol_dialog) {
    /**
     * Symbol of the currently chosen entry, compared against each item's symbol on every bind.
     */
    var symbol: String = ""

    override fun convert(holder: BaseViewHolder, item: CryptoSymbolBean) {
        val ivSymbol = holder.getView<ImageView>(R.id.iv_symbol)
        val tvSymbolName = holder.getView<GoogleTextView>(R.id.tv_symbol_name)
        val tvSymbolPrice = holder.getView<GoogleTextView>(R.id.tv_symbol_price)
        val ivSelected = holder.getView<ImageView>(R.id.iv_selected)
        // Both visibilities are set on every bind, because recycled row views keep whatever state
        // the previous item left on them.
        ivSelected.visibility = if (item.symbol == symbol) View.VISIBLE else View.GONE
        tvSymbolPrice.visibility = if (item.isAll) View.GONE else View.VISIBLE
        if (item.isAll) {
            ivSymbol.setImageResource(R.drawable.ic_market_c_all)
            tvSymbolName.text = item.name
        } else {
            ImageLoadUtils.showImage(context, ivSymbol, item.icon)
            // Right-to-left layouts put the name in full-width brackets before the symbol. A
            // symbol S with name N reads "S（N）" left-to-right and "（N）S" right-to-left.
            val symbolName = if (ScreenUtil.isRtl()) {
                "（${item.name}）${item.symbol}"
            } else {
                "${item.symbol}（${item.name}）"
            }
            tvSymbolName.text = symbolName
            // marketCap is nullable. When it is null, null is passed on to formatBigDataStr.
            tvSymbolPrice.text = "${getString(R.string.market_value)} ${MarketFormat.formatBigDataStr(item.marketCap?.toDouble())} USD"
        }
    }
}
