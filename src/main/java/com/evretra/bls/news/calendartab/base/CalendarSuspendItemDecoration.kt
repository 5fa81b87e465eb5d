/*
 * Draws a sticky date header over a RecyclerView of calendar items. onDrawOver takes the first
 * visible item and reads its time and market type through adapter-specific lookups in the
 * companion. It then draws a header, inflated once from a layout, that shows the date in that
 * market's zone and the currency. When the next item falls on another day, the header is shifted
 * upward so the incoming group pushes it out. binding, lastTime and curCurrency persist between
 * frames so the header is laid out again only when the day or the currency changes. The companion
 * also holds standalone helpers that map market types and utc offsets to currencies, zones and
 * labels.
 */
package com.evretra.bls.news.calendartab.base

import android.graphics.Canvas
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.news.R
import com.evretra.bls.news.calendartab.dividend.DividendAdapter
import com.evretra.bls.news.calendartab.financialreport.FinancialReportAdapter
import com.evretra.bls.news.calendartab.ipo.CalendarIPOAdapter
import com.evretra.bls.news.calendartab.splitstock.SplitStockAdapter
import com.evretra.bls.news.databinding.ItemCalendarDateHeadBinding
import com.evretra.bls.news.mergeCalendarList.view.MergeCalendarListAdapter
import com.evretra.bls.uilib.constants.MarketConstants
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.utils.time.TimeUtils
import com.evretra.bls.uilib.widget.listdataview.WrapRecyclerAdapter
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils
import java.text.SimpleDateFormat
import java.util.SimpleTimeZone
import java.util.TimeZone
import com.evretra.bls.news.calendartab.eventeffect.EventEffectSciHelper

class CalendarSuspendItemDecoration : RecyclerView.ItemDecoration() {
    companion object {
        /**
         * VN stock types give "VND", "106" gives "USD", and every other type gives "".
         */
        fun String.getCurrency(): String {
            return when {
                MarketConstants.isVNStock(this) -> "VND"
                "106" == this -> "USD"
                else -> ""
            }
        }

        /**
         * These labels are fixed offsets. Once "UTC" is replaced by "GMT" and passed to
         * TimeZone.getTimeZone, "UTC-4" becomes a custom zone with no daylight-saving shift.
         */
        fun String.getTimeZone(): String {
            return when {
                MarketConstants.isVNStock(this) -> "UTC+7"
                "106" == this -> "UTC-4"
                else -> ""
            }
        }

        /**
         * 与 getTimeZone 操作的是同一个时区, 这里特殊返回为 Float 是为了方便使用
         */
        fun String.getTimeZoneFloat(): Float {
            // Must stay in step with getTimeZone. Unknown types give 0F, which cannot be told
            // apart from a real UTC+0.
            return when {
                MarketConstants.isVNStock(this) -> 7F
                "106" == this -> -4F
                else -> 0F
            }
        }

        /**
         * Zone label ("UTC-4") of a market type; null when the market has no fixed zone.
         */
        @JvmName("timeZoneOf")
        fun getTimeZone(mainType: String?): String? = mainType?.getTimeZone()?.takeIf { it.isNotEmpty() }

        /**
         * Currency of a market type; "" when unknown.
         */
        @JvmName("currencyOf")
        fun getCurrency(mainType: String?): String = mainType?.getCurrency() ?: ""

        /**
         * Format of the header that follows the list (bindItem); its zone is set before each use.
         */
        val dateFormat: SimpleDateFormat = BLDateFormat.getSimpleDateFormatInstance(BLDateFormat.formatYMD)

        /**
         * Zone of a utc offset in hours (e.g. -4.0 or 5.5); null or 0 means none given.
         */
        fun getTimeZone(utc: Double?): TimeZone? {
            // Example: utc 5.5 gives a raw offset of 5.5 × 3,600,000 = 19,800,000 ms.
            // SimpleTimeZone with no rules applies that offset all year.
            if (utc == null || utc == 0.0) return null
            return SimpleTimeZone((utc * 3600_000).toInt(), "UTC" + EventEffectSciHelper.utcToTimeZone(utc.toFloat()))
        }

        /**
         * "UTC+8" style label of a utc offset; null or 0 gives null.
         */
        fun getTimeZoneStr(utc: Double?): String? {
            // The result is the same text used as the zone ID in getTimeZone(Double).
            if (utc == null || utc == 0.0) return null
            return "UTC" + EventEffectSciHelper.utcToTimeZone(utc.toFloat())
        }

        /**
         * 获取对应位置数据的时间
         */
        fun getTime(adapter: RecyclerView.Adapter<*>, pos: Int): Long? {
            // WrapRecyclerAdapter is unwrapped recursively and its inner adapter is queried at the
            // same position. Any other adapter gives null, and onDrawOver then draws nothing.
            return when (adapter) {
                is DividendAdapter -> adapter.data[pos].exEFFTime
                is FinancialReportAdapter -> adapter.data[pos].releaseDate
                is SplitStockAdapter -> adapter.data[pos].splitTime
                is CalendarIPOAdapter -> adapter.data[pos].predictTime
                is MergeCalendarListAdapter -> adapter.datas[pos].releasedDate
                is WrapRecyclerAdapter -> return getTime(adapter.adapter!!, pos)
                else -> null
            }
        }

        private fun getMainType(rv: RecyclerView, pos: Int): String {
            // Unlike getTime, this reads rv.adapter directly and does no WrapRecyclerAdapter
            // unwrapping. MergeCalendarListAdapter is not listed here either, so those adapters,
            // like a null mainType, give "", meaning no currency and no zone.
            return when (val adapter = rv.adapter) {
                is DividendAdapter -> adapter.data[pos].mainType
                is FinancialReportAdapter -> adapter.data[pos].mainType
                is SplitStockAdapter -> adapter.data[pos].mainType
                is CalendarIPOAdapter -> adapter.data[pos].mainType
                else -> ""
            } ?: ""
        }

        fun getCurrency(rv: RecyclerView, pos: Int): String {
            return getMainType(rv, pos).getCurrency()
        }

        private fun getTimeZone(rv: RecyclerView, pos: Int): String {
            return getMainType(rv, pos).getTimeZone()
        }
    }

    /**
     * Inflated lazily on the first draw and reused afterwards. It is never attached to the parent;
     * it is measured, laid out and drawn by hand.
     */
    var binding: ItemCalendarDateHeadBinding? = null
    /**
     * Header height is 16dp of padding plus 12sp of text. It is the threshold below which the
     * header gets pushed up.
     */
    val itemHeight = ScreenUtil.dp2px(16f) + ScreenUtil.sp2px(12f)
    val bgColor = BLResUtils.getColor(R.color.main_c5)
    val textSize = ScreenUtil.sp2px(12f)
    /**
     * Together with curCurrency, this records what the header was last laid out for. The initial 0
     * and "" make the first draw lay it out.
     */
    var lastTime = 0L
    var curCurrency = ""
    /**
     * This instance formatter is separate from the companion's. Its zone is changed per market and
     * keeps the last zone set when an item has no zone.
     */
    var dateFormat: SimpleDateFormat = BLDateFormat.getSimpleDateFormatInstance(BLDateFormat.getFormatYMD())
    val paint = Paint().apply {
        isAntiAlias = true
        color = bgColor
        style = Paint.Style.FILL
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        if (null == parent.adapter || parent.adapter!!.itemCount == 0) {
            //没有数据，不处理
            return
        }
        // 2.当前可视项的第一个itemView的top，从RecyclerView的顶部开始写起
        val pos = (parent.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // Top of the first visible item's view, or 0 when its holder cannot be found.
        val top = parent.findViewHolderForAdapterPosition(pos)?.run { itemView?.top ?: 0 } ?: 0

        // 3.第一项还没有滑出RecyclerView顶部时，不绘制悬浮头
        if (pos == 0 && top >= 0)
            // The header appears only once the list has scrolled past the very top of the first
            // item.
            return
        // 4.当前position的时间
        val curr = getTime(parent.adapter!!, pos)
        // 5.顶部position的下一个position
        val next = if (pos + 1 < parent.adapter!!.itemCount) {
            // The next item's time decides whether the header must be pushed up by a new day.
            getTime(parent.adapter!!, pos + 1)
        } else null
        // 6.这个curr可能为null
        if (curr == null) {
            // Items without a time draw no header.
            return
        }
        // 7.顶部View的itemView为空或则recyclerView的顶部小于顶部View的itemView的底部，
        //并且分组有变化的话，需要动态偏移，
        // 将顶部的View向上推，偏移距离为（顶部组View-底部未被遮蔽的距离）
        val zone = getTimeZone(parent, pos).takeIf { it.isNotBlank() }
            ?.let { TimeZone.getTimeZone(it.replace("UTC", "GMT")) }
        // Days are compared in the current item's market zone, so a date boundary follows that
        // market rather than the device zone.
        if (next != null && !TimeUtils.isSameDay(curr, next, zone)) {
            val holderBottom =
                parent.findViewHolderForAdapterPosition(pos)?.run { itemView?.bottom } ?: 0
            val delta = holderBottom.toFloat()
            // Example: itemHeight is 40px and the first visible item's bottom is at 25. The canvas
            // is translated by -15, so the header slides up as the next day's item approaches.
            // Once the bottom reaches 40 or more, no shift is applied.
            if (delta < itemHeight) {
                c.save()
                c.translate(0F, delta - itemHeight)
                // save and restore keep the translation from leaking into later drawing on this
                // canvas.
                drawContent(c, curr, pos, parent)
                c.restore()
                return
            }
        }
        drawContent(c, curr, pos, parent)
    }

    private fun drawContent(c: Canvas, curr: Long, pos: Int, parent: RecyclerView) {
        if (binding == null) {
            // Inflated against the parent for layout params but not attached. Its layout direction
            // follows the locale.
            binding = ItemCalendarDateHeadBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            binding!!.root.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
        }

        val currency = getCurrency(parent, pos)
        val timeZone = getTimeZone(parent, pos)
        val timeZone2 = if (timeZone.isNotBlank()) {
            TimeZone.getTimeZone(timeZone.replace("UTC", "GMT"))
        } else null
        // The header is re-measured and laid out only when the day, judged in the item's time
        // zone, or the currency changes. Otherwise the existing layout is reused as is.
        if (!TimeUtils.isSameDay(curr, lastTime, timeZone2) || currency != curCurrency) {
            curCurrency = currency
            if (timeZone2 != null) {
                dateFormat.timeZone = timeZone2
            }
            // Formatted in the market's zone and labeled with it, e.g. "<date> (UTC-4)". Unknown
            // markets show the bare date.
            val dateStrWithTimeZone = dateFormat.format(curr)
            binding!!.apply {
                tvDate.text = if (timeZone.isBlank()) {
                    dateStrWithTimeZone
                } else {
                    String.format("%s (%s)", dateStrWithTimeZone, timeZone)
                }
                tvCurrency.text = id2String(R.string.calendar_currency, currency)
                tvCurrency.visibility = if (currency.isNotEmpty()) View.VISIBLE else View.GONE
            }
            // Measured at exactly the screen width and at most the parent's height, then laid out
            // at the origin, so draw paints at the canvas top (shifted when the header is pushed).
            binding!!.root.measure(
                View.MeasureSpec.makeMeasureSpec(ScreenUtil.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(parent.measuredHeight, View.MeasureSpec.AT_MOST)
            )
            binding!!.root.layout(0, 0, binding!!.root.measuredWidth, binding!!.root.measuredHeight)
        }
        binding!!.root.draw(c)
        // Updated on every draw, so each frame is compared with the previous frame's item.
        lastTime = curr
    }

}
