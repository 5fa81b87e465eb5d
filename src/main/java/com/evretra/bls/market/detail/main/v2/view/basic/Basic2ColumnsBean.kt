/*
 * Holds one row's two cell texts; either may be null.
 */
package com.evretra.bls.market.detail.main.v2.view.basic

data class Basic2ColumnsBean(val value1: String?,val value2: String?)
