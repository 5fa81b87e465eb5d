/*
 * Holds one filter option's title and selection state; the title defaults to "- -".
 */
package com.evretra.bls.vip.niu.list.view

data class NiuRankListFilterBean(var title : String  = "- -", var isSelect : Boolean = false)
