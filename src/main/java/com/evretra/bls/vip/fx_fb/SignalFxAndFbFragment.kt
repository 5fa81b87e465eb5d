/*
 * Hosts a tab strip above a ViewPager2 that holds two child fragments created from route keys. The
 * pager is set up once, by whichever runs first of the delayed post after view creation or the
 * lazy-load callback; the init flag turns the later call into a no-op. Tab titles and ids come
 * from TabConfigManager.signalConfig. A tab tap moves the pager, and page callbacks move the
 * indicator. A TabChangeEvent received on the main thread selects a page by sub-tab id. Subclasses
 * change the layout and whether swiping is allowed.
 */
package com.evretra.bls.vip.fx_fb

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.evretra.bls.uilib.ad.core.AdManager
import com.evretra.bls.uilib.ad.widget.AdView
import com.evretra.bls.uilib.adapter.CommonNavigationAdapter
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment
import com.evretra.bls.uilib.helper.Tab
import com.evretra.bls.uilib.helper.TabConfigManager
import com.evretra.bls.uilib.indicatoradapter.VipStrategyNavigationAdapter
import com.evretra.bls.uilib.indicatoradapter.model.IIndicatorBean
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean
import com.evretra.bls.uilib.module.common.event.TabChangeEvent
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.widget.viewpager2.Viewpager2Adapter
import com.evretra.bls.vip.R
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.task.SimpleTask
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SimpleRouterClassRegister(key = "SIGNAL_FX_FB_HOME_FRAGMENT", type = 1)
open class SignalFxAndFbFragment : StatisticsBaseLazyFragment() {

    /**
     * This is set true on the first initViewPager call so that the pager and indicator are
     * configured only once.
     */
    private var init = false


    private lateinit var indicator: MagicIndicator
    private lateinit var viewpager2: ViewPager2
    /**
     * This list is empty until initViewPager runs. A TabChangeEvent before then finds no match and
     * selects page 0.
     */
    private var mIndicatorList: List<IndicatorTypeBean> = emptyList()


    override fun getLayoutId(): Int {
        return R.layout.signal_fragment_fx_fb
    }

    override fun attachPresenter(): IBasePresenter? {
        return null
    }

    override fun bindView(o: Any, rootView: View) {
        viewpager2 = rootView.findViewById(R.id.viewpager2)
        indicator = rootView.findViewById(R.id.indicator)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //在主线程延时加载
        SimpleTask.postDelayed2MainUIThread(
            Runnable {
                //能找到上下文，才执行初始化事件
                context?.run {
                    // The setup is skipped if the fragment no longer has a context when the
                    // delayed task runs.
                    initViewPager()
                }
            },
            600
        )
        val adView: AdView = view.findViewById(R.id.view_ad_signal)
        AdManager.setAdById("311201", adView, lifecycleScope)

    }

    /**
     * This also calls initViewPager, so it races with the delayed post in onViewCreated; the init
     * flag keeps only the first call.
     */
    override fun onLazyLoad() {
        initViewPager()
    }

    /**
     * The base fragment disables swiping between pages, and subclasses may return true.
     */
    open fun isUserInputEnabled() = false//viewpager2是否可以左右滑动

    ///////////////////////////////////////////////////////////////////////////
    // Viewpager2
    ///////////////////////////////////////////////////////////////////////////

    private fun initViewPager() {

        if (init) {
            //预防，懒加载多次，或者未知情况重复初始化
            return
        }
        init = true

        val signalConfig = TabConfigManager.signalConfig

        mIndicatorList = signalConfig.subList.map {
            IndicatorTypeBean(Tab.getName(it.id), it.id)
        }

        // With zero or one configured tab the strip is hidden, but the pager is still set up.
        if (mIndicatorList.size <= 1) {
            indicator.visibility = View.GONE
        }

        //顶部导航
        val navigator = CommonNavigator(p2vGetContext())
        navigator.setSkimOver(true)

        val adapter = object : VipStrategyNavigationAdapter(
            mIndicatorList,
            true,
            CommonNavigationAdapter.ISelect {
                // The jump is immediate, without a smooth scroll. Reporting a scroll with offset 0
                // snaps the indicator straight to the chosen tab.
                viewpager2.setCurrentItem(it, false)
                indicator.onPageScrolled(it, 0f, 0)
            }
        ) {
            // Each tab title is a SignalTabTitleView with the same text size for both states and
            // normal and selected colours, and its text is taken from the bean at that index.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SignalTabTitleView(context)
                simplePagerTitleView.textSize = 16f
                simplePagerTitleView.setSelectTextSize(16, 16)
                simplePagerTitleView.setColorNormal(BLResUtils.getColor(R.color.color_8A8F99))
                simplePagerTitleView.setColorSelect(BLResUtils.getColor(R.color.main_c1))
                val iIndicatorBean = indicatorBeans[index] as IIndicatorBean
                simplePagerTitleView.text = iIndicatorBean.name
                simplePagerTitleView.gravity = Gravity.CENTER_VERTICAL
                // A tap goes through the same ISelect callback as the adapter, so taps and adapter
                // selection take the same path.
                simplePagerTitleView.setOnClickListener {
                    iSelect.onSelect(index)
                }
                simplePagerTitleView.setPaddingRelative(
                    paddingLeft(),
                    paddingTop(),
                    paddingRight(),
                    paddingBottom()
                )
                return simplePagerTitleView
            }

            // The horizontal padding is 8dp converted to pixels, and the vertical padding comes
            // from the base adapter.
            override fun paddingLeft() = ScreenUtil.dp2px(8f)
            override fun paddingRight() = ScreenUtil.dp2px(8f)
        }
        navigator.adapter = adapter
        indicator.navigator = navigator

        //内容
        val fragmentCode1 = "NIU_RANK_LIST_FRAGMENT"
        val fragmentCode2 = "AI_SIGNAL_MAIN_FRAGMENT_SIGNAL_LAST"
        val commonFragmentList = mutableListOf<Fragment>(
            PageJumpUtil.getFragment(fragmentCode1),
            PageJumpUtil.getFragment(fragmentCode2)
        )

        viewpager2.apply {
            isUserInputEnabled = this@SignalFxAndFbFragment.isUserInputEnabled()
            // The adapter takes this fragment as its host, so the child pages are tied to this
            // fragment rather than the activity.
            this.adapter = Viewpager2Adapter(this@SignalFxAndFbFragment, commonFragmentList)
        }


        // Each pager callback is forwarded to the indicator so that the tab highlight follows
        // swipes and programmatic page changes.
        val listener: ViewPager2.OnPageChangeCallback =
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    indicator.onPageSelected(position)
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
            }
        viewpager2.registerOnPageChangeCallback(listener)
    }


    ///////////////////////////////////////////////////////////////////////////
    // EventBus
    ///////////////////////////////////////////////////////////////////////////

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabChangeEvent(event: TabChangeEvent) {
        // Only events whose parent tab id is 11 are handled. For example, a sub-tab id matching
        // the second configured tab selects page 1, and an id with no match falls back to page 0.
        if (event.parentTabId == 11) {
            val index = mIndicatorList.indexOfFirst {
                it.tabId == event.subTabId
            }
            viewpager2.setCurrentItem(if (index == -1) 0 else index, false)
        }
    }
}
