/*
 * Shows a paged list of GrandItemBean records for one report type and account, and drives a
 * GrandListPresenter through its v2p calls. Lazy load, pull-to-refresh, retry and changeAccount
 * each request the first page with v2pGetData. Load-more calls v2pGetDataMore with no arguments,
 * so the presenter keeps the current query. The presenter answers through the p2v callbacks, which
 * switch the state layout, finish the refresh control, fill or extend the adapter and set the
 * profit title.
 */
package com.evretra.bls.chat.grandlist.tab.view

import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatFragmentGrandListBinding
import com.evretra.bls.chat.grandlist.tab.contract.GrandListContract
import com.evretra.bls.chat.grandlist.tab.model.GrandItemBean
import com.evretra.bls.chat.grandlist.tab.presenter.GrandListPresenter
import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.guideview.NoviceGuideHelper
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.galvenia.common.utils.BLThreadUtils

/**
 * reportType is fixed for the fragment's life. accountId can be changed, so later refreshes and
 * retries use the latest value.
 */
class GrandListFragment(private val reportType: Int, private var accountId: String) :
    BaseLazyBindingFragment<ChatFragmentGrandListBinding>(), GrandListContract.View {
    private val presenter = GrandListPresenter(this)
    private val adapter = GrandListAdapter()

    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    override fun initView() {

        binding.apply {
            // Retry shows the loading state again before it re-requests the first page.
            stateLayout.setRetryListener {
                stateLayout.showLoading()
                presenter.v2pGetData(reportType, accountId)
            }
            smartRefresh.setRefreshHeader(BlsRefreshHeader(context))
            smartRefresh.setRefreshFooter(BlsRefreshFooter(context))
            smartRefresh.setOnRefreshListener {
                presenter.v2pGetData(reportType, accountId)
            }
            smartRefresh.setOnLoadMoreListener {
                presenter.v2pGetDataMore()
            }
            // The clicked bean may be null. In that case the account id is passed as null and the
            // type defaults to 0.
            adapter.setOnItemClickListener { _, bean ->
                PageJumpUtil.openGrandDetailActivity(bean?.accountId?.toString(), bean?.type ?: 0, bean?.startTime, bean?.endTime)
            }
            recycler.adapter = adapter
        }
    }

    override fun onLazyLoad() {
        binding.stateLayout.showLoading()
        presenter.v2pGetData(reportType, accountId)
    }

    /**
     * Stores the new id first, so a later pull-to-refresh also queries this account, then reloads
     * from the first page.
     */
    fun changeAccount( accountId: String) {
        this.accountId = accountId
        binding.stateLayout.showLoading()
        presenter.v2pGetData(reportType,accountId)
    }

    private fun showGuide() {
        // The guide is skipped when the fragment is not resumed.
        if (!isResumed) {
            return
        }
        BLThreadUtils.runOnUiThread {
            // Posting to the recycler waits until the rows are laid out. If there is still no
            // first child, no guide is shown.
            binding.recycler.post {
                val view = binding.recycler.getChildAt(0)?: return@post
                NoviceGuideHelper.showGrandListGuide(mActivity, view)
            }
        }
    }

    override fun p2vShowData(dataList: List<GrandItemBean>) {
        binding.apply {
            stateLayout.showContent()
            smartRefresh.finishRefresh()
            // Load-more stays enabled only when a full page of 20 came back
            smartRefresh.setEnableLoadMore(dataList.size == 20)
            adapter.submitData(dataList)

            // The currency in the title is taken from the first item only.
            tvProfitLossTitle.text =
                getString(R.string.fxchat_chat_group_niu_profit_and_loss, "${dataList.first().currency}")
        }
        showGuide()
    }

    /**
     * Unlike p2vShowData, this appends to the rows already shown. Whether more pages exist is
     * decided by the presenter's enableMore flag, not by a page-size check.
     */
    override fun p2vShowDataMore(dataList: List<GrandItemBean>, enableMore: Boolean) {
        binding.apply {
            smartRefresh.finishLoadMore()
            smartRefresh.setEnableLoadMore(enableMore)

            adapter.addAll(dataList)
        }
    }

    /**
     * A failed load-more only finishes as failed, keeping the list and load-more. Otherwise both
     * are finished as failed, load-more is switched off, and the title goes back to the version
     * without a currency.
     */
    override fun p2vShowFail(isServerError: Boolean) {
        binding.apply {
            if (smartRefresh.isLoading) {
                smartRefresh.finishLoadMore(false)
                return@apply
            }
            stateLayout.showNetError(isServerError)
            smartRefresh.finishRefresh(false)
            smartRefresh.finishLoadMore(false)
            smartRefresh.setEnableLoadMore(false)

            tvProfitLossTitle.text = getString(R.string.fx_niu_profit_and_loss)
        }
    }

    /**
     * Mirrors the non-load-more failure path, but shows the empty state instead of the network
     * error.
     */
    override fun p2vShowEmpty() {
        binding.apply {
            stateLayout.showEmpty()
            smartRefresh.finishRefresh(false)
            smartRefresh.finishLoadMore(false)
            smartRefresh.setEnableLoadMore(false)

            tvProfitLossTitle.text = getString(R.string.fx_niu_profit_and_loss)
        }
    }
}
