/*
 * Binds a list of new-share entries into rows that show either a pending-listing sub-layout or a
 * listed sub-layout, chosen by curType, and keeps every row's horizontal scroller at one shared
 * offset. Each bind adds the row's HorizontalScrollView to scrolls and attaches a listener. When
 * one row is scrolled, the listener stores the offset in curScrollX, moves every registered
 * scroller to it and reports it through OnItemListener.onScroll. curType is read at bind time, so
 * updateType must be called before setDates for rows to render in the new mode.
 */
package com.evretra.bls.market.marketmain.newshares.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemNewSharesCenterBinding
import com.evretra.bls.market.marketmain.newshares.model.NewStocksBean
import com.evretra.bls.uilib.utils.ext.toStringWithUnit
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.utils.time.BLDateFormat

import java.math.BigDecimal

/**
 * ctx is used for inflation and for string and colour lookups.
 */
class NewSharesCenterAdapter(private var ctx: Context) :
    RecyclerView.Adapter<NewSharesCenterAdapter.NewSharesCenterViewHolder>() {
    /**
     * The adapter's own list: setDates replaces its contents and addDates appends to it.
     */
    private val dates: MutableList<NewStocksBean> = mutableListOf()
    private var mOnItemListener: OnItemListener? = null

    /**
     * 1 selects the pending-listing layout; any other value selects the listed layout. It is read
     * on every bind and every recycle.
     */
    private var curType = 1
    /**
     * Compared only against "108", which hides the market value column in pending-listing rows.
     */
    private var curMarketId = "106"

    /**
     * Shared horizontal offset that every row scroller is kept at. It starts at 0 and updateType
     * resets it to 0.
     */
    private var curScrollX: Int = 0
    /**
     * Scrollers of bound rows that get moved together whenever the offset changes.
     */
    private val scrolls: MutableList<HorizontalScrollView> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewSharesCenterViewHolder {
        val binding = MarketItemNewSharesCenterBinding.inflate(
            LayoutInflater.from(ctx),
            parent,
            false
        )
        return NewSharesCenterViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: NewSharesCenterViewHolder, position: Int) {
        val bean = dates[position]
        if (curType == 1) {//待上市
            // One item binding holds both sub-layouts, and exactly one is made visible. This lets
            // a reused view switch modes.
            holder.binding.llPendingListing.root.visibility = View.VISIBLE
            holder.binding.llListed.root.visibility = View.GONE
            showPendingListing(bean, holder)
        } else {//已上市
            holder.binding.llPendingListing.root.visibility = View.GONE
            holder.binding.llListed.root.visibility = View.VISIBLE
            showListed(bean, holder)
        }
    }

    /**
     * Drops the scroller of the current type's layout from syncing and clears its listener, so an
     * off-screen row neither moves nor reports.
     */
    override fun onViewRecycled(holder: NewSharesCenterViewHolder) {
        if (curType == 1) {//待上市
            scrolls.remove(holder.binding.llPendingListing.hsvRoot)
            holder.binding.llPendingListing.hsvRoot.setOnScrollChangeListener(null)
        } else {//已上市
            scrolls.remove(holder.binding.llListed.hsvRoot)
            holder.binding.llListed.hsvRoot.setOnScrollChangeListener(null)
        }
    }

    private fun showListed(bean: NewStocksBean, holder: NewSharesCenterViewHolder) {
        holder.binding.llListed.tvVarietyName.text = bean.stockShowName()
        holder.binding.llListed.tvVarietySymbol.text = bean.symbolShowName()
        // A null price shows the default placeholder string; otherwise the value is formatted to
        // the bean's precision.
        if (bean.price == null) {
            holder.binding.llListed.tvListedLatestPrice.setText(R.string.market_value_default)
        } else {
            holder.binding.llListed.tvListedLatestPrice.text =
                NumberUtils.formatStrict(bean.price!!.toDouble(), bean.precision)
        }
        // 颜色
        holder.binding.llListed.tvListedLatestPrice.setTextColor(
            ContextCompat.getColor(
                ctx,
                R.color.font_2
            )
        )
        // change is parsed as text. For example, "1.5" gives the up colour and "-0.3" the down
        // colour, while "0" or a parse failure leaves the neutral colour.
        try {
            val parseDouble = bean.change.toDouble()
            if (parseDouble > 0) {
                holder.binding.llListed.tvListedLatestPrice.setTextColor(
                    MarketUiHelper.getInstance().upColor
                )
            } else if (parseDouble < 0) {
                holder.binding.llListed.tvListedLatestPrice.setTextColor(
                    MarketUiHelper.getInstance().downColor
                )
            }
        } catch (e: Exception) {
        }

        if (bean.firstChangeRate == null) {
            holder.binding.llListed.tvListedFirstRiseFall.setText(R.string.market_value_default)
        } else {
            holder.binding.llListed.tvListedFirstRiseFall.text =
                NumberUtils.formatPercent2(bean.firstChangeRate!!.toDouble(), 2, true)
        }
        // 颜色
        holder.binding.llListed.tvListedFirstRiseFall.setTextColor(
            ContextCompat.getColor(
                ctx,
                R.color.font_2
            )
        )
        // The first-day colour follows the numeric firstChange, not the firstChangeRate string
        // shown.
        if (bean.firstChange > 0) {
            holder.binding.llListed.tvListedFirstRiseFall.setTextColor(
                MarketUiHelper.getInstance().upColor
            )
        } else if (bean.firstChange < 0) {
            holder.binding.llListed.tvListedFirstRiseFall.setTextColor(
                MarketUiHelper.getInstance().downColor
            )
        }

        if (bean.allChangeRate == null) {
            holder.binding.llListed.tvListedAllRiseFall.setText(R.string.market_value_default)
        } else {
            holder.binding.llListed.tvListedAllRiseFall.text =
                NumberUtils.formatPercent2(bean.allChangeRate!!.toDouble(), 2, true)
        }
        // 颜色
        holder.binding.llListed.tvListedAllRiseFall.setTextColor(
            ContextCompat.getColor(
                ctx,
                R.color.font_2
            )
        )
        if (bean.allChange > 0) {
            holder.binding.llListed.tvListedAllRiseFall.setTextColor(
                MarketUiHelper.getInstance().upColor
            )
        } else if (bean.allChange < 0) {
            holder.binding.llListed.tvListedAllRiseFall.setTextColor(
                MarketUiHelper.getInstance().downColor
            )
        }

        if (bean.issuePrice == null) {
            holder.binding.llListed.tvListedIssuePrice.text =
                ctx.getString(R.string.market_value_default)
        } else {
            holder.binding.llListed.tvListedIssuePrice.text =
                NumberUtils.formatStrict(bean.issuePrice!!.toDouble(), bean.precision)
        }

        // If totalShares cannot be parsed as a BigDecimal, it is shown as its raw text instead of
        // with a unit.
        if (bean.totalShares == null) {
            holder.binding.llListed.tvListedTotalShareCapital.text =
                ctx.getString(R.string.market_value_default)
        } else {
            try {
                holder.binding.llListed.tvListedTotalShareCapital.text =
                    BigDecimal(bean.totalShares).toStringWithUnit(2)
            } catch (e: Exception) {
                holder.binding.llListed.tvListedTotalShareCapital.text =
                    bean.totalShares
            }
        }
        holder.binding.llListed.tvListedTotalMarketValue.text =
            bean.totalMarketCap.toStringWithUnit(2)
        holder.binding.llListed.tvListedDate.text =
            BLDateFormat.formatTime(bean.timeToMarket, BLDateFormat.formatYMD)
        // The scroll is posted so it applies after the row is laid out; a scrollX set before
        // layout may not take effect. The post is skipped when the offset already matches.
        if (holder.binding.llListed.hsvRoot.scrollX != curScrollX) {
            holder.binding.llListed.hsvRoot.post {
                holder.binding.llListed.hsvRoot.scrollX = curScrollX
            }
        }
        scrolls.add(holder.binding.llListed.hsvRoot)
        // The inequality check stops an endless echo. For example, after a drag to 120, curScrollX
        // becomes 120 and each other scroller set to 120 fires its listener with 120, which then
        // does nothing.
        holder.binding.llListed.hsvRoot.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (curScrollX != scrollX) {
                curScrollX = scrollX
                mOnItemListener?.onScroll(curScrollX, curType)
                scrolls.forEach {
                    it.scrollX = curScrollX
                }
            }
        }
        // Both the row root and llRow report a click with the same bean.
        holder.binding.llListed.root.setOnClickListener {
            mOnItemListener?.onItemClick(bean)
        }
        holder.binding.llListed.llRow.setOnClickListener {
            mOnItemListener?.onItemClick(bean)
        }
    }

    private fun showPendingListing(bean: NewStocksBean, holder: NewSharesCenterViewHolder) {
        holder.binding.llPendingListing.tvVarietyName.text = bean.company
        holder.binding.llPendingListing.tvVarietySymbol.text = bean.symbol

        if (bean.issuePrice == null) {
            holder.binding.llPendingListing.tvListingIssuePrice.text =
                ctx.getString(R.string.market_value_default)
        } else {
            holder.binding.llPendingListing.tvListingIssuePrice.text =
                NumberUtils.formatStrict(bean.issuePrice!!.toDouble(), bean.precision)
        }
        // The market value column is hidden only when the market id is "108".
        holder.binding.llPendingListing.tvListingMarketValue.visibility =
            if (curMarketId != "108") View.VISIBLE else View.GONE
        holder.binding.llPendingListing.tvListingMarketValue.text =
            bean.issueMarketValue.toStringWithUnit(2)
        holder.binding.llPendingListing.tvListingDate.text =
            BLDateFormat.formatTime(bean.predictTimeToMarket, BLDateFormat.formatYMD)
        // This is the same shared-offset sync as in showListed, applied to the pending-listing
        // scroller.
        if (holder.binding.llPendingListing.hsvRoot.scrollX != curScrollX) {
            holder.binding.llPendingListing.hsvRoot.post {
                holder.binding.llPendingListing.hsvRoot.scrollX = curScrollX
            }
        }
        scrolls.add(holder.binding.llPendingListing.hsvRoot)
        holder.binding.llPendingListing.hsvRoot.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (curScrollX != scrollX) {
                curScrollX = scrollX
                mOnItemListener?.onScroll(curScrollX, curType)
                scrolls.forEach {
                    it.scrollX = curScrollX
                }
            }
        }
    }

    override fun getItemCount() = dates.size

    fun setMarketId(marketId: String) {
        this.curMarketId = marketId
    }

    /**
     * scrolls is cleared because notifyDataSetChanged rebinds every visible row, and each bind
     * registers its scroller again. The current offset is then reported so the listener stays
     * aligned after a reload.
     */
    fun setDates(beans: List<NewStocksBean>) {
        scrolls.clear()
        dates.clear()
        dates.addAll(beans)
        notifyDataSetChanged()
        mOnItemListener?.onScroll(curScrollX, curType)
    }

    /**
     * Appends without clearing scrolls, yet still rebinds every row.
     */
    fun addDates(beans: List<NewStocksBean>) {
        dates.addAll(beans)
        notifyDataSetChanged()
    }

    fun setOnItemListener(onItemListener: OnItemListener) {
        this.mOnItemListener = onItemListener
    }

    /**
     * Syncs the rows to an offset set from outside. Unlike a user scroll, it does not call
     * onScroll, so the offset is not echoed back to the listener.
     */
    fun updateScrollX(scrollX: Int) {
        if (curScrollX != scrollX) {
            curScrollX = scrollX
            scrolls.forEach {
                it.scrollX = curScrollX
            }
        }
    }

    /**
     * Only stores the type and resets the offset. It does not notify or move bound scrollers, so
     * the new type shows only after the next bind, for example through setDates.
     */
    fun updateType(type: Int) {
        this.curType = type
        curScrollX = 0
    }

    /**
     * Binds the view already inflated in onCreateViewHolder.
     */
    inner class NewSharesCenterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = MarketItemNewSharesCenterBinding.bind(itemView)
    }

    interface OnItemListener {
        fun onItemClick(bean: NewStocksBean)
        /**
         * Receives the new shared offset and the type that was active when it changed.
         */
        fun onScroll(x: Int, type: Int)
    }
}
