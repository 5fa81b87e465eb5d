/*
 * Binds CT4 account rows and patches them from live account updates. convert styles each row by
 * account type, fills in name, tags, equity and profit, and marks the row at thisPosition.
 * receiveAccountOrderUpdate finds a row by account id, writes the new values into its item and
 * rebinds only that row.
 */
package com.evretra.bls.market.marketmocktrading.view

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.evretra.bls.market.R
import com.evretra.bls.market.marketmocktrading.bean.Ct4Account
import com.evretra.bls.uilib.niu.view.NiuAccountTagsBean
import com.evretra.bls.uilib.niu.view.NiuAccountTagsView
import com.evretra.bls.uilib.push.trade.UpdateAccountOrder
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class SwitchAccountAdapter : BaseQuickAdapter<Ct4Account, BaseViewHolder>(R.layout.mock_item_switch_account) {

    /**
     * Index of the row that shows the check icon; the owner must notify the adapter after changing
     * it.
     */
    var thisPosition: Int = 0


    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: Ct4Account) {
        val name = holder.getView<TextView>(R.id.accountName)
        val netWorth = holder.getView<TextView>(R.id.tv_net_worth)
        val takePosition = holder.getView<TextView>(R.id.tv_take_position)
        val url = holder.getView<ImageView>(R.id.iv_broker_url)
        val select = holder.getView<ImageView>(R.id.iv_select)
        val tags = holder.getView<NiuAccountTagsView>(R.id.tags_view)
        val bgImage = holder.getView<ImageView>(R.id.iv_bg)
        val bgCupImage = holder.getView<ImageView>(R.id.iv_bg_cup)
        val vLine = holder.getView<View>(R.id.v_line)
        val tvContest = holder.getView<TextView>(R.id.tv_contest)

        // Account type 3 gets the contest look, with background images on, the divider off and the
        // contest icon. Other types load the broker icon from its URL with corners rounded at
        // radius 8.
        if (item.accountType == 3) {
            bgImage.isVisible = true
            bgCupImage.isVisible = true
            vLine.isVisible = false
            var text =""
            if (!item.contestSeason.isNullOrEmpty()) text +=item.contestSeason
            // Season and year are joined by a bullet, e.g. "S1" and "Y2" give "S1•Y2". A year
            // alone gives a label that starts with the bullet, and having neither hides the label.
            if (!item.contestYear.isNullOrEmpty()) text+="\u2022"+item.contestYear
            if (text.isEmpty() ){
                tvContest.isVisible =false
            }else tvContest.isVisible =true
            tvContest.text =text
            url.setImageResource(R.drawable.ic_type_broker_contest)
        } else {
            bgImage.isVisible = false
            bgCupImage.isVisible = false
            vLine.isVisible = true
            // Every view is set in both branches because recycled holders carry the previous row's
            // state.
            tvContest.isVisible =false
            ImageLoadUtils.showNetRoundImage(context, item.brokerIconUrl, url, 8f)

        }

        name.text = item.accountName
        val tagsData = NiuAccountTagsBean(
            brokerName = item.brokerServerName,
            serialNumber = item.accountNum?.toString(),
            accountType = item.accountType
        )
        tags.setData(tagsData)
        // Two decimals plus the currency, e.g. 1234.5 and "USD" give "1234.50 USD", and a null
        // equity shows "-". format uses the device's default locale, so the decimal separator can
        // differ.
        netWorth.text = item.equity?.let {
            "%.2f".format(it)
        }?.let { it + " " + item.currency } ?: "-"
        // Uses the same two-decimal format without a currency; a null profit shows "-".
        takePosition.text = item.profit?.let {
            "%.2f".format(it)
        } ?: "-"
        if (holder.layoutPosition == thisPosition) {
            select.visibility = View.VISIBLE
        } else {
            select.visibility = View.GONE
        }
    }


    fun receiveAccountOrderUpdate(value: UpdateAccountOrder) {
        // Updates with no account id, or for an id that is not in the list, are dropped.
        val acctId = value.accountId ?: return
        data.indexOfFirst { it.acctId == acctId }.takeIf { it >= 0 }?.let { index ->
            if (index>=0 && index<data.size) {
                val t = data[index]
                // Only non-null fields overwrite the item, and a null leaves the old value. The
                // update's position value is stored as profit.
                value.netWorth?.toDouble()?.let { it ->
                    t.equity = it
                }
                value.position?.toDouble()?.let {
                    t.profit = it
                }
                // Rebinds only this row, which runs convert again with the patched item.
                notifyItemChanged(index)
            }
        }
    }


}
