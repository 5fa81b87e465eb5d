package com.evretra.bls.uilib.event

/**
 * 交易账户基本设置改变
 */
class AccountBasicSettingEvent
