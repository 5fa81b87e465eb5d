/*
 * Shows a calendar screen with five tabs: bindView shows a loading state and asks the presenter
 * for filter data. The presenter's callbacks then either show a no-network state with retry or
 * build the tabs. configFilter creates one routed child fragment per calendar type and gives
 * matching filter info to children that are CalendarHomeFragment. initView then sets up the
 * ViewPager2 adapter and the tab headers and moves to the default tab. data and fragmentList must
 * be set before initView runs, because it dereferences them with !!.
 */
package com.evretra.bls.news.calendarhome.view

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.evretra.bls.news.R
import com.evretra.bls.news.calendarhome.CalendarHomeContainerMVP
import com.evretra.bls.news.calendarhome.CalendarHomeContainerPresenter
import com.evretra.bls.news.calendarhome.entity.CalendarFilterBean
import com.evretra.bls.uilib.ad.core.AdManager
import com.evretra.bls.uilib.ad.widget.AdView
import com.evretra.bls.uilib.base.BaseFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.databinding.MarketTabTextBinding
import com.evretra.bls.uilib.utils.KotlinExtKt
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.widget.CommonPageHeader
import com.evretra.bls.uilib.widget.XTabLayoutMediator
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.bls.uilib.widget.viewpager2.Viewpager2Adapter
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.google.android.material.tabs.TabLayout
import com.galvenia.common.utils.BLResUtils

@SimpleRouterClassRegister(key = "MAIN_CALENDAR_FRAGMENT_KEY", type = 1)
class MainCalendarFragment : BaseFragment(), CalendarHomeContainerMVP.IView {
    var presenter: CalendarHomeContainerPresenter = CalendarHomeContainerPresenter(this)
    /**
     * Matched against the first value of each data pair in toDefaultTab, not against a pager
     * position; 0 selects the data tab.
     */
    private var defaultTab: Int = 0
    /**
     * Passed unchanged to the presenter's filter request and to each child's changeDefaultFilter.
     */
    private var defaultMainType: String? = null
    private var vp2: ViewPager2? = null
    private var tabLayout: TabLayout? = null
    var stateLayout: StateLayout? = null

    private var fragmentList = emptyList<Fragment>()
    var data: List<Pair<Int, String>>? = null

    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.news_activity_calendar
    }

    override fun bindView(o: Any, rootView: View) {
        // Hides the plain action bar so that only the CommonPageHeader toolbar shows.
        rootView.findViewById<View>(R.id.fl_actionbar).visibility = View.GONE
        rootView.findViewById<CommonPageHeader>(R.id.toolbar).apply {
            visibility = View.VISIBLE
            initAndAdapter(viewLifecycleOwner)
        }

        tabLayout = rootView.findViewById(R.id.tl_calendar)
        vp2 = rootView.findViewById(R.id.vp_calendar)

        // The state layout wraps the pager, and retry repeats the same loading-then-request steps
        // as the first load below.
        stateLayout = StateLayout.Builder(vp2)
            .setLoadingLayout(R.layout.uilib_layout_state_loading)
            .setOnRetryClick {
                stateLayout?.showLoadingData()
                presenter.v2pGetFilter(defaultMainType)
            }.create()
        stateLayout?.showLoadingData()
        presenter.v2pGetFilter(defaultMainType)

        val adView = rootView.findViewById<View>(R.id.view_ad)
        // Binds the ad slot to lifecycleScope, so the ad work follows this fragment's lifecycle.
        AdManager.setAdById("320201", (adView as AdView), lifecycleScope)
    }

    private fun initView() {
        // Titles come from the same data list as fragmentList, so tab position n matches child
        // fragment n.
        val list = data!!.map {
            it.second
        }
        vp2!!.apply {
            // A limit of 5 keeps all five calendar pages alive once they are created.
            offscreenPageLimit = 5
            adapter = Viewpager2Adapter(this@MainCalendarFragment, fragmentList)
        }
        tabLayout!!.addOnTabSelectedListener(itemTabChange)
        XTabLayoutMediator(tabLayout!!, vp2!!, XTabLayoutMediator.TabConfigurationStrategy { tab, position ->
            val bindingTab = MarketTabTextBinding.inflate(
                LayoutInflater.from(mActivity),
                null,
                false
            )
            // The tab's custom view is the inflated binding root; itemTabChange restyles it only
            // when that root is a TextView.
            tab.customView = bindingTab.root
            bindingTab.apply {
                tvTab.text = list[position]
            }
        }).attach()

        // Runs after attach so that the tab strip and the pager move to the default page together.
        toDefaultTab()


    }

    override fun p2vConfigFilter(bean: CalendarFilterBean?) {
        configFilter(bean)
        stateLayout?.showContent()
    }

    override fun p2vGetFilterError(message: String?) {
        // The error message is ignored; the no-network state offers the retry set up in bindView.
        stateLayout?.showNoNetwork(false)
    }

    fun configFilter(bean: CalendarFilterBean?) {
        this.data = listOf(
            0 to KotlinExtKt.id2String(R.string.calendar_type_data),
            1 to KotlinExtKt.id2String(R.string.calendar_type_financial),
            2 to KotlinExtKt.id2String(R.string.dividend_name),
            3 to KotlinExtKt.id2String(R.string.calendar_type_split_of_sheares),
            4 to KotlinExtKt.id2String(R.string.calendar_type_ipo)
        )
        // Each child is looked up by router key, with its calendar type stored as "action_type" so
        // it can be matched below.
        fragmentList = this.data!!.map {
            val bundle = Bundle().apply {
                putInt("action_type", it.first)
            }
            val fragment = PageJumpUtil.getFragment("FLASH_CALENDAR_FRAGMENT_KEY", bundle)
            fragment
        }
        fragmentList.forEach { frag ->
            val actionTab = frag.arguments?.getInt("action_type")
            // Type 0 (data) has no filter field, so it gets null and its child is left with its
            // own defaults.
            val info = when (actionTab) {
                1 -> {
                    bean?.earn
                }
                2 -> {
                    bean?.dividend
                }
                3 -> {
                    bean?.splitShares
                }
                4 -> {
                    bean?.ipo
                }
                else -> {
                    null
                }
            }
            if (info != null) {
                if (frag is CalendarHomeFragment) {
                    frag.changeDefaultFilter(defaultMainType, info)
                }
            }
        }
        // The tabs are built only after fragmentList is filled, because the adapter takes that
        // list.
        initView()
    }

    /**
     * Marks the selected tab with bold text in main_c1 and sets a deselected tab back to normal
     * text in main_c2.
     */
    val itemTabChange = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab?.customView is TextView) {
                tab.customView!!.run {
                    this as TextView
                    typeface = Typeface.DEFAULT_BOLD
                    setTextColor(BLResUtils.getColor(R.color.main_c1))
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            if (tab?.customView is TextView) {
                tab.customView!!.run {
                    this as TextView
                    typeface = Typeface.DEFAULT
                    setTextColor(BLResUtils.getColor(R.color.main_c2))
                }
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

    }

    fun toDefaultTab() {
        // Example: defaultTab 3 finds index 3, the split-shares tab. An unknown value gives -1,
        // which the check rejects, so the pager stays on page 0.
        val i = data?.indexOfFirst {
            it.first == this.defaultTab
        }
        if (i != null && i >= 0 && i < (data?.size ?: 0)) {
            // Passing false jumps straight to the page without a smooth-scroll animation.
            vp2?.setCurrentItem(i, false)
        }
    }

}
