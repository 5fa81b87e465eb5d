/*
 * Avatar image URL plus two Double dimensions, defaulting to empty and zero.
 */
package com.evretra.bls.news.columndetails

import java.io.Serializable

data class HeadImage(
    var high: Double = 0.0,
    var url: String = "",
    var width: Double = 0.0
) : Serializable
