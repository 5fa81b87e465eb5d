/*
 * Holds the data of a shared account message: avatar image, link, one account number, an account
 * list and a user card.
 */
package com.evretra.bls.uilib.chat.bean

import com.evretra.bls.uilib.chat.customattachment.AccountBean
import com.evretra.bls.uilib.chat.customattachment.UserCardBean

/**
 * userCard has no default, so every caller must pass it, even if only as null.
 */
data class FXShareAccountBean(val headImg: String = "",
                              val linkUrl: String = "",
                              val tradeAccount: Long? = 0L,
                              val tradeAccountList: MutableList<AccountBean>? = ArrayList(),
                              val userCard: UserCardBean?)
