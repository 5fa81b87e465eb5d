package com.evretra.bls.uilib.utils.push.event

/**
 * 账户密码错误
 */
class ReceiveAccountPwdErrorEvent(val accountId: Long = 0L)
