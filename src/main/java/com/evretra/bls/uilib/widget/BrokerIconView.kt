/*
 * Shows a network image with a border view stacked over it. Both children fill the frame, and
 * innerBorder, added second, is drawn on top.
 */
package com.evretra.bls.uilib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.ImageLoadUtils

class BrokerIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Neither child receives the frame's attributes.
     */
    private val imageView = ImageView(context)
    private val innerBorder = View(context)

    init {
        innerBorder.setBackgroundResource(R.drawable.shape_broker_icon_bg)
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        addView(innerBorder, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
    }

    fun load(url: String?) {
        // Passes the URL, which may be null, to ImageLoadUtils to load into the image child with a
        // corner value of 4.
        ImageLoadUtils.showNetRoundImage(context, url, imageView, 4F)
    }
}
