package com.evretra.bls.uilib.utils.market

// Function forms of upColor / downColor (MarketColor.kt), kept in their own file because the
// property getters take the same JVM names.

fun getUpColor(): Int = MarketUiHelper.getInstance().upColor

fun getDownColor(): Int = MarketUiHelper.getInstance().downColor
