/*
 * Pairs a code with a uid; neither has a default, so both must be given.
 */
package com.evretra.bls.uilib.module.vip.entity

data class VoucherReqBean(var code:String, var uid:Int)
