/*
 * Hosts the market top-level tab: a header row and a ViewPager2 of sub-pages built from
 * TabConfigManager's quotes config, with a MagicIndicator title bar kept in step with the pager.
 * initTab builds both from mIndicatorList, and that list is the shared index map used by tab
 * clicks, TabChangeEvent and the page callback. Swiping is disabled, so pages change only through
 * title clicks or events, each of which moves the pager without animation and then syncs the
 * indicator. EventBus handlers refresh the avatar and the notice dot and rebuild the tabs when the
 * config changes.
 */
package com.evretra.bls.market.home

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketFragmentHomeBinding
import com.evretra.bls.uilib.adapter.CommonNavigationAdapter
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.statistics.StatisticsBaseFragment
import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.event.RefreshUnReadMsgEvent
import com.evretra.bls.uilib.event.TabConfigChangeEvent
import com.evretra.bls.uilib.helper.NoticeHelper
import com.evretra.bls.uilib.helper.Tab
import com.evretra.bls.uilib.helper.TabConfigManager
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean
import com.evretra.bls.uilib.module.common.event.HomeOpenDrawerEvent
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent
import com.evretra.bls.uilib.module.common.event.TabChangeEvent
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.ScreenUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 行情一级 Tab（id 5）：顶部头部（logo、搜索、头像、通知），下方按行情配置的二级 Tab
 * （15 行情、11 信号、22 比赛）由 [MarketFragmentAdapter] 给出页面，[NavigationAdapter] 画标题。
 */
@SimpleRouterClassRegister(key = "MARKET_HOME_FRAGMENT_KEY", type = 1)
class MarketHomeFragment : StatisticsBaseFragment() {

    /**
     * Bound in bindView, which must run before onViewCreated uses it.
     */
    private lateinit var binding: MarketFragmentHomeBinding
    /**
     * Position-ordered sub-tab list; its indexes are the pager positions, so it must be replaced
     * together with the pager adapter.
     */
    private var mIndicatorList: List<IndicatorTypeBean> = emptyList()
    private var navigationAdapter: NavigationAdapter? = null

    /**
     * 行情一级 Tab 的 id，TabChangeEvent / TabConfigChangeEvent 只处理这个 id
     */
    private val tabId = 5

    override fun getLayoutId(): Int = R.layout.market_fragment_home

    override fun attachPresenter(): IBasePresenter? = null

    override fun bindView(obj: Any?, rootView: View) {
        binding = MarketFragmentHomeBinding.bind(rootView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 头部避开状态栏
        binding.root.setPadding(
            binding.root.paddingLeft,
            binding.root.paddingTop + ScreenUtil.getStatusBarHeight(),
            binding.root.paddingRight,
            binding.root.paddingBottom
        )
        binding.ivSearch.setOnClickListener { PageJumpUtil.startSearch(0) }
        binding.ivNotice.setOnClickListener { PageJumpUtil.jumpNotificationActivity() }
        binding.ivAvatar.setOnClickListener { EventBusUtil.post(HomeOpenDrawerEvent(true)) }
        binding.tvSelectedTab.visibility = View.GONE
        // 底部一级导航不多于 3 个时，嵌套滑动交给外层
        binding.nsh.needAdapter(TabConfigManager.mainTabIds.size <= 3)
        updateAvatar()
        // Passes true without checking login, so at startup the dot depends only on whether unread
        // notices exist.
        updateNoticeDot(true)
        initTab()
    }

    private fun initTab() {
        // Rebuilt on each call, so a config change yields a fresh list in the new order.
        mIndicatorList = TabConfigManager.quotesConfig.subList.map {
            IndicatorTypeBean(Tab.getName(it.id), it.id)
        }
        // 只有一个（或没有）二级 Tab 时不显示标题栏
        binding.vIndicator.visibility = if (mIndicatorList.size <= 1) View.GONE else View.VISIBLE

        val navigator = CommonNavigator(p2vGetContext())
        // Skim-over mode lets the titles scroll together as one strip.
        navigator.setSkimOver(true)
        // The title click jumps the pager without animation, then calls onPageScrolled with a zero
        // offset so the indicator lands on the tapped title at once.
        navigationAdapter = NavigationAdapter(mIndicatorList, false, CommonNavigationAdapter.ISelect {
            binding.vp.setCurrentItem(it, false)
            binding.vIndicator.onPageScrolled(it, 0f, 0)
        })
        navigator.adapter = navigationAdapter
        binding.vIndicator.navigator = navigator

        // User swiping is off, so only this file's code changes the page.
        binding.vp.isUserInputEnabled = false
        // Keeps every sub-page alive. ViewPager2 rejects a limit below 1 (other than its default
        // constant), so an empty list still gives 1 here instead of 0.
        binding.vp.offscreenPageLimit = Math.max(mIndicatorList.size, 1)
        // A new adapter on each initTab call replaces the old pages with ones built from the fresh
        // list.
        binding.vp.adapter = MarketFragmentAdapter(this, mIndicatorList)
    }

    /**
     * Forwards all three pager callbacks to the indicator so its selection and scroll state follow
     * the pager.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.vIndicator.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            binding.vIndicator.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            binding.vIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }
    }

    override fun onResume() {
        super.onResume()
        // Unregistering first keeps repeated onResume calls from stacking duplicate callbacks.
        binding.vp.unregisterOnPageChangeCallback(pageChangeCallback)
        binding.vp.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun onDestroyView() {
        // Removed before the view is torn down, so the callback never touches a view that is gone.
        binding.vp.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }

    private fun updateAvatar() {
        val head = FXUserHelper.getUser()?.userHeadImg
        // A null user or an empty head URL both fall back to the bundled image.
        if (head.isNullOrEmpty()) {
            binding.ivAvatar.setImageResource(R.drawable.common_img_app)
        } else {
            Glide.with(binding.ivAvatar).load(head).into(binding.ivAvatar)
        }
    }

    private fun updateNoticeDot(isLogin: Boolean) {
        binding.tvNoticeRedDot.visibility =
            if (isLogin && NoticeHelper.getInstance().existUnReadNotice()) View.VISIBLE else View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUnReadMsgEvent(event: RefreshUnReadMsgEvent) {
        // Unread-count changes always pass true, so the dot is shown whenever unread notices
        // exist.
        updateNoticeDot(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginChange(event: LoginChangeEvent) {
        updateAvatar()
        // Uses the event's login flag, so logging out hides the dot even if unread notices remain.
        updateNoticeDot(event.isLogin)
    }

    /**
     * 切到行情下的某个二级 Tab；找不到时回到第一个
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabChangeEvent(event: TabChangeEvent) {
        if (event.parentTabId == tabId) {
            // For example, with sub-tabs 15, 11, 22, a subTabId of 11 gives index 1, while an id
            // not in the list gives -1 and falls back to position 0.
            val index = mIndicatorList.indexOfFirst { it.tabId == event.subTabId }
            val position = if (index == -1) 0 else index
            binding.vp.setCurrentItem(position, false)
            binding.vIndicator.onPageScrolled(position, 0f, 0)
        }
    }

    /**
     * 行情的二级 Tab 配置变了：重建标题和页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabConfigChangeEvent(event: TabConfigChangeEvent) {
        if (event.tabId == tabId) {
            // Rebuilds titles, list and pager adapter from the current config.
            initTab()
            // Posted so the reset to the first page runs after the new adapter has been attached
            // and laid out.
            binding.vp.post { binding.vp.setCurrentItem(0, false) }
        }
    }
}
