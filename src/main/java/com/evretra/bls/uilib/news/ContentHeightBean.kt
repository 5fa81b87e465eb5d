/*
 * Immutable value pairing an integer height with two video-state flags, compared by value.
 */
package com.evretra.bls.uilib.news

data class ContentHeightBean(
    val h5height: Int, val hasVideo: Boolean, val videoFinish: Boolean
)
