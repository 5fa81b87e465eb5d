/*
 * One statistics row: a label and its already formatted value text.
 */
package com.evretra.bls.vip.vipmain_ploybull_statistics

data class StatisticsBean(
    var itemTitle: String = "",
    var itemData: String = ""
)
