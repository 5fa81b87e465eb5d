/*
 * Bundles account info entries and user accounts with two flags for showing follow and contest
 * trading.
 */
package com.evretra.bls.uilib.entity

import com.evretra.bls.uilib.account.AccountImportantInfoBean
import java.io.Serializable

/**
 * Implements Serializable so the whole bean can go through Java serialization.
 */
data class AccountCombineInfoListBean(
    val accountImportantInfoVOS: List<AccountImportantInfoBean>,
    val userAccountVOS: List<UserAccountBean>,
    val showFollowTrading: Boolean,
    val showContestTrading: Boolean,
) : Serializable
