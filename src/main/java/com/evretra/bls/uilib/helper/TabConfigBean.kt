/*
 * Describes a tab by its id, with its child tabs nested in a mutable list.
 */
package com.evretra.bls.uilib.helper

data class TabConfigBean(

    val id: Int = 0,
    var subList: MutableList<TabConfigBean> = mutableListOf())
