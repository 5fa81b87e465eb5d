/*
 * Applies pre-market or after-market quote events to a cached stock snapshot, and turns a numeric
 * quote field id into display text. The one-argument update fetches the bean from MarketHelper by
 * stockId and hands it to the two-argument update. That update uses isMarketPre to choose between
 * the pre-market and after-market fields. Every write goes through detail?., so nothing changes
 * when detail is null.
 */
package com.evretra.bls.uilib.entity.market

import com.evretra.bls.uilib.event.MarketPreOrAfterEvent
import com.evretra.bls.uilib.push.market.MarketHelper
import com.evretra.bls.uilib.utils.market.MarketFormat

import kotlin.jvm.JvmStatic

object MarketKTX {

    /**
     * 检索股票后更新盘前/盘后行情
     * @param event MarketPreOrAfterEvent
     */
    @JvmStatic
    fun updateSnapshotMarketPreOrAfter(event: MarketPreOrAfterEvent) {
        val s = MarketHelper.getInstance().getDataBean(event.stockId)
        // A cached object of any other type, or none, is ignored without error.
        if (s is MarketStockValueBean) {
            updateSnapshotMarketPreOrAfter(event, s)
        }
    }

    /**
     * 更新盘前/盘后行情
     * @param event MarketPreOrAfterEvent
     * @param stockBean MarketStockValueBean
     */
    @JvmStatic
    fun updateSnapshotMarketPreOrAfter(event: MarketPreOrAfterEvent, stockBean: MarketStockValueBean) {
        // A null close, chgRate or chg leaves the stored value untouched, so a partial event
        // overwrites only the fields it carries.
        if (event.close != null) {
            if (event.isMarketPre) {
                stockBean.detail?.preMarketPrice = event.close
            } else {
                stockBean.detail?.afterMarketPrice = event.close
            }
        }


        if (event.chgRate != null) {
            if (event.isMarketPre) {
                stockBean.detail?.preMarketChangeRate = event.chgRate
            } else {
                stockBean.detail?.afterMarketChangeRate = event.chgRate
            }
        }


        if (event.chg != null) {
            if (event.isMarketPre) {
                stockBean.detail?.preMarketChange = event.chg
            } else {
                stockBean.detail?.afterMarketChange = event.chg
            }
        }
        // Time is written without a null check, so an event with no time clears the stored time.
        if (event.isMarketPre) {
            stockBean.detail?.preMarketTime = event.time
        } else {
            stockBean.detail?.afterMarketTime = event.time
        }
    }

    /**
     * 通过quote id获取对应的value
     * @param bean MarketStockValueBean
     * @param id Int
     * @return String
     */
    @JvmStatic
    fun defaultFormatValueByQuoteFiledId(bean: MarketStockValueBean, id: Int): String {
        val defaultNullChar = "- -"
        // Only the seven listed ids are formatted. For example, 47 formats curPrice using the
        // bean's precision. Any other id returns the placeholder.
        return when (id) {
            47 -> MarketFormat.parseMarketDouble(bean.curPrice, bean.precision)
            65 -> MarketFormat.parseMarketDouble(bean.changeAsDouble, bean.precision, false, false, true)
            39 -> MarketFormat.parseMarketPercent(bean.changeRateAsDouble)
            34 -> MarketFormat.formatBigDataStr(bean.turnOverAsDouble)
            72 -> MarketFormat.formatBigDataStr(bean.totalMarket)
            44 -> MarketFormat.formatBigDataStr(bean.volAsDouble)
            66 -> MarketFormat.parseMarketPercent(bean.ytd)
            else -> defaultNullChar
        }

    }
}
