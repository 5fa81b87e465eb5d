/*
 * Subscription message pairing a String cmd, documented as 110, with an account ID.
 */
package com.evretra.bls.uilib.push.trade

class SubscribeKeepAccountLive {
    /**
     * 获取实时账户信息
     * cmd=110
     */
    var cmd : String? = null
    //账户ID
    var data : Long? = null
}
