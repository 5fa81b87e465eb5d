/*
 * Groups the nullable lists that back one forex basics view: ratings, currency policy, policy
 * rates, national debt terms, currency pairs and stock indices. Any of these lists may be absent.
 */
package com.evretra.bls.market.detail.main.tab.forex

data class ForexBasicTreasuryRateBean(
    val issuerRating: List<ForexBasicIssuerRatingBean>?,      //评级
    val currencyPolicy: List<ForexBasicCurrencyPolicyBean>?,  //货币政策
    val policyRate: List<ForexBasicPolicyRateBean>?,          //准备金利率
    val nationalDebt: List<ForexBasicNationalDebtBean>?,      //国债期限
    val pairPrice: List<ForexBasicPairPriceBean>?,            //货币对
    val stockIndex: List<ForexBasicStockIndexBean>?           //股指
)
