package com.evretra.bls.uilib.event

/**
 * 解绑授权成功后
 */
class UnBindAuthEvent
