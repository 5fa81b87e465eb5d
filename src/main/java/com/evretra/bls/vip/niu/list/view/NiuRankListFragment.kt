/*
 * Shows a paged list of accounts from NiuRankListPresenter, with a summary header, an add-account
 * banner and time and sort filters. bindView wires the refresh layout, adapters and click
 * handlers, then starts loading; the presenter answers through the p2v callbacks, which also
 * finish the refresh header and footer. Picking a time or sort entry writes presenter.param.period
 * or orderBy and reloads. A full filter string comes back through an EventBus event instead. A
 * one-time guide over the list runs only when the page is showing, the list has rows and no stored
 * flag says it was already shown.
 */
package com.evretra.bls.vip.niu.list.view

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.evretra.bls.uilib.ad.bean.AdInfo
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment
import com.evretra.bls.uilib.event.AddAccountEvent
import com.evretra.bls.uilib.event.DeleteAccountEvent
import com.evretra.bls.uilib.event.NiuRankListFilterEvent
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.flutter.BlsFlutterRouter
import com.evretra.bls.uilib.guideview.NoviceGuideHelper
import com.evretra.bls.uilib.guideview.NoviceGuideSpUtils
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.SignalFragmentNiuRankListBinding
import com.evretra.bls.vip.niu.list.model.NiuRankAccountBean
import com.evretra.bls.vip.niu.list.model.NiuRankAccountStatisticsBean
import com.evretra.bls.vip.niu.list.presenter.NiuRankListMVP
import com.evretra.bls.vip.niu.list.presenter.NiuRankListPresenter
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.google.android.material.appbar.AppBarLayout
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLThreadUtils
import java.io.Serializable
import kotlin.math.roundToInt
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SimpleRouterClassRegister(key = "NIU_RANK_LIST_FRAGMENT", type = 1)
open class NiuRankListFragment : StatisticsBaseLazyFragment(), NiuRankListMVP.IView, BindingAdapter.OnItemClickListener<NiuRankListFilterBean> {
    lateinit var binding: SignalFragmentNiuRankListBinding
    /**
     * Nullable because it is built in bindView around the recycler, so every use goes through a
     * safe call.
     */
    private var stateLayout: StateLayout? = null
    private val adapter: NiuRankListAdapter = NiuRankListAdapter()
    private val filterAdapter: NiuRankListFilterAdapter = NiuRankListFilterAdapter()
    /**
     * Built with this fragment as its view; its param object holds the period and orderBy values
     * that the filter popup reads and writes.
     */
    private val presenter = NiuRankListPresenter(this)
    /**
     * isShowGuide stops this instance from showing the guide twice when several delayed showGuide
     * calls are pending. isShowPage is true only between onResume and onPause.
     */
    private var isShowGuide = false
    private var isShowPage = false
    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    // 列表筛选的时间
    private val filterTimeList = listOf(
            BLResUtils.getString(R.string.fx_common_niu_full_time),// 全部
            BLResUtils.getString(R.string.fx_common_niu_nearly_one_months),// 近1个月
            BLResUtils.getString(R.string.fx_common_niu_nearly_three_months),// 近3个月
            BLResUtils.getString(R.string.fx_common_niu_nearly_six_months),// 近6个月
            BLResUtils.getString(R.string.fx_common_niu_nearly_one_year),// 近1年
    )

    // 列表筛选的排序类型
    private val filterTypeList = listOf(
            BLResUtils.getString(R.string.niu_common_twr),// 收益率
            BLResUtils.getString(R.string.fxchat_mine_fans_max),// 最大回撤
            BLResUtils.getString(R.string.fxchat_mine_fans_win),// 胜率
            BLResUtils.getString(R.string.fxchat_mine_fans_profitLoss),// 盈亏比
            BLResUtils.getString(R.string.fx_niu_subscribe_number),// 订阅数
    )

    override fun getLayoutId(): Int {
        return R.layout.signal_fragment_niu_rank_list
    }

    /**
     * binding is assigned first because every other method, including the p2v callbacks, reads
     * this lateinit property; reading it earlier would throw UninitializedPropertyAccessException.
     */
    override fun bindView(any: Any, rootView: View) {
        super.bindView(any, rootView)
        binding = SignalFragmentNiuRankListBinding.bind(rootView)

        // Retry puts the state layout back into loading before asking the presenter to refresh;
        // the result replaces it through p2vShowData or p2vShowError.
        stateLayout = StateLayout.Builder(binding.recycler).setOnRetryClick {
            stateLayout?.showLoadingData()
            presenter.v2pRefreshData()
        }.create()

        binding.smartRefresh.setRefreshHeader(BlsRefreshHeader(context))
        binding.smartRefresh.setRefreshFooter(BlsRefreshFooter(context))

        // Pull-down calls v2pRefreshData and pull-up calls v2pGetDataMore; the matching p2v
        // callback finishes the header or footer.
        binding.smartRefresh.setOnRefreshListener {
            presenter.v2pRefreshData()
        }

        binding.smartRefresh.setOnLoadMoreListener {
            presenter.v2pGetDataMore()
        }
        binding.recycler.adapter = adapter
        binding.filterRecycler.adapter = filterAdapter
        filterAdapter.setOnItemClickListener(this)

        // 点击添加账户
        binding.addAccountInclude.stvAdd.setOnClickListener {
            // Both account buttons open the login page with argument 0 when the user is not logged
            // in.
            if (LoginUtil.isLogin()) {
                BlsFlutterRouter.addTradeAccount()
            } else {
                PageJumpUtil.startLogin(0)
            }
        }
        binding.addAccountInclude.stvCreate.setOnClickListener {
            if (LoginUtil.isLogin()) {
                PageJumpUtil.startTradeAccountCreateActivity()
            } else {
                PageJumpUtil.startLogin(0)
            }
        }
        // This only hides the banner; a later p2vShowAddAccount call can show it again.
        binding.addAccountInclude.closeButton.setOnClickListener {
            binding.addAccountInclude.root.visibility = View.GONE
        }
        binding.menuInclude.weekBg.setOnClickListener {
            BlsFlutter.openFlutterActivity("/niu/ranking/MostOfNiuPage")
        }
        binding.menuInclude.sentimentButton.setOnClickListener {
            PageJumpUtil.startSpeculative(emptyMap<String, String>() as Serializable)
        }
        binding.menuInclude.recommendedButton.setOnClickListener {
            BlsFlutter.openFlutterActivity("/niu/find/TransactionVanePage")
        }
        binding.menuInclude.preferenceButton.setOnClickListener {
            BlsFlutter.openFlutterActivity("/niu/find/TradingPreferencesPage")
        }
        binding.menuInclude.reportButton.setOnClickListener {
            PageJumpUtil.startPendAndPosition(emptyMap<String, String>() as Serializable)
        }
        // Tapping the popup background dismisses it without changing any filter.
        binding.filterWindow.setOnClickListener {
            binding.filterWindow.visibility = View.GONE
        }
        binding.filterTimeButton.setOnClickListener {
            clickFilterButton(true)
        }
        binding.filterTypeButton.setOnClickListener {
            clickFilterButton(false)
        }
        binding.filterAllButton.setOnClickListener {
            BlsFlutter.openFlutterActivity("/niu/ranking/NiuPersonFilterPage", emptyMap<String, String>())
        }
        // The loading state is shown before v2pInitData so the list area is not blank while the
        // first page loads.
        stateLayout?.showLoadingData()
        presenter.v2pInitData()
    }

    /**
     * An empty result turns off load-more and shows the empty state. A non-empty one shows the
     * content and retries showGuide after 500 ms, by which time the adapter has these rows.
     */
    override fun p2vShowData(dataList: List<NiuRankAccountBean>) {
        binding.smartRefresh.finishRefresh()
        adapter.submitData(dataList)
        if (dataList.isEmpty()) {
            binding.smartRefresh.setEnableLoadMore(false)
            stateLayout?.showEmptyData()
        } else {
            binding.smartRefresh.setEnableLoadMore(true)
            stateLayout?.showContent()
            BLThreadUtils.runOnUiThreadDelayed({
                showGuide()
            }, 500)
        }
    }

    /**
     * The presenter's enableMore decides whether the footer may request another page.
     */
    override fun p2vShowDataMore(dataList: List<NiuRankAccountBean>, enableMore: Boolean) {
        binding.smartRefresh.finishLoadMore()
        binding.smartRefresh.setEnableLoadMore(enableMore)
        adapter.addAll(dataList)
    }

    override fun p2vShowError(isServerError: Boolean) {
        // A failed load-more only finishes the footer as failed and keeps the rows already listed.
        if (binding.smartRefresh.isLoading) {
            binding.smartRefresh.finishLoadMore(false)
            return
        }
        // Both are finished as failed because either could be running, and the whole area then
        // switches to the no-network state, passing isServerError along.
        binding.smartRefresh.finishRefresh(false)
        binding.smartRefresh.finishLoadMore(false)
        stateLayout?.showNoNetwork(isServerError)
    }

    /**
     * Every field is applied only when non-null, so a missing value leaves the previous text. A
     * change of 3 is colored up, -2 down, and 0 keeps whatever color it had before; the arrow icon
     * is set for any value.
     */
    override fun p2vShowAccountStatistics(data: NiuRankAccountStatisticsBean) {
        // 牛人
        data.totalCnt?.let {
            binding.menuInclude.accountAllText.text = it.toString()
        }
        data.totalChangeVal?.let {
            binding.menuInclude.accountAllChangeText.text = it.toString()
            if (it > 0) {
                binding.menuInclude.accountAllChangeText.setTextColor(MarketUiHelper.getInstance().upColor)
            } else if (it < 0) {
                binding.menuInclude.accountAllChangeText.setTextColor(MarketUiHelper.getInstance().downColor)
            }
            binding.menuInclude.accountAllChangeIcon.setImageResource(data.getArrowIcon(it))
        }
        // 盈利
        data.profitCnt?.let {
            binding.menuInclude.accountProfitText.text = it.toString()
        }
        data.profitChangeVal?.let {
            binding.menuInclude.accountProfitChangeText.text = it.toString()
            if (it > 0) {
                binding.menuInclude.accountProfitChangeText.setTextColor(MarketUiHelper.getInstance().upColor)
            } else if (it < 0) {
                binding.menuInclude.accountProfitChangeText.setTextColor(MarketUiHelper.getInstance().downColor)
            }
            binding.menuInclude.accountProfitChangeIcon.setImageResource(data.getArrowIcon(it))
        }
        // 亏损
        data.lossCnt?.let {
            binding.menuInclude.accountLossText.text = it.toString()
        }

        data.lossChangeVal?.let {
            binding.menuInclude.accountLossChangeText.text = it.toString()
            if (it > 0) {
                binding.menuInclude.accountLossChangeText.setTextColor(MarketUiHelper.getInstance().upColor)
            } else if (it < 0) {
                binding.menuInclude.accountLossChangeText.setTextColor(MarketUiHelper.getInstance().downColor)
            }
            binding.menuInclude.accountLossChangeIcon.setImageResource(data.getArrowIcon(it))
        }
        // 盈亏比例
        data.profitPercent?.let {
            // The percent is treated as a fraction: 0.456 becomes 45.6, rounds to 46 and shows
            // "46%".
            binding.menuInclude.accountRatioProfit.text = "${(it * 100).roundToInt()}%"
        }

        data.lossPercent?.let {
            binding.menuInclude.accountRatioLoss.text = "${(it * 100).roundToInt()}%"
        }

        // The layout is switched only when both percents are present; otherwise the current
        // visibility is kept. For example, 0.6 against 0.4 shows the Big layout and equal values
        // show Same.
        if (data.profitPercent != null && data.lossPercent != null) {
            if (data.profitPercent!! > data.lossPercent!!) {
                // 盈利比例 大于 亏损比例
                binding.menuInclude.clAccountRatioSame.visibility = View.GONE
                binding.menuInclude.clAccountRatioBig.visibility = View.VISIBLE
                binding.menuInclude.clAccountRatioSmall.visibility = View.GONE
            } else if (data.profitPercent!! < data.lossPercent!!) {
                // 盈利比例 小于 亏损比例
                binding.menuInclude.clAccountRatioSame.visibility = View.GONE
                binding.menuInclude.clAccountRatioBig.visibility = View.GONE
                binding.menuInclude.clAccountRatioSmall.visibility = View.VISIBLE
            } else {
                // 盈利比例 等于 亏损比例
                binding.menuInclude.clAccountRatioSame.visibility = View.VISIBLE
                binding.menuInclude.clAccountRatioBig.visibility = View.GONE
                binding.menuInclude.clAccountRatioSmall.visibility = View.GONE
            }
        }

    }

    override fun p2vShowAddAccount(isVisible: Boolean) {
        // The banner's visibility follows the presenter only after the guide flag is stored.
        // Before that, it is left as it is, and showGuide hides it.
        if (NoviceGuideSpUtils.getNiuRankListGuide()) {
            binding.addAccountInclude.root.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
        // The divider stays visible while either the banner or the menu section is visible;
        // p2vShowMenu recomputes it the same way.
        binding.topLine.visibility = if (binding.addAccountInclude.root.visibility == View.VISIBLE || binding.menuInclude.root.visibility == View.VISIBLE) View.VISIBLE else View.GONE

    }

    override fun p2vShowMenu(isVisible: Boolean) {
        binding.menuInclude.root.visibility = if (isVisible) View.VISIBLE else View.GONE


        binding.topLine.visibility = if (binding.addAccountInclude.root.visibility == View.VISIBLE || binding.menuInclude.root.visibility == View.VISIBLE) View.VISIBLE else View.GONE

    }

    /**
     * Ads are handed to the list adapter, which decides how to place them among the rows.
     */
    override fun p2vRefreshAd(filterNiuAd: List<AdInfo>) {
        adapter.updateAd(filterNiuAd)
    }

    override fun p2vShowStateLoading() {
        stateLayout?.showLoadingData()
    }

    /**
     * 点击筛选按钮
     */
    private fun clickFilterButton(isTime: Boolean) {
        binding.filterWindow.visibility = View.VISIBLE
        var params = binding.appbarLayout.layoutParams as CoordinatorLayout.LayoutParams;
        var behavior = params.behavior;
        if (behavior is AppBarLayout.Behavior) {
            behavior.setTopAndBottomOffset(-binding.appbarLayout.height);
        }
        val list = ArrayList<NiuRankListFilterBean>()
        if (isTime) {
            filterTimeList.forEachIndexed { index, s ->
                list.add(NiuRankListFilterBean(s, index == presenter.param.period))
            }
        } else {
            filterTypeList.forEachIndexed { index, s ->
                list.add(NiuRankListFilterBean(s, index == presenter.param.orderBy - 2))
            }
        }
        filterAdapter.submitData(list)
    }

    /**
     * 筛选点击事件
     */
    override fun onItemClick(position: Int, item: NiuRankListFilterBean) {
        binding.filterWindow.visibility = View.GONE
        if (item == null) {
            return
        }
        if (filterTimeList.contains(item.title)) {

            presenter.param.period = position
            binding.filterTimeText.setText(item.title)

        } else if (filterTypeList.contains(item.title)) {

            presenter.param.orderBy = position + 2
            binding.filterTypeText.setText(item.title)

        }
        presenter.v2pGetData()
    }

    /**
     *  接收筛选事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun filterEvent(event: NiuRankListFilterEvent) {
        binding.smartRefresh.setEnableLoadMore(true)
        presenter.v2pSetParamsStr(event.receiverStr)
    }

    /**
     *  接收添加账户事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addAccountEvent(event: AddAccountEvent) {
        presenter.v2pGetUserRealAccountInfo()
    }

    /**
     *  接收删除账户事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteAccountEvent(event: DeleteAccountEvent) {
        presenter.v2pGetUserRealAccountInfo()
    }
    /**
     * Marks the page as shown and retries the guide 100 ms later. onPause clears the flag, so a
     * delayed call that runs after the page is hidden returns early.
     */
    override fun onResume() {
        super.onResume()
        isShowPage = true

        BLThreadUtils.runOnUiThreadDelayed({
            showGuide()
        }, 100)
    }
    override fun onPause() {
        super.onPause()
        isShowPage = false
    }
    /**
     * The guards run in this order: page shown, list not empty, flag not stored, not already
     * showing. isShowGuide and the stored flag are set before the guide appears, so the calls from
     * onResume and p2vShowData together show it only once. The lambda re-requests account info;
     * since the flag is now stored, p2vShowAddAccount can set the banner again.
     */
    private fun showGuide() {
        if (!isShowPage) {
            return
        }
        if (adapter.items.isEmpty()) {
            return;
        }
        if (NoviceGuideSpUtils.getNiuRankListGuide()) {
            return
        }
        if (isShowGuide) {
            return
        }
        isShowGuide = true
        binding.addAccountInclude.root.visibility = View.GONE
        NoviceGuideSpUtils.saveNiuRankListGuide(true)
        NoviceGuideHelper.showNiuRankListGuide(binding.recycler, activity) {
            presenter.v2pGetUserRealAccountInfo()
        }

    }
}
