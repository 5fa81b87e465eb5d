/*
 * ImageView extensions that load remote or local images with optional rounded corners. GIF paths
 * go directly to Glide, using GlideRoundedCornersTransform when a radius is given, and other
 * images are passed to ImageLoadUtils helpers. Remote URLs pass through
 * ImageLoadUtils.replaceImgUrl before Glide loads them.
 */
package com.evretra.bls.uilib.utils

import android.net.Uri
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.io.File

fun ImageView.loadImage(url: String?,radius:Float = 0f) {
    // Any url containing ".gif" takes the Glide path; a null url goes to ImageLoadUtils.
    if(url?.contains(".gif") == true){
        // Without a radius no placeholder or error image is set. With a radius, the default image
        // is used for both.
        val options = if(radius<=0f){
            RequestOptions()
        }else{
            RequestOptions.bitmapTransform(GlideRoundedCornersTransform(radius, GlideRoundedCornersTransform.CornerType.ALL)).placeholder(ImageLoadUtils.DEFAULT_IMAGE_ID)
                .error(ImageLoadUtils.DEFAULT_IMAGE_ID)
        }

        Glide.with(context).load(ImageLoadUtils.replaceImgUrl(url)).apply(options).into(this)
    }else{
        // A negative radius is not 0, so it goes to the rounded helper, whereas the GIF branch
        // treats it as no rounding.
        if(radius==0f){
            ImageLoadUtils.showImageView(context,url,this)
        }else{
            ImageLoadUtils.showNetRoundImage(context,url,this,radius)
        }
    }
}

/** Radius in pixels as an Int, e.g. 8.dp. */
fun ImageView.loadImage(url: String?, radius: Int) = loadImage(url, radius.toFloat())

/**
 * Like loadImage, with placeholderId shown while loading and on error; 0 means no placeholder.
 * A radius above 0 rounds all corners.
 */
fun ImageView.loadImage(url: String?, radius: Float, placeholderId: Int) {
    var options = if (radius > 0f) {
        RequestOptions.bitmapTransform(GlideRoundedCornersTransform(radius, GlideRoundedCornersTransform.CornerType.ALL))
    } else {
        RequestOptions()
    }
    if (placeholderId != 0) {
        options = options.placeholder(placeholderId).error(placeholderId)
    }
    // Unlike the first overload, GIFs and static images both go through Glide here.
    Glide.with(context).load(ImageLoadUtils.replaceImgUrl(url)).apply(options).into(this)
}

fun ImageView.loadLocalImage(path: String?,radius:Float = 0f) {
    if(path?.contains(".gif") == true){
        val options = if(radius<=0f){
            RequestOptions()
        }else{
            RequestOptions.bitmapTransform(GlideRoundedCornersTransform(radius, GlideRoundedCornersTransform.CornerType.ALL)).placeholder(ImageLoadUtils.DEFAULT_IMAGE_ID)
                .error(ImageLoadUtils.DEFAULT_IMAGE_ID)
        }
        // The path is loaded as a file Uri. Other local images go to
        // ImageLoadUtils.showLocalImage, and radius is not passed on.
        Glide.with(context).load(Uri.fromFile(File(path))).apply(options).into(this)
    }else{
        ImageLoadUtils.showLocalImage(context,path,this)
    }
}
