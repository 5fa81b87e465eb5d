/*
 * A chart marker that draws nothing and has zero offsets. Its only effect is in refreshContent,
 * which passes a highlighted entry's data object, when present, to the callback. This lets the
 * chart's tap highlight act as a selection event.
 */
package com.evretra.bls.market.detail.main.v2.view.colunm

import android.graphics.Canvas

import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

class EmptyMarkerView(val callback: (Any) -> Unit) : IMarker {
    override fun getOffset(): MPPointF {
        return MPPointF(0f, 0f)
    }

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        return MPPointF(0f, 0f)
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        e?.data?.let {
            callback.invoke(it)
        }
    }

    override fun draw(canvas: Canvas?, posX: Float, posY: Float) {

    }

}
