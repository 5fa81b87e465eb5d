/*
 * Generic single-item click callback, typed by the item it reports.
 */
package com.evretra.bls.chat.chat.bottompanel.expressionpanel

interface OnItemClick<T> {
    fun onItemClick(item: T)
}
