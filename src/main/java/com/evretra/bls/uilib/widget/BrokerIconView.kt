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
     * Both children receive the same attributes as the frame.
     */
    private val imageView = ImageView(context, attrs)
    private val innerBorder = View(context, attrs)

    init {
        innerBorder.setBackgroundResource(R.drawable.shape_broker_icon_bg)
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        // Added after the image so the border is drawn on top of it.
        addView(innerBorder, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
    }

    fun load(url: String?) {
        // Rounded with radius 4. A null url is passed straight to ImageLoadUtils.
        ImageLoadUtils.showNetRoundImage(context, url, imageView, 4F)
    }
}
