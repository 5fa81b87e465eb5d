/*
 * Height, width and URL of one comment image, zero or empty by default.
 */
package com.evretra.bls.video.infocomment.view.bean

data class ImageInfoModel(
    val high:Int = 0,
    val width:Int =0 ,
    val url: String =""

)//图片
