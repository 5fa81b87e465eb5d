/*
 * Holds the token fields parsed from a successful authorization response body.
 */
package com.evretra.bls.mine.login.forthirdparty.bean

data class ClientAuthorizeBean(
        var accessToken: String? = null,
        var expiresIn: Int? = null,
        var refreshToken: String? = null,
        var tokenType: String? = null
)
