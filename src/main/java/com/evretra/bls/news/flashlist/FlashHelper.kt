/*
 * Decides whether a pushed message's comma-separated tags match the current comma-separated tag
 * filter.
 */
package com.evretra.bls.news.flashlist

object FlashHelper {
    private const val ALL = "-1"

    /**
     * @param curTag 当前actionTag tag1,tag2
     * @param pushTag 推送消息的tag tag1
     */
    @JvmStatic
    fun checkTag(curTag: String?, pushTag: String?): Boolean {
        if (curTag.isNullOrBlank() || curTag == ALL) {
            return true
        }
        if (pushTag.isNullOrBlank()) {
            return false
        }
        val origin = curTag.split(",")
        val deliver = pushTag.split(",")
        // Items match exactly and untrimmed: curTag "a,b" and pushTag "b,c" match on "b".
        return deliver.any { origin.contains(it) }
    }
}
