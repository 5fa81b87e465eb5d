package com.evretra.bls.wallet.bull.model

//账单类型
data class BullCoinDetailTabInfo(val tabId: Int, val tabName: String)
