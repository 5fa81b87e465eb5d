/*
 * Shows a statistics header above a one-tab pager whose pages are AiSignalLastFragment instances,
 * with a MagicIndicator tab strip kept in step with the pager. Statistics are requested through
 * the presenter on lazy load and on every pull-to-refresh, and return through showStatisticsData,
 * which stops the refresh spinner and redraws the header. The latest bean is kept so EventBus
 * colour, unit and tab events can redraw or reset the screen without a new request. Pages made by
 * the pager adapter are stored by position so the refresh listener can reach the visible page.
 */
package com.evretra.bls.vip.ai.last

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.evretra.bls.uilib.adapter.CommonNavigationAdapter
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment
import com.evretra.bls.uilib.event.PointUnitChangeEvent
import com.evretra.bls.uilib.indicatoradapter.BlsScaleTitleView
import com.evretra.bls.uilib.indicatoradapter.VipStrategyNavigationAdapter
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean
import com.evretra.bls.uilib.module.common.event.TabChangeEvent
import com.evretra.bls.uilib.utils.ZmqHelper
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.bls.vip.ai.last.sub.AiSignalLastFragment
import com.evretra.bls.vip.databinding.VipAiSignalMainLastFragmentBinding
import com.evretra.bls.vip.R
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.ScreenUtil
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SimpleRouterClassRegister(key = "AI_SIGNAL_MAIN_FRAGMENT_SIGNAL_LAST", type = 1)
open class AiSignalMainLastFragment
    : StatisticsBaseLazyFragment(), SignalMainMVPContract.IView {

    lateinit var binding: VipAiSignalMainLastFragmentBinding
    // Built on first access with no locking, so it should only be reached from one thread.
    private val presenter by lazy(LazyThreadSafetyMode.NONE) {
        SignalMainMVPPresenter(this)
    }
    // Keyed by page position as a string, so the first page is "0"; entries are written in
    // createFragment and read by the refresh listener.
    val fragmentCache = HashMap<String, AiSignalLastFragment>(2)
    // Holds the last bean shown, which is replaced on success and also on failure, when the
    // presenter sends an all-null bean; event handlers redraw from it.
    private var cache = StatisticsBean()

    override fun getLayoutId(): Int {
        return R.layout.vip_ai_signal_main_last_fragment
    }

    override fun bindView(o: Any, rootView: View) {
        binding = VipAiSignalMainLastFragmentBinding.bind(rootView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ZmqHelper.getInstance().init()

        // The list has one entry, and its size also sets the pager's item count and offscreen
        // limit, so each added entry adds a page.
        val list = ArrayList<IndicatorTypeBean>()
        val bean =  IndicatorTypeBean(getString(R.string.vip_strategy_order_positioning))
        list.add(bean)

        val commonNavigator = CommonNavigator(p2vGetContext())
        commonNavigator.isSkimOver = true
        // Tapping a tab moves the pager to the same index, and the pager callbacks below feed
        // scroll state back to the indicator, keeping both in step.
        commonNavigator.adapter = object : VipStrategyNavigationAdapter(list, CommonNavigationAdapter.ISelect { position ->
            binding.viewpager2.currentItem = position
        }) {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = super.getTitleView(context, index)
                (titleView as BlsScaleTitleView).apply {
                    setSelectTextSize(14, 14)
                    gravity = Gravity.TOP
                    setPadding(
                        ScreenUtil.dp2px(12f),
                        0,
                        ScreenUtil.dp2px(12f),
                        0
                    )
                }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed 32dp lineWidth rather than at the
                // title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 32.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.setColors(ContextCompat.getColor(context, R.color.system_1))
                return indicator
            }
        }
        binding.indicator.navigator = commonNavigator
        binding.viewpager2.offscreenPageLimit = list.size
        // ViewPager2 does not drive the indicator itself, so each page callback is forwarded to it
        // by hand.
        binding.viewpager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.indicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding.indicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.indicator.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }
        })

        binding.viewpager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return list.size
            }
            override fun createFragment(position: Int): Fragment {
                return run {
                    // Page numbers passed to the page are 1-based: position 0 creates
                    // newInstance(1) and is stored under "0".
                    val fragment = AiSignalLastFragment.newInstance(position + 1)
                    fragmentCache[position.toString()] = fragment
                    fragment
                }
            }
        }

        binding.smartRefresh.setRefreshHeader(BlsRefreshHeader(requireContext()))
        // Reloads the header and refreshes only the visible page; if that page is not in the
        // cache, only the header reloads. The spinner stops in showStatisticsData, once the
        // presenter answers.
        binding.smartRefresh.setOnRefreshListener {
            presenter.getStatisticsData()
            fragmentCache[binding.viewpager2.currentItem.toString()]?.onRefresh()
        }
    }

    // The first statistics request waits for the lazy-load hook instead of running in
    // onViewCreated.
    override fun onLazyLoad() {
        presenter.getStatisticsData()
    }

    // Also reached on failure with an all-null bean, so every request ends the refresh spinner.
    override fun showStatisticsData(bean: StatisticsBean) {
        cache = bean
        binding.smartRefresh.finishRefresh()
        binding.signalStatistics.setData(bean)
    }

    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarketSettingChangeEvent(event: String?) {
        // Only the "MARKET_K_COLOR_CHANGE" string redraws from the cached bean; any other string,
        // or null, is ignored.
        if (TextUtils.equals(event, "MARKET_K_COLOR_CHANGE")) {
            binding.signalStatistics.setData(cache)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabChangeEvent(event: TabChangeEvent) {
        // Only parent tab id 83 resets the pager to the first page without animation, and the
        // indicator is set to offset 0 directly.
        if(event.parentTabId == 83) {
            binding.viewpager2.setCurrentItem(0, false)
            binding.indicator.onPageScrolled(0, 0f, 0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabUnitChangeEvent(event: PointUnitChangeEvent) {
        // A unit change redraws the header from the cached bean without a new request.
        binding.signalStatistics.setData(cache)
    }
}
