package com.evretra.bls.uilib.helper

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.module.mine.util.AppSetUtil
import com.evretra.bls.uilib.utils.FBColorUtils
import com.galvenia.common.utils.BLResUtils

/**
 * Rise, fall and flat colours of the contract and signal views, following the kline colour
 * setting (0: red rise / green fall, any other value: green rise / red fall). init() reads the
 * setting again; MarketUiHelper calls it whenever the market colours are reloaded.
 * Callers use both forms, helper.upColor and helper.getUpColor(): the properties keep other JVM
 * names so that the functions can carry the getter names.
 */
class UpDownColorHelper private constructor() {

    @get:JvmName("upColorValue")
    var upColor = 0
        private set
    @get:JvmName("downColorValue")
    var downColor = 0
        private set
    @get:JvmName("defaultColorValue")
    var defaultColor = 0
        private set
    @get:JvmName("upSolidColorValue")
    var upSolidColor = 0
        private set
    @get:JvmName("downSolidColorValue")
    var downSolidColor = 0
        private set
    @get:JvmName("defaultSolidColorValue")
    var defaultSolidColor = 0
        private set

    fun getUpColor(): Int = upColor
    fun getDownColor(): Int = downColor
    fun getDefaultColor(): Int = defaultColor
    fun getUpSolidColor(): Int = upSolidColor
    fun getDownSolidColor(): Int = downSolidColor
    fun getDefaultSolidColor(): Int = defaultSolidColor

    fun init() {
        val redUp = AppSetUtil.getKlineColor() == 0
        val red = BLResUtils.getColor(R.color.kUpColor)
        val green = BLResUtils.getColor(R.color.kDownColor)
        // A badge's ground under a rise or fall word: its colour's light tint (20%), as the flat badge's below.
        val redSolid = BLResUtils.getColor(R.color.quote_red_t_0_2)
        val greenSolid = BLResUtils.getColor(R.color.quote_green_0_2)
        upColor = if (redUp) red else green
        downColor = if (redUp) green else red
        upSolidColor = if (redUp) redSolid else greenSolid
        downSolidColor = if (redUp) greenSolid else redSolid
        defaultColor = BLResUtils.getColor(R.color.color_8A8F99)
        // The flat badge's ground is its grey word at 20%, as StockInfoView's direction badge, so the word reads on it.
        defaultSolidColor = FBColorUtils.getColorWithAlpha(0.2f, defaultColor)
    }

    /** The rise colour above 0, the fall colour below, the flat colour at 0 or with no value. */
    fun getValueColor(value: Float?): Int = when {
        value == null -> defaultColor
        value > 0 -> upColor
        value < 0 -> downColor
        else -> defaultColor
    }

    companion object {
        /** Kotlin callers read instance; Java and some Kotlin callers call getInstance(). */
        @get:JvmName("instanceValue")
        val instance: UpDownColorHelper by lazy { UpDownColorHelper().apply { init() } }

        @JvmStatic
        fun getInstance(): UpDownColorHelper = instance
    }
}
