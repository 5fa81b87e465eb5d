/*
 * Hosts three pages in a ViewPager2, recent, ranking and subscribed, with a tab indicator kept in
 * step with the pager. A period label above the pager is shown only on the ranking page. Picking a
 * period from its popup switches the ranking fragment's inner pager. Subscription-status and
 * parent-tab events from EventBus keep local subscription data current and return the pager to its
 * first page.
 */
package com.evretra.bls.vip.ai

import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment
import com.evretra.bls.uilib.db.subscribe.SubscribeStatusDao
import com.evretra.bls.uilib.dialog.CommonSpinnerPopup
import com.evretra.bls.uilib.event.SubscribedChangeEvent
import com.evretra.bls.uilib.indicatoradapter.VipStrategyNavigationAdapter
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean
import com.evretra.bls.uilib.module.common.event.TabChangeEvent
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.widget.viewpager2.Viewpager2Adapter
import com.evretra.bls.vip.R
import com.evretra.bls.vip.ai.ranking.RankingMainFragment
import com.evretra.bls.vip.databinding.VipAiSignalFragmentBinding
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.fastcheck.BLFastClickLimit

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SimpleRouterClassRegister(key = "AI_SIGNAL_FRAGMENT_SIGNAL", type = 1)
class AiSignalFragment : StatisticsBaseLazyFragment() {
    lateinit var binding: VipAiSignalFragmentBinding
    /**
     * Order matters: index 1 is cast to RankingMainFragment, and the indicator titles are added in
     * the same order.
     */
    val mFragmentList = mutableListOf<Fragment>()
    /**
     * Built on the first click on the label and reused after that.
     */
    private var unitPopup: CommonSpinnerPopup? = null
    /**
     * Position in this list is the index passed to RankingMainFragment.setViewpagerSelect, so its
     * order must match that fragment's pages.
     */
    lateinit var cycleList : List<String>

    override fun getLayoutId(): Int {
        return R.layout.vip_ai_signal_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before initIndicator and initViewPager, because both read binding.
        binding = VipAiSignalFragmentBinding.bind(view)
        initIndicator()
        initViewPager()

        cycleList = mutableListOf(
            getString(R.string.web_common_author_W_rank),
            getString(R.string.web_common_author_M_rank),
            getString(R.string.web_common_author_Y_rank)
        )
        // Starts on the first entry, matching setSelected(cycleList[0]) on the popup.
        binding.tvUnit.text = cycleList[0]

        binding.tvUnit.setOnClickListener {
            // The label is INVISIBLE on every page except the ranking page, and this check skips
            // the popup while it is hidden.
            if(binding.tvUnit.visibility == View.VISIBLE){
                if(unitPopup==null){
                    // Width is the larger of 90dp and the label's measured width, so a wider label
                    // gets a popup as wide as itself.
                    unitPopup = CommonSpinnerPopup.Builder(binding.tvUnit)
                        .setItems(cycleList)
                        .setSelected(cycleList[0])
                        .showDivide()
                        .setWidth(Math.max(ScreenUtil.dp2px(90f), binding.tvUnit.measuredWidth))
                        .setGravity(Gravity.TOP or Gravity.START)
                        .setYOff(ScreenUtil.dp2px(6f))
                        .setOnSelectedListener {
                            // Inside the listener, this is the chosen string; indexOf maps it back
                            // to a position, so the second entry sends 1 to the ranking fragment.
                            binding.tvUnit.text = this
                            (mFragmentList[1]as RankingMainFragment).setViewpagerSelect(cycleList.indexOf(this))
                        }
                        .build()
                    // Later clicks only re-show the popup once it is dismissed, so a click while
                    // it is open does nothing.
                    unitPopup?.show()
                }else if(unitPopup!!.isDismiss()){
                    unitPopup?.show()
                }
            }
        }
    }

    private fun initIndicator() {
        val aiSignalSetInfo: MutableList<IndicatorTypeBean> = ArrayList()
        aiSignalSetInfo.add(IndicatorTypeBean(getString(R.string.vip_strategy_recent)))
        aiSignalSetInfo.add(IndicatorTypeBean(getString(R.string.web_opinion_author_rank)))
        aiSignalSetInfo.add(IndicatorTypeBean(getString(R.string.vip_subscribed)))
        val mNavigator = CommonNavigator(p2vGetContext())
        mNavigator.setSkimOver(true)
        // Tapping a tab jumps straight to that page without a smooth scroll.
        mNavigator.adapter = VipStrategyNavigationAdapter(aiSignalSetInfo) { i ->
            binding.viewpager2.setCurrentItem(i, false)
        }
        binding.indicator.navigator = mNavigator
    }

    private fun initViewPager() {
        // Pages come from router keys; the second one must be a RankingMainFragment or the cast in
        // the popup listener fails.
        mFragmentList.add(PageJumpUtil.getFragment("AI_SIGNAL_MAIN_FRAGMENT_SIGNAL_LAST"))
        mFragmentList.add(PageJumpUtil.getFragment("AI_SIGNAL_FRAGMENT_RANKING"))
        mFragmentList.add(PageJumpUtil.getFragment("AI_SIGNAL_FRAGMENT_SUBSCRIBED"))
        val mPagerAdapter = Viewpager2Adapter(this, mFragmentList)
        binding.viewpager2.adapter = mPagerAdapter
        // The limit equals the page count, three, so every page stays created while the user
        // switches between them.
        binding.viewpager2.offscreenPageLimit = mFragmentList.size
        binding.viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The indicator is not bound to the pager, so every pager callback is passed on to
                // it by hand.
                binding.indicator.onPageSelected(position)
                if (position == 1) {
                    // INVISIBLE rather than GONE keeps the label's layout space when other pages
                    // are shown.
                    binding.tvUnit.visibility = View.VISIBLE
                }else {
                    binding.tvUnit.visibility = View.INVISIBLE
                }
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

    override fun onLazyLoad() {
        super.onLazyLoad()
        // Subscription status is loaded when this fragment first lazy-loads, not when its view is
        // created.
        SubscribeStatusDao.loadSubscribeStatus()
    }

    @BLFastClickLimit
    fun clickSearch() {
        PageJumpUtil.startSearch(3)
    }

    /**
     * 订阅状态变化时，同步本地的订阅状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribedChange(event: SubscribedChangeEvent) {
        // Events with a null or blank strategyId are ignored.
        if (!event.strategyId.isNullOrBlank()) {
            SubscribeStatusDao.syncSubscribeStatus(event.strategyId, event.isSubscribe)
        }
    }


    /**
     * 切换到对应的父标签时，回到第一页
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabChangeEvent(event: TabChangeEvent) {
        // Only the parent tab id 83 sends the pager back to page 0, with no animation.
        if (event.parentTabId == 83) {
            binding.viewpager2.setCurrentItem(0,false)
        }
    }

    /**
     * This fragment attaches no presenter.
     */
    override fun attachPresenter(): Nothing? = null
}
