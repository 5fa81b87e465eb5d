/*
 * Groups an account's important info, niu tags and selectable account-and-order data. Each part is
 * nullable, so any of them may be missing.
 */
package com.evretra.bls.chat.personal.subscription.bean

import com.evretra.bls.uilib.account.AccountImportantInfoBean
import com.evretra.bls.uilib.module.niu.entity.AccountAndOrderBean
import com.evretra.bls.uilib.niu.view.NiuAccountTagsBean

data class AccountTagBean(
    val accountInfo: AccountImportantInfoBean?,
    val niuInfo: NiuAccountTagsBean?,
    val accountInfoToSelect: AccountAndOrderBean?
)
