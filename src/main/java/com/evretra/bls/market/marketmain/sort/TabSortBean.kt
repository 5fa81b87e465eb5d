/*
 * Tab data; the adapter sets isLongText while binding to size rows.
 */
package com.evretra.bls.market.marketmain.sort

class TabSortBean(var title: String = "", val mainType: String = "") {
    var isLongText = false
}
