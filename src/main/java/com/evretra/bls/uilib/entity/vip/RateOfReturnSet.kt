/*
 * Wraps a mutable list of VipPloyDetailBean.RateOfReturn entries in one data class.
 */
package com.evretra.bls.uilib.entity.vip

data class RateOfReturnSet (val data:MutableList<VipPloyDetailBean.RateOfReturn>)
