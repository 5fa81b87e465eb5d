/*
 * Draws a ring chart whose slices are sized by value, each with a leader line bent out to a text
 * label beside it. setDates filters and stores the slices, calculationAngle turns their values
 * into start and sweep angles, and calculationPathAndTextPosition builds each slice's three-point
 * leader line and label rectangle. onSizeChanged reruns that layout with the new centre and
 * radius. As each label is placed, adjustPosition compares it with the one or two labels before it
 * and calls the adjust helpers to move it up or down, sideways, or to the other side. onDraw only
 * paints what is stored in dates, saveLinePathInfos and saveTextRectFs, which are parallel lists
 * that share indices.
 */
package com.evretra.bls.uilib.chart.pie

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.evretra.bls.uilib.R
import com.evretra.commonlib.utils.LogUtil
import com.evretra.commonlib.utils.ScreenUtil

import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.tan

/**
 * JvmOverloads generates the three View constructors so the view can be inflated from XML; init
 * reads the pie_start_angle attribute.
 */
class PieView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    companion object {
        /**
         * The outer radius is this fraction of half the shorter side: a 400×300 view gives 300 / 2
         * * 1/2 = 75 px.
         */
        private const val CIRCLE_SIZE: Float = 1 / 2F
        /**
         * Share of the outer radius taken by the ring. The inner radius is 1 - 0.3 = 0.7 of it,
         * which is 52.5 px in the example above, leaving a 22.5 px band.
         */
        private const val RING_SIZE: Float = 3 / 10F

    }

    private var centerX: Float = 0F
    private var centerY: Float = 0F
    private var outerRadius: Float = 0F
    private var innerRadius: Float = 0F
    /**
     * Holds only slices with value > 0, in the caller's order. calculationAngle writes startAngle
     * and sweepAngle into these same PieInfo objects, so the caller's instances change too.
     */
    private val dates: MutableList<PieInfo> = arrayListOf()

    private val paint: Paint = Paint()
    private val innerPaint: Paint = Paint()
    private val linePaint: Paint = Paint()
    private val textPaint: TextPaint = TextPaint()
    private val test: Paint = Paint()

    private val outRectF: RectF = RectF()

    /**
     * Length of the horizontal end segment. It is also passed to CalculationHelp.adjustLineLength
     * together with the slice angle to get the radial segment's length.
     */
    private val lineLength = ScreenUtil.dp2px(18F)
    /**
     * Gap between the end of a leader line and its label, and between stacked labels.
     */
    private val space = ScreenUtil.dp2px(2F)
    /**
     * Fixed height of every label rectangle. It is used both for stacking labels and for centring
     * the baseline in onDraw.
     */
    private val textHeight = ScreenUtil.dp2px(16F)

    /**
     * Parallel by index to dates and saveTextRectFs. calculationPathAndTextPosition rebuilds it
     * from scratch, and the adjust helpers edit entries in place.
     */
    private val saveLinePathInfos: MutableList<LinePathInfo> = arrayListOf()
    private val saveTextRectFs: MutableList<RectF> = arrayListOf()

    /**
     * Degrees, kept in [0, 360). Android arc angles start at 3 o'clock and grow clockwise because
     * y points down.
     */
    private var startAngle: Float = 0F

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.PieView)
        // Kotlin's % keeps the dividend's sign, so -30 stays -30 here and the next step lifts it
        // to 330; 720 becomes 0.
        startAngle = array.getFloat(R.styleable.PieView_pie_start_angle, startAngle) % 360
        if (startAngle < 0) {
            startAngle += 360
        }
        array.recycle()

        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true

        innerPaint.style = Paint.Style.FILL
        innerPaint.isAntiAlias = true
        innerPaint.color = ContextCompat.getColor(context, R.color.white)

        linePaint.style = Paint.Style.STROKE
        linePaint.isAntiAlias = true
        linePaint.strokeWidth = ScreenUtil.dp2px(1F).toFloat()

        textPaint.color = ContextCompat.getColor(context, R.color.font_1)
        textPaint.textSize = ScreenUtil.sp2px(12F).toFloat()

        test.style = Paint.Style.FILL
        test.isAntiAlias = true
        test.color = Color.parseColor("#33ff0000")
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Centre and radius must be set before the layout pass below, because labels are placed
        // around them.
        centerX = width / 2F
        centerY = height / 2F

        outerRadius = min(width, height) / 2F * CIRCLE_SIZE
        outRectF.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius)

        innerRadius = outerRadius * (1 - RING_SIZE)

        // Labels depend on the centre, the radius and the width and height bounds used in the
        // adjust helpers, so every size change recomputes them.
        calculationPathAndTextPosition()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // There is nothing to draw until setDates has received at least one positive value; this
        // also keeps the indexed loops below away from empty lists.
        if (dates.isEmpty()) {
            return
        }

        for (i in dates.indices) {
            paint.color = dates[i].color
            // useCenter = true draws full wedges; the white circle drawn last covers their inner
            // part to leave a ring.
            canvas.drawArc(outRectF, dates[i].startAngle, dates[i].sweepAngle, true, paint)

            linePaint.color = dates[i].color
            canvas.drawPath(saveLinePathInfos[i].path, linePaint)
        }

        for (i in dates.indices) {
            val fontMetricsInt = textPaint.fontMetricsInt
            // Centres the font's top-to-bottom span inside the label rectangle. With height 16,
            // top -13 and bottom 4, the baseline is (16 - 4 - 13) / 2 + 13 = 12.5 px below
            // rect.top.
            val toY: Float = (saveTextRectFs[i].height() - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top + saveTextRectFs[i].top
            canvas.drawText(dates[i].valueStr, saveTextRectFs[i].left, toY,  textPaint)
        }

        // Drawn after the wedges so it hides their centres. Leader lines and labels start at the
        // outer radius, so the circle does not cover them.
        canvas.drawCircle(centerX, centerY, innerRadius, innerPaint)
    }

    /**
     * Only normalises and stores the angle. Slices take it on the next calculationAngle, which
     * setDates runs. Returns this so a setDates call can be chained.
     */
    fun updateStartAngle(angle: Float): PieView {
        startAngle = angle % 360
        if (startAngle < 0) {
            startAngle += 360
        }
        return this
    }

    fun setDates(beans: List<PieInfo>) {
        dates.clear()
        // Zero and negative values are dropped, so every slice has a positive sweep. With two or
        // more slices, the sum in calculationAngle is therefore above zero.
        dates.addAll(beans
                .filter { it.value > 0 }
        )

        // Order matters: label positions read the startAngle and sweepAngle that calculationAngle
        // has just written. Both use the current centre and radius, which onSizeChanged sets; it
        // also recomputes the label positions when the size changes.
        calculationAngle()
        calculationPathAndTextPosition()

        invalidate()
    }

    private fun calculationPathAndTextPosition() {
        // Returns without clearing the lists. With no slices, onDraw returns before it reads them.
        if (dates.isEmpty()) {
            return
        }

        saveLinePathInfos.clear()
        saveTextRectFs.clear()

        for (i in dates.indices) {
            // Bisector of the slice, where the leader line leaves the rim: a slice starting at 0
            // with sweep 90 gives 45.
            val centerAngle = dates[i].startAngle + dates[i].sweepAngle / 2

            val linePathInfo = LinePathInfo(centerAngle)

            // 0.017453292F: degrees to radians
            val startX = centerX + outerRadius * cos((centerAngle * 0.017453292F).toDouble())
            val startY = centerY + outerRadius * sin((centerAngle * 0.017453292F).toDouble())
            // Point 0 lies on the outer rim along the bisector.
            linePathInfo.points.add(PointF(startX.toFloat(), startY.toFloat()))

            // Point 1, the elbow, lies further out on the same ray.
            val middleX = centerX + (outerRadius + CalculationHelp.adjustLineLength(centerAngle, lineLength)) * cos((centerAngle * 0.017453292F).toDouble())
            val middleY = centerY + (outerRadius + CalculationHelp.adjustLineLength(centerAngle, lineLength)) * sin((centerAngle * 0.017453292F).toDouble())
            linePathInfo.points.add(PointF(middleX.toFloat(), middleY.toFloat()))

            val textRectF = RectF()
            // The width comes from the actual text, so the rectangle fits valueStr; the height is
            // always textHeight.
            val textWidth = textPaint.measureText(dates[i].valueStr)

            // If the previous label was flipped to the right (type 3, set by
            // adjustThirdQuadrantLine) and its slice has axis quadrant type 2, this label also
            // goes right and isRight is ignored. The next branch does the same for flips to the
            // left (type 1).
            if (i > 0 && CalculationHelp.getAxisQuadrantType(saveLinePathInfos[i - 1].angle) == 2 && saveLinePathInfos[i - 1].type == 3) {
                LogUtil.e("AAAA", "reset =${i}")
                linePathInfo.type = 3
                linePathInfo.points.add(PointF((middleX + lineLength).toFloat(), middleY.toFloat()))
                textRectF.set((middleX + lineLength + space).toFloat(), (middleY - textHeight / 2).toFloat(), (middleX + lineLength + space + textWidth).toFloat(), (middleY + textHeight / 2).toFloat())
            } else if (i > 0 && CalculationHelp.getAxisQuadrantType(saveLinePathInfos[i - 1].angle) == 0 && saveLinePathInfos[i - 1].type == 1) {
                linePathInfo.type = 1
                linePathInfo.points.add(PointF((middleX - lineLength).toFloat(), middleY.toFloat()))
                textRectF.set((middleX - lineLength - space - textWidth).toFloat(), (middleY - textHeight / 2).toFloat(), (middleX - lineLength - space).toFloat(), (middleY + textHeight / 2).toFloat())
            } else {
                // Default case: the end segment and the label go to the side isRight reports for
                // the bisector, with the rectangle vertically centred on the elbow's y.
                if (CalculationHelp.isRight(centerAngle)) {
                    linePathInfo.points.add(PointF((middleX + lineLength).toFloat(), middleY.toFloat()))
                    textRectF.set((middleX + lineLength + space).toFloat(), (middleY - textHeight / 2).toFloat(), (middleX + lineLength + space + textWidth).toFloat(), (middleY + textHeight / 2).toFloat())
                } else {
                    linePathInfo.points.add(PointF((middleX - lineLength).toFloat(), middleY.toFloat()))
                    textRectF.set((middleX - lineLength - space - textWidth).toFloat(), (middleY - textHeight / 2).toFloat(), (middleX - lineLength - space).toFloat(), (middleY + textHeight / 2).toFloat())
                }
            }

            // The three points are now rim, elbow and end; the adjust helpers address them as
            // points[1] and points[2].
            linePathInfo.buildPath()

            saveLinePathInfos.add(linePathInfo)
            saveTextRectFs.add(textRectF)

            // Must run after both adds, because adjustPosition reads the new entry at index and
            // the entries before it. Each label is therefore checked only against labels already
            // placed.
            adjustPosition(i)
        }
    }

    private fun adjustPosition(index: Int) {
        // This is called right after an add, so size is index + 1 and the first label has nothing
        // to collide with.
        if (saveTextRectFs.isEmpty() || saveTextRectFs.size == 1) {
            return
        }

        // On a collision with the previous label, a pair where both slices have axis quadrant type
        // 0, or both have type 2, is stacked vertically by adjustFirstLine. Any other pairing is
        // moved sideways by adjustSecondLine.
        if (CalculationHelp.isOverlapRect(saveTextRectFs[index - 1], saveTextRectFs[index])) {
            val lastAngle = saveLinePathInfos[index - 1].angle
            val currentAngle = saveLinePathInfos[index].angle

            if (CalculationHelp.getAxisQuadrantType(lastAngle) == 0) {
                if (CalculationHelp.getAxisQuadrantType(currentAngle) == 0) {
                    adjustFirstLine(index)
                } else {
                    adjustSecondLine(index)
                }
            } else if (CalculationHelp.getAxisQuadrantType(lastAngle) == 1) {
                adjustSecondLine(index)
            } else if (CalculationHelp.getAxisQuadrantType(lastAngle) == 2) {
                if (CalculationHelp.getAxisQuadrantType(currentAngle) == 2) {
                    adjustFirstLine(index)
                } else {
                    adjustSecondLine(index)
                }
            } else {
                adjustSecondLine(index)
            }
        } else {
            // There is no clash with the previous label, but there may be one with the label two
            // back. Only the end point's y moves, so the elbow stays where it is and the last
            // segment slants toward the label.
            if (index >= 2 && CalculationHelp.isOverlapRect(saveTextRectFs[index - 2], saveTextRectFs[index])) {
                if (CalculationHelp.isRight(saveLinePathInfos[index - 2].angle)) {
                    val top = saveTextRectFs[index - 2].bottom + space
                    val bottom = top + textHeight

                    // The move is applied only if the label still ends within height minus the
                    // vertical padding; otherwise the overlap is left as it is.
                    if (bottom <= height - paddingTop - paddingBottom) {
                        saveTextRectFs[index].top = top
                        saveTextRectFs[index].bottom = bottom

                        saveLinePathInfos[index].points[2].y = saveTextRectFs[index].centerY()
                        saveLinePathInfos[index].buildPath()
                    }
                } else {
                    val bottom = saveTextRectFs[index - 2].top - space
                    val top = bottom - textHeight

                    // Mirror case for a label on the left: it moves above the label two back only
                    // if its new top is not negative.
                    if (top >= 0) {
                        saveTextRectFs[index].top = top
                        saveTextRectFs[index].bottom = bottom

                        saveLinePathInfos[index].points[2].y = saveTextRectFs[index].centerY()
                        saveLinePathInfos[index].buildPath()
                    }
                }
            }
        }
    }

    /**
     * Moves the label one step past the previous label vertically and slides the elbow along the
     * slice's ray to match. It then redoes the end segment and the label's x from the new elbow.
     */
    private fun adjustFirstLine(index: Int) {
        LogUtil.e("AAAA", "adjustFirstLine : i = ${index}")
        val currentAngle = saveLinePathInfos[index].angle

        val textWidth = saveTextRectFs[index].width()

        // Axis quadrant type 0 stacks the label below the previous one; any other type stacks it
        // above.
        if (CalculationHelp.getAxisQuadrantType(currentAngle) == 0) {
            val top = saveTextRectFs[index - 1].bottom + space
            val bottom = top + textHeight

            // If there is no room below, a slice that isLastQuadrant accepts flips to the left
            // side; otherwise the label moves sideways. In both cases the rectangle keeps its
            // vertical position.
            if (bottom > height - paddingTop - paddingBottom) {
                if (CalculationHelp.isLastQuadrant(startAngle, currentAngle)) {
                    adjustFirstQuadrantLine(index)
                } else {
                    adjustSecondLine(index)
                }
                return
            }

            saveTextRectFs[index].top = top
            saveTextRectFs[index].bottom = bottom
        } else {
            val bottom = saveTextRectFs[index - 1].top - space
            val top = bottom - textHeight

            if (top < 0) {
                if (CalculationHelp.isLastQuadrant(startAngle, currentAngle)) {
                    adjustThirdQuadrantLine(index)
                } else {
                    adjustSecondLine(index)
                }
                return
            }

            saveTextRectFs[index].top = top
            saveTextRectFs[index].bottom = bottom
        }

        saveLinePathInfos[index].points[1].y = saveTextRectFs[index].centerY()
        // Puts the elbow where the bisector ray reaches the new y, at x = (y - cy) / tan(angle) +
        // cx. With cx = cy = 100, angle 45° and y = 150, x = 50 / 1 + 100 = 150.
        saveLinePathInfos[index].points[1].x = ((saveTextRectFs[index].centerY() - centerY) / tan((currentAngle * 0.017453292F).toDouble()) + centerX).toFloat()

        // 根据midlePoint 重新计算end point
        if (index > 0 && CalculationHelp.getAxisQuadrantType(saveLinePathInfos[index - 1].angle) == 2 && saveLinePathInfos[index - 1].type == 3) {
            saveLinePathInfos[index].points[2].x = saveLinePathInfos[index].points[1].x + lineLength
            saveLinePathInfos[index].points[2].y = saveLinePathInfos[index].points[1].y
            saveTextRectFs[index].left = saveLinePathInfos[index].points[2].x + space
            saveTextRectFs[index].right = saveTextRectFs[index].left + textWidth
        } else if (index > 0 && CalculationHelp.getAxisQuadrantType(saveLinePathInfos[index - 1].angle) == 0 && saveLinePathInfos[index - 1].type == 1) {
            saveLinePathInfos[index].points[2].x = saveLinePathInfos[index].points[1].x - lineLength
            saveLinePathInfos[index].points[2].y = saveLinePathInfos[index].points[1].y
            saveTextRectFs[index].right = saveLinePathInfos[index].points[2].x - space
            saveTextRectFs[index].left = saveTextRectFs[index].right - textWidth
        } else {
            if (CalculationHelp.isRight(currentAngle)) {
                saveLinePathInfos[index].points[2].x = saveLinePathInfos[index].points[1].x + lineLength
                saveLinePathInfos[index].points[2].y = saveLinePathInfos[index].points[1].y
                saveTextRectFs[index].left = saveLinePathInfos[index].points[2].x + space
                saveTextRectFs[index].right = saveTextRectFs[index].left + textWidth
            } else {
                saveLinePathInfos[index].points[2].x = saveLinePathInfos[index].points[1].x - lineLength
                saveLinePathInfos[index].points[2].y = saveLinePathInfos[index].points[1].y
                saveTextRectFs[index].right = saveLinePathInfos[index].points[2].x - space
                saveTextRectFs[index].left = saveTextRectFs[index].right - textWidth
            }
        }

        saveLinePathInfos[index].buildPath()
    }

    /**
     * Flips the end segment and the label to the right of the elbow while keeping their y. It
     * marks type 3 so that following labels take the right side too.
     */
    private fun adjustThirdQuadrantLine(index: Int) {
        LogUtil.e("AAAA", "adjustThirdQuadrantLine : i = ${index}")
        val textWidth = saveTextRectFs[index].width()

        saveLinePathInfos[index].points[2].x = saveLinePathInfos[index].points[1].x + lineLength
        saveTextRectFs[index].left = saveLinePathInfos[index].points[2].x + space
        saveTextRectFs[index].right = saveTextRectFs[index].left + textWidth

        saveLinePathInfos[index].buildPath()

        saveLinePathInfos[index].type = 3
    }

    /**
     * Mirror of adjustThirdQuadrantLine: it flips to the left of the elbow and marks type 1 for
     * the following labels.
     */
    private fun adjustFirstQuadrantLine(index: Int) {
        LogUtil.e("AAAA", "adjustFirstQuadrantLine : i = ${index}")
        val textWidth = saveTextRectFs[index].width()

        saveLinePathInfos[index].points[2].x = saveLinePathInfos[index].points[1].x - lineLength
        saveTextRectFs[index].right = saveLinePathInfos[index].points[2].x - space
        saveTextRectFs[index].left = saveTextRectFs[index].right - textWidth

        saveLinePathInfos[index].buildPath()

        saveLinePathInfos[index].type = 1
    }

    /**
     * Places the label directly beside the previous one at its current height. The end point is
     * stretched to the previous label's outer edge, so the new label starts one space beyond it.
     */
    private fun adjustSecondLine(index: Int) {
        LogUtil.e("AAAA", "adjustSecondLine : i = ${index}")
        val currentAngle = saveLinePathInfos[index].angle

        val textWidth = saveTextRectFs[index].width()

        if (CalculationHelp.isRight(currentAngle)) {
            saveTextRectFs[index].left = saveTextRectFs[index - 1].right + space
            saveTextRectFs[index].right = saveTextRectFs[index].left + textWidth

            saveLinePathInfos[index].points[2].x = saveTextRectFs[index - 1].right
            // If that runs past the width minus the horizontal padding, the label goes to the left
            // of the previous one instead, and the line stops one space before the label's left
            // edge.
            if (saveTextRectFs[index].right > width - paddingStart - paddingEnd) {
                saveTextRectFs[index].right = saveTextRectFs[index - 1].left - space
                saveTextRectFs[index].left = saveTextRectFs[index].right - textWidth

                saveLinePathInfos[index].points[2].x = saveTextRectFs[index].left - space
            }
        } else {
            saveTextRectFs[index].right = saveTextRectFs[index - 1].left - space
            saveTextRectFs[index].left = saveTextRectFs[index].right - textWidth

            saveLinePathInfos[index].points[2].x = saveTextRectFs[index - 1].left
            // Mirror case: if the label would start left of 0, it goes to the right of the
            // previous label, and the line ends one space past its right edge.
            if (saveTextRectFs[index].left < 0) {
                saveTextRectFs[index].left = saveTextRectFs[index - 1].right + space
                saveTextRectFs[index].right = saveTextRectFs[index].left + textWidth

                saveLinePathInfos[index].points[2].x = saveTextRectFs[index].right + space
            }
        }

        saveLinePathInfos[index].buildPath()
    }

    private fun calculationAngle() {
        if (dates.isEmpty()) {
            return
        }

        // A single slice is a full circle from startAngle, so no division is needed.
        if (dates.size == 1) {
            dates[0].startAngle = startAngle
            dates[0].sweepAngle = 360F
            return
        }
        // 计算总数值
        var sum = 0.0


        for (info in dates) {
            sum += info.value
        }

        // This local copy shadows the field, so the field keeps the configured start while the
        // local value advances.
        var startAngle: Float = this.startAngle
        var remainingAngle: Float = 360F

        // Every slice but the last gets value * 360 / sum; values 1, 1 and 2 give 90 and 90.
        for (index in 0 until dates.size-1) {
            val sweepAngle: Float = (dates[index].value * 360 / sum).toFloat()
            remainingAngle -= sweepAngle

            dates[index].startAngle = startAngle
            dates[index].sweepAngle = sweepAngle

            startAngle += sweepAngle
        }

        // The last slice takes what remains of 360 (180 in the example) instead of its own ratio,
        // so rounding in the earlier sweeps is absorbed here.
        dates[dates.size-1].startAngle = startAngle
        dates[dates.size-1].sweepAngle = remainingAngle
    }
}
