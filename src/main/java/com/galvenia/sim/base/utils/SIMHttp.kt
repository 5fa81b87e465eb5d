/*
 * Holds one BLRxHttp client, created on first access to instance and shared afterwards.
 */
package com.galvenia.sim.base.utils

import com.galvenia.common.rxhttp.BLRxHttp

class SIMHttp {

    companion object {

        /**
         * BLRxHttp
         *
         * @return
         */
        val instance: BLRxHttp by lazy {
            return@lazy BLRxHttp()
        }
    }
}
