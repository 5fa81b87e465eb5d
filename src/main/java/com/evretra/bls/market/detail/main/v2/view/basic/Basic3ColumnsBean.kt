/*
 * Holds one row's three cell texts; any of them may be null.
 */
package com.evretra.bls.market.detail.main.v2.view.basic

data class Basic3ColumnsBean(val value1: String?,val value2: String?,val value3: String?)
