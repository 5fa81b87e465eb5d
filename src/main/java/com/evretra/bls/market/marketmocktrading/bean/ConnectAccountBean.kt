/*
 * Holds two read-only fields that start as null. Nothing in this class assigns them.
 */
package com.evretra.bls.market.marketmocktrading.bean

class ConnectAccountBean {
    /**
     * 跟单OrderID
     */


    val id: Long? = null

    /**
     * 是否跟卖单
     */
    val investor: Boolean? = null


}
