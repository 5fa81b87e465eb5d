/*
 * Supplies the drag shadow for a main tab. Size and touch point come from the default builder.
 * Drawing fills the canvas with transparent color only, so the view itself is not drawn into the
 * shadow.
 */
package com.evretra.bls.maincontainer.tab.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.view.View

import com.evretra.bls.maincontainer.R
import com.galvenia.common.utils.BLResUtils

class DragMainTabShadowBuilder(view: View) : View.DragShadowBuilder(view) {

    private val paint: Paint


    /**
     * Keeps the default metrics, which are the view's size with the touch point at its center.
     */
    override fun onProvideShadowMetrics(outShadowSize: Point?, outShadowTouchPoint: Point?) {
        super.onProvideShadowMetrics(outShadowSize, outShadowTouchPoint)
    }

    override fun onDrawShadow(canvas: Canvas) {
        view?.apply {
            paint.color = solidColor
        }
        canvas.drawColor(Color.TRANSPARENT)
    }

    init {
        paint = Paint().apply {
            color = BLResUtils.getColor(R.color.font_1)
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
        }
    }
}
