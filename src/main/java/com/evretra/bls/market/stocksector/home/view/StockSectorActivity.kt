/*
 * Hosts a market heatmap screen with two pages in a ViewPager2, a grid heatmap and a list,
 * switched by a row of icon tabs. The presenter parses the launch extras first, and its market
 * type then seeds both pages. The filter button opens a dialog seeded from the current page's
 * filter, and the result is sent to both pages through createFilter, which keeps some fields per
 * page. The action bar's share and refresh buttons act on the grid page and are shown only while
 * its tab is selected. Share builds an off-screen view with a title, the update time and a
 * snapshot of the pager, and hands that view to the share utility.
 */
package com.evretra.bls.market.stocksector.home.view

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketActivityStockSectorBinding
import com.evretra.bls.market.stocksector.common.dialog.HeatmapFilterDialog
import com.evretra.bls.market.stocksector.heatlist.view.HeatListFragment
import com.evretra.bls.market.stocksector.heatmap.view.HeatmapFragment
import com.evretra.bls.market.stocksector.home.contract.IHeatmapDataUpdate
import com.evretra.bls.market.stocksector.home.contract.StockSectorContract
import com.evretra.bls.market.stocksector.home.presenter.ImpStockSectorPresenter
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.module.market.entity.HeatmapFilterBean
import com.evretra.bls.uilib.utils.AndroidShareUtils
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.expendTouchArea
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.ViewUtils
import com.evretra.bls.uilib.utils.ext.getColor
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.GoogleTextView
import com.evretra.bls.uilib.widget.share.ShareHelper
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.ScreenUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.galvenia.common.utils.BLResUtils

@SimpleRouterClassRegister(key = "MARKET_HEATMAP_HOME_ACTIVITY", type = 0)
class StockSectorActivity : BaseBindingActivity<MarketActivityStockSectorBinding>(),
        StockSectorContract.IView {
    override fun inflateViewBinding(inflater: LayoutInflater): MarketActivityStockSectorBinding {
        return MarketActivityStockSectorBinding.inflate(LayoutInflater.from(this))
    }

    var actionBar: ActionBar? = null
    /**
     * Created with this activity as its view, and the same instance is returned from
     * attachPresenter.
     */
    private val iPresenter: StockSectorContract.IPresenter = ImpStockSectorPresenter(this)
    /**
     * Both page fields are lateinit and are set only in initViewPager, so the refresh lambda, the
     * filter listener and createFilter depend on initViewPager having run first.
     */
    private lateinit var heatmapFragment: HeatmapFragment
    private lateinit var heatmapListFragment: HeatListFragment

    /**
     * Index order sets the tab positions: 0 is the grid page and 1 is the list page. The filter
     * listener and createFilter both rely on this order.
     */
    var fragments: List<Fragment> = emptyList()

    override fun initView() {
        // Must come before initViewPager, which reads mainType from the presenter to build the
        // pages.
        iPresenter.v2pParseBundle(intent.extras)
        setSwipeBackEnable(false)
        actionBar = ActionBar.Builder(this, binding.flActionbar)
                .setTitle(R.string.market_heat_map)
                .setRightImg1(R.drawable.uilib_ic_top_share) {
                    shareImage()
                }
                .setRightImg2(R.drawable.ic_market_refresh) {
                    // Always refreshes the grid page, whichever tab is open. The tab listener
                    // hides this button while the grid tab is not selected.
                    heatmapFragment.refreshData()
                }.create()

        initViewPager()
        initTabLayout()
        binding.ivFilter.expendTouchArea()
        binding.ivFilter.setOnClickListener {
            val selectedTabPosition = binding.tabLayout.selectedTabPosition
            // The cast works only because each page implements IHeatmapDataUpdate.
            val curFragment = fragments[binding.tabLayout.selectedTabPosition] as IHeatmapDataUpdate
            // The dialog starts from the current page's filter. Both boolean flags are true only
            // when the grid tab (position 0) is selected.
            HeatmapFilterDialog(this, curFragment.getFilterBean(), selectedTabPosition == 0,
                    selectedTabPosition == 0) { filter ->
                // Apply the chosen filter to every page
                fragments.forEach {
                    it as IHeatmapDataUpdate
                    it.onFilterChange(createFilter(it, filter))
                }
            }.showDialog()
        }
    }

    /**
     * Merges the dialog result with one page's own filter. The list page always keeps its own
     * sortType. The grid page always takes the dialog's sortType, but keeps its own size unless
     * the grid tab is open.
     */
    fun createFilter(fragment: Fragment, filterBean: HeatmapFilterBean): HeatmapFilterBean {
        if (fragment is HeatListFragment) {
            val listFilter = (heatmapListFragment as IHeatmapDataUpdate).getFilterBean()
            return HeatmapFilterBean(filterBean.marketId, filterBean.changeRateLimit, listFilter.sortType,
                    filterBean.changeRateLimitType)
        } else {
            val mapFilter = (heatmapFragment as IHeatmapDataUpdate).getFilterBean()
            // The dialog's size is used only if it was opened from the grid tab. For example, if
            // it is opened on tab 1 and returns size A while the grid filter has size B, the grid
            // page keeps B.
            val size = if (binding.tabLayout.selectedTabPosition == 0) filterBean.size else mapFilter.size
            return HeatmapFilterBean(filterBean.marketId, filterBean.changeRateLimit, filterBean.sortType,
                    filterBean.changeRateLimitType, size)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call covers destruction before initTabLayout has assigned the mediator.
        tabLayoutMediator?.detach()
    }

    override fun onPresenterCreate() {

    }

    override fun attachPresenter(): IBasePresenter {
        return iPresenter
    }

    private fun initViewPager() {
        val marketId = iPresenter.mainType
        // Reuse pages the pager restored after recreation (tag "f" + item id), else build new ones.
        heatmapFragment = supportFragmentManager.findFragmentByTag("f0") as? HeatmapFragment
                ?: HeatmapFragment.newInstance(marketId)
        heatmapListFragment = supportFragmentManager.findFragmentByTag("f1") as? HeatListFragment
                ?: HeatListFragment.newInstance(marketId)
        fragments = listOf(heatmapFragment, heatmapListFragment)
        // A limit of 2 keeps both pages alive, so a filter change also reaches the page that is
        // not visible.
        binding.vpHeatmap.offscreenPageLimit = fragments.size
        binding.vpHeatmap.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = fragments.size
            // Returns the instances held in the fields, so the fields and the pager's pages stay
            // the same objects.
            override fun createFragment(position: Int) = fragments[position]
        }
    }

    private var tabLayoutMediator: TabLayoutMediator? = null

    private fun initTabLayout() {
        val defRes = listOf(
                R.drawable.market_heatmap_ic_grid_def,
                R.drawable.market_heatmap_ic_list_def
        )
        val defSelRes = listOf(
                R.drawable.market_heatmap_ic_grid_sel,
                R.drawable.market_heatmap_ic_list_sel
        )
        // Attaching builds one tab per adapter item, each starting with its unselected icon.
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.vpHeatmap) { tab, pos ->
            tab.setIcon(defRes[pos])
        }.apply { attach() }

        //切换选中状态
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.setIcon(defSelRes[tab.position])

                // Only the grid tab shows the share and refresh buttons, and unselecting it hides
                // them again.
                if (tab.position == 0) {
                    actionBar?.ivRight1?.visibility = View.VISIBLE
                    actionBar?.ivRight2?.visibility = View.VISIBLE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.setIcon(defRes[tab.position])
                if (tab.position == 0) {
                    actionBar?.ivRight1?.visibility = View.GONE
                    actionBar?.ivRight2?.visibility = View.GONE
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                tab.setIcon(defSelRes[tab.position])
            }
        })

        // The listener is added after the mediator has already created and selected tab 0. So this
        // call usually reaches onTabReselected, which applies tab 0's selected icon.
        binding.tabLayout.getTabAt(0)?.select()
    }

    private fun shareImage() {
        val context = this
        // An off-screen container that is never attached to a window. It exists only to be
        // rendered for sharing.
        val bitmapLayout = LinearLayout(context)
        bitmapLayout.orientation = LinearLayout.VERTICAL
        bitmapLayout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val tv_title = GoogleTextView(context)
        // The title is the presenter's market type name followed directly by the heat map string.
        val s = String.format("%s%s", iPresenter.mainTypeName, id2String(R.string.market_heat_map))
        tv_title.text = s
        tv_title.setTextSize(16f)
        tv_title.setTextColor(R.color.main_c1.getColor())
        tv_title.setBold(true)
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        //上下留有空间，防止截图内容有贴边的情况
        layoutParams.topMargin = ScreenUtil.dp2px(16f)
        layoutParams.marginStart = ScreenUtil.dp2px(20f)
        layoutParams.marginEnd = ScreenUtil.dp2px(20f)
        tv_title.layoutParams = layoutParams
        bitmapLayout.addView(tv_title)

        val updateTimeView = GoogleTextView(context)
        // Formats the current time in year-month-day hour-minute form and puts it into the update
        // time string.
        val updateTime = BLDateFormat.formatTime(DateUtils.getMills(), BLDateFormat.getFormatYMDHm())
        updateTimeView.text = BLResUtils.getString(R.string.vip_strategy_update_time, updateTime)
        updateTimeView.setTextSize(12f)
        updateTimeView.setTextColor(R.color.main_c2.getColor())
        updateTimeView.setBold(true)
        val layoutParams2 = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams2.topMargin = ScreenUtil.dp2px(2f)
        layoutParams2.marginStart = ScreenUtil.dp2px(20f)
        layoutParams2.marginEnd = ScreenUtil.dp2px(20f)
        updateTimeView.layoutParams = layoutParams2
        bitmapLayout.addView(updateTimeView)

        // Captures what the pager currently draws, which is the grid page, since share is only
        // reachable on that tab.
        val bitmap1: Bitmap = ViewUtils.getBitmap(binding.vpHeatmap);
        val ivImage = ImageView(context)
        ivImage.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        bitmapLayout.addView(ivImage)
        ivImage.setImageBitmap(bitmap1)

        bitmapLayout.invalidate()
        val layout = FrameLayout(context)
        layout.addView(bitmapLayout)
        // UNSPECIFIED specs let every child take its natural size. Laying out at the origin then
        // gives the detached views real bounds, so they can be rendered.
        layout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        layout.layout(0, 0, layout.measuredWidth, layout.measuredHeight)
        // Passes the laid-out column itself, not a bitmap, to the share utility.
        AndroidShareUtils.ShareOneImage(bitmapLayout, ShareHelper.createOneImageShare());
    }

    override fun isInitSwipeBack(): Boolean {
        // Swipe-back is turned off while the activity is in free-form window state. Otherwise the
        // base class decides.
        if(isShowFreeFormState()) return false
        return super.isInitSwipeBack()
    }

    override fun canShowSmallWindow(): Boolean = true
}
