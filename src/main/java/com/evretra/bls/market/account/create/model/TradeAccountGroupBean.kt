/*
 * Holds three nullable lists of account type beans; each list stays null unless a value is passed
 * in.
 */
package com.evretra.bls.market.account.create.model

import com.evretra.bls.uilib.entity.market.AccountTypeBean

data class TradeAccountGroupBean (
    val regulatoryList:List<AccountTypeBean> ?= null,
    val platformList:List<AccountTypeBean>?= null,
    val accountTypeList:List<AccountTypeBean>?= null
        )
