package com.evretra.bls.uilib.module.niu.order

import com.evretra.bls.uilib.module.niu.entity.AccountAndOrderBean

/**
 * Posted after currentAccount changes. bean is the newly selected account.
 */
data class AccountOrderSelectEvent(
    val bean:AccountAndOrderBean,
    /** Whether the current account was switched; every post here follows a switch. */
    val switch: Boolean = true
)
