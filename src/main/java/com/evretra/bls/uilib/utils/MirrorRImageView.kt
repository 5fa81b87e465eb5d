/*
 * Draws an RImageView mirrored horizontally when the layout direction is right-to-left, and draws
 * it unchanged otherwise.
 */
package com.evretra.bls.uilib.utils

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.ruffian.library.widget.RImageView

/**
 *
 * Description: RImageView镜像展示
 *
 */
class MirrorRImageView : RImageView {

    constructor(context : Context,attrs : AttributeSet?) : super(context,attrs){

    }

    constructor(context : Context) : this(context,null)


    override fun onDraw(canvas: Canvas) {
        if (layoutDirection  == LAYOUT_DIRECTION_RTL){
            // Scaling x by -1 around the center flips the canvas before the parent class draws
            // into it.
            canvas.scale(-1f,1f,width/2f,height/2f)
        }
        super.onDraw(canvas)
    }
}
