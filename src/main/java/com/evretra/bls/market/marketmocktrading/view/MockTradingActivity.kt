package com.evretra.bls.market.marketmocktrading.view

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import com.evretra.bls.market.databinding.MarketMultiLogoBinding
import com.evretra.bls.market.marketmocktrading.bean.TradeSymbol
import com.evretra.bls.market.marketmocktrading.bean.getDigitByVolumeStep
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.commonlib.utils.ScreenUtil
import java.math.BigDecimal
import java.math.RoundingMode

private const val REQCODE_ADD_NEW_REMIND = 3

internal fun Group.setAllEnable(enable: Boolean) {
    referencedIds.forEach { id ->
        val view = (parent as ViewGroup).findViewById<View>(id)
        view?.isEnabled = enable
    }
}

internal fun Double.getDigit(): Int {
    val str = BigDecimal(toString()).stripTrailingZeros().toPlainString()
    val index = str.indexOf(".")
    if (index != -1) {
        return (str.length - 1 - index).coerceAtLeast(0)
    }
    return 0
}

internal fun Double.floorFormat(digit: Int): String {
    return BigDecimal(toString()).setScale(digit, RoundingMode.FLOOR).toPlainString()
}

internal fun Double.formatDigit(digit: Int): String {
    return BigDecimal(toString()).setScale(digit, RoundingMode.HALF_UP).toPlainString()
}

internal fun Double.formatByVolumeStepFloor(tradeSymbol: TradeSymbol): String {
    val digit = tradeSymbol.getDigitByVolumeStep()
    return floorFormat(digit)
}

internal fun Double.formatByVolumeStepHalfUp(tradeSymbol: TradeSymbol): String {
    val digit = tradeSymbol.getDigitByVolumeStep()
    return formatDigit(digit)
}

internal fun MarketMultiLogoBinding.bind(logoUrl: List<String>, symbol: String, singleSize: Float = 20F, multiSize: Float = 15F) {
    if (logoUrl.size == 1) {
        logo.visibility = View.VISIBLE
        logo1.visibility = View.GONE
        logo2.visibility = View.GONE
        tvLogo.visibility = View.GONE
        logo.layoutParams = logo.layoutParams.apply {
            width = ScreenUtil.dp2px(singleSize)
            height = ScreenUtil.dp2px(singleSize)
        }
        ImageLoadUtils.showNetRoundImage(root.context, logoUrl[0], logo, singleSize)
    } else if (logoUrl.size >= 2) {
        logo.visibility = View.GONE
        logo1.visibility = View.VISIBLE
        logo2.visibility = View.VISIBLE
        tvLogo.visibility = View.GONE
        logo1.layoutParams = logo1.layoutParams.apply {
            width = ScreenUtil.dp2px(multiSize)
            height = ScreenUtil.dp2px(multiSize)
        }
        logo2.layoutParams = logo2.layoutParams.apply {
            width = ScreenUtil.dp2px(multiSize)
            height = ScreenUtil.dp2px(multiSize)
        }
        ImageLoadUtils.showNetRoundImage(root.context, logoUrl[0], logo1, multiSize)
        ImageLoadUtils.showNetRoundImage(root.context, logoUrl[1], logo2, multiSize)
    } else {
        logo.visibility = View.GONE
        logo1.visibility = View.GONE
        logo2.visibility = View.GONE
        tvLogo.visibility = View.VISIBLE
        tvLogo.text = symbol.takeIf { it.isNotBlank() }?.substring(0, 1) ?: "-"
        tvLogo.layoutParams = tvLogo.layoutParams.apply {
            width = ScreenUtil.dp2px(singleSize)
            height = ScreenUtil.dp2px(singleSize)
        }
    }
}
