/*
 * Holds the Google authenticator binding state, secret and QR code, each of which may be null.
 */
package com.evretra.bls.mine.authentication.bean

data class AuthenticationGoogle(
    val state: Int?,
    val secret: String?,
    val qrCode: String?,
)
