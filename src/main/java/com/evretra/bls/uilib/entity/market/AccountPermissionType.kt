/*
 * Groups integer account permission codes inside a marker annotation whose SOURCE retention drops
 * it after compilation.
 */
package com.evretra.bls.uilib.entity.market

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class AccountPermissionType {
    companion object {
        const val NO_ACCOUNT = 0//无账户
        const val REAL_ACCOUNT = 1//仅实盘
        const val MOCK_ACCOUNT = 2//仅模拟
        const val REAL_MOCK_ACCOUNT = 3//仅实盘+模拟

        const val CONNECT = 4//仅连接

        /**
         * Codes combine bits, with real 1, mock 2 and connect 4, so 5 = 1 + 4.
         */
        const val REAL_CONNECT = 5//实盘+连接
        const val MOCK_CONNECT = 6//模拟+连接
        const val ALL = 7//实盘+模拟+连接
    }
}
