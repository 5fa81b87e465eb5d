package com.evretra.bls.uilib.utils.market

/** The current rise colour of the market views (MarketUiHelper, after the kline colour setting). */
val upColor: Int
    get() = MarketUiHelper.getInstance().upColor

/** The current fall colour of the market views. */
val downColor: Int
    get() = MarketUiHelper.getInstance().downColor
