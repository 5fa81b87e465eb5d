/*
 * Holds one table row as four nullable cell strings.
 */
package com.evretra.bls.market.detail.main.v2.view.basic

data class Basic4ColumnsBean(val value1:String?,val value2:String?,val value3:String?,val value4:String?)
