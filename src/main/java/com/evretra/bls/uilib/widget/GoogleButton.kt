/*
 * A button that turns off all-caps and replaces every typeface request with a Google Sans asset
 * font, picked only by style. In the layout editor the override returns without applying any font.
 */
package com.evretra.bls.uilib.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

import com.galvenia.common.utils.BLAndroidUtils

class GoogleButton : AppCompatButton {

    init {
        setSupportAllCaps(false)
    }

    @JvmOverloads
    constructor(
        context: Context
    ) : super(context)

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs)

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        style: Int
    ) : super(context, attrs, style)

    /**
     * The passed typeface is ignored. Exactly BOLD loads the bold file, and NORMAL, ITALIC and
     * BOLD_ITALIC all load the regular one. A new Typeface is created from assets on every call.
     */
    override fun setTypeface(tf: Typeface?, style: Int) {
        if (isInEditMode) {
            return
        }
        if (style == Typeface.BOLD) {
            super.setTypeface(
                Typeface.createFromAsset(
                    BLAndroidUtils.app().assets,
                    "GoogleSans-Bold.ttf"
                )
            )
        } else {
            super.setTypeface(
                Typeface.createFromAsset(
                    BLAndroidUtils.app().assets,
                    "GoogleSans-Regular.ttf"
                )
            )
        }
    }
}
