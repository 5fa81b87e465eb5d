/*
 * Holds account lists split by platform. Either list may be null.
 */
package com.evretra.bls.market.marketmocktrading.bean

class AcctListBean {

    val ct4Accounts: List<Ct4Account>? = null
    val mt4Accounts: List<Mt4Account>? = null



}
