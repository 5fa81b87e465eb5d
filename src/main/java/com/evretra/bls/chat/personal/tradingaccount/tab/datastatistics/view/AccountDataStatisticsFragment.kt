/*
 * Shows trading statistics for the account chosen in an activity-scoped PersonalHomeViewModel.
 * initView wires the shared view model, the period strip and the retry and load listeners, and
 * onLazyLoad starts the loads by observing the account id. Each load runs through the presenter,
 * which calls back into the p2v and m2p methods to fill the pie, direction, profit, summary and
 * balance views. The selected period index is shared state: every request sends it, so changing
 * the period or the account reloads with the current one.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.view

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.chat.R
import com.evretra.bls.chat.personal.home.PersonalHomeViewModel
import com.evretra.bls.chat.personal.tradingaccount.TradingAccountScrollHelper
import com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.contract.AccountDataStatisticsContract
import com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.model.DirectionDistribution
import com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.model.PeriodInfo
import com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.model.TradingDataStatisticsBean
import com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.model.TradingFundingRecordBean
import com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.model.VarietyDistributionBean
import com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.presenter.ImpAccountDataStatisticsPresenter
import com.evretra.bls.chat.databinding.ChatFragmentAccountDataStatisticsBinding
import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.ktx.observeScrollToTop
import com.evretra.bls.uilib.ktx.performFakeClickAt
import com.evretra.bls.uilib.widget.XPieData

class AccountDataStatisticsFragment :
    BaseLazyBindingFragment<ChatFragmentAccountDataStatisticsBinding>(), AccountDataStatisticsContract.View {
    /**
     * Obtained from the activity's ViewModelStore in initView, so it is the same instance the
     * other trading-account tabs see; nothing may read it before initView assigns it.
     */
    private lateinit var vm: PersonalHomeViewModel
    /**
     * Compared with tradingAccountTabTypeChange to decide whether this tab is the visible one; the
     * code here leaves it at 0.
     */
    private var curTabType = 0
    override fun initView() {
        vm = ViewModelProvider(mActivity as ViewModelStoreOwner).get(PersonalHomeViewModel::class.java)
        vm.fakeClickAt.observe(viewLifecycleOwner) { point ->
            if (vm.tradingAccountTabTypeChange.value != null && curTabType == vm.tradingAccountTabTypeChange.value) {
                binding.scrollview.performFakeClickAt(point.x, point.y)
            }
        }
        vm.overLimit.observe(viewLifecycleOwner) { isOverLimit ->
            if (vm.tradingAccountTabTypeChange.value != null && curTabType == vm.tradingAccountTabTypeChange.value) {
                // Re-evaluates the fake-click view only for the visible tab, as with the click
                // above.
                TradingAccountScrollHelper.updateFakeClickViewVisible(vm, binding.scrollview)
            }
        }
        binding.scrollview.observeScrollToTop { isTop ->
            TradingAccountScrollHelper.updateFakeClickViewVisible(vm, binding.scrollview)
        }
        vm.tradingAccountTabTypeChange.observe(viewLifecycleOwner) {
            if (it != null && curTabType == it) {
                TradingAccountScrollHelper.updateFakeClickViewVisible(vm, binding.scrollview)
            }
        }
        // Clearing first keeps a second initView on the same instance from doubling the list; ids
        // 0 to 4 equal the selectTimeIndex values.
        times.clear()
        times.add(PeriodInfo(0, getString(R.string.fx_common_niu_full_time)))
        times.add(PeriodInfo(1, getString(R.string.fx_common_niu_nearly_one_months)))
        times.add(PeriodInfo(2, getString(R.string.fx_common_niu_nearly_three_months)))
        times.add(PeriodInfo(3, getString(R.string.fx_common_niu_nearly_six_months)))
        times.add(PeriodInfo(4, getString(R.string.fx_common_niu_nearly_one_year)))
        // A non-null layout manager marks the adapter as already built, so it is made once and
        // keeps its selection.
        if (binding.rvTimes.layoutManager == null) {
            binding.rvTimes.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            binding.rvTimes.adapter =
                PeriodAdapter(mActivity, selectTimeIndex, times) {
                    selectTimeIndex = it
                    // For example, tapping the third item sets index 2 and reloads all three
                    // sections for the last three months.
                    getSelectTimeData()
                }
        }

        binding.vBalance.setRetryListener {
            // Retry reloads only the balance curve and does nothing while no account id is set.
            vm.curAccountId.value?.let { id ->
                presenter.v2pGetBalanceEquityList(id, selectTimeIndex)
            }
        }
        binding.vDisTrading.onLoadListener = {
            vm.curAccountId.value?.let { id ->
                presenter.v2pGetVarietyDistribution(id, selectTimeIndex)
            }
        }
    }

    /**
     * Sends the same three requests as onLazyLoad, but skips them all when the account id is null.
     */
    private fun getSelectTimeData() {
        vm.curAccountId.value?.let { id ->
            presenter.v2pGetVarietyDistribution(id, selectTimeIndex)
            presenter.v2pGetBalanceEquityList(id, selectTimeIndex)
            presenter.v2pGetAccountItem(id, selectTimeIndex)
        }
    }

    /**
     * 0 - 全部 1 - 近一个月 2 - 近三个月 3 - 近六个月 4 - 近一年
     */
    private var selectTimeIndex = 0
    private val times = mutableListOf<PeriodInfo>()
    override fun onLazyLoad() {
        // Each account id emission reloads all three sections with the current period, so
        // switching accounts keeps the chosen period.
        vm.curAccountId.observe(viewLifecycleOwner) { accountId ->
            presenter.v2pGetVarietyDistribution(accountId, selectTimeIndex)
            presenter.v2pGetBalanceEquityList(accountId, selectTimeIndex)
            presenter.v2pGetAccountItem(accountId, selectTimeIndex)
        }
    }

    override fun p2vGetDistributionType(): Int {
        return binding.vDisTrading.distributionType
    }

    override fun p2vShowVariety(dates: List<XPieData>) {
        binding.vDisTrading.setData(dates)
    }

    override fun p2vShowVarietyEmpty() {
        // An empty result clears the pie, empties the direction view with an empty list and clears
        // the profit view together.
        binding.vDisTrading.showEmpty()
        binding.viewTradeDirection.updateData(mutableListOf())
        binding.viewTradeProfit.showEmpty()
    }

    override fun p2vShowTradeDirection(directionDistributionList: List<DirectionDistribution>) {
        binding.viewTradeDirection.updateData(directionDistributionList)
    }

    override fun p2vShowProfitLoss(bean: VarietyDistributionBean) {
        binding.viewTradeProfit.updateData(bean)
    }

    override fun p2vShowAccountItem(bean: TradingDataStatisticsBean) {
        binding.viewDataSummary.updateData(bean)

    }

    override fun m2pGetBalanceEquityListSuccess(bean: TradingFundingRecordBean?) {
        // A null bean is passed to vBalance unchanged.
        binding.vBalance.setData(bean)
    }

    override fun m2pGetBalanceEquityListError(isServerError: Boolean) {
        binding.vBalance.showError(isServerError)
    }

    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    /**
     * Built when the fragment is constructed, with the fragment as its view; attachPresenter hands
     * this same instance to the base class.
     */
    private val presenter = ImpAccountDataStatisticsPresenter(this)

    companion object {
        /**
         * 创建新实例
         */
        @JvmStatic
        fun newInstance(): AccountDataStatisticsFragment {
            return AccountDataStatisticsFragment()
        }
    }
}
