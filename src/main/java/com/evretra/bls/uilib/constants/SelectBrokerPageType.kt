/*
 * Codes 0 to 2 name the three broker pages: choosing, connecting and connected. With flag = false,
 * the IntDef tells lint these are single exclusive values, not bits to combine.
 */
package com.evretra.bls.uilib.constants

import androidx.annotation.IntDef

@IntDef(
    flag = false,
    value = [
        SelectBrokerPageType.SELECT_BROKER,
        SelectBrokerPageType.CONNECT_BROKER,
        SelectBrokerPageType.CONNECTED_BROKER
    ]
)
@Retention(AnnotationRetention.SOURCE)
annotation class SelectBrokerPageType {
    companion object {
        /**
         * 选择经纪商的界面
         */
        const val SELECT_BROKER = 0

        /**
         * 连接经纪商的界面
         */
        const val CONNECT_BROKER = 1

        /**
         * 已连接的界面
         */
        const val CONNECTED_BROKER = 2
    }
}
