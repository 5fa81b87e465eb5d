/*
 * Routes market push messages to per-category listeners and sends subscription requests through
 * MarketPriceLinker. Once init installs the linker callback, each incoming message's category
 * selects at most one OnPushReceiver, which gets the message data serialized back to JSON. Plate
 * subscriptions edit the linker's shared subscribedcache and resend all of it, while the other
 * topics send a fresh SubscribePackage with only their own field set.
 */
package com.evretra.bls.market.utils

import com.evretra.bls.uilib.push.market.MarketPriceLinker
import com.evretra.bls.uilib.push.market.SubscribePackage
import com.evretra.bls.uilib.utils.toJson
import kotlin.jvm.JvmStatic

object MarketPushManager {

    private const val ACTIVE_BUY_SELL_VOLUME = 11
    private const val REAL_TIME_FUNDING = 12
    private const val REAL_TIME_LIQUIDATION = 13
    private const val CONTRACT_BASIS = 14
    private const val PLATE = 21
    private const val PLATE_DETAIL = 22

    /**
     * Holds one receiver per category: registering again replaces the earlier receiver, and
     * messages whose category has no entry are dropped.
     */
    private val receiverMap = hashMapOf<Int, OnPushReceiver>()

    @JvmStatic
    fun init() {
        MarketPriceLinker.setOnPushReceiver {
            // A null data value reaches the receiver as null.
            receiverMap[it.category]?.onReceive(it.data?.toJson())
        }
    }

    //板块
    fun subscribeSectorPlate(ids : List<String>){
        // The ids are comma-joined, so ["a","b"] becomes "a,b"; the whole cache is then sent, so
        // fields set earlier go out again with this one.
        MarketPriceLinker.subscribedcache.cryptoPlate = ids.joinToString(",")
        MarketPriceLinker.send(MarketPriceLinker.subscribedcache.toJson())
    }

    fun unsubscribeSectorPlate() {
        // Null removes only this field before the full cache is resent.
        MarketPriceLinker.subscribedcache.cryptoPlate = null
        MarketPriceLinker.send(MarketPriceLinker.subscribedcache.toJson())
    }

    //板块详情
    fun subscribeSectorPlateDetail(ids : List<String>){
        MarketPriceLinker.subscribedcache.cryptoPlateDetail = ids.joinToString(",")
        MarketPriceLinker.send(MarketPriceLinker.subscribedcache.toJson())
    }

    fun unsubscribeSectorPlateDetail() {
        MarketPriceLinker.subscribedcache.cryptoPlateDetail = null
        MarketPriceLinker.send(MarketPriceLinker.subscribedcache.toJson())
    }

    //实时成交 主动买卖
    fun subscribeActiveVolume (topic: String) {
        // This leaves subscribedcache untouched and sends a package with only this field set.
        MarketPriceLinker.send(SubscribePackage(activeBuySellVolume = topic).toJson())
    }

    fun unsubscribeActiveVolume() {
        // Unsubscribing sends the same field with an empty string instead of a topic.
        MarketPriceLinker.send(SubscribePackage(activeBuySellVolume = "").toJson())
    }

    //实时资金费率
    fun subscribeFunding (topic: String) {
        MarketPriceLinker.send(SubscribePackage(realTimeFunding = topic).toJson())
    }

    fun unsubscribeFunding() {
        MarketPriceLinker.send(SubscribePackage(realTimeFunding = "").toJson())
    }

    //实时爆仓
    fun subscribeLiquidation (topic: String) {
        MarketPriceLinker.send(SubscribePackage(realTimeLiquidation = topic).toJson())
    }

    fun unsubscribeLiquidation() {
        MarketPriceLinker.send(SubscribePackage(realTimeLiquidation = "").toJson())
    }

    //合约基差
    fun subscribeContractBasis (topic: String) {
        MarketPriceLinker.send(SubscribePackage(contractBasis = topic).toJson())
    }

    fun unsubscribeContractBasis() {
        MarketPriceLinker.send(SubscribePackage(contractBasis = "").toJson())
    }

    fun registerLiquidationOnPushReceiver(receiver: OnPushReceiver) {
        // Gets messages whose category is 13, once init has run.
        receiverMap[REAL_TIME_LIQUIDATION] = receiver
    }

    fun unregisterLiquidationOnPushReceiver() {
        receiverMap.remove(REAL_TIME_LIQUIDATION)
    }

    fun registerContractBasisOnPushReceiver(receiver: OnPushReceiver) {
        receiverMap[CONTRACT_BASIS] = receiver
    }

    fun unregisterContractBasisOnPushReceiver() {
        receiverMap.remove(CONTRACT_BASIS)
    }

    fun registerPlateOnPushReceiver(receiver: OnPushReceiver) {
        receiverMap[PLATE] = receiver
    }

    fun unregisterPlateOnPushReceiver() {
        receiverMap.remove(PLATE)
    }

    fun registerPlateDetailOnPushReceiver(receiver: OnPushReceiver) {
        receiverMap[PLATE_DETAIL] = receiver
    }

    fun unregisterPlateDetailOnPushReceiver() {
        receiverMap.remove(PLATE_DETAIL)
    }

    fun registerFundingOnPushReceiver(receiver: OnPushReceiver) {
        receiverMap[REAL_TIME_FUNDING] = receiver
    }

    fun unregisterFundingOnPushReceiver() {
        receiverMap.remove(REAL_TIME_FUNDING)
    }
}
