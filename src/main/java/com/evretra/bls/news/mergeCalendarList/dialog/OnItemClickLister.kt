/*
 * Callback through which DataSelectAdapter reports the date value a user clicked.
 */
package com.evretra.bls.news.mergeCalendarList.dialog

interface OnItemClickLister {
    fun onItemClick(selectDate: Long)
}
