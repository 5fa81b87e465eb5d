/*
 * Shows a paged list of expert ask-reply items in a pull-to-refresh list and acts as the MVP view
 * for ExpertReplyPresenter. bindView sets up the toolbar, state layout, adapters and refresh
 * listeners, then asks the presenter for the first page. The presenter answers through
 * showReplyList, showMoreReplyList or showError. The reply adapter and the no-more footer share
 * one ConcatAdapter, and load-more stays off until a non-empty first page arrives.
 */
package com.evretra.bls.market.qa.reply

import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketActivityExpertReplyMessageBinding
import com.evretra.bls.market.qa.adapter.ExpertReplyRvAdapter
import com.evretra.bls.market.qa.bean.ExpertAskReplyPageBean
import com.evretra.bls.uilib.adapter.NoMoreAdapter
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.ScreenUtil

@SimpleRouterClassRegister(key = "MARKET_EXPERT_REPLY_ACTIVITY", type = 0)
class ExpertReplyActivity : BaseSwipeBackActivity(), ExpertReplyContract.IView {

    private val presenter = ExpertReplyPresenter(this)

    override fun attachPresenter(): IBasePresenter = presenter

    private lateinit var binding: MarketActivityExpertReplyMessageBinding
    private var stateLayout: StateLayout? = null

    override fun getLayoutId(): Int =
        R.layout.market_activity_expert_reply_message

    private val mAdapter = ExpertReplyRvAdapter()
    private val noMoreAdapter = NoMoreAdapter()

    override fun bindView(o: Any?, rootView: View) {
        super.bindView(o, rootView)
        binding = MarketActivityExpertReplyMessageBinding.bind(rootView)

        ActionBar.Builder(this, binding.flActionbar)
            .setTitle(R.string.qa_header_title)
            .updateTitleMaxWidth(ScreenUtil.dp2px(285f))
            .showLine()
            .create()

        // Retry from the error or empty state reloads from the first page, the same as a
        // pull-to-refresh.
        stateLayout = StateLayout.Builder(binding.smartRefresh).setOnRetryClick {
            presenter.getAskReplyPageByUid()
        }.create()

        // A tap does nothing when the item or its ask is null. showStatus 2 and 0 only show a
        // toast, and any other value opens the expert page with the reply's id, which may be null.
        mAdapter.setOnItemClickListener { _, data ->
            data?.let {
                it.ask?.let { ask ->
                    if (ask.showStatus == 2) {
                        ToastUtil.show(R.string.news_been_delete)
                    } else if (ask.showStatus == 0) {
                        ToastUtil.show(R.string.news_been_off)
                    } else {
                        PageJumpUtil.startAskTheExpertActivity(it.reply?.id)
                    }
                }
            }
        }

        binding.replyRv.adapter = ConcatAdapter(mAdapter, noMoreAdapter)
        binding.smartRefresh.setRefreshHeader(BlsRefreshHeader(this))
        binding.smartRefresh.setRefreshFooter(BlsRefreshFooter(this))
        // Load-more starts off so a pull-up cannot fire before the first page has given the
        // presenter a cursor. showReplyList turns it on once rows exist.
        binding.smartRefresh.setEnableLoadMore(false)
        binding.smartRefresh.setOnRefreshListener {
            presenter.getAskReplyPageByUid()
        }
        binding.smartRefresh.setOnLoadMoreListener {
            presenter.getAskReplyPageByUidMore()
        }

        presenter.getAskReplyPageByUid()

    }


    /**
     * A first page replaces all rows. An empty page shows the empty state and keeps load-more off.
     */
    override fun showReplyList(askReplyList: List<ExpertAskReplyPageBean>) {
        binding.smartRefresh.finishRefresh()
        mAdapter.submitData(askReplyList)

        if (askReplyList.isEmpty()) {
            binding.smartRefresh.setEnableLoadMore(false)
            stateLayout?.showEmptyData()
        } else {
            binding.smartRefresh.setEnableLoadMore(true)
            stateLayout?.showContent()
        }
    }

    override fun showMoreReplyList(
        askReplyList: List<ExpertAskReplyPageBean>,
        enableMore: Boolean
    ) {
        binding.smartRefresh.finishLoadMore()
        binding.smartRefresh.setEnableLoadMore(enableMore)

        mAdapter.addAll(askReplyList)

        // The no-more footer appears only when no further pages are expected and more than 8 rows
        // are listed. For example, 12 rows with enableMore false show it, but 6 rows do not.
        if (enableMore || mAdapter.itemCount <= 8) {
            noMoreAdapter.hide()
        } else {
            noMoreAdapter.show()
        }
    }

    /**
     * Both the refresh and the load-more are finished as failed, because either request may be the
     * one that failed.
     */
    override fun showError(isServerError: Boolean) {
        binding.smartRefresh.finishRefresh(false)
        binding.smartRefresh.finishLoadMore(false)

        // Rows that are already listed stay visible. The no-network state replaces the list only
        // when nothing has loaded yet.
        if (mAdapter.items.isEmpty()) {
            stateLayout?.showNoNetwork(isServerError)
        }
    }

}
