/*
 * Binds one trade account row: contest styling or the broker icon depending on account type, then
 * either balance figures or a connect button depending on connection status, with taps forwarded
 * to a listener. An empty payload list triggers a full bind that sets every view. A non-empty
 * payload triggers a partial update driven by its first element. That element is either a
 * two-element list of equity and profit, or an Int connection status. Taps do nothing until
 * setOnClickListener supplies a listener.
 */
package com.evretra.bls.market.account.list.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evretra.bls.market.R
import com.evretra.bls.market.account.list.model.TradeAccountBean
import com.evretra.bls.market.databinding.MarketItemTradeAccountListBinding
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.niu.view.NiuAccountTagsBean
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.galvenia.common.utils.BLResUtils

class TradeAccountListAdapter : BindingAdapter<TradeAccountBean, MarketItemTradeAccountListBinding>() {

    /**
     * Stays null until setOnClickListener is called, and every click handler calls it null-safely,
     * so taps made before then are silently dropped.
     */
    private var mListener: OnClickListener? = null

    /**
     * Passing false leaves the inflated root unattached; the parent is used only for layout
     * params.
     */
    override fun binding(parent: ViewGroup): MarketItemTradeAccountListBinding {
        return MarketItemTradeAccountListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun onBind(
        holder: BindingAdapter.BindingViewHolder<MarketItemTradeAccountListBinding>,
        position: Int,
        item: TradeAccountBean,
        payloads: List<Any>
    ) {
        super.onBind(holder, position, item, payloads)
        // A full bind sets the visibility of each toggled view in both branches, so a recycled row
        // never keeps state from the account it showed before.
        if (payloads.isNullOrEmpty()) {
            // Account type 3 gets the contest look: background images, a contest label and contest
            // drawables in place of the broker icon loaded from a URL.
            if (item.accountType == 3) {
                holder.binding.ivBg.visibility = View.VISIBLE
                holder.binding.ivBgCup.visibility = View.VISIBLE
                // The label joins season and year with a dot. Season "S1" and year "2024" give
                // "S1•2024", a year alone gives "•2024", and neither gives an empty string, which
                // hides the label.
                var content = ""
                if (item.contestSeason.isNullOrEmpty().not()) {
                    content = content + item.contestSeason
                }
                if (item.contestYear.isNullOrEmpty().not()) {
                    content = content + "•" + item.contestYear
                }
                if (content.isEmpty()) {
                    holder.binding.tvContest.visibility = View.GONE
                } else {
                    holder.binding.tvContest.visibility = View.VISIBLE
                }
                holder.binding.tvContest.text = content
                holder.binding.vLine.visibility = View.GONE

                holder.binding.ivMore.setImageResource(R.drawable.market_ic_more_operating_competition)
                holder.binding.ivServer.setImageResource(R.drawable.ic_type_broker_contest)
            } else {
                holder.binding.ivBg.visibility = View.GONE
                holder.binding.ivBgCup.visibility = View.GONE
                holder.binding.tvContest.visibility = View.GONE
                // Cleared so a recycled contest row cannot show its old label text.
                holder.binding.tvContest.text = ""
                holder.binding.vLine.visibility = View.VISIBLE

                holder.binding.ivMore.setImageResource(R.drawable.market_ic_more_operating)

                ImageLoadUtils.showImageView(
                    holder.itemView.context,
                    item.brokerIconUrl,
                    holder.binding.ivServer
                )
            }

            holder.binding.tvName.text = item.accountNum.toString()

            // Only the serial number, server name and the type and status fields reach the tags
            // view; the other slots are passed as null.
            holder.binding.tagsView.setData(
                NiuAccountTagsBean(
                    null,
                    item.serialNumber?.toString(),
                    null,
                    item.brokerServerName,
                    item.accountType,
                    item.accountStatus,
                    item.connectionStatus,
                    item.dataSyncStatus,
                    null
                )
            )

            // Status 2 hides the figures and shows the connect button; every other value shows
            // equity and profit.
            if (item.connectionStatus != 2) {
                holder.binding.tvConnect.visibility = View.GONE
                holder.binding.tvConnecting.visibility = View.GONE

                holder.binding.llNumber.visibility = View.VISIBLE

                // The default is written first so a null equity shows "0.00" with the currency
                // rather than the previous row's value.
                holder.binding.equityText.text = "0.00 ${item.currency}"
                item.equity?.let {
                    holder.binding.equityText.text =
                        "${NumberUtils.formatWithMillenniums2(it, 2)} ${item.currency}"
                }
                // The profit likewise defaults to "0.00" in the neutral color given for 0.0, and
                // is replaced only when the value is non-null.
                holder.binding.profitText.text = "0.00"
                holder.binding.profitText.setTextColor(
                    MarketUiHelper.getInstance().showChangeColor(0.0)
                )
                item.profit?.let {
                    // Only positive values get an explicit "+" prefix; negatives get no prefix, so
                    // their sign is left to the formatter.
                    if (it > 0) {
                        holder.binding.profitText.text =
                            "+${NumberUtils.formatWithMillenniums2(it, 2)}"
                    } else if (it < 0) {
                        holder.binding.profitText.text =
                            "${NumberUtils.formatWithMillenniums2(it, 2)}"
                    } else {
                        holder.binding.profitText.text = "0.00"
                    }

                    holder.binding.profitText.setTextColor(
                        MarketUiHelper.getInstance().showChangeColor(it)
                    )
                }
            } else {
                holder.binding.tvConnect.visibility = View.VISIBLE
                holder.binding.tvConnecting.visibility = View.GONE

                holder.binding.llNumber.visibility = View.GONE
            }

            // Handlers are rebuilt on each full bind so they capture the current item; partial
            // updates keep the item from the last full bind.
            holder.binding.tvConnect.setOnClickListener {
                mListener?.onClickConnect(item)
            }

            holder.binding.ivMore.setOnClickListener {
                mListener?.onClickMore(item)
            }

            holder.binding.root.setOnClickListener {
                // 1: account data is still being initialised
                if (item.dataSyncStatus != 1) {
                    mListener?.onClickItem(item)
                } else {
                    ToastUtil.show("${BLResUtils.getString(R.string.mine_trade_account_initing)}...")
                }
            }
        } else {
            // Only the first payload is read; any others in the list are ignored.
            val p = payloads[0]
            // Both elements are cast to Number, so a list holding anything else throws. For
            // example, [1500, -20.5] shows 1500 as equity and a red-or-green -20.5 as profit.
            if (p is List<*> && p.size == 2) {
                //净值
                val equity = (p[0] as Number).toDouble()
                //收益
                val profit = (p[1] as Number).toDouble()

                holder.binding.equityText.text =
                    "${NumberUtils.formatWithMillenniums2(equity, 2)} ${item.currency}"

                if (profit > 0) {
                    holder.binding.profitText.text =
                        "+${NumberUtils.formatWithMillenniums2(profit, 2)}"
                } else if (profit < 0) {
                    holder.binding.profitText.text =
                        "${NumberUtils.formatWithMillenniums2(profit, 2)}"
                } else {
                    holder.binding.profitText.text = "0.00"
                }
                holder.binding.profitText.setTextColor(
                    MarketUiHelper.getInstance().showChangeColor(profit)
                )
            } else {
                //状态
                if (p is Int) {
                    // Zero shows the connect button. Any other Int shows the connecting text with
                    // that value formatted in, while llNumber is left as it was. Payloads that are
                    // neither a two-element list nor an Int change nothing.
                    if (p == 0) {
                        //连接失败 显示文本
                        holder.binding.tvConnect.visibility = View.VISIBLE
                        holder.binding.tvConnecting.visibility = View.GONE
                    } else {
                        //连接中
                        holder.binding.tvConnect.visibility = View.GONE
                        holder.binding.tvConnecting.visibility = View.VISIBLE
                        holder.binding.tvConnecting.text = BLResUtils.getString(
                            R.string.mine_trade_account_connecting,
                            p
                        )
                    }
                }

            }
        }
    }

    /**
     * Replaces any earlier listener; the adapter holds only one at a time.
     */
    fun setOnClickListener(listener: OnClickListener) {
        this.mListener = listener
    }

    /**
     * One callback each for the connect button, the more icon and the row itself, each given the
     * row's bound item.
     */
    interface OnClickListener {

        fun onClickConnect(bean: TradeAccountBean)
        fun onClickMore(bean: TradeAccountBean)

        fun onClickItem(bean: TradeAccountBean)

    }

}
