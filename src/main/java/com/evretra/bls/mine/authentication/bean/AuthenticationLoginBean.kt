package com.evretra.bls.mine.authentication.bean

/**
 * Body of the login-by-second-factor request: the login token plus the authenticator or backup
 * code (type 2 is a backup code).
 */
class AuthenticationLoginBean {
    var clientType: Int = 0
    var deviceId: String? = null
    var deviceModel: String? = null
    var code: String? = null
    var type: Int = 0
    var token: String? = null
}
