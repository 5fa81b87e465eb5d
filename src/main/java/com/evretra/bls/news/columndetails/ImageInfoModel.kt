/*
 * Same three fields as CoverImage and HeadImage, but a distinct type, so values don't interchange.
 */
package com.evretra.bls.news.columndetails

import java.io.Serializable

data class ImageInfoModel(
        var high: Double = 0.0,
        var url: String = "",
        var width: Double = 0.0
) : Serializable
