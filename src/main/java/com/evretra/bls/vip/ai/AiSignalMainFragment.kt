/*
 * Builds a two-level tab screen whose pages come from a runtime sub-tab config, and keeps a
 * MagicIndicator tab strip and a ViewPager2 in step in both directions. onViewCreated binds the
 * layout first, then initIndicator fills the tab titles and mFragmentList in matching order, and
 * initViewPager reads that list. Tab clicks move the pager, and pager callbacks are forwarded to
 * the indicator. Subscription status is preloaded on lazy load, reloaded or cleared on login
 * changes, and patched per strategy on subscription events. A tab-change event resets the pager to
 * its first page.
 */
package com.evretra.bls.vip.ai

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment
import com.evretra.bls.uilib.db.subscribe.SubscribeStatusDao
import com.evretra.bls.uilib.event.SubscribedChangeEvent
import com.evretra.bls.uilib.helper.TabConfigManager
import com.evretra.bls.uilib.indicatoradapter.VipStrategyNavigationAdapter
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent
import com.evretra.bls.uilib.module.common.event.TabChangeEvent
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.widget.viewpager2.Viewpager2Adapter
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipAiSignalMainFragmentBinding
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.google.android.gms.common.util.CollectionUtils
import com.galvenia.common.fastcheck.BLFastClickLimit
import com.galvenia.common.utils.BLStringUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * AI 信号
 * 策略分析 + 信号分析
 */
@SimpleRouterClassRegister(key = "AI_SIGNAL_MAIN_FRAGMENT_SIGNAL", type = 1)
class AiSignalMainFragment : StatisticsBaseLazyFragment() {

    override fun attachPresenter(): com.evretra.bls.uilib.base.mvp.IBasePresenter? = null

    override fun getLayoutId(): Int = R.layout.vip_ai_signal_main_fragment

    /**
     * Assigned in onViewCreated; any EventBus handler that reaches it before then throws
     * UninitializedPropertyAccessException, because it is lateinit.
     */
    lateinit var binding: VipAiSignalMainFragmentBinding

    // viewpager2 fragment列表
    private val mFragmentList = mutableListOf<Fragment>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = VipAiSignalMainFragmentBinding.bind(view)

        binding.toolbar.initAndAdapter(viewLifecycleOwner)

        // 搜索
        binding.toolbar.binding.ivSearch.setOnClickListener { clickSearch() }

        // 初始化指示器
        initIndicator()

        // 初始化viewpager
        initViewPager()
    }

    /**
     * 初始化indicator
     */
    private fun initIndicator() {
        // mFragmentList is a fragment field that outlives the view, so without this clear a
        // recreated view would append a second set of pages.
        mFragmentList.clear()

        // 从配置中获取子tab
        val aiSignalSubTabConfig = TabConfigManager.getAiSignalSubTabConfig()

        // 实际显示的二级tab
        var realTabs = mutableListOf<IndicatorTypeBean>()

        /**
         * 判断配置情况
         */
        if (CollectionUtils.isEmpty(aiSignalSubTabConfig)) {
            // 兜底方案，只显示信号tab
            realTabs = mutableListOf(
                IndicatorTypeBean(BLStringUtils.getString(R.string.maincontainer_signal)),
            )

            // Fallback with no config: a single signal page, and the indicator is hidden because
            // there is nothing to switch between.
            mFragmentList.add(PageJumpUtil.getFragment("AI_SIGNAL_FRAGMENT_SIGNAL"))

            binding.indicator.visibility = View.GONE
        } else {
            // 遍历子tab，增加对应的fragment
            aiSignalSubTabConfig!!.forEach {
                // Only ids 8 and 83 are recognised, and each adds one title and one fragment, so
                // realTabs and mFragmentList stay index-aligned. For example, config ids [83, 5,
                // 8] give the signal tab at 0 and the trading-analytics tab at 1, and 5 is
                // skipped. A config of only unknown ids leaves both lists empty while the
                // indicator stays visible.
                if (it.id == 8) {
                    realTabs.add(
                        IndicatorTypeBean(
                            BLStringUtils.getString(R.string.vip_strategy_trading_analytics),
                            8
                        )
                    )

                    mFragmentList.add(
                        PageJumpUtil.getFragment("ANALYSIS_FRAGMENT_MAIN")
                    )
                } else if (it.id == 83) {
                    realTabs.add(
                        IndicatorTypeBean(
                            BLStringUtils.getString(R.string.maincontainer_signal),
                            83
                        )
                    )

                    mFragmentList.add(
                        PageJumpUtil.getFragment("AI_SIGNAL_FRAGMENT_SIGNAL")
                    )
                }
            }
        }

        val navigator = CommonNavigator(p2vGetContext())
        navigator.isSkimOver = true

        // The callback receives the clicked tab index; it works as a pager position only because
        // the titles and fragments were added in the same order. The jump is not animated.
        navigator.adapter = VipStrategyNavigationAdapter(realTabs) {
            binding.viewpager2.setCurrentItem(it, false)
        }

        binding.indicator.navigator = navigator
    }


    /**
     * 初始化ViewPager
     */
    private fun initViewPager() {
        // 创建viewPage适配器
        val adapter = Viewpager2Adapter(this, mFragmentList)

        // mFragmentList must already be filled by initIndicator, which is why onViewCreated calls
        // it before initViewPager. The offscreen limit below equals the list size (at least one), so
        // every page stays in memory once created.
        binding.viewpager2.adapter = adapter

        // 设置左右最多缓存xx个page
        binding.viewpager2.offscreenPageLimit = mFragmentList.size.coerceAtLeast(1)

        // 页面切换同步到指示器
        binding.viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Forwarding all three pager callbacks lets the indicator follow swipes as well as
            // clicks.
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
                binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })
    }


    /**
     * Runs once the fragment is first shown, so subscription status is fetched before the child
     * pages need it.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()

        // 预加载订阅状态
        SubscribeStatusDao.loadSubscribeStatus()
    }

    /**
     * 点击搜索
     */
    @BLFastClickLimit
    fun clickSearch() {
        PageJumpUtil.startSearch(3)
    }

    /* ---------------------------------------------- eventbus ------------------------------------------- */

    /**
     * 登录状态改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginChange(loginChangeEvent: LoginChangeEvent) {
        // On login the cached subscription status is fetched again; on logout it is cleared
        // asynchronously so no account's data lingers.
        if (loginChangeEvent.isLogin()) {
            SubscribeStatusDao.loadSubscribeStatus()
        } else {
            SubscribeStatusDao.asyncClearData();
        }

    }

    /**
     * 订阅状态改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribedChange(event: SubscribedChangeEvent) {
        // A null or blank strategyId is ignored; otherwise only that strategy's cached entry is
        // set to event.isSubscribe.
        event.strategyId?.apply {
            if (isNotBlank()) {
                SubscribeStatusDao.syncSubscribeStatus(this, event.isSubscribe)
            }
        }
    }

    /**
     * tab改变的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabChangeEvent(event: TabChangeEvent) {
        // 83 is the same id as the signal sub-tab above. Page 0 is whichever tab the config listed
        // first, which is not necessarily the signal page.
        if (event.parentTabId == 83) {
            binding.viewpager2.setCurrentItem(0, false)
        }
    }
}
