/*
 * Waits one second in the calling coroutine, then fetches the expired broker list.
 */
package com.evretra.bls.chat.personal.tradingaccount.view

import com.evretra.bls.uilib.helper.BrokerExpiredManager

import kotlinx.coroutines.delay

/**
 * Description 1s延后获取broker list 过期账户
 */
suspend fun p2vGetAccountItemSuccessDelay() {
    delay(1000)
    BrokerExpiredManager.getExpiredBrokerList()
}
