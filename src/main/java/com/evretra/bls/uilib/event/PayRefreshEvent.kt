package com.evretra.bls.uilib.event

/**
 * 支付状态 (余额/密码) 改变, 需要刷新
 */
class PayRefreshEvent
