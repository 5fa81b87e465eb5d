/*
 * Holds one broker's details as a serializable record whose fields all default to null, and
 * derives from brokerType and accountOpenJumpType whether opening an account may jump to an
 * outside link.
 */
package com.evretra.bls.market.account.broker.bean

import java.io.Serializable

data class BrokerListBean(
    val accountPermission         : Int?    = null,
    val apiServerAddress          : String? = null,
    val auth                      : Boolean?= null,
    val authorizedConnectTime     : String? = null,
    val brokerId                  : Long?   = null,
    val bvStoreLink               : String? = null,
    val dataPlatform              : String? = null,
    val dealer                    : String? = null,
    val dealerHeadPath            : String? = null,
    val fullName                  : String? = null,
    val name                      : String? = null,
    val hot                       : Int?    = null,
    val logo                      : String? = null,
    val score                     : Number? = null,
    val serverAddress             : String? = null,
    val serverId                  : Long?   = null,
    val sort                      : Int?    = null,
    val tradingPlatform           : Int?    = null,
    val accountOpenJumpType       : Int?    = null,
    val brokerType                : Int?    = null,
    val accountOpenLink           : String? = null) : BrokerListItemType(), Serializable {

    /**
     * True only when brokerType equals 1; a null brokerType gives false.
     */
    fun isProp() :Boolean{
        return this.brokerType != null && this.brokerType == 1
    }

    /**
     * True when accountOpenJumpType is 1 or isProp holds; e.g. jump type 0 with brokerType 1 still
     * gives true, and both null gives false.
     */
    fun enableJumpOutLink() :Boolean{
        return (accountOpenJumpType != null && accountOpenJumpType == 1) || isProp()
    }

    /**
     * Plain broker entries always report the all type, 0.
     */
    override val itemType: Int
        get() = ALL_TYPE
}
