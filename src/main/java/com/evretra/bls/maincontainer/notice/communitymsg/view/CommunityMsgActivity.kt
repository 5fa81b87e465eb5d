/*
 * Shows the notification list in a pull-to-refresh layout with empty and network-error states, and
 * passes the presenter's results to CommunityMsgAdapter. bindView wires the widgets and sends the
 * first request. Pull-down refresh and the retry button both reset the presenter to page 1, while
 * load-more asks for the next page. The loadingMore flag records which kind of request was made,
 * so a failure on a later page keeps the list on screen.
 */
package com.evretra.bls.maincontainer.notice.communitymsg.view

import android.view.View
import com.evretra.bls.maincontainer.R
import com.evretra.bls.maincontainer.notice.communitymsg.contract.CommunityMsgContract
import com.evretra.bls.maincontainer.notice.communitymsg.presenter.ImpCommunityMsgPresenter
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.databinding.CommonLayoutRefreshListWithStateBinding
import com.evretra.bls.uilib.entity.main.CommunityMsgBean
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout

class CommunityMsgActivity : BaseActivity(), CommunityMsgContract.View {

    private lateinit var binding:CommonLayoutRefreshListWithStateBinding

    private val iPresenter = ImpCommunityMsgPresenter(this)
    private val adapter = CommunityMsgAdapter()
    /**
     * Set true by load-more and false by refresh, and read only in p2vGetNotificationListFail.
     */
    private var loadingMore = false

    override fun getLayoutId(): Int {
        return R.layout.common_layout_refresh_list_with_state
    }

    override fun attachPresenter(): ImpCommunityMsgPresenter {
        return iPresenter
    }

    override fun bindView(o: Any, rootView: View) {
        binding= CommonLayoutRefreshListWithStateBinding.bind(rootView)

        ActionBar.Builder(this, binding.actionBar)
            .setTitle(com.evretra.bls.uilib.utils.ext.getString(R.string.fxchat_mine_niu_notification))
            .create()

        binding.stateLayout.setRetryListener {
            refresh()
        }

        binding.rv.adapter = adapter

        binding.smartRefresh.setRefreshHeader(BlsRefreshHeader(this))
        binding.smartRefresh.setRefreshFooter(BlsRefreshFooter(this))

        binding.smartRefresh.setOnRefreshListener {
            refresh()
        }
        //上拉加载
        binding.smartRefresh.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            loadingMore = true
            iPresenter.v2pGetNotificationList()
        }

        // First page request, made while the presenter's pageIndex is still 1.
        iPresenter.v2pGetNotificationList()
    }

    /**
     * 下拉刷新
     */
    private fun refresh() {
        loadingMore = false
        // Turns load-more back on, since reaching an earlier last page may have switched it off.
        binding.smartRefresh.setEnableLoadMore(true)
        iPresenter.reset()
        iPresenter.v2pGetNotificationList()
    }

    override fun p2vGetNotificationListSuccess(bean: CommunityMsgBean) {
        binding.smartRefresh.finishRefresh()
        binding.smartRefresh.finishLoadMore()
        // Last page reached: with pageIndex 3 of totalPages 3, load-more stays off until the next
        // refresh.
        if (bean.pageIndex == bean.totalPages) {
            binding.smartRefresh.setEnableLoadMore(false)
        }
        //数据为空
        if (
            (bean.items.isNullOrEmpty())
            && bean.pageIndex == 1
        ) {
            // Only an empty first page shows the empty state; an empty later page falls through
            // and appends nothing.
            binding.stateLayout.showEmpty()
            return
        }
        //显示内容
        binding.stateLayout.showContent()
        // Page 1 replaces the list so a refresh drops old rows, and later pages append.
        if (bean.pageIndex == 1) {
            adapter.setItems(bean.items)
        } else {
            adapter.addItems(bean.items)
        }

    }

    override fun p2vGetNotificationListFail(strErrMsg: String?) {
        if(strErrMsg!=null){
            ToastUtil.show(strErrMsg)
        }
        binding.smartRefresh.finishRefresh()
        binding.smartRefresh.finishLoadMore()
        // A failed first page or refresh switches the layout to the net-error state; a failed load-more keeps the list.
        if (!loadingMore) {
            binding.stateLayout.showNetError()
        }
    }
}
