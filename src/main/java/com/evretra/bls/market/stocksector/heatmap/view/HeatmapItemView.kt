/*
 * ViewGroup that stacks its children vertically, centres them as one block in its own height, and
 * hides children that do not fit. onMeasure measures each child with its margins and takes the
 * full spec sizes for itself. onLayout then walks the children in order and adds up their heights,
 * hiding everything from the first child that overflows the height. It filters the rest by width
 * according to each child's layout_model before placing them top to bottom. Every child must carry
 * HeatmapItemLayoutParams, because onLayout casts to it; generateLayoutParams(AttributeSet)
 * supplies these for children inflated from XML.
 */
package com.evretra.bls.market.stocksector.heatmap.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.MarginLayoutParamsCompat

class HeatmapItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {


    //需要布局的子view
    private val needLayoutChildList = mutableListOf<View>()


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        needLayoutChildList.clear()
        var childTotalHeight = 0
        //参与布局的子view的总高度
        var layoutTotalHeight = 0
        val childCount = childCount
        for (index in 0 until childCount) {
            val childView = getChildAt(index)
            // The space a child takes is its measured height plus its vertical margins and
            // padding, as summed by getChildSpaceHeight.
            val childHeightSpace = getChildSpaceHeight(childView)
            childTotalHeight += childHeightSpace
            // The running total also counts children that were skipped for width. The first child
            // that overflows the height and every child after it are set GONE, and the loop stops.
            if (childTotalHeight > this.height) {
                for (rest in index until childCount) {
                    getChildAt(rest).visibility = View.GONE
                }
                break
            }

            val childWidthSpace = getChildSpaceWidth(childView)
            val heatmapLayoutParams = childView.layoutParams as HeatmapItemLayoutParams
            // In mode 0 a TextView stays only if this view is at least as wide as its first
            // character plus its start margin, and any other kind of view is kept. In every other
            // mode a child stays only when its full width, with margins and padding, fits.
            if (heatmapLayoutParams.layoutModel == 0) {
                //智能模式
                if (childView is TextView) {
                    //当是TextView的时候应该根据文字来决定显示的位置 ,HeatmapItemView的宽度不能小于strWidth才允许布局这个View.
                    val strText = "${childView.text.first()}"

                    //字符的长度
                    val strWidth =
                        childView.paint.measureText(strText) + (childView.layoutParams.takeIf { it is ViewGroup.MarginLayoutParams }
                            ?.let {
                                MarginLayoutParamsCompat.getMarginStart(it as ViewGroup.MarginLayoutParams)
                            } ?: 0)

                    if (width >= strWidth) {
                        needLayoutChildList.add(childView)
                        childView.visibility = View.VISIBLE
                    } else {
                        //不显示这个item
                        childView.visibility = View.GONE
                        continue
                    }
                } else {
                    needLayoutChildList.add(childView)
                    childView.visibility = View.VISIBLE
                }

            } else {
                if (this.width < childWidthSpace) {
                    //子view的宽度超过了该Item的宽度则不予分配
                    childView.visibility = View.GONE
                    continue
                }
                needLayoutChildList.add(childView)
                childView.visibility = View.VISIBLE
            }
            // Only kept children add to the height of the block being centred.
            layoutTotalHeight += childHeightSpace
        }

        // Centres the kept block vertically, e.g. height 100 with kept children totalling 60
        // starts at 20; integer division drops any half pixel.
        var top = (this.height - layoutTotalHeight) / 2

        needLayoutChildList.forEach { child ->

            var childWidth = child.measuredWidth

            // Each child starts at the running top plus its own top margin.
            var childTop = top + (child.layoutParams.takeIf { it is ViewGroup.MarginLayoutParams }
                ?.let { (it as ViewGroup.MarginLayoutParams).topMargin } ?: 0)
            var childBottom = childTop + child.measuredHeight

            val marginStart =
                child.layoutParams.takeIf { it is ViewGroup.MarginLayoutParams }?.let {
                    MarginLayoutParamsCompat.getMarginStart(it as ViewGroup.MarginLayoutParams)
                } ?: 0
            val marginEnd = child.layoutParams.takeIf { it is ViewGroup.MarginLayoutParams }?.let {
                MarginLayoutParamsCompat.getMarginEnd(it as ViewGroup.MarginLayoutParams)
            } ?: 0


            // In RTL the child is aligned to the right edge, inset by its start margin; otherwise
            // it sits one start margin in from the left edge.
            val childLeft = if (child.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                this.width - childWidth - marginStart
            } else {
                marginStart
            }

            child.layout(childLeft, childTop, childLeft + childWidth, childBottom)
            // Advances by the same space used when summing heights, so the children stack without
            // overlapping.
            top += getChildSpaceHeight(child)
        }
    }


    /**
     * 获取子view最终占据的原本的宽度
     */
    private fun getChildSpaceWidth(child: View): Int {
        val childWidth =
            child.measuredWidth + (child.layoutParams.takeIf { it is ViewGroup.MarginLayoutParams }
                ?.let { it as ViewGroup.MarginLayoutParams }?.leftMargin ?: 0) + // 获取到该子控件的leftMargin
                    (child.layoutParams.takeIf { it is ViewGroup.MarginLayoutParams }
                        ?.let { it as ViewGroup.MarginLayoutParams }?.rightMargin
                        ?: 0) + // 获取到该子控件的rightMargin
                    child.paddingLeft + child.paddingRight
        return childWidth
    }

    /**
     * 获取子view最终占据的原本的高度
     */
    private fun getChildSpaceHeight(child: View): Int {
        val childHeight =
            child.measuredHeight + (child.layoutParams.takeIf { it is ViewGroup.MarginLayoutParams }
                ?.let { it as ViewGroup.MarginLayoutParams }?.topMargin ?: 0) + // 获取到该子控件的topMargin
                    (child.layoutParams.takeIf { it is ViewGroup.MarginLayoutParams }
                        ?.let { it as ViewGroup.MarginLayoutParams }?.bottomMargin
                        ?: 0) + // 获取到该子控件的bottomMargin
                    child.paddingTop + child.paddingBottom
        return childHeight
    }

    /**
     * Takes the spec sizes as they are, whatever the mode, so this view is as large as its parent
     * offers; children are measured against the same specs with their margins.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        val viewHeight = MeasureSpec.getSize(heightMeasureSpec)

        this.measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(viewWidth, viewHeight)
    }

    override fun measureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val childCount = childCount
        for (index in 0 until childCount) {

            val childView = getChildAt(index)

            measureChildWithMargins(childView, widthMeasureSpec, 0, heightMeasureSpec, 0)
        }

    }

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams {
        return super.generateLayoutParams(p)
    }

    /**
     * Children inflated from XML get HeatmapItemLayoutParams, which carries the layout_model read
     * from their attributes.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return HeatmapItemLayoutParams(context, attrs)
    }


}
