/*
 * Groups nullable authorization request fields; uid defaults to zero rather than null.
 */
package com.evretra.bls.mine.login.forthirdparty.bean

data class ClientAuthorizeParam(
        var clientId:String? = null,
        var clientSecret:String? = null,
        var identity:String? = null,
        var scope:String? = null,
        var uid:Int? = 0
)
