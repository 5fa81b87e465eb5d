package com.evretra.bls.market.entity

data class MarketCheckTradeBean(
    val accountIds: List<Long>?,
    val action: Int?,
    val dataPlatform: String?,
    val symbol: String?,
    val symbolId: String?
) {
    /**
     * A null action means the symbol cannot be switched. Action 3 gives true, action 2 gives
     * false.
     */
    fun canSwitchSymbol(): Boolean {
        val act = action ?: return false
        // Lowest bit of action allows switching the symbol
        val res = act and 0x1
        return res > 0
    }
}
