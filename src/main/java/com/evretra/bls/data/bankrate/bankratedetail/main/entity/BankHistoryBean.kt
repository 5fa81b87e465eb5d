/*
 * One rate history entry: a timestamp and three nullable rate strings.
 */
package com.evretra.bls.data.bankrate.bankratedetail.main.entity

class BankHistoryBean {
    val createTime = 0L
    val currentRate: String? = null
    val lastRate: String? = null
    val predictionRate: String? = null
}
