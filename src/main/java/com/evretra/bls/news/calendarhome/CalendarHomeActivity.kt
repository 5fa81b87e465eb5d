/*
 * Hosts the calendar screen. onCreate shows a loading state and asks the presenter for filter
 * data. On success, configFilter builds five fragment pages with their filter lists, and initView
 * wires them into a ViewPager2 with tabs. A sticky CalendarPageTabEvent sets defaultMainType and
 * defaultTab, which choose the main type for the filter request and the page opened first. When
 * the "isOpen" extra is true, the action bar is hidden and swipe-back is not set up.
 */
package com.evretra.bls.news.calendarhome

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.evretra.bls.news.R
import com.evretra.bls.news.calendarhome.entity.CalendarFilterBean
import com.evretra.bls.news.calendarhome.entity.FilterInfo
import com.evretra.bls.news.calendarhome.view.CalendarHomeFragment
import com.evretra.bls.uilib.ad.core.AdManager
import com.evretra.bls.uilib.ad.widget.AdView
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.freeform.FreeFormHelp
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.databinding.MarketTabTextBinding
import com.evretra.bls.uilib.event.CalendarPageTabEvent
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.XTabLayoutMediator
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.bls.uilib.widget.viewpager2.Viewpager2Adapter
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.EventBusUtil
import com.google.android.material.tabs.TabLayout
import com.galvenia.common.utils.BLResUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SimpleRouterClassRegister(key = "CALENDAR_HOME_ACTIVITY_KEY", type = 0)
class CalendarHomeActivity : BaseSwipeBackActivity(), CalendarHomeContainerMVP.IView {

    /**
     * Read from the "isOpen" intent extra; true hides the action bar.
     */
    var isOpenFreeForm = false
    var vp2: ViewPager2? = null
    var fragmentList: List<Fragment> = emptyList()
    var stateLayout: StateLayout? = null
    /**
     * Set by the sticky page-tab event; passed both to the filter request and to each page's
     * default filter.
     */
    var defaultMainType: String? = null
    var data: List<Pair<Int, String>>? = null
    var presenter: CalendarHomeContainerPresenter? = null
    /**
     * Compared with the first element of each pair in data, not with a list position; set by the
     * page-tab event.
     */
    var defaultTab = 0

    override fun attachPresenter(): IBasePresenter? {
        presenter = CalendarHomeContainerPresenter(this)
        return presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.news_activity_calendar
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering before the filter request lets a pending sticky CalendarPageTabEvent,
        // delivered on register, set defaultMainType in time for the request made below.
        EventBusUtil.register(this)

        if (intent != null && intent.extras != null) {
            isOpenFreeForm = intent.extras!!.getBoolean("isOpen");
        }

        val actionbar = findViewById<FrameLayout>(R.id.fl_actionbar)
        ActionBar.Builder(this, actionbar)
            .setTitle(R.string.share_calendar_news_title).create()
        //判断当前状态，决定是否显示actionbar
        val isShowActionbar = !isOpenFreeForm
        actionbar.visibility = if (isShowActionbar) View.VISIBLE else View.GONE
        // The state layout wraps the pager; retry shows loading again and repeats the same filter
        // request.
        stateLayout = StateLayout.Builder(findViewById(R.id.vp_calendar))
            .setLoadingLayout(R.layout.uilib_layout_state_loading)
            .setOnRetryClick {
                stateLayout?.showLoadingData()
                presenter?.v2pGetFilter(defaultMainType)
            }
            .create()
        stateLayout?.showLoadingData()
        presenter?.v2pGetFilter(defaultMainType)

        val adView = findViewById<AdView>(R.id.view_ad)
        AdManager.setAdById("320201", adView, lifecycleScope)
        FreeFormHelp.clearCalendarNewsCount()
    }

    override fun isInitSwipeBack(): Boolean {
        // Swipe-back is never set up while the free-form state is showing.
        if (isShowFreeFormState()) return false
        return super.isInitSwipeBack()
    }

    private fun initView() {
        val list = data!!.map {
            it.second
        }
        val tl_calendar = findViewById<TabLayout>(R.id.tl_calendar)
        vp2 = findViewById<ViewPager2>(R.id.vp_calendar)
        vp2!!.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Swipe-back stays enabled only on the first page; on any other page it is turned
                // off.
                setSwipeBackEnable(position == 0)
            }
        })
        vp2!!.offscreenPageLimit = 5;
        vp2!!.adapter = Viewpager2Adapter(this, fragmentList)
        tl_calendar.addOnTabSelectedListener(itemTabChange)

        // Tab titles are taken by position from the second elements of data, so tab order follows
        // data's order.
        XTabLayoutMediator(
            tl_calendar,
            vp2!!,
            XTabLayoutMediator.TabConfigurationStrategy { tab, position ->
                val tabTextBinding = MarketTabTextBinding.inflate(LayoutInflater.from(this@CalendarHomeActivity), null, false)
                tab.customView = tabTextBinding.root
                tabTextBinding.tvTab.text = list[position]
            }
        ).attach()
        // Applies a default tab that may have arrived before the pages existed.
        toDefaultTab()

    }

    override fun canShowSmallWindow(): Boolean {
        return true
    }

    override fun p2vConfigFilter(bean: CalendarFilterBean?) {
        configFilter(bean)
        stateLayout?.showContent()
    }

    /**
     * A failed request shows the no-network state, whose retry repeats the request.
     */
    override fun p2vGetFilterError(message: String?) {
        stateLayout?.showNoNetwork(false)
    }

    fun configFilter(bean: CalendarFilterBean?) {

        data = listOf(
            0 to id2String(R.string.calendar_type_data),
            1 to id2String(R.string.calendar_type_financial),
            2 to id2String(R.string.dividend_name),
            3 to id2String(R.string.calendar_type_split_of_sheares),
            4 to id2String(R.string.calendar_type_ipo)
        )
        // Each page is a routed fragment whose "action_type" argument is the pair's first element,
        // 0 to 4.
        fragmentList = data!!.map {
            val bundle = Bundle()
            bundle.putInt("action_type", it.first)
            PageJumpUtil.getFragment(
                "FLASH_CALENDAR_FRAGMENT_KEY",
                bundle
            )
        }.toList()
        fragmentList.forEach { fragment ->
            val type = fragment.arguments?.getInt("action_type")
            var filterList: List<FilterInfo>? = null
            // Type 0 has no case, so the first page gets no filter list; a null list from the bean
            // also leaves that page's default filter untouched.
            when (type) {
                1 -> {
                    filterList = bean?.earn
                }

                2 -> {
                    filterList = bean?.dividend
                }

                3 -> {
                    filterList = bean?.splitShares
                }

                4 -> {
                    filterList = bean?.ipo
                }
            }
            // Only pages that are CalendarHomeFragment instances receive the filter.
            if (filterList != null && fragment is CalendarHomeFragment) {
                fragment.changeDefaultFilter(defaultMainType, filterList)
            }
        }

        initView()
    }

    /**
     * The selected tab is set bold in one colour and unselected tabs use normal weight in another.
     * This takes effect only when the tab's custom view is itself a TextView.
     */
    val itemTabChange =
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.customView as? TextView)?.apply {
                    typeface = Typeface.DEFAULT_BOLD
                    setTextColor(BLResUtils.getColor(R.color.main_c1))
                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab?.customView as? TextView)?.apply {
                    typeface = Typeface.DEFAULT
                    setTextColor(BLResUtils.getColor(R.color.main_c2))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onReceivePageTab(event: CalendarPageTabEvent) {
        defaultMainType = event.mainType
        defaultTab = event.type
        toDefaultTab()
        // Removing the sticky event keeps it from being delivered again on a later register.
        EventBusUtil.removeSticky(event)
    }

    fun toDefaultTab() {
        data?.let {
            // Example: defaultTab 2 finds index 2, the dividend page. A value absent from data
            // gives -1, and the pager stays where it is. Before configFilter has set data, nothing
            // happens.
            var index = it.indexOfFirst { pair ->
                pair.first == defaultTab
            }
            if (index < 0 || index >= it.size) index = -1
            if (index >= 0) vp2?.setCurrentItem(index, false)
        }
    }
}
