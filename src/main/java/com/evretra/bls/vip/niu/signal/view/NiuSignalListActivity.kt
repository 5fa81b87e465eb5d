/*
 * Shows a scrolling page of signal accounts, with a banner, a VIP section and an "all" section
 * that has sort and period filters, all stacked in one RecyclerView through a ConcatAdapter. The
 * presenter loads the data, and its results come back through the p2v callbacks, which fill the
 * adapters and switch the status layout between loading, content, empty and error.
 * Pull-to-refresh, load-more and a scroll-position check all ask the presenter for pages. A copy
 * of the filter bar in the toolbar appears once the in-list filter row reaches the top, and both
 * copies route clicks to the same handlers so they stay in step. Tapping an account first checks
 * copy prohibition and then pre-subscribes.
 */
package com.evretra.bls.vip.niu.signal.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.flutter.BlsFlutterRouter
import com.evretra.bls.uilib.helper.ProhibitManager
import com.evretra.bls.uilib.indicatoradapter.TextSubTabTitleView
import com.evretra.bls.uilib.indicatoradapter.TextTabTitleView
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipActivityNiuSignalListBinding
import com.evretra.bls.vip.niu.list.model.NiuRankAccountBean
import com.evretra.bls.vip.niu.list.view.NiuRankListTitleRankAdapter
import com.evretra.bls.vip.niu.signal.contract.NiuSignalListContract
import com.evretra.bls.vip.niu.signal.model.NiuSignalListExtraInfoBean
import com.evretra.bls.vip.niu.signal.presenter.NiuSignalListPresenter
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

@SimpleRouterClassRegister(key = "NIU_SIGNAL_LIST_ACTIVITY", type = 0)
class NiuSignalListActivity : BaseSwipeBackActivity(), NiuSignalListContract.IView {


    override fun getLayoutId(): Int {
        return R.layout.vip_activity_niu_signal_list
    }

    /**
     * Built eagerly with this activity, and attachPresenter hands the same instance to the base
     * class.
     */
    val presenter = NiuSignalListPresenter(this)

    override fun attachPresenter(): IBasePresenter = presenter

    /**
     * Assigned in bindView, and every method below reads it, so none of them may run before
     * bindView.
     */
    lateinit var binding: VipActivityNiuSignalListBinding

    /**
     * Holds the extra info from the last p2vShowData call. The banner callbacks read it at click
     * time, so before the first successful load, or when it is null, banner clicks do nothing.
     */
    private var extraInfo: NiuSignalListExtraInfoBean? = null

    /**
     * The order of these adapters is the order in the ConcatAdapter below, and getTopCount relies
     * on it.
     */
    private val bannerAdapter = NiuSignalListBannerAdapter(this)
    private val vipTitleAdapter = NiuRankListTitleRankAdapter(BLResUtils.getString(R.string.niu_signal_vip_follow))
    private val vipAdapter = NiuSignalListAdapter(true) { onClickItem(it) }
    private val allTitleAdapter = NiuRankListTitleRankAdapter(BLResUtils.getString(R.string.niu_signal_all_follow))
    private val filterAdapter = NiuSignalListFilterAdapter(this)
    val allAdapter = NiuSignalListAdapter(false) { onClickItem(it) }

    override fun bindView(o: Any, rootView: View) {
        binding = VipActivityNiuSignalListBinding.bind(rootView)

        val actionBarView: FrameLayout = binding.flActionBar
        ActionBar.Builder(this, actionBarView)
            .setTitle(getString(R.string.signal_tracking_order))
            .create()

        // Outside Arabic layouts, a top strip as tall as 150/375 of the screen width is passed to
        // setProhibitedBoundsInWindow. For a 1080 px wide screen that is the rectangle 0..1080 by
        // 0..432.
        if (!LanguageUtil.isAr()) {
            setProhibitedBoundsInWindow(0, 0, ScreenUtil.getWidth(), ScreenUtil.getWidth() * 150 / 375)
        }

        // Both indicators attach to the toolbar filter bar, which starts hidden until the scroll
        // listener shows it.
        initIndicatorOrderBy()
        initIndicatorPeriod()

        binding.smartRefresh.setRefreshHeader(BlsRefreshHeader(this))
        binding.smartRefresh.setRefreshFooter(BlsRefreshFooter(this))
        binding.smartRefresh.setOnRefreshListener {
            presenter.v2pGetData()
        }
        binding.smartRefresh.setOnLoadMoreListener {
            presenter.v2pGetDataMore()
        }

        // The first callback opens market news for followIntroId, the second for analysisGuideId,
        // each only when that id is present.
        bannerAdapter.setCallback(
            {
                extraInfo?.followIntroId?.let { PageJumpUtil.startMarketNews(it) }
            },
            {
                extraInfo?.analysisGuideId?.let { PageJumpUtil.startMarketNews(it) }
            }
        )
        // The in-list filter row reuses the toolbar handlers, so a click in either place updates
        // both indicators and the presenter.
        filterAdapter.setCallback({ onClickIndicatorOrderBy(it) }, { onClickIndicatorPeriod(it) })

        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvMain.layoutManager = manager
        binding.rvMain.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // topCount is the number of rows above the filter row, so the filter row sits at
                // position topCount. Once the first visible position reaches it, the in-list
                // filter is at or past the top and the toolbar copy is shown.
                val topCount = getTopCount()
                val firstVisible = manager.findFirstVisibleItemPosition()
                binding.includeToolbarFilter.root.visibility = if (firstVisible >= topCount) View.VISIBLE else View.GONE


                val lastVisibleItemPosition = manager.findLastVisibleItemPosition()
                // lastVisible minus topCount minus the filter rows gives the index of the last
                // visible row inside allAdapter. For example, with topCount 5, one filter row, 20
                // items and lastVisible 16, the index is 10 and 20 - 10 = 10, which triggers a
                // load-more. The test is for exactly 10, not 10 or fewer.
                if (allAdapter.items.size - (lastVisibleItemPosition - topCount - filterAdapter.itemCount) == 10) {
                    presenter.v2pGetDataMore()
                }
            }
        })
        // The adapter order must match the sum in getTopCount, or the filter row position and the
        // load-more index shift.
        binding.rvMain.adapter = ConcatAdapter(bannerAdapter, vipTitleAdapter, vipAdapter, allTitleAdapter, filterAdapter, allAdapter)

        // Stays on the loading view until p2vShowData or p2vShowDataFail switches it.
        binding.slContent.showLoading()
        presenter.v2pGetData()
    }

    /**
     * Sums the banner, VIP title, VIP list and "all" title rows, which is everything above the
     * filter row. It changes as VIP data arrives.
     */
    fun getTopCount(): Int = bannerAdapter.itemCount + vipTitleAdapter.itemCount + vipAdapter.itemCount + allTitleAdapter.itemCount

    /**
     * Builds three order-by tabs. The tab index is passed unchanged to the presenter, so the list
     * order here defines the meaning of each index.
     */
    private fun initIndicatorOrderBy() {
        val mDataList = listOf(
            getString(R.string.niu_signal_profit),
            getString(R.string.niu_signal_profit_loss),
            getString(R.string.niu_signal_drawal)
        )
        val commonNavigatorAdapter: CommonNavigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mDataList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = TextTabTitleView(context, mDataList[index])
                simplePagerTitleView.setOnClickListener { onClickIndicatorOrderBy(index) }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        val navigator = CommonNavigator(this)
        navigator.setSkimOver(true)
        navigator.setAdapter(commonNavigatorAdapter)
        binding.includeToolbarFilter.miOrderBy.setNavigator(navigator)
    }

    /**
     * Scrolls the filter row to the top first, then syncs the toolbar indicator and the in-list
     * filter, and only then asks the presenter to reload with the new order.
     */
    fun onClickIndicatorOrderBy(index: Int) {
        (binding.rvMain.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(getTopCount(), 0)
        binding.includeToolbarFilter.miOrderBy.onPageSelected(index)
        filterAdapter.setOrderByIndex(index)
        presenter.v2pSelectOrderBy(index)
    }

    /**
     * Same structure as the order-by bar, but with sub-tab views and the three period choices.
     */
    private fun initIndicatorPeriod() {
        val mDataList = listOf(
            getString(R.string.web_opinion_lastWeek),
            getString(R.string.niu_signal_period_last_month),
            getString(R.string.vip_strategy_recent_year)
        )
        val commonNavigatorAdapter: CommonNavigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mDataList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = TextSubTabTitleView(context, mDataList[index])
                simplePagerTitleView.setOnClickListener { onClickIndicatorPeriod(index) }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        val navigator = CommonNavigator(this)
        navigator.setSkimOver(true)
        navigator.setAdapter(commonNavigatorAdapter)
        binding.includeToolbarFilter.miPeriod.setNavigator(navigator)
    }

    /**
     * Mirrors onClickIndicatorOrderBy for the period filter, keeping the same order of scrolling,
     * syncing both filters and reloading.
     */
    fun onClickIndicatorPeriod(index: Int) {
        (binding.rvMain.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(getTopCount(), 0)
        binding.includeToolbarFilter.miPeriod.onPageSelected(index)
        filterAdapter.setPeriodIndex(index)
        presenter.v2pSelectPeriod(index)
    }

    /**
     * Runs in lifecycleScope, so the work is cancelled with the activity. The loading view covers
     * the getIsProhibitCopy call, and the check runs only after that call returns. A prohibited
     * copy stops before preSubscribe.
     */
    private fun onClickItem(accountId: String) {
        lifecycleScope.launch {
            p2vShowLoading()
            ProhibitManager.getIsProhibitCopy()
            p2vHideLoading()
            if (ProhibitManager.checkIsProhibitCopy(this@NiuSignalListActivity)) return@launch
            BlsFlutterRouter.preSubscribe(accountId)
        }
    }

    /**
     * Replaces the "all" list rather than appending, and ends the refresh. An empty result turns
     * off load-more and shows the empty view, while any rows turn load-more back on.
     */
    override fun p2vShowData(dataList: List<NiuRankAccountBean>, extraInfo: NiuSignalListExtraInfoBean?) {
        this.extraInfo = extraInfo
        binding.smartRefresh.finishRefresh()
        allAdapter.submitData(dataList)

        if (dataList.isEmpty()) {
            binding.smartRefresh.setEnableLoadMore(false)
            binding.slContent.showEmpty()
        } else {
            binding.smartRefresh.setEnableLoadMore(true)
            binding.slContent.showContent()
        }
    }

    /**
     * Appends a page, and whether more can load is decided by the presenter's enableMore flag.
     */
    override fun p2vShowDataMore(dataList: List<NiuRankAccountBean>, enableMore: Boolean) {
        binding.smartRefresh.finishLoadMore()
        binding.smartRefresh.setEnableLoadMore(enableMore)
        allAdapter.addAll(dataList)
    }

    /**
     * Ends both refresh and load-more as failed, since either may be in progress. The full error
     * page appears only when there are no rows, otherwise rows already shown stay and only the
     * message appears.
     */
    override fun p2vShowDataFail(isServerError: Boolean, message: String) {
        binding.smartRefresh.finishRefresh(false)
        binding.smartRefresh.finishLoadMore(false)
        if (allAdapter.items.isEmpty()) {
            binding.slContent.showNetError(isServerError)
        } else {
            p2vShowMessage(message)
        }
    }

    /**
     * The VIP title row hides when the list is empty, which also shrinks getTopCount.
     */
    override fun p2vShowVipData(dataList: List<NiuRankAccountBean>) {
        vipTitleAdapter.setShow(dataList.isNotEmpty())
        vipAdapter.submitData(dataList)
    }

    /**
     * Passing an empty list also hides the VIP title row.
     */
    override fun p2vShowVipDataFail() {
        // 失败的时候也显示空数据
        p2vShowVipData(emptyList())
    }
}
