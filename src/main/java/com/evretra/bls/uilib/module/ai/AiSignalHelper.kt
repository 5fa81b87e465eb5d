/*
 * Holds the AI signal display unit, pips or points, which is kept in preferences and loaded once
 * at init. It formats signal values and labels to match that unit. Changing the unit saves it,
 * updates the in-memory flag and then posts PointUnitChangeEvent, so the formatting methods
 * already use the new unit when subscribers react. It also maps ticket types 0 and 1 to buy or
 * sell colors and text, and posts market subscription events.
 */
package com.evretra.bls.uilib.module.ai

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.event.PointUnitChangeEvent
import com.evretra.bls.uilib.module.market.event.MarketZeroSubEvent
import com.evretra.bls.uilib.utils.notScientificToString
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.common.sp.BLSpUtils
import com.galvenia.common.utils.BLStringUtils
import org.greenrobot.eventbus.EventBus
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * 描述: ai点数显示帮助类
 */
object AiSignalHelper {
    private val SP_KEY_AI_SIGNAL_UNIT = "sp_key_ai_signal_unit_pip"
    var isPip: Boolean
        private set
    val df: DecimalFormat

    init {
        var numberFormat = NumberFormat.getInstance(Locale.ENGLISH)
        numberFormat.apply {
            var df: DecimalFormat = this@apply as DecimalFormat
            df.applyPattern("0.0")
        }
        // The English NumberFormat is a DecimalFormat, so the pattern applied inside apply is kept
        // and df prints one decimal place.
        df = numberFormat as DecimalFormat
        isPip = BLSpUtils.getInstance().getDefFileBoolean(SP_KEY_AI_SIGNAL_UNIT, true)
    }

    fun saveUnitWithPip(isPip: Boolean) {
        BLSpUtils.getInstance().putBoolean(SP_KEY_AI_SIGNAL_UNIT, isPip)
        AiSignalHelper.isPip = isPip
        EventBusUtil.post(PointUnitChangeEvent(isPip))
    }

    /**
     * Any ticket type other than 0 or 1 falls back to the unchanged color.
     */
    fun getBuySellColor(ticketType: Int): Int {
        return when (ticketType) {
            0 -> {
                MarketUiHelper.getInstance().getUpColor()
            }
            1 -> {
                MarketUiHelper.getInstance().getDownColor()
            }
            else -> {
                MarketUiHelper.getInstance().getUnchangeBgColor()
            }
        }
    }


    fun pointSingularAndPlural(value: Number): String {
        return signalDataUnit()
    }

    /**
     * In pip mode the value is divided by ten, so 25 gives "2.5" and 7 gives "0.7"; in point mode
     * 25 stays "25".
     */
    fun pointValue(value: Int): String {
        return if (isPip) {
            df.format(value / 10.0).notScientificToString()
        } else {
            value.toString()
        }
    }

    /**
     * Point mode truncates toward zero, so 25.9 gives "25".
     */
    fun pointValue(value: Double): String {
        return if (isPip) {
            df.format(value / 10.0).notScientificToString()
        } else {
            value.toInt().toString()
        }
    }

    fun pointValue(value: Long): String {
        return if (isPip) {
            df.format(value / 10.0).notScientificToString()
        } else {
            value.toInt().toString()
        }
    }

    fun signalDataUnit(): String {
        return if (isPip) {
            BLStringUtils.getString(R.string.signal_pip)
        } else {
            BLStringUtils.getString(R.string.news_for_analyst_points)
        }
    }

    fun signalDataUnitLowercase(): String {
        return signalDataUnit().lowercase()
    }

    /**
     * An empty list posts nothing.
     */
    fun subMarket(subs: List<String>) {
        if (subs.isNotEmpty()) {
            EventBus.getDefault().post(MarketZeroSubEvent(subs, true))
        }
    }

    fun getTradingDirection(ticketType: Int): String {
        return when (ticketType) {
            0 -> "BUY"
            1 -> "SELL"
            else -> ""
        }
    }
}
