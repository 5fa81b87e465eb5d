/*
 * Carries a validation code together with an integer receiver type.
 */
package com.evretra.bls.uilib.module.niu.entity

data class ValidateCodeInfo(
    val code: String, // string
    val receiverType: Int // int
)
