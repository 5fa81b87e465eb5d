/*
 * Shows account notices in a pull-to-refresh list with empty and network error states, and drives
 * the presenter for paging. The first page is requested once the view is bound. Pull-to-refresh
 * and retry reset the presenter to page 1, while load-more asks for the next page. Each result
 * ends any running refresh or load-more animation, then replaces or appends adapter items
 * depending on the page number the server returns.
 */
package com.evretra.bls.maincontainer.notice.accountnotice.view

import android.view.View
import com.evretra.bls.maincontainer.R
import com.evretra.bls.maincontainer.notice.accountnotice.contract.AccountNoticeContract
import com.evretra.bls.maincontainer.notice.accountnotice.presenter.ImpAccountNoticePresenter
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.databinding.CommonLayoutRefreshListWithStateBinding
import com.evretra.bls.uilib.entity.main.AccountNoticeBean
import com.evretra.bls.uilib.utils.ext.string
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader

class AccountNoticeActivity : BaseActivity(), AccountNoticeContract.View {
    override fun getLayoutId(): Int {
        return R.layout.common_layout_refresh_list_with_state
    }

    private lateinit var binding: CommonLayoutRefreshListWithStateBinding
    /**
     * Built with this activity as its view and handed to the base class through attachPresenter.
     */
    private val iPresenter = ImpAccountNoticePresenter(this)
    private val adapter = AccountNoticeAdapter()
    override fun attachPresenter(): ImpAccountNoticePresenter {
        return iPresenter
    }

    override fun bindView(o: Any, rootView: View) {
        binding = CommonLayoutRefreshListWithStateBinding.bind(rootView)
        ActionBar.Builder(this, binding.actionBar)
            .setTitle(R.string.fxchat_niu_account_notice.string)
            .create()
        binding.stateLayout.setRetryListener { refresh() }
        binding.rv.adapter = adapter
        binding.rv.itemAnimator = null
        binding.smartRefresh.setRefreshHeader(BlsRefreshHeader(this))
        binding.smartRefresh.setRefreshFooter(BlsRefreshFooter(this))
        binding.smartRefresh.setOnRefreshListener { refresh() }
        // Load-more does not reset, so it fetches whatever page the presenter's counter has
        // reached.
        binding.smartRefresh.setOnLoadMoreListener { iPresenter.v2pGetAccountNotice() }
        iPresenter.v2pGetAccountNotice()
    }

    private fun refresh() {
        // Re-enabled here because reaching the last page turns load-more off in
        // p2vGetAccountNoticeSuccess.
        binding.smartRefresh.setEnableLoadMore(true)
        iPresenter.reset()
        iPresenter.v2pGetAccountNotice()
    }

    override fun p2vGetAccountNoticeSuccess(bean: AccountNoticeBean) {
        binding.smartRefresh.finishRefresh()
        binding.smartRefresh.finishLoadMore()
        // Uses the server's page fields, not the presenter's counter; for example, page 3 of 3
        // disables load-more, as does a lone first page of 1.
        if (bean.pageIndex == bean.totalPages) {
            binding.smartRefresh.setEnableLoadMore(false)
        }
        // Only an empty first page shows the empty state; an empty later page leaves the rows
        // already loaded on screen.
        if (bean.items.isNullOrEmpty() && bean.pageIndex == 1) {
            binding.stateLayout.showEmpty()
            return
        }
        binding.stateLayout.showContent()
        // Page 1 replaces the list, so a refresh drops old rows; any other page is appended after
        // them.
        if (bean.pageIndex != 1) {
            adapter.addItems(bean.items)
        } else {
            adapter.setItems(bean.items)
        }
    }

    override fun p2vGetAccountNoticeFail(strErrMsg: String?) {
        // A null message shows no toast, but the loading indicators are still stopped.
        if (strErrMsg != null) {
            ToastUtil.show(strErrMsg)
        }
        binding.smartRefresh.finishRefresh()
        binding.smartRefresh.finishLoadMore()
        // The error state replaces the list only when nothing has been loaded; otherwise the rows
        // stay and the toast alone reports the failure.
        if (adapter.itemCount == 0) {
            binding.stateLayout.showNetError()
        }
    }
}
