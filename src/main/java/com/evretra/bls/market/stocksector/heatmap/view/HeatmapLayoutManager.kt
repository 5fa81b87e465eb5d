/*
 * Lays RecyclerView items out as a treemap that fills the view, each item getting a rectangle
 * whose area is proportional to its weight from getItemStrength. Each layout pass scraps the
 * attached views and turns the weights into target areas. It then calls onMeasureHeatmap
 * repeatedly to fill one strip along a side of the remaining free rectangle, until every item has
 * coordinates. onLayoutHeatmap then fetches, sizes and places every position. heatmapData is
 * rebuilt on every pass and indexed by adapter position, and the layout scrolls in neither
 * direction.
 */
package com.evretra.bls.market.stocksector.heatmap.view

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.sqrt

class HeatmapLayoutManager(

    /**
     * 决定第一个选的是宽还是高，是否优先选择短边，开启了优先短边能让图形矩形看起来没那么的细长。
     */
    private val isFirstShortSide: Boolean = true,
    /**
     * 某个index位置的Item的权重
     */
    private val getItemStrength: (index: Int) -> Double
) : RecyclerView.LayoutManager() {

    /**
     * 热力图中的数据
     */
    private val heatmapData = mutableListOf<HeatmapItem>()

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)

        // Every attached view is scrapped first so that onLayoutHeatmap can add back each position
        // from the recycler.
        detachAndScrapAttachedViews(recycler)

        /**
         * 以各个比例重新计算子View的面积大小
         */
        calculate()

        /**
         * 初始化占位矩形
         */
        var measureResult =
            MeasureResult(width.toDouble(), height.toDouble(), 0, 0.0, 0.0)

        //当未排序的Item数量小于全部Item数量的时候
        while (measureResult.startIndex < itemCount) {
            // Each call fills one strip and returns the shrunk free rectangle and the next
            // unplaced index. Every strip takes at least one item, so the loop ends once
            // startIndex reaches itemCount.
            measureResult = onMeasureHeatmap(measureResult)
        }

        onLayoutHeatmap(recycler)
    }

    /**
     * 按照递增布局
     * 算法
     */
    private fun onMeasureHeatmap(measureResult: MeasureResult): MeasureResult {

        var isWidthLayout = false

        //当前剩余的宽度
        var remainingSpaceWidth = measureResult.remainingSpaceWidth
        //当前剩余的高度
        var remainingSpaceHeight = measureResult.remainingSpaceHeight

        //当前加载到的下标
        var currentItemIndex = measureResult.startIndex

        //当前的top
        var currentTop = measureResult.startTop
        //当前的left
        var currentLeft = measureResult.startLeft

        // With isFirstShortSide, a strip runs along the shorter side: width ≤ height gives a
        // horizontal row, otherwise a vertical column. Without it, the strip runs along the longer
        // side.
        isWidthLayout = if (isFirstShortSide) {
            //优先短边
            remainingSpaceWidth <= remainingSpaceHeight
        } else {
            remainingSpaceWidth > remainingSpaceHeight
        }

        return if (isWidthLayout) {

            //当前比例的总值
            var totalStrength = 0.0
            //剩余权重的面积
            var remainingStrength = 0.0
            //当前需要分割的数量
            var needSubdivideCount = 0

            for (index in currentItemIndex until itemCount) {
                val currentItem = heatmapData[index]
                totalStrength += currentItem.predictiveSize

                // Items join the row while the running sum of their square-root sizes fits the
                // width, and the first item always joins. E.g. width 400 with sizes 200, 150 and
                // 100: sums 200 and 350 fit, 450 does not, so the row takes two items.
                if (totalStrength <= remainingSpaceWidth || needSubdivideCount == 0) {
                    needSubdivideCount++
                    remainingStrength += currentItem.area
                }

                // Stops at the first item that overflows; that item opens the next strip.
                if (index > itemCount || totalStrength > remainingSpaceWidth) {
                    break
                }
            }

            //计算另一条边的长度
            val otherSideScale = remainingStrength / remainingSpaceWidth

            for (index in currentItemIndex until currentItemIndex + needSubdivideCount) {
                val item = heatmapData[index]
                item.top = currentTop
                item.left = currentLeft
                val itemWidth = item.area / otherSideScale

                item.bottom = currentTop + otherSideScale

                currentLeft += itemWidth

                item.rigth = currentLeft
            }

            // The next free rectangle keeps its width and loses the row's thickness from its
            // height; top moves down and left stays.
            MeasureResult(
                remainingSpaceWidth,
                remainingSpaceHeight - otherSideScale,
                currentItemIndex + needSubdivideCount,
                currentTop + otherSideScale,
                measureResult.startLeft
            )

        } else {

            //当前比例的总值
            var totalStrength = 0.0
            //剩余权重的面积
            var remainingStrength = 0.0
            //当前需要分割的数量
            var needSubdivideCount = 0

            for (index in currentItemIndex until itemCount) {

                val currentItem = heatmapData[index]

                totalStrength += currentItem.predictiveSize

                if (totalStrength <= remainingSpaceHeight || needSubdivideCount == 0) { //第一次不用进行该判断
                    needSubdivideCount++
                    remainingStrength += currentItem.area
                }

                if (index > itemCount || totalStrength > remainingSpaceHeight) {
                    break
                }
            }

            //计算另一条边的长度
            val otherSideScale = remainingStrength / remainingSpaceHeight

            for (index in currentItemIndex until currentItemIndex + needSubdivideCount) {
                val item = heatmapData[index]
                item.top = currentTop
                item.left = currentLeft
                item.rigth = currentLeft + otherSideScale
                val itemHeight = item.area / otherSideScale

                currentTop += itemHeight

                item.bottom = currentTop
            }

            // The next free rectangle narrows by the column width; left moves right and top
            // returns to the strip's start.
            MeasureResult(
                remainingSpaceWidth - otherSideScale,
                remainingSpaceHeight,
                currentItemIndex + needSubdivideCount,
                measureResult.startTop,
                currentLeft + otherSideScale
            )
        }
    }


    private fun onLayoutHeatmap(recycler: RecyclerView.Recycler) {

        for ((index, heatmapItem) in heatmapData.withIndex()) {

            val childView = recycler.getViewForPosition(index)

            addView(childView)

            // Neighbouring items share the same double edge, so truncating both gives the same
            // pixel and leaves no gap between them.
            val left =  heatmapItem.left.toInt()
            val right =  heatmapItem.rigth.toInt()
            val top =  heatmapItem.top.toInt()
            val bottom =  heatmapItem.bottom.toInt()

            val childLayoutParams = childView.layoutParams as RecyclerView.LayoutParams

            // The size goes into the layout params before measureChild so that the child measures
            // to exactly its cell.
            childLayoutParams.width = right - left
            childLayoutParams.height = bottom - top

            childView.layoutParams = childLayoutParams

            measureChild(childView, 0, 0)

            layoutDecorated(childView, left, top, right,bottom)
        }

    }


    override fun canScrollHorizontally(): Boolean = false

    override fun canScrollVertically(): Boolean = false


    /**
     * Each item gets weight / total weight of the width * height pixels, e.g. weights 3 and 1 in a
     * 400×400 view give 120000 and 40000.
     */
    private fun calculate() {
        heatmapData.clear()

        //得到面积
        val totalArea = width * height

        //计算出总值
        var totalValue = 0.0
        for (index in 0 until itemCount) {
            totalValue += getItemStrength(index)
        }

        //计算itemCount个item的面积
        for (index in 0 until itemCount) {
            heatmapData.add(calculateItemArea(index, totalArea, totalValue))
        }
    }

    /**
     * 计算每个Item所占据的面积大小，权重总和的比例 * 总的面积
     */
    private fun calculateItemArea(index: Int, totalArea: Int, totalStrength: Double): HeatmapItem {

        val itemStrength = getItemStrength(index)

        val area = (itemStrength / totalStrength) * totalArea

        // predictiveSize is the side of a square with that area, e.g. 40000 gives 200;
        // onMeasureHeatmap sums these to decide how many items fit along a side.
        val predictiveSize = sqrt(1.0 * area)

        return HeatmapItem(area, predictiveSize)
    }

}
