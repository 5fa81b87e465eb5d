/*
 * Event carrying a warning type string and a show flag defaulting to true.
 */
package com.evretra.bls.uilib.module.common.event

class ShowMarketWarnTextEvent(val warningType: String, var show: Boolean = true) {

    companion object {
        const val TYPE_CRYPTO = "crypto"
        const val TYPE_FOREX = "forex"
    }

}
