/*
 * Holds the name and colour string of one dividend chart title.
 */
package com.evretra.bls.news.calendardividend.model

data class ChartTitleBean(
    val name: String,
    val color: String
)
