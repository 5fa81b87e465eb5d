/*
 * Tells whether a broker platform code is exactly "BM"; null gives false.
 */
package com.evretra.commonlib.helper

object BrokerHelper {
    private const val BROKER_BM = "BM"

    fun isBmBroker(brokerPlatform: String?): Boolean {
        return brokerPlatform == BROKER_BM
    }

}
