package com.evretra.bls.uilib.utils.push.business

/**
 * 账户密码错误推送的 data 层结构。
 *
 * 对应的 JSON：
 * ```
 * {"accountIds":[123]}
 * ```
 */
data class NotifyAccountIds(
    val accountIds: List<Long>
)
