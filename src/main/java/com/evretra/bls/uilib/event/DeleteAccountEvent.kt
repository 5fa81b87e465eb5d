package com.evretra.bls.uilib.event

/**
 *  删除账号事件
 */
data class DeleteAccountEvent(val accountId:Long, val acctId: String? = null)
