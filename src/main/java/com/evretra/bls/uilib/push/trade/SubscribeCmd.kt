/*
 * Declares integer subscription command codes, plus a mutable holder pairing a command with Long
 * ids.
 */
package com.evretra.bls.uilib.push.trade

/**
 * 订阅命令
 *
 */
class SubscribeCmd {

    companion object {
        /**
         * 订阅账户
         */
        const val CMD_SUBSCRIBE_ACCOUNTS = 200

        /**
         * 订阅他人账户
         */
        const val CMD_SUBSCRIBE_ACCOUNTS_OTHER = 201

        /**
         * 订阅账户 和账户下的余额
         */
        const val CMD_SUBSCRIBE_ACCOUNT_ORDER = 206
    }

    /**
     * Stored as text, while the code constants above are Int values; both fields start null.
     */
    var cmd: String? = null
    var data: List<Long>? = null
}
