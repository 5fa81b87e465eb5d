/*
 * Shows a horizontal run of small rounded images, one per URL, and rebuilds the row from scratch
 * on each setIcons call.
 */
package com.evretra.bls.market.detail.main.v2.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.commonlib.utils.ScreenUtil
import com.ruffian.library.widget.RImageView

/**
 * 类的描述 股票细节页面 股票icon标识
 */
class IconsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    fun setIcons(icons: List<String>?) {
        // Clearing first makes repeated calls replace the icons rather than append to them. A null
        // or empty list leaves the row empty.
        removeAllViews()
        if (icons != null) {
            for (icon in icons) {
                addView(createImageView(icon))
            }
        }
    }

    /**
     * Every image gets the same fixed size and end margin. A corner of 3 is set on the view, and
     * the same 3f radius is passed to the loader.
     */
    private fun createImageView(url: String): RImageView {
        return RImageView(context).apply {
            layoutParams = LayoutParams(
                ScreenUtil.dp2px(14f),
                ScreenUtil.dp2px(14f)
            ).apply {
                marginEnd = ScreenUtil.dp2px(5f)
            }

            setCorner(ScreenUtil.dp2px(3f))
            ImageLoadUtils.showNetRoundImage(context, url, this, 3f)
        }
    }
}
