package com.evretra.bls.uilib.event

/**
 * 账户刷新event
 *
 */

class RefreshAccountEvent()
