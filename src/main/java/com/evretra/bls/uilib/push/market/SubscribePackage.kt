/*
 * A subscription request that is serialised to JSON and sent over the market socket. t carries the
 * symbols joined with a bar, and each of the other fields names a topic. Both account fields
 * default to AccountOrderManager.getPlatformAccountId(), which is read each time a package is
 * built.
 */
package com.evretra.bls.uilib.push.market

import com.evretra.bls.uilib.module.niu.order.AccountOrderManager

class SubscribePackage(
    val t: String? = null,
    val cryptoCgExlsRatio: String? = null,
    val cryptoCgLiqFund: String? = null,
    val cryptoCgLiqReatm: String? = null,
    val cryptoCcContractBasis: String? = null,
    var cryptoPlate: String? = null,
    var cryptoPlateDetail: String? = null,
    val accountPlatformId: String? = AccountOrderManager.getPlatformAccountId(),
    val accountId: String? = AccountOrderManager.getPlatformAccountId(),
    val accountStrategy: String? = null,
    /** 实时成交 (主动买卖) topic; "" unsubscribes */
    val activeBuySellVolume: String? = null,
    /** 实时资金费率 topic; "" unsubscribes */
    val realTimeFunding: String? = null,
    /** 实时爆仓 topic; "" unsubscribes */
    val realTimeLiquidation: String? = null,
    /** 合约基差 topic; "" unsubscribes */
    val contractBasis: String? = null
)
