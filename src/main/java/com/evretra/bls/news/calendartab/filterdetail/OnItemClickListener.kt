/*
 * Single-method callback reporting a tapped position and its item.
 */
package com.evretra.bls.news.calendartab.filterdetail

fun interface OnItemClickListener<T> {
    fun onItemClick(position: Int, data: T)
}
