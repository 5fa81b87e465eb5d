/*
 * Shows the announcement list for one stock as a lazily loaded tab; the stock id comes from the
 * "action_data" argument. First load, refresh and retry all call presenter.init with that id, and
 * scrolling to the end calls loadMore. The presenter answers through the IView methods. Read flags
 * from ReadStatusDao are restored on each received page before it reaches the list.
 */
package com.evretra.bls.market.detail.main.tab.information.announce

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketFragmentNewsAnnounceBinding
import com.evretra.bls.uilib.base.BaseLazyFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.db.read.ReadStatusDao
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister

@SimpleRouterClassRegister(
    key = "MARKET_DETAIL_INFORMATION_ANNOUNCE_FRAGMENT",
    type = 1
)
class AnnounceFragment : BaseLazyFragment(), AnnounceContract.IView {

    private val presenter = AnnouncePresenter(this)

    private val mAdapter = AnnounceRvAdapter()
    private lateinit var binding: MarketFragmentNewsAnnounceBinding
    override fun attachPresenter(): IBasePresenter = presenter

    override fun getLayoutId(): Int = R.layout.market_fragment_news_announce

    override fun bindView(o: Any, rootView: View) {
        val binding = MarketFragmentNewsAnnounceBinding.bind(rootView)
        this.binding = binding

        binding.recycleView.apply {
            setAdapter(mAdapter)
            setLayoutManager(LinearLayoutManager(requireContext()))
            initConfig(requireContext())
            setListener(object : OnListDataViewEventListener {
                override fun onRetry() {
                    // A missing argument falls back to an empty stock id instead of null.
                    presenter.init(arguments?.getString("action_data") ?: "")
                }

                override fun onLoadMore() {
                    presenter.loadMore()
                }

                override fun onRefresh() {
                    presenter.init(arguments?.getString("action_data") ?: "")
                }

            })

        }
    }

    override fun onLazyLoad() {
        // Reads the same argument key as refresh and retry, so all three request the same stock.
        val stockId = arguments?.getString("action_data") ?: ""
        presenter.init(stockId)
    }

    /**
     * 显示公告列表数据
     */
    override fun showAnnounce(list: List<AnnounceBean>) {
        // Read flags are set before setFirstData so the first bind already shows them.
        refreshReadStatus(list)
        binding.recycleView.setFirstData(list)
    }

    /**
     * 显示公告列表数据
     * 加载更多
     */
    override fun showAnnounceMore(list: List<AnnounceBean>) {
        refreshReadStatus(list)
        binding.recycleView.addMoreData(list)
    }

    /**
     * 显示错误信息
     */
    override fun showError(isServerError: Boolean, errorMsg: String?) {
        // Both indicators are stopped because the error may come from either a refresh or a load
        // more.
        binding.recycleView.finishRefresh()
        binding.recycleView.finishLoadMore()

        // With an empty list the full error view replaces it; items already shown stay, and only
        // the message appears.
        if (mAdapter.itemCount == 0) {
            binding.recycleView.showError(isServerError)
        } else {
            p2vShowMessage(errorMsg)
        }
    }

    /**
     * 设置是否可以加载更多的状态
     */
    override fun enableMore(enabled: Boolean) {
        // Stops both indicators first, because this call also ends a refresh or load more in
        // progress.
        binding.recycleView.finishRefresh()
        binding.recycleView.finishLoadMore()
        binding.recycleView.setEnableLoadMore(enabled)
    }

    /**
     * 刷新阅读状态
     */
    private fun refreshReadStatus(dataList: List<AnnounceBean>) {
        // Looks up stored read status for the page's ids and copies each found flag onto the
        // matching bean in place. Ids with no stored record keep their current isRead. With
        // duplicate ids, associateBy keeps only the last bean, so only that one is updated.
        val idList = dataList.map { it.id }
        val readList = ReadStatusDao.findData(idList)
        val map = dataList.associateBy { it.id }
        if (readList.isNotEmpty()) {
            for (item in readList) {
                map[item.id]?.isRead = item.isRead
            }
        }
    }
}
