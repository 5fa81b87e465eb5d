package com.evretra.bls.news.calendartab.filterdetail

/**
 * Receives the adapter position and the clicked item.
 */
interface OnItemClickListener<T> {
    fun onItemClick(position: Int, data: T)
}
