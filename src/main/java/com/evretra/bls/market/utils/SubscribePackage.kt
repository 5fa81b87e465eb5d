package com.evretra.bls.market.utils

/**
 * 行情推送的订阅包（JSON 发送）：t 为用 "|" 连接的股票 id
 */
class SubscribePackage(val t: String? = null)
