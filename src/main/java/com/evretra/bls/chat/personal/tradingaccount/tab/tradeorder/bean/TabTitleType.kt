/*
 * Defines integer codes 0 to 2 for the position, history and deposit-withdrawal tabs, with a
 * Lint-checked Type annotation.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.tradeorder.bean

import androidx.annotation.IntDef

object TabTitleType {
    const val POSITION = 0
    const val HISTORY = 1
    const val DEPOSIT_WITHDRAWAL = 2

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(POSITION, HISTORY,DEPOSIT_WITHDRAWAL)
    annotation class Type
}
