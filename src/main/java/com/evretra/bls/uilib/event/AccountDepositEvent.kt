package com.evretra.bls.uilib.event

/**
 * 交易账户入金
 */
class AccountDepositEvent
