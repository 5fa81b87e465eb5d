/*
 * Shows one bill type's bull-coin records in a paged list, with the type taken from the
 * "action_id" argument. Loads start on lazy load, pull-to-refresh, retry and a new month choice.
 * Each calls the presenter, which answers through the p2v callbacks to switch the state layout,
 * fill or extend the adapter, toggle load-more and end the refresh animations. A running scroll
 * offset controls a sticky title bar filled from the presenter and the host activity's top view.
 * The lateinit binding, stateLayout and adapter are set in bindView, so the callbacks depend on it
 * having run.
 */
package com.evretra.bls.wallet.bull.view

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.BlsFrontServerUtil
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.bls.wallet.R
import com.evretra.bls.wallet.bull.interfaces.IBullCoinListView
import com.evretra.bls.wallet.bull.model.BillType
import com.evretra.bls.wallet.bull.model.BullCoinListItem
import com.evretra.bls.wallet.bull.model.BullCoinTitleBean
import com.evretra.bls.wallet.bull.presenter.ImpBullCoinListPresenter
import com.evretra.bls.wallet.databinding.WalletFragmentBullCoinDetailBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.galvenia.common.ui.widget.StlSmartRefreshLayout

class BullCoinListFragment : StatisticsBaseLazyFragment(), IBullCoinListView {

    /**
     * Built with this fragment as its view; attachPresenter hands back this same instance.
     */
    private val presenter = ImpBullCoinListPresenter(this)


    companion object {

        @JvmStatic
        fun newInstance(tabId: Int): BullCoinListFragment {
            val fragment = BullCoinListFragment()
            val bundle = Bundle()
            bundle.putInt("action_id", tabId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Lets the presenter switch the footer's load-more on or off.
     */
    override fun p2vLoadMoreEnable(isEnable: Boolean) {
        binding.ssrRoot.setEnableLoadMore(isEnable)
    }

    /**
     * A null bean hides the time selector bar; otherwise the adapter draws the bean's title into
     * it.
     */
    override fun p2vShowSelectTime(bean: BullCoinTitleBean?) {
        if (bean == null) {
            binding.clSelectTime.root.visibility = View.GONE
        } else {
            binding.clSelectTime.root.visibility = View.VISIBLE
            adapter.showTitle(bean, binding.clSelectTime)
        }
    }

    /**
     * Also hides the sticky title bar so it does not sit above the empty view.
     */
    override fun p2vShowEmpty() {
        binding.clTop.root.visibility = View.GONE
        stateLayout.showEmptyData()
    }

    /**
     * Replaces the list with a fresh first page; if the user had scrolled, the offset is zeroed
     * and the list jumps to row 0, so the scroll logic starts from the top again.
     */
    override fun p2vGetUserBillSuccess(beans: List<BullCoinListItem>) {
        stateLayout.showContent()
        adapter.setDates(type, beans)
        if (scrollY != 0) {
            scrollY = 0
            binding.rvList.scrollToPosition(0)
        }
        binding.clTop.root.visibility = View.GONE
    }

    /**
     * Appends a further page after the rows already shown.
     */
    override fun p2vGetMoreUserBillSuccess(beans: List<BullCoinListItem>) {
        adapter.addDates(beans)
    }

    override fun p2vShowError(serverError: Boolean) {
        stateLayout.showNoNetwork(serverError)
    }

    /**
     * Ends both the refresh and load-more animations, whichever one was running.
     */
    override fun p2vShowCompleted() {
        binding.ssrRoot.finishRefresh()
        binding.ssrRoot.finishLoadMore()
    }

    override fun attachPresenter(): ImpBullCoinListPresenter {
        return presenter
    }

    override fun getLayoutId(): Int = R.layout.wallet_fragment_bull_coin_detail


    private lateinit var binding: WalletFragmentBullCoinDetailBinding
    private lateinit var stateLayout: StateLayout
    private lateinit var adapter: BullCoinAdapter


    override fun bindView(o: Any, rootView: View) {
        binding = WalletFragmentBullCoinDetailBinding.bind(rootView)

        // The first callback opens the month picker from a row; the second opens the bill's detail
        // page full screen, passing its billType and billId as query parameters.
        adapter = BullCoinAdapter(mActivity,
            { year, month -> selectTime(year, month) },
            {
                BlsFlutter.openFlutterActivity(
                    "/mine/common/FullScreenWebPage", mapOf(
                        "url" to CurLocales.instance().API.niuSubscribeApi.bullDetail,
                        "param" to "&type=${it.billType}&id=${it.billId}&${BlsFrontServerUtil.getCommonH5HostQueryParam()}"
                    )
                )
            }
        )


        val arguments = arguments ?: return
        type = arguments.getInt("action_id", BillType.BILL_ALL_BULL)

        // Retry shows the loading view again and reloads the first page.
        stateLayout = StateLayout.Builder(binding.ssrRoot)
            .setLoadingLayout(R.layout.uilib_layout_state_loading)
            .setOnRetryClick { _: View? ->
                stateLayout.showLoadingData()
                initDate()
            }
            .create()

        stateLayout.showLoadingData()

        binding.ssrRoot.setAutoLoadMoreInfo(R.id.rv_list, 5)

        binding.ssrRoot.setRefreshHeader(BlsRefreshHeader(mActivity))
        binding.ssrRoot.setRefreshFooter(BlsRefreshFooter(mActivity))

        binding.ssrRoot.setOnRefreshLoadMoreListener(object : StlSmartRefreshLayout.OnStlRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                initDate()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                presenter.v2pGetMoreUserBill()
            }
        })


        // Sets the layout manager and adapter only when none is attached yet.
        if (binding.rvList.layoutManager == null) {
            binding.rvList.layoutManager = LinearLayoutManager(mActivity)
            binding.rvList.adapter = adapter
        }

        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Sums dy into an offset, e.g. down 30 then up 30 gives 0; it is forced to 0
                // whenever the list cannot scroll further up, which clears any drift.
                scrollY += dy
                if (!recyclerView.canScrollVertically(-1)) {
                    scrollY = 0
                }
                (mActivity as? BullCoinListActivity)?.showTopView(scrollY > 10)

                if (scrollY == 0) {
                    binding.clTop.root.visibility = View.GONE
                } else {
                    // The presenter picks a title from the first visible row and the adapter data;
                    // a null result leaves the bar unchanged.
                    val presenter1 = presenter.v2pGetTopTitle(
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition(),
                        adapter.dates
                    )

                    if (presenter1 != null) {
                        binding.clTop.root.visibility = View.VISIBLE
                        adapter.showTitle(presenter1, binding.clTop)

                    }
                }

            }
        })
    }

    override fun onLazyLoad() {
        initDate()
    }

    /**
     * Opens the picker at the given month; on confirm the presenter stores the new month before
     * the first page reloads.
     */
    private fun selectTime(year: Int, month: Int) {
        WalletSelectTimeDialog(
            mActivity, year, month
        ) { year1: Int, month1: Int ->
            presenter.v2pUpdateSelectTime(
                year1,
                month1
            )
            initDate()
        }.show()
    }

    private var scrollY = 0

    private fun initDate() {
        presenter.v2pGetUserBill(type)
    }

    private var type = BillType.BILL_ALL_BULL

    /**
     * When more than 10 rows down, jumps to row 10 first so the smooth scroll covers at most 10
     * rows, e.g. from row 50 it jumps to 10, then animates to 0.
     */
    fun scrollListToTop() {
        val layoutManager = binding.rvList.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        if (firstVisibleItemPosition > 10) {
            binding.rvList.scrollToPosition(10)
        }
        binding.rvList.smoothScrollToPosition(0)
        // Hides the sticky title bar 500 ms later, wherever the scroll has ended.
        binding.rvList.postDelayed({ binding.clTop.root.visibility = View.GONE }, 500)
    }
}
