/*
 * Lazily loads and shows the paged rating list for one stock, whose id comes from the
 * "action_data" argument or is empty when that argument is missing. bindView wires the list view
 * to a RatingRvAdapter and routes refresh, retry and load-more events to the presenter, and
 * onLazyLoad requests the first page. The presenter answers through showRating, showRatingMore,
 * showError and enableMore. Each page gets its read status from ReadStatusDao before it is
 * displayed.
 */
package com.evretra.bls.market.detail.main.tab.information.rating

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketFragmentNewsAnnounceBinding
import com.evretra.bls.uilib.base.BaseLazyFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.db.read.ReadStatusDao
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister

@SimpleRouterClassRegister(key = "MARKET_DETAIL_INFORMATION_RATING_FRAGMENT", type = 1)
class RatingFragment : BaseLazyFragment(), RatingContract.IView {
    private lateinit var binding: MarketFragmentNewsAnnounceBinding
    override fun getLayoutId(): Int {
        return R.layout.market_fragment_news_announce
    }

    private val presenter = RatingPresenter(this)
    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    private val mAdapter = RatingRvAdapter()
    /**
     * The lateinit binding is set here, and it must exist before any presenter callback runs
     * because every callback uses it.
     */
    override fun bindView(savedInstanceState: Any, bind: View) {
        binding = MarketFragmentNewsAnnounceBinding.bind(bind)
        binding.recycleView.setAdapter(mAdapter)
        binding.recycleView.setLayoutManager(LinearLayoutManager(requireContext()))
        binding.recycleView.initConfig(requireContext())
        binding.recycleView.setListener(object : OnListDataViewEventListener {
            override fun onRetry() {
                // Retry and refresh both restart from the first page, which resets the presenter's
                // paging timestamp.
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

    override fun onLazyLoad() {
        presenter.init(arguments?.getString("action_data") ?: "")
    }

    override fun showRating(list: List<RatingBean>) {
        refreshReadStatus(list)
        binding.recycleView.setFirstData(list)
    }

    override fun showRatingMore(list: List<RatingBean>) {
        refreshReadStatus(list)
        binding.recycleView.addMoreData(list)
    }

    override fun showError(isServerError: Boolean) {
        // With no items yet, the full error state replaces the list. Once items exist, an error
        // only stops the refresh and load-more indicators, so the loaded items stay visible.
        if (mAdapter.getItemCount() == 0)
            binding.recycleView.showError(isServerError)
        else {
            binding.recycleView.finishRefresh()
            binding.recycleView.finishLoadMore()
        }
    }

    /**
     * Called after every successful load, so it ends any running refresh or load-more indicator
     * and then sets whether another page can be requested.
     */
    override fun enableMore(enable: Boolean) {
        binding.recycleView.finishRefresh()
        binding.recycleView.finishLoadMore()
        binding.recycleView.setEnableLoadMore(enable)
    }

    /**
     * Changes isRead on the given beans in place before they reach the list. For beans a, b and c
     * with stored records for a and c only, a and c take the stored flag and b keeps its current
     * value. Records whose id is not in this page are skipped.
     */
    private fun refreshReadStatus(dataList: List<RatingBean>) {
        //这里的关键就是，拿到当前列表的id,然后去批量查询是否含有已读，然后刷新变量isRead
        val idList = dataList.map { it.id }
        val readStatusList = ReadStatusDao.findData(idList)
        // associateBy keeps the last bean for a duplicated id, so only that bean receives the
        // stored flag.
        val mapList = dataList.associateBy { it.id }
        if (readStatusList.isNotEmpty()){
            readStatusList.forEach {
                val itemData = mapList[it.id]?:return@forEach
                itemData.isRead = it.isRead

            }
        }
    }
}
