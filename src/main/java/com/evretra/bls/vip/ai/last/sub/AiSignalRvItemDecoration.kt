/*
 * Draws a group title above the first row of each group in a RecyclerView. The group comes from
 * GroupListener.groupPositionType, and group 1 gets one title string while every other value gets
 * the other. A single title view is inflated, measured and laid out off screen at construction.
 * Each draw sets that view's text, renders it into a bitmap and paints it over the list.
 * getItemOffsets reserves the gap each title fills, and onDrawOver pins the topmost title at the
 * top until the next group's first row pushes it up.
 */
package com.evretra.bls.vip.ai.last.sub

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.uilib.widget.GoogleTextView
import com.evretra.bls.vip.R
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLScreenInfoUtils
import com.galvenia.common.utils.BLStringUtils

import kotlin.math.max

class AiSignalRvItemDecoration(val context: Context, val listener: GroupListener) :
    RecyclerView.ItemDecoration() {

    private val mTitleHeight: Int = ScreenUtil.dp2px(44f) //titleView 的高度变量
    /**
     * Gap above the first row of later groups, which is 16dp taller than the title. The title is
     * drawn in the gap's lower 44dp.
     */
    private val otherHeight: Int = ScreenUtil.dp2px(60f)

    private val paint: Paint = Paint()

    private val inText: String = BLStringUtils.getString(R.string.vip_strategy_order_positioning)
    private val closeText: String = BLStringUtils.getString(R.string.vip_signal_ended)


    /**
     * Assigned by initView during init, before any draw can read it.
     */
    private lateinit var textView: GoogleTextView

    init {
        paint.color = Color.WHITE
        initView()
    }

    private fun initView() {
        (View.inflate(
            context, R.layout.vip_ai_signal_rv_decoration, null
        ) as GoogleTextView).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.main_c5))
            changeLayout(this, mTitleHeight)
            textView = this
        }
    }

    private fun changeLayout(view: View, height: Int) {
        // The view is never added to a hierarchy, so it is given a size and measured and laid out
        // by hand. Without this, its width and height would be 0 when onDrawOver builds the
        // bitmap.
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, height
        )
        view.layoutParams = layoutParams
        // A height of 44dp is positive, so the spec is EXACTLY 44dp and Integer.MAX_VALUE goes
        // unused.
        val heightSpec = makeMeasureSpec(layoutParams.height, Integer.MAX_VALUE)
        // MATCH_PARENT width becomes EXACTLY the screen width.
        val widthSpec = makeMeasureSpec(
            layoutParams.width, BLScreenInfoUtils.getScreenWidth(
                context
            )
        )
        view.measure(widthSpec, heightSpec)
        view.layout(
            0, 0, view.measuredWidth, view.measuredHeight
        )
    }

    /**
     * MATCH_PARENT maps to EXACTLY maxValue, and WRAP_CONTENT to AT_MOST maxValue. A positive size
     * maps to EXACTLY that size, and anything else to UNSPECIFIED 0.
     */
    private fun makeMeasureSpec(layoutParamsValue: Int, maxValue: Int): Int {
        var maxValue1 = maxValue
        when (layoutParamsValue) {
            ViewGroup.LayoutParams.MATCH_PARENT -> maxValue1 = maxValue
            ViewGroup.LayoutParams.WRAP_CONTENT -> {
                maxValue1 = maxValue
                return View.MeasureSpec.makeMeasureSpec(
                    maxValue1, View.MeasureSpec.AT_MOST
                )
            }

            else -> {
                return if (layoutParamsValue > 0) {
                    val maxValue2 = layoutParamsValue
                    View.MeasureSpec.makeMeasureSpec(
                        maxValue2, View.MeasureSpec.EXACTLY
                    )
                } else {
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                }
            }
        }
        return View.MeasureSpec.makeMeasureSpec(
            maxValue1, View.MeasureSpec.EXACTLY
        )
    }


    override fun onDrawOver(
        canvas: Canvas, parent: RecyclerView, state: RecyclerView.State
    ) {
        super.onDrawOver(canvas, parent, state)

        val count: Int = state.itemCount
        val childCount: Int = parent.childCount
        val left: Int = parent.paddingLeft
        var preGroupName: String? = null

        for (index in 0 until childCount) {
            val view: View = parent.getChildAt(index)
            var position: Int = parent.getChildAdapterPosition(view)
            val groupName: String = getGroupName(position)
            // preGroupName starts null, so the first visible child always gets the pinned title.
            // Later children get one only where the group changes.
            if (groupName != preGroupName) {
                var viewBottom: Int = view.bottom
                // The title's bottom sits at the child's top, but never above mTitleHeight, which
                // pins it while the child scrolls under it.
                val top: Float = max(mTitleHeight, view.top).toFloat()
                position++
                // 最下面的 mTitleHeight 区域是下一个分组的名字，所以要距离来达到推动的效果
                if (position >= count || groupName == getGroupName(position) || viewBottom >= top) {
                    viewBottom = top.toInt()
                }
                val titleView: GoogleTextView = textView
                titleView.text = groupName

                // Sized to the title view's laid-out width and height.
                val bitmap: Bitmap = Bitmap.createBitmap(
                    titleView.width, titleView.height, Bitmap.Config.ARGB_8888
                )
                val viewCanvas = Canvas(bitmap)
                titleView.draw(viewCanvas)
                canvas.drawBitmap(
                    bitmap, left.toFloat(), viewBottom - mTitleHeight.toFloat(), paint
                )
            }

            preGroupName = groupName
        }
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val pos: Int = parent.getChildAdapterPosition(view)
        if (firstInGroup(pos)) {
            // Row 0 gets exactly the title height. Later group starts get the taller gap.
            outRect.top = if (pos == 0) mTitleHeight else otherHeight
        }
    }

    private fun firstInGroup(pos: Int): Boolean {
        // Row 0 always starts a group. Any other row starts one when its title differs from the
        // row above.
        if (pos == 0) {
            return true
        } else {
            val prefix: String = getGroupName(pos - 1)
            val name: String = getGroupName(pos)
            return prefix != name
        }
    }

    private fun getGroupName(pos: Int): String {
        // Only group 1 gets the first title; every other value shares the close title.
        return if (listener.groupPositionType(pos) == 1) {
            inText
        } else {
            closeText
        }
    }
}
