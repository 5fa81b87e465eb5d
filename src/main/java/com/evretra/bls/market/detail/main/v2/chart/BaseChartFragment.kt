/*
 * Builds a market chart screen. When the view is created it attaches a presenter, then creates a
 * chart panel and four option panels (pattern, main target, other target, time classify) over the
 * same view, each with a callback object that routes its events back into this fragment.
 * Presenter-to-view calls (p2v) are forwarded to the chart panel, and panel-to-view calls
 * (panel2v) go to the presenter or to subclass hooks. typeDefine is shared state: the presenter
 * writes it, and the time panel, tab switching and data reset read it. Subclasses supply
 * clickChart and setOtherTarget.
 */
package com.evretra.bls.market.detail.main.v2.chart

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.evretra.bls.market.R
import com.evretra.bls.market.define.MarketHistoryTypeDefine
import com.evretra.bls.market.detail.main.interfaces.BaseMarketDetailMVP
import com.evretra.bls.market.detail.main.interfaces.ChartMVP
import com.evretra.bls.market.detail.main.interfaces.IActivity2TimePanel
import com.evretra.bls.market.detail.main.interfaces.ITimeClassifyPanel2Activity
import com.evretra.bls.market.detail.panel.MarketChartPanel
import com.evretra.bls.market.detail.panel.MarketMainTargetPanel
import com.evretra.bls.market.detail.panel.MarketOtherTargetPanel
import com.evretra.bls.market.detail.panel.MarketPatternPanel
import com.evretra.bls.market.detail.panel.MarketTimeClassifyPanel
import com.evretra.bls.market.entity.AccumulatedVolumeBean
import com.evretra.bls.market.entity.MarketKDataBean
import com.evretra.bls.market.entity.MarketStockBaseBean
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.market.entity.TargetSettingBean
import com.evretra.bls.market.utils.sci.SciK
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment
import com.scichart.charting.visuals.SciChartSurface
import java.util.Date

abstract class BaseChartFragment : StatisticsBaseLazyFragment(), BaseMarketDetailMVP.IView {
    /**
     * Assigned in onViewCreated before the panels are built, because the panel callbacks and
     * onResume call it; using it earlier throws for an uninitialized lateinit.
     */
    private lateinit var iPresenter: BaseMarketDetailMVP.IPresenter
    protected lateinit var chartPanel: ChartMVP.IView
        private set
    protected lateinit var otherTargetPanel: MarketOtherTargetPanel
        private set
    /**
     * Written only through p2vSetTypeDefine here; p2vGetTypeDefine, showTabByTime, p2vResetData
     * and the time panel's panel2vGetType all throw if they run before the first assignment.
     */
    protected lateinit var typeDefine: MarketHistoryTypeDefine
    protected lateinit var mainTargetPanel: MarketMainTargetPanel
        private set
    protected lateinit var patternPanel: MarketPatternPanel
        private set
    protected lateinit var iActivity2TimePanel: IActivity2TimePanel
        private set

    protected abstract fun clickChart()
    abstract fun setOtherTarget(otherTarget: List<Int>, showOtherTarget: List<Int>)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The attached presenter must implement BaseMarketDetailMVP.IPresenter, or this cast
        // throws ClassCastException; it must come before initChartView, whose callbacks capture
        // iPresenter.
        iPresenter = attachPresenter() as BaseMarketDetailMVP.IPresenter
        initChartView(view)
    }

    override fun onResume() {
        super.onResume()
        iPresenter.v2pOnResume()
    }


    protected fun showCurTouch(labelValue: String) {
    }

    protected open fun changeLongPress(isOnLongTouch: Boolean) {
    }

    private fun initChartView(view: View) {

        // The chart panel is created first because the other-target panel below is built from
        // chartPanel.v2panelGetOtherSciUtil().
        chartPanel = MarketChartPanel(requireActivity(), view.findViewById<SciChartSurface>(R.id.chart), view.findViewById<LinearLayout>(R.id.chart_layout), object : ChartMVP.IPresenter {
            override fun panel2vGetDataBean(): MarketStockBaseBean {
                return iPresenter.v2pGetDataBean()
            }

            override fun panel2vLoadPreData(time: Long) {
                iPresenter.v2pLoadPreData(time)
            }

            override fun panel2vClickChart() {
                clickChart()
            }

            // A refresh request from the chart reloads both the K data and the accumulated volume,
            // so the two stay in step.
            override fun panel2vRefreshData() {
                iPresenter.v2pRefreshData()
                iPresenter.v2pRefreshAccumulatedVolume()
            }

            // Always false, since isEditable returns false and nothing can override it.
            override fun panel2vIsEditable() = isEditable()

            override fun panel2vGetTypeDefine() = p2vGetTypeDefine()

            override fun panel2vSetLongPress(isOnLongTouch: Boolean) {
                changeLongPress(isOnLongTouch)
            }

            override fun panel2vGetPageNum(): Int {
                return 45
            }

            // The panel is told this screen is never landscape, and slide-back requests from it
            // are ignored.
            override fun panel2vIsLand(): Boolean {
                return false
            }

            override fun panel2vShowCurTouch(labelValue: String) {
                showCurTouch(labelValue)
            }

            override fun panel2vSupportSlideBack(support: Boolean) {
            }

        })

        patternPanel = MarketPatternPanel(requireActivity(), view, false, object : MarketPatternPanel.IPatternPanel2Activity {
            override fun setSciKPattern(scikPattern: Int) {
                this@BaseChartFragment.setSciKPattern(scikPattern)
            }

            override fun getSciKPattern(): Int {
                return this@BaseChartFragment.getPattern()
            }

            override fun isStatusBarVisible(): Boolean {
                return true
            }
        })

        mainTargetPanel = MarketMainTargetPanel(requireActivity(), false, view, object : MarketMainTargetPanel.IMainTargetPanel2Activity {
            override fun setMainTarget(target: Int) {
                this@BaseChartFragment.setMainTarget(target)
            }

            override fun getMainTarget(): Int {
                return this@BaseChartFragment.getMainTarget()
            }
        })

        // Reads chartPanel, so it depends on the chart panel already being assigned above.
        otherTargetPanel = MarketOtherTargetPanel(requireActivity(), view, chartPanel.v2panelGetOtherSciUtil(), false, object : MarketOtherTargetPanel.IOtherTargetPanel2Activity {
            override fun removeTarget(target: Int) {
                this@BaseChartFragment.removeTarget(target)
            }

            override fun addTarget(target: Int) {
                this@BaseChartFragment.addTarget(target)
            }
        })
        iActivity2TimePanel = MarketTimeClassifyPanel(requireActivity(), view, object : ITimeClassifyPanel2Activity {
            // Reads typeDefine each time the panel asks, not at construction, so it sees later
            // changes made through p2vSetTypeDefine.
            override fun panel2vGetType(): MarketHistoryTypeDefine = typeDefine

            override fun panel2vShowTabByTime(typeDefine: MarketHistoryTypeDefine) {
                showTabByTime(typeDefine)
            }
        })
    }


    override fun p2vChangeMarketColor() {
        chartPanel.v2panelChangeMarketColor()
    }

    protected fun addTarget(target: Int) {
        chartPanel.v2panelAddTarget(target)
    }

    protected fun removeTarget(target: Int) {
        chartPanel.v2panelRemoveTarget(target)
    }

    /**
     * Setting the type also asks the presenter to refresh the accumulated volume, so the volume
     * follows the newly chosen period.
     */
    override fun p2vSetTypeDefine(typeDefine: MarketHistoryTypeDefine) {
        this.typeDefine = typeDefine
        iPresenter.v2pRefreshAccumulatedVolume()
    }

    override fun p2vGetTypeDefine(): MarketHistoryTypeDefine {
        return this.typeDefine
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The chart panel is torn down and the presenter paused together when the view goes away.
        chartPanel.v2panelOnDestroy()
        iPresenter.v2pOnPause()
    }

    override fun p2vShowK(chinaTime: Date?, mC: Double?, data: MarketStockValueBean?) {
        chartPanel.v2panelShowK(chinaTime, mC, data)
    }

    fun isEditable(): Boolean {
        return false
    }

    protected open fun showMainTarget() {
        chartPanel.v2panelShowMainTarget()
    }

    /**
     * Only a type that differs from the current one triggers a reload. Choosing the same tab again
     * does nothing. typeDefine itself is not changed here, only through p2vSetTypeDefine.
     */
    protected fun showTabByTime(typeDefine: MarketHistoryTypeDefine) {
        if (this.typeDefine != typeDefine) {
            p2vShowLoading()
            iPresenter.v2pLoadFirstData(typeDefine)
        }
    }

    override fun p2vResetData(bean: MarketKDataBean) {
        // The chart panel is told whether the current type counts as a day type, as decided by
        // MarketHistoryTypeDefine.checkIsDay.
        chartPanel.v2panelResetData(bean, MarketHistoryTypeDefine.checkIsDay(this.typeDefine))
    }

    override fun p2vGetSciK(): SciK {
        return chartPanel.v2panelGetSciK()
    }

    protected fun getPattern(): Int {
        return p2vGetSciK().getPattern()
    }

    protected fun getMainTarget(): Int {
        return chartPanel.v2panelGetMainSciUtil().getShowMain()
    }

    /**
     * After storing the choice on the main sci util, showMainTarget redraws it; subclasses can
     * change that step by overriding showMainTarget.
     */
    protected fun setMainTarget(mainTarget: Int) {
        chartPanel.v2panelGetMainSciUtil().setShowMain(mainTarget)
        showMainTarget()
    }

    protected fun initTarget(height: Int) {
        chartPanel.v2panelInitTarget(height)
    }

    protected fun setSciKPattern(pattern: Int) {
        chartPanel.v2panelSetSciKPattern(pattern)
    }

    override fun p2vShowInsertData(bean: MarketKDataBean) {
        chartPanel.v2panelShowInsertData(bean)
    }

    /**
     * Neither argument is read; only the main sci util's setPanelSci is called again.
     */
    override fun p2vSetTargetSetting(mainPattern: Int, model: TargetSettingBean) {
        chartPanel.v2panelGetMainSciUtil().setPanelSci()
    }

    override fun p2vRefreshData(bean: MarketKDataBean) {
        chartPanel.v2panelRefreshData(bean)
    }

    override fun p2vRefreshAccumulatedVolume(bean: AccumulatedVolumeBean) {
        chartPanel.v2panelRefreshAccumulatedVolume(bean)
    }

    companion object {
        const val LAND_DETAIL_REQUEST_CODE = 0x02
    }

}
