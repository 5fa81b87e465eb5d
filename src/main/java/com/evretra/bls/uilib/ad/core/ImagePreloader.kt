/*
 * Warms Glide's caches for each URL in the list so later loads of those images need not wait on
 * the network.
 */
package com.evretra.bls.uilib.ad.core

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 *  预加载图片
 *
 */
object ImagePreloader {

    fun preloadImages(context: Context, urls: List<String>) {
        for (url in urls) {
            preloadImage(context, url)
        }
    }

    /**
     * DiskCacheStrategy.ALL keeps both the source and the decoded data on disk.
     */
    private fun preloadImage(context: Context, url: String) {
        // 使用 Glide 预加载图片
        Glide.with(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .preload()
    }
}
