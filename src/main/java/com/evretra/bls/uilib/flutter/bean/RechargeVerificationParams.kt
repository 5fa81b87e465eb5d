package com.evretra.bls.uilib.flutter.bean

/**
 * A purchase the Flutter side asks the native side to have verified (ApiChannel purchaseVerification).
 */
data class RechargeVerificationParams(
    val productId: String = "",
    val token: String = "",
    val payStatus: Int = 0,
    val orderId: String = ""
)
