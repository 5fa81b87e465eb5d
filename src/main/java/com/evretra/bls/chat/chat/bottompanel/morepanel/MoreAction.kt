/*
 * Enumerates the panel actions; MoreActionItem stores and restores them by constant name.
 */
package com.evretra.bls.chat.chat.bottompanel.morepanel

enum class MoreAction {
    album, photograph, call, videoCall, card, file, todayProfit, tradeAccount
}
