package com.evretra.bls.uilib.event

/**
 * 访问限制状态, isProhibit 为 true 时当前地区被限制访问
 */
class AccessRestrictedEvent(val isProhibit: Boolean)
