package com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * 存取款记录Bean
 *   "accountId": 1205432,
 *   "operationType": 1,
 *   "amount": "123",
 *   "currency": "USD",
 *   "balance": "123",
 *   "credit": "123",
 *   "equity": "123",
 *   "deposit": "123",
 *   "withdrawal": "123",
 *   "datetime": "12345678",
 */
data class DepositWithdrawalRecordBean(
    val accountId: Long,
    val amount: BigDecimal?,
    val balance: BigDecimal?,
    val credit: BigDecimal?,
    val deposit: BigDecimal?,
    val equity: BigDecimal?,
    val withdrawal: BigDecimal?,
    val operationType: Int,
    val currency : String,
    @SerializedName("datetime")
    val dateTime: String
)
