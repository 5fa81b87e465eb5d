/*
 * Integer codes for bulk order actions: closing all, profitable or losing positions, or cancelling
 * pending orders by kind.
 */
package com.evretra.bls.uilib.entity.market

import androidx.annotation.IntDef

/**
 * SOURCE retention keeps the annotation only for compile-time lint checks of Int values against
 * the listed codes.
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    CloseType.CLOSE_ALL,
    CloseType.CLOSE_PROFIT,
    CloseType.CLOSE_LOSS,
    CloseType.CANCEL_PENDING_ALL,
    CloseType.CANCEL_PENDING_STOP,
    CloseType.CANCEL_PENDING_LIMIT,
    CloseType.CANCEL_PENDING_STOP_LIMIT
)
annotation class CloseType {

    companion object {
        const val CLOSE_ALL = 1 //全部平仓

        const val CLOSE_PROFIT = 2 //盈利平仓

        const val CLOSE_LOSS = 3 //亏损平仓

        const val CANCEL_PENDING_ALL = 4 //删除所有挂单

        const val CANCEL_PENDING_STOP = 5 //删除所有止损单

        const val CANCEL_PENDING_LIMIT = 6 //删除所有限价单
        const val CANCEL_PENDING_STOP_LIMIT = 8 //删除所有限价止损单
    }
}
