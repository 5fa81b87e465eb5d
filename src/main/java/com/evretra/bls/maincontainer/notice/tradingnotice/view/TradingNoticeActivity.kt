/*
 * Shows the trading notices for the selected account as a list with pull-to-refresh and load-more,
 * and acts as the view for the presenter it creates. A refresh or an account-change event resets
 * the presenter's page to 1 before requesting, while load-more asks for the next page. Results
 * replace or extend the adapter's list according to the first-page flag. The account label is
 * redrawn from the account manager when the screen is bound and after each account change.
 */
package com.evretra.bls.maincontainer.notice.tradingnotice.view

import android.view.View

import com.evretra.bls.maincontainer.R
import com.evretra.bls.maincontainer.databinding.MaincontainerActivityTradingNoticeBinding
import com.evretra.bls.maincontainer.notice.tradingnotice.contract.TradingNoticeContract
import com.evretra.bls.maincontainer.notice.tradingnotice.presenter.ImpTradingNoticePresenter
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.entity.main.TradingNoticeListBean
import com.evretra.bls.uilib.module.niu.order.AccountOrderManager
import com.evretra.bls.uilib.module.niu.order.AccountOrderSelectEvent
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 交易通知
 */
@SimpleRouterClassRegister(key = "TRADING_NOTICE_ACTIVITY", type = 0)
class TradingNoticeActivity: BaseActivity(), TradingNoticeContract.View {

    private lateinit var binding: MaincontainerActivityTradingNoticeBinding
    /**
     * Created with the activity itself as its view, and handed to the base class through
     * attachPresenter.
     */
    private val iPresenter = ImpTradingNoticePresenter(this)
    private val adapter = TradingNoticeAdapter()

    override fun getLayoutId(): Int {
        return R.layout.maincontainer_activity_trading_notice
    }

    override fun attachPresenter(): ImpTradingNoticePresenter {
        return iPresenter
    }

    private fun updateSelectAccountView() {
        binding.tvSelectAccount.text = AccountOrderManager.currentAccount?.accountNum?.toString() ?: ""
    }

    override fun p2vGetNoticeListSuccess(bean: TradingNoticeListBean, isFirstPage: Boolean) {
        binding.stateLayout.showContent()
        // Both the refresh and load-more animations are stopped, since this callback does not know
        // which gesture started the request.
        binding.smartRefresh.finishRefresh()
        binding.smartRefresh.finishLoadMore()
        // The first page replaces the list, so a refresh or an account change drops the previously
        // shown notices; later pages are appended.
        if (isFirstPage) {
            adapter.setItems(bean.pageDatas)
        } else {
            adapter.addItems(bean.pageDatas)
        }
    }

    override fun p2vGetNoticeListFail(strErrMsg: String?) {
        // A null message shows no toast, but the refresh animations are still ended.
        if (strErrMsg != null) {
            ToastUtil.show(strErrMsg)
        }
        binding.smartRefresh.finishRefresh()
        binding.smartRefresh.finishLoadMore()
        // A failed load-more (a page after the first) keeps the notices already listed.
        if (iPresenter.pageIndex == 1) {
            binding.stateLayout.showEmpty()
        }
    }

    override fun bindView(o: Any, rootView: View) {
        binding = MaincontainerActivityTradingNoticeBinding.bind(rootView)

        ActionBar.Builder(this, binding.actionBar)
            .setTitle(R.string.maincontainer_trading_notice.getString())
            .create()

        updateSelectAccountView()
        binding.llSelectAccount.setOnClickListener { AccountOrderManager.selectAccount(this) }

        binding.rv.adapter = adapter

        binding.smartRefresh.setRefreshHeader(BlsRefreshHeader(this))
        binding.smartRefresh.setRefreshFooter(BlsRefreshFooter(this))
        binding.smartRefresh.setOnRefreshListener {
            // Resetting before the request makes the model fetch page 1 and makes the success
            // callback treat the result as the first page.
            iPresenter.resetPage()
            iPresenter.v2pGetNoticeList()
        }
        binding.smartRefresh.setOnLoadMoreListener {
            iPresenter.v2pGetNoticeList()
        }

        iPresenter.v2pGetNoticeList()
    }

    /**
     * Delivered on the main thread, so the views can be updated directly; the list reloads from
     * page 1 for the newly chosen account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveAccountOrderSelect(event: AccountOrderSelectEvent) {
        iPresenter.resetPage()
        iPresenter.v2pGetNoticeList()
        updateSelectAccountView()
    }

}
