/*
 * Hosts a tab strip over a ViewPager2 of news-list pages, plus a unit selector that is visible
 * only on the tab with id 8. The tab list is built lazily once, and a second tab is added only
 * when InitManager.showOrg is set. bindView must run first to fill the lateinit views, and
 * onLazyLoad then wires the indicator, the pager and a page callback to the tab list. The unit
 * popup is created on the first tap and reused after that, and EventBus handlers keep the pager
 * and unit label in step with tab and unit change events.
 */
package com.evretra.bls.news.analysis

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.GravityCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.evretra.bls.news.R
import com.evretra.bls.news.homenewslist.view.HomeNewsListFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment
import com.evretra.bls.uilib.dialog.CommonSpinnerPopup
import com.evretra.bls.uilib.event.PointUnitChangeEvent
import com.evretra.bls.uilib.helper.InitManager
import com.evretra.bls.uilib.indicatoradapter.TextTabNavigationAdapter
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean
import com.evretra.bls.uilib.module.ai.AiSignalHelper
import com.evretra.bls.uilib.module.common.event.TabChangeEvent
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.ScreenUtil

import kotlin.LazyThreadSafetyMode
import kotlin.math.max

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SimpleRouterClassRegister(key = "ANALYSIS_FRAGMENT_MAIN", type = 1)
open class AnalysisMainFragment : StatisticsBaseLazyFragment() {

    private lateinit var indicator: MagicIndicator
    private lateinit var viewpager2: ViewPager2
    private lateinit var tvUnit: TextView
    private lateinit var ivArrow: ImageView
    private lateinit var space: View


    private var unitPopup: CommonSpinnerPopup? = null

    /**
     * Built on first access, which needs the fragment attached for getString. The list order fixes
     * tab positions, so index 0 is always the tab with id 8, and index 1, when present, is the tab
     * with id 61.
     */
    private val mIndicatorList by lazy(LazyThreadSafetyMode.NONE) {
        val list = mutableListOf(
            IndicatorTypeBean(
                getString(R.string.column_analyst),
                8
            ),
        )
        if (InitManager.showOrg) list.add(
            IndicatorTypeBean(
                getString(R.string.news_organization),
                61
            )
        )
        list
    }

    override fun getLayoutId() = R.layout.news_fragment_analysis_main

    override fun attachPresenter(): IBasePresenter? = null

    override fun bindView(o: Any, rootView: View) {
        indicator = rootView.findViewById(R.id.indicator)
        viewpager2 = rootView.findViewById(R.id.viewpager2)
        tvUnit = rootView.findViewById(R.id.tv_unit)
        ivArrow = rootView.findViewById(R.id.iv_arrow)
        space = rootView.findViewById(R.id.space)

        tvUnit.text = AiSignalHelper.signalDataUnit()

        ivArrow.setOnClickListener {
            tvUnit.performClick()
        }
        tvUnit.setOnClickListener {
            if (unitPopup == null) {
                // The popup is 130dp wide, or the label's measured width if that is larger.
                val minWidth = ScreenUtil.dp2px(130f)
                val width = max(minWidth, tvUnit.measuredWidth)
                // The X offset of -width + label width + 10dp shifts the popup left so its right
                // edge lands 10dp past the label's right edge. For example, a width of 390px, a
                // label of 200px and 10dp = 30px give an offset of -160, so the right edge falls
                // at 230.
                unitPopup = CommonSpinnerPopup.Builder(tvUnit)
                    .setItems(mutableListOf(getString(R.string.signal_pip), getString(R.string.news_for_analyst_points)))
                    .setSelected(
                        getString(
                            if (AiSignalHelper.isPip)
                                R.string.signal_pip
                            else
                                R.string.news_for_analyst_points
                        )
                    )
                    .showDivide()
                    .setWidth(width)
                    .setGravity(GravityCompat.START or Gravity.TOP)
                    .setXOff(-width + tvUnit.measuredWidth + ScreenUtil.dp2px(10f))
                    .setYOff(ScreenUtil.dp2px(3f))
                    .setOnSelectedListener { _ ->
                        tvUnit.text = this
                        // The receiver is the chosen item text, and the pip choice is recognised
                        // by comparing it with the pip string. The unit is saved only when it
                        // differs from the current setting.
                        val boolean = this == getString(R.string.signal_pip)
                        if (boolean != AiSignalHelper.isPip) {
                            AiSignalHelper.saveUnitWithPip(boolean)
                        }
                    }
                    .setOnDismissListener {
                        // Undoes the 180-degree flip applied when the popup opens.
                        ivArrow.rotation = 0f
                    }
                    .build()

                ivArrow.rotation = 180f
                unitPopup!!.show()
            } else if (unitPopup!!.isDismiss()) {
                ivArrow.rotation = 180f
                unitPopup!!.show()
            }
        }
    }

    override fun onLazyLoad() {
        val navigator = CommonNavigator(p2vGetContext())
        navigator.isSkimOver = true
        navigator.adapter = TextTabNavigationAdapter(mIndicatorList) {
            viewpager2.currentItem = it
        }
        indicator.navigator = navigator


        // Swiping is off unless a subclass overrides isUserInputEnabled.
        viewpager2.isUserInputEnabled = isUserInputEnabled()
        // Keeps every page alive off-screen; there are at most two pages.
        viewpager2.offscreenPageLimit = mIndicatorList.size
        viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                indicator.onPageSelected(position)
                val tabId = mIndicatorList[position].tabId
                // The unit label and its arrow show only on the tab with id 8.
                tvUnit.isVisible = tabId == 8
                ivArrow.isVisible = tabId == 8
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                indicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })

        viewpager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = mIndicatorList.size

            override fun createFragment(position: Int): Fragment {
                val bundle = Bundle()
                // Every page is a HomeNewsListFragment. The tab with id 61 gets action_tag 5 and
                // any other tab gets 2, and all pages share the same action_tag_name.
                bundle.putInt("action_tag", if (mIndicatorList[position].tabId == 61) 5 else 2)
                bundle.putString("action_tag_name", "newsType_2")
                val fragment = HomeNewsListFragment()
                fragment.arguments = bundle
                return fragment
            }
        }

        // Without showOrg there is only one tab, so the strip is hidden and the spacer is shown in
        // its place.
        indicator.isVisible = InitManager.showOrg
        space.isGone = !InitManager.showOrg
    }

    open fun isUserInputEnabled() = false

    open fun getTabTextSize() = 14

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subTabChangeEvent(event: TabChangeEvent) {
        // Reacts only to events whose parent tab is 8. Events that arrive before onLazyLoad has
        // set the adapter are dropped, not queued.
        if (event.parentTabId != 8) return
        if (viewpager2.adapter != null) {
            val index = mIndicatorList.indexOfFirst { it.tabId == event.subTabId }
            if (index != -1 && index != viewpager2.currentItem) {
                // Jumps to the page without animation, and also feeds the indicator a zero-offset
                // scroll at the new index so the strip settles there.
                viewpager2.setCurrentItem(index, false)
                indicator.onPageScrolled(index, 0f, 0)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun unitChangeChange(event: PointUnitChangeEvent) {
        // Re-reads the stored unit into the label and, if the popup exists, into its selected
        // item, so unit changes made elsewhere show here.
        tvUnit.text = AiSignalHelper.signalDataUnit()
        unitPopup?.setSelected(AiSignalHelper.signalDataUnit())
    }

}
