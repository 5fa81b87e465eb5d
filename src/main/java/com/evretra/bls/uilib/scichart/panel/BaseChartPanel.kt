/*
 * Wraps a SciChartSurface with an X visible range and a removable zoom/pan modifier group, and
 * routes crosshair touch events into locking that group. The constructor installs a RenderSurface
 * and registers the crosshair touch modifier as a listener on gestureModifier. That modifier
 * reports show, move and hide through the overridable dispatch methods. Showing the crosshair
 * takes modifierGroup off the surface and hiding puts it back. Subclasses supply the group by
 * overriding initModifiers, which runs on the first read of modifierGroup.
 */
package com.evretra.bls.uilib.scichart.panel

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.scichart.SLGestureModifier
import com.evretra.bls.uilib.scichart.crosshair.CrossHairHelper
import com.evretra.bls.uilib.scichart.crosshair.CrossHairTouchModifier
import com.evretra.bls.uilib.scichart.crosshair.CrossHairTouchModifierGroup
import com.scichart.charting.ClipMode
import com.scichart.charting.modifiers.ModifierGroup
import com.scichart.charting.visuals.SciChartSurface
import com.scichart.charting.visuals.axes.IAxis
import com.scichart.core.framework.UpdateSuspender
import com.scichart.data.model.DoubleRange
import com.scichart.drawing.canvas.RenderSurface
import com.scichart.extensions.builders.SciChartBuilder
import kotlin.LazyThreadSafetyMode

/**
 * 图表控制面板基类
 *
 * 负责 SciChartSurface 的初始化、X 轴可见范围、
 * 以及触摸/十字线交互的统一调度。子类可重写 [initModifiers] 来定义
 * 图表特有的 ModifierGroup 以及 [initChart] 来完成图表初始化。
 *
 * 设计要点:
 * - 使用模板方法模式，[initChart] 和 [initModifiers] 为钩子方法
 * - 十字线显示时锁定图表（移除修饰器组），隐藏时解锁
 */
open class BaseChartPanel(protected val surface: SciChartSurface) {
    /** 是否锁定图表交互 */
    var isLockChart = false
        private set
    protected val sciChartBuilder: SciChartBuilder = SciChartBuilder.instance()
    /** 当前 X 轴可见范围 */
    protected var curVisibleRange = DoubleRange()
        private set

    /**
     * Exposed to subclasses; here only the crosshair modifier is attached to it.
     */
    protected val gestureModifier = SLGestureModifier()
    /** 十字线状态管理 */
    private val crossHairHelper = CrossHairHelper(surface)
    /** 十字线触摸检测修饰器 */
    private val crossHairModifier = CrossHairTouchModifier(surface, object : CrossHairTouchModifier.EventCallback {
        // Each callback forwards to an open dispatch method, so subclasses can extend crosshair
        // handling without replacing the modifier.
        override fun onMove(x: Double, y: Double) { dispatchCrossHairOnMove(x, y) }
        override fun onShow() { dispatchCrossHairOnShow() }
        override fun onHide() { dispatchCrossHairOnHide() }
    })

    /** 修饰器组，延迟初始化，锁定时移除 */
    protected val modifierGroup by lazy(LazyThreadSafetyMode.NONE) {
        // Created on first read without synchronization, so that read must not race across
        // threads.
        initModifiers()
    }

    init {
        surface.renderSurface = RenderSurface(surface.context)
        gestureModifier.addOnGestureListener(crossHairModifier)
    }

    /**
     * 图表初始化入口（模板方法钩子）
     *
     * 基类默认实现只设置主题。
     */
    open fun initChart() {
        surface.setTheme(R.style.SciChart_Bright_Spark)
    }

    /**
     * 初始化交互修饰器组（模板方法钩子）
     *
     * 基类默认实现包含一个缩放平移修饰器，并在缩放时自动适配 Y 轴范围。
     */
    protected open fun initModifiers(): ModifierGroup {
        // withZoomExtentsY rescales Y to the data when X is zoomed or panned; the first build()
        // finishes the zoom-pan modifier and the second finishes the group.
        return sciChartBuilder.newModifierGroup()
                .withMotionEventsGroup("SHARED")
                .withZoomPanModifier()
                .withReceiveHandledEvents(true)
                .withClipModex(ClipMode.ClipAtExtents)
                .withZoomExtentsY(true)
                .build().build()
    }


    /**
     * 刷新 X 轴可见范围
     *
     * 先将范围偏移 +1 再 -1，使范围回到原值的同时触发重新计算。
     */
    fun refreshXAxis() {
        // Shifts by one unit each way: [10, 50] becomes [11, 51], then back to [10, 50], because
        // the second call reads the already shifted range; each shift is applied as its own
        // change.
        resetVisibleRange((curVisibleRange.min as Number).toDouble() + 1, (curVisibleRange.max as Number).toDouble() + 1)
        resetVisibleRange((curVisibleRange.min as Number).toDouble() - 1, (curVisibleRange.max as Number).toDouble() - 1)
    }

    /**
     * 设置 X 轴可见数据范围
     */
    fun resetVisibleRange(min: Double, max: Double) {
        UpdateSuspender.using(surface) {
            // Mutates curVisibleRange in place instead of replacing it, and setXAxisVisibleRange
            // hands this same object to the first X axis.
            curVisibleRange.setMinMaxDouble(min, max)
        }
    }

    /**
     * 获取当前 X 轴可见范围
     */
    fun getVisibleRange(): DoubleRange {
        return curVisibleRange
    }

    /**
     * 外部直接设置 X 轴可见范围对象并直接应用到 X 轴
     */
    fun setXAxisVisibleRange(range: DoubleRange) {
        curVisibleRange = range
        // first() throws NoSuchElementException when the surface has no X axis.
        val xAxis: IAxis = surface.xAxes.first()
        xAxis.visibleRange = curVisibleRange
    }

    /**
     * 设置十字线修饰器组（外部注入）
     */
    fun setCrossHairTouchModifierGroup(group: CrossHairTouchModifierGroup) {
        crossHairModifier.setCrossHairTouchModifierGroup(group)
    }

    /** 十字线显示回调（子类可重写扩展） */
    protected open fun dispatchCrossHairOnShow() {
        // Zoom and pan are removed before the crosshair helper shows; on hide they are restored
        // first.
        lockChart()
        crossHairHelper.onShow()
    }

    /** 十字线隐藏回调（子类可重写扩展） */
    protected open fun dispatchCrossHairOnHide() {
        unlockChart()
        crossHairHelper.onHide()
    }

    /**
     * 十字线跟随移动回调
     *
     * @param x 横坐标
     * @param y 纵坐标
     */
    protected open fun dispatchCrossHairOnMove(x: Double, y: Double) {
        crossHairHelper.onMove(x, y)
    }

    /**
     * 锁定图表交互
     *
     * 从 `chartModifiers` 集合中移除修饰器组，禁止缩放和平移操作
     */
    fun lockChart() {
        // The flag makes lock and unlock idempotent: a repeated show does not remove the group
        // twice, and a hide with no prior show does not add it again.
        if (!isLockChart) {
            isLockChart = true
            UpdateSuspender.using(surface) {
                surface.chartModifiers.remove(modifierGroup)
            }
        }
    }

    /**
     * 解锁图表交互
     *
     * 重新将修饰器组加入 `chartModifiers` 集合
     */
    fun unlockChart() {
        if (isLockChart) {
            isLockChart = false
            UpdateSuspender.using(surface) {
                surface.chartModifiers.add(modifierGroup)
            }
        }
    }
}
