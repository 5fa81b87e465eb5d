/*
 * Draws a donut chart of the positive values it is given, with a leader line and a text label for
 * each slice. setDates filters the input, calculationAngle gives each slice a start and a sweep
 * beginning at startAngle, and calculationPathAndTextPosition builds a three-point leader path and
 * a label box for each slice. These are stored in two lists that share their indices with dates.
 * As each slice is placed, adjustPosition compares its label with the one or two placed before it
 * and moves it up, down or sideways when they overlap. onSizeChanged recomputes the geometry, and
 * onDraw only reads the stored results.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.view.pie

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
import com.evretra.bls.chat.R
import com.evretra.commonlib.utils.LogUtil
import com.evretra.commonlib.utils.ScreenUtil
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan

class PieView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Outer radius as a fraction of half the smaller view side.
         */
        private const val CIRCLE_SIZE = 0.5f

        /**
         * Share of the outer radius taken up by the ring, so the white centre disc has radius
         * outerRadius * (1 - RING_SIZE).
         */
        private const val RING_SIZE = 0.3f
    }

    private var centerX = 0f
    private var centerY = 0f
    private var innerRadius = 0f
    private var outerRadius = 0f
    /**
     * Only entries with value > 0 are kept. calculationAngle writes startAngle and sweepAngle into
     * these same PieInfo objects from the caller's list.
     */
    private val dates: MutableList<PieInfo> = mutableListOf()
    private val paint = Paint()
    private val innerPaint = Paint()
    private val linePaint = Paint()
    private val textPaint = TextPaint()
    private val test = Paint()

    /**
     * Square that bounds the outer circle, used by drawArc.
     */
    private val outRectF = RectF()

    /**
     * Pixel sizes: the length of the horizontal leader leg (the radial leg is passed through
     * adjustLineLength), the gap between line and text, and the label box height.
     */
    private val lineLength = ScreenUtil.dp2px(18f)
    private val space = ScreenUtil.dp2px(2f)
    private val textHeight = ScreenUtil.dp2px(16f)

    /**
     * One leader path and one label box per entry of dates, at the same index. onDraw indexes them
     * by dates' indices, so both must be rebuilt whenever dates changes.
     */
    private val saveLinePathInfos = mutableListOf<LinePathInfo>()
    private val saveTextRectFs = mutableListOf<RectF>()

    /**
     * Degrees in [0, 360), measured as Canvas arcs are: clockwise from the positive x axis,
     * because y grows downward.
     */
    private var startAngle: Float = 0f

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.PieView)
        // Kotlin's % keeps the sign of the dividend, so -90 stays -90 here and becomes 270 below.
        startAngle = array.getFloat(R.styleable.PieView_pie_start_angle, startAngle) % 360.0f
        if (startAngle < 0) {
            startAngle += 360.0f
        }
        array.recycle()

        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true

        innerPaint.style = Paint.Style.FILL
        innerPaint.isAntiAlias = true
        innerPaint.color = ContextCompat.getColor(context, R.color.white)

        linePaint.style = Paint.Style.STROKE
        linePaint.isAntiAlias = true
        linePaint.strokeWidth = ScreenUtil.dp2px(1f).toFloat()

        textPaint.color = ContextCompat.getColor(context, R.color.font_1)
        textPaint.textSize = ScreenUtil.sp2px(12f).toFloat()

        test.style = Paint.Style.FILL
        test.isAntiAlias = true
        test.color = Color.parseColor("#33ff0000")
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = width / 2f
        centerY = height / 2f
        // Example: in a 400x300 view, min(400, 300) / 2 = 150, times 0.5 gives an outer radius of
        // 75.
        outerRadius = (width.coerceAtMost(height) / 2f) * CIRCLE_SIZE
        outRectF.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius)
        // With the 75 above, the inner radius is 75 * 0.7 = 52.5, leaving a ring 22.5 px wide.
        innerRadius = outerRadius * (1 - RING_SIZE)
        // Leader paths and labels depend on the centre and the radii, so they are rebuilt for the
        // new size.
        calculationPathAndTextPosition()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (dates.isEmpty()) {
            return
        }

        for (i in dates.indices) {
            paint.color = dates[i].color
            // useCenter is true, so each slice is a filled sector; the centre disc drawn last
            // hollows it into a ring segment.
            canvas.drawArc(outRectF, dates[i].startAngle, dates[i].sweepAngle, true, paint)
            linePaint.color = dates[i].color
            canvas.drawPath(saveLinePathInfos[i].path, linePaint)
        }

        // Labels are drawn in a second pass, after every wedge and line, so a later wedge never
        // paints over an earlier label.
        for (i in dates.indices) {
            val fontMetricsInt = textPaint.fontMetricsInt
            // Centres the glyph box vertically in the label box. Example: height 40, top -30,
            // bottom 8 gives (40 - 8 - 30) / 2 + 30 = 31 below the box top, so the glyphs span 1
            // to 39.
            val baseline = (saveTextRectFs[i].height() - fontMetricsInt.bottom + fontMetricsInt.top) / 2 -
                    fontMetricsInt.top + saveTextRectFs[i].top
            canvas.drawText(dates[i].valueStr, saveTextRectFs[i].left, baseline, textPaint)
        }

        // Drawn last so it covers the inner part of every wedge. The leader lines start at the
        // outer radius and stay visible.
        canvas.drawCircle(centerX, centerY, innerRadius, innerPaint)
    }

    /**
     * Only stores the normalized angle. The slice angles are recomputed from it on the next
     * setDates call. Returns this so calls can be chained.
     */
    fun updateStartAngle(angle: Float): PieView {
        startAngle = angle % 360.0f
        if (startAngle < 0) {
            startAngle += 360.0f
        }
        return this
    }

    fun setDates(beans: List<PieInfo>) {
        dates.clear()
        dates.addAll(beans.filter { it.value > 0 })
        // Angles must be computed before positions, which read startAngle and sweepAngle.
        // Positions use the current centerX and radii; onSizeChanged rebuilds them on layout.
        calculationAngle()
        calculationPathAndTextPosition()
        invalidate()
    }

    private fun calculationPathAndTextPosition() {
        if (dates.isEmpty()) {
            return
        }
        saveLinePathInfos.clear()
        saveTextRectFs.clear()
        for (i in dates.indices) {
            val pieInfo = dates[i]
            // Middle of the slice, where its leader line starts. Example: start 270 and sweep 90
            // give 315.
            val centerAngle = pieInfo.startAngle + pieInfo.sweepAngle / 2

            val linePathInfo = LinePathInfo(centerAngle)

            // Point 0 lies on the outer circle. Using sin with y pointing downward matches the
            // clockwise direction drawArc uses.
            val outCircleX = centerX + outerRadius * cos(centerAngle * Math.PI / 180)
            val outCircleY = centerY + outerRadius * sin(centerAngle * Math.PI / 180)
            linePathInfo.points.add(PointF(outCircleX.toFloat(), outCircleY.toFloat()))

            // Point 1 is the elbow, further out along the same ray by the length that
            // adjustLineLength returns.
            val lineX = outCircleX + CalculationHelp.adjustLineLength(centerAngle, lineLength) * cos(centerAngle * Math.PI / 180)
            val lineY = outCircleY + CalculationHelp.adjustLineLength(centerAngle, lineLength) * sin(centerAngle * Math.PI / 180)
            linePathInfo.points.add(PointF(lineX.toFloat(), lineY.toFloat()))

            val rectF = RectF()
            val textWidth = textPaint.measureText(pieInfo.valueStr)
            // If the previous slice had its label pushed right (type 3) and its angle is in
            // quadrant type 2, this slice's label also goes right and is marked type 3. The labels
            // then continue on the same side.
            if (i > 0 && CalculationHelp.getAxisQuadrantType(saveLinePathInfos[i - 1].angle) == 2
                && saveLinePathInfos[i - 1].type == 3
            ) {
                LogUtil.e("AAAA", "reset =$i")
                linePathInfo.type = 3
                linePathInfo.points.add(PointF((lineX + lineLength).toFloat(), lineY.toFloat()))
                rectF.set(
                    (lineX + lineLength + space).toFloat(),
                    (lineY - textHeight / 2).toFloat(),
                    (lineX + lineLength + space + textWidth).toFloat(),
                    (lineY + textHeight / 2).toFloat()
                )
            } else if (i > 0 && CalculationHelp.getAxisQuadrantType(saveLinePathInfos[i - 1].angle) == 0
                && saveLinePathInfos[i - 1].type == 1
            ) {
                linePathInfo.type = 1
                linePathInfo.points.add(PointF((lineX - lineLength).toFloat(), lineY.toFloat()))
                rectF.set(
                    (lineX - lineLength - space - textWidth).toFloat(),
                    (lineY - textHeight / 2).toFloat(),
                    (lineX - lineLength - space).toFloat(),
                    (lineY + textHeight / 2).toFloat()
                )
            } else {
                // Otherwise the side follows isRight. Point 2 is lineLength from the elbow
                // horizontally, and the box begins space beyond it, vertically centred on the
                // elbow's y.
                if (CalculationHelp.isRight(centerAngle)) {
                    linePathInfo.points.add(PointF((lineX + lineLength).toFloat(), lineY.toFloat()))
                    rectF.set(
                        (lineX + lineLength + space).toFloat(),
                        (lineY - textHeight / 2).toFloat(),
                        (lineX + lineLength + space + textWidth).toFloat(),
                        (lineY + textHeight / 2).toFloat()
                    )
                } else {
                    linePathInfo.points.add(PointF((lineX - lineLength).toFloat(), lineY.toFloat()))
                    rectF.set(
                        (lineX - lineLength - space - textWidth).toFloat(),
                        (lineY - textHeight / 2).toFloat(),
                        (lineX - lineLength - space).toFloat(),
                        (lineY + textHeight / 2).toFloat()
                    )
                }
            }

            linePathInfo.buildPath()
            saveLinePathInfos.add(linePathInfo)
            saveTextRectFs.add(rectF)

            // Runs right after the add, so the entries at position - 1 and position - 2 have
            // already been placed and adjusted.
            adjustPosition(i)
        }
    }

    private fun adjustPosition(position: Int) {
        // Because this is called after the add, passing this check means position is at least 1.
        if (saveTextRectFs.isEmpty() || saveTextRectFs.size == 1) {
            return
        }

        // The quadrant types of the previous and the current label decide whether to stagger this
        // label vertically (adjustFirstLine) or horizontally (adjustSecondLine).
        if (CalculationHelp.isOverlapRect(saveTextRectFs[position - 1], saveTextRectFs[position])) {
            val lastLinePathAngle = saveLinePathInfos[position - 1].angle
            val curLinePathAngle = saveLinePathInfos[position].angle

            if (CalculationHelp.getAxisQuadrantType(lastLinePathAngle) == 0) {
                if (CalculationHelp.getAxisQuadrantType(curLinePathAngle) == 0) {
                    adjustFirstLine(position)
                } else {
                    adjustSecondLine(position)
                }
            } else if (CalculationHelp.getAxisQuadrantType(lastLinePathAngle) == 1) {
                adjustSecondLine(position)
            } else if (CalculationHelp.getAxisQuadrantType(lastLinePathAngle) == 2) {
                if (CalculationHelp.getAxisQuadrantType(curLinePathAngle) == 2) {
                    adjustFirstLine(position)
                } else {
                    adjustSecondLine(position)
                }
            } else {
                adjustSecondLine(position)
            }
        } else if (position >= 2 && CalculationHelp.isOverlapRect(saveTextRectFs[position - 2], saveTextRectFs[position])) {
            if (CalculationHelp.isRight(saveLinePathInfos[position - 2].angle)) {
                val top = saveTextRectFs[position - 2].bottom + space
                val bottom = top + textHeight
                if (bottom <= height - paddingTop - paddingBottom) {
                    saveTextRectFs[position].top = top
                    saveTextRectFs[position].bottom = bottom
                    saveLinePathInfos[position].points[2].y = saveTextRectFs[position].centerY()
                    saveLinePathInfos[position].buildPath()
                }
            } else {
                val bottom = saveTextRectFs[position - 2].top - space
                val top = bottom - textHeight
                if (top >= 0) {
                    saveTextRectFs[position].top = top
                    saveTextRectFs[position].bottom = bottom
                    saveLinePathInfos[position].points[2].y = saveTextRectFs[position].centerY()
                    saveLinePathInfos[position].buildPath()
                }
            }
        }
    }

    /**
     * 重叠时上下错开文本
     */
    private fun adjustFirstLine(position: Int) {
        LogUtil.e("AAAA", "adjustFirstLine : i = $position")

        // Quadrant type 0 tries to put the label just below the previous one; other types try just
        // above it. If that leaves the view, the label is flipped horizontally or moved sideways
        // instead.
        val angle = saveLinePathInfos[position].angle
        val curWidth = saveTextRectFs[position].width()
        if (CalculationHelp.getAxisQuadrantType(angle) == 0) {
            //尝试在下面
            val top = saveTextRectFs[position - 1].bottom + space
            val bottom = top + textHeight
            // The limit is the height minus the vertical padding, the same bound adjustPosition
            // uses.
            if (bottom > height - paddingTop - paddingBottom) {
                if (CalculationHelp.isLastQuadrant(startAngle, angle)) {
                    adjustFirstQuadrantLine(position)
                } else {
                    adjustSecondLine(position)
                }
                return
            }

            saveTextRectFs[position].top = top
            saveTextRectFs[position].bottom = bottom
        } else {
            //尝试在上面
            val bottom = saveTextRectFs[position - 1].top - space
            val top = bottom - textHeight
            if (top < 0) {
                if (CalculationHelp.isLastQuadrant(startAngle, angle)) {
                    adjustThirdQuadrantLine(position)
                } else {
                    adjustSecondLine(position)
                }
                return
            }

            saveTextRectFs[position].top = top
            saveTextRectFs[position].bottom = bottom
        }

        // The elbow moves to the label's new centre height and stays on the slice's middle ray:
        // tan(a) = dy/dx, so dx = dy / tan(a). Example: at 45° with dy = 30, the elbow sits 30 to
        // the right of centreX.
        saveLinePathInfos[position].points[1].y = saveTextRectFs[position].centerY()
        saveLinePathInfos[position].points[1].x =
            (centerX + (saveTextRectFs[position].centerY() - centerY) / tan(angle * Math.PI / 180)).toFloat()

        // Keeps the side that an earlier forced placement chose, as in
        // calculationPathAndTextPosition.
        if (position > 0 && CalculationHelp.getAxisQuadrantType(saveLinePathInfos[position - 1].angle) == 2
            && saveLinePathInfos[position - 1].type == 3) {
            saveLinePathInfos[position].points[2].x = saveLinePathInfos[position].points[1].x + lineLength
            saveLinePathInfos[position].points[2].y = saveLinePathInfos[position].points[1].y
            saveTextRectFs[position].left = saveLinePathInfos[position].points[2].x + space
            saveTextRectFs[position].right = saveTextRectFs[position].left + curWidth
            saveLinePathInfos[position].buildPath()
            return
        }

        if (position > 0 && CalculationHelp.getAxisQuadrantType(saveLinePathInfos[position - 1].angle) == 0
            && saveLinePathInfos[position - 1].type == 1) {
            saveLinePathInfos[position].points[2].x = saveLinePathInfos[position].points[1].x - lineLength
            saveLinePathInfos[position].points[2].y = saveLinePathInfos[position].points[1].y
            saveTextRectFs[position].right = saveLinePathInfos[position].points[2].x - space
            saveTextRectFs[position].left = saveTextRectFs[position].right - curWidth
            saveLinePathInfos[position].buildPath()
            return
        }

        if (CalculationHelp.isRight(angle)) {
            saveLinePathInfos[position].points[2].x = saveLinePathInfos[position].points[1].x + lineLength
            saveLinePathInfos[position].points[2].y = saveLinePathInfos[position].points[1].y

            saveTextRectFs[position].left = saveLinePathInfos[position].points[2].x + space
            saveTextRectFs[position].right = saveTextRectFs[position].left + curWidth
        } else {
            saveLinePathInfos[position].points[2].x = saveLinePathInfos[position].points[1].x - lineLength
            saveLinePathInfos[position].points[2].y = saveLinePathInfos[position].points[1].y

            saveTextRectFs[position].right = saveLinePathInfos[position].points[2].x - space
            saveTextRectFs[position].left = saveTextRectFs[position].right - curWidth
        }

        saveLinePathInfos[position].buildPath()
    }

    /**
     * 将文本放在右侧
     */
    private fun adjustThirdQuadrantLine(position: Int) {
        LogUtil.e("AAAA", "adjustThirdQuadrantLine : i = $position")

        // Keeps the label's vertical position and point 2's y. Only the horizontal leg and the box
        // move to the right of the elbow. Type 3 then makes the following slices in quadrant type
        // 2 go right as well.
        val curWidth = saveTextRectFs[position].width()
        saveLinePathInfos[position].points[2].x = saveLinePathInfos[position].points[1].x + lineLength
        saveTextRectFs[position].left = saveLinePathInfos[position].points[2].x + space
        saveTextRectFs[position].right = saveTextRectFs[position].left + curWidth
        saveLinePathInfos[position].buildPath()
        saveLinePathInfos[position].type = 3
    }

    /**
     * 将文本放在左侧
     */
    private fun adjustFirstQuadrantLine(position: Int) {
        LogUtil.e("AAAA", "adjustFirstQuadrantLine : i = $position")

        // Left-hand counterpart: the leg and the box move left of the elbow, and type 1 carries
        // this side over to the following quadrant type 0 slices.
        val curWidth = saveTextRectFs[position].width()
        saveLinePathInfos[position].points[2].x = saveLinePathInfos[position].points[1].x - lineLength
        saveTextRectFs[position].right = saveLinePathInfos[position].points[2].x - space
        saveTextRectFs[position].left = saveTextRectFs[position].right - curWidth
        saveLinePathInfos[position].buildPath()
        saveLinePathInfos[position].type = 1
    }

    /**
     * 重叠时左右错开文本
     */
    private fun adjustSecondLine(position: Int) {
        LogUtil.e("AAAA", "adjustSecondLine : i = $position")

        // Sets the label beside the previous label, on its own slice's side, and pulls point 2 to
        // the previous label's edge. If that passes the width minus the horizontal padding, or
        // goes below 0 on the left, it goes to the other side of the previous label instead. Only
        // x values change.
        val angle = saveLinePathInfos[position].angle
        val curWidth = saveTextRectFs[position].width()

        if (CalculationHelp.isRight(angle)) {
            saveTextRectFs[position].left = saveTextRectFs[position - 1].right + space
            saveTextRectFs[position].right = saveTextRectFs[position].left + curWidth
            saveLinePathInfos[position].points[2].x = saveTextRectFs[position - 1].right

            if (saveTextRectFs[position].right > this.width - paddingStart - paddingEnd) {
                saveTextRectFs[position].right = saveTextRectFs[position - 1].left - space
                saveTextRectFs[position].left = saveTextRectFs[position].right - curWidth
                saveLinePathInfos[position].points[2].x = saveTextRectFs[position].left - space
            }
            saveLinePathInfos[position].buildPath()
        } else {
            saveTextRectFs[position].right = saveTextRectFs[position - 1].left - space
            saveTextRectFs[position].left = saveTextRectFs[position].right - curWidth
            saveLinePathInfos[position].points[2].x = saveTextRectFs[position - 1].left

            if (saveTextRectFs[position].left < 0) {
                saveTextRectFs[position].left = saveTextRectFs[position - 1].right + space
                saveTextRectFs[position].right = saveTextRectFs[position].left + curWidth
                saveLinePathInfos[position].points[2].x = saveTextRectFs[position].right + space
            }
            saveLinePathInfos[position].buildPath()
        }
    }

    private fun calculationAngle() {
        if (dates.isEmpty()) {
            return
        }

        // A single slice gets the full circle outright.
        if (dates.size == 1) {
            dates[0].startAngle = startAngle
            dates[0].sweepAngle = 360f
            return
        }

        // total is positive, because only values > 0 remain in dates.
        var total = 0.0
        for (pieInfo in dates) {
            total += pieInfo.value
        }

        var start = startAngle
        var residual = 360f
        // Every slice except the last gets a proportional sweep, and the last takes what is left,
        // so the sweeps add up to exactly 360 despite float rounding. Example: values 1, 1 and 2
        // give 90, 90 and a residual of 180.
        for (i in 0 until dates.size - 1) {
            val sweep = (dates[i].value * 360 / total).toFloat()
            residual -= sweep
            dates[i].startAngle = start
            dates[i].sweepAngle = sweep
            start += sweep
        }
        dates[dates.size - 1].startAngle = start
        dates[dates.size - 1].sweepAngle = residual
    }

}
