/*
 * Shows a paged news list for one stock or for an index inside a lazily loaded tab. Nothing is
 * built until onLazyLoad runs: it reads the arguments, sets up the list view and adapter, and then
 * asks the presenter for the first page. The presenter answers through the m2p and p2v callbacks.
 * Each page has its read flags restored from ReadStatusDao before it reaches the list view. Retry
 * and refresh both reload the first page, while load-more requests the next page.
 */
package com.evretra.bls.market.detail.main.tab.information.news

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.evretra.bls.market.R
import com.evretra.bls.uilib.base.BaseLazyFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.db.read.ReadStatusDao
import com.evretra.bls.uilib.module.market.db.MarketNewsBean
import com.evretra.bls.uilib.module.news.NewsCacheManager
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.BlsDataListView
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister

@SimpleRouterClassRegister(key = "MARKET_DETAIL_NEWS_FRAGMENT", type = 1)
class NewsListFragment : BaseLazyFragment(), INewsListContract.INewsListView {

    /**
     * isIndex and mStockId are filled from the arguments in initData and are sent with every
     * presenter request.
     */
    private var isIndex = false
    private val mPresenter = ImpNewsListPresenter(this)

    private lateinit var mDataListView: BlsDataListView
    private var mStockId = ""

    override fun getLayoutId(): Int {
        return R.layout.market_fragment_news_list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mDataListView is lateinit, so onLazyLoad must not run before this assignment.
        mDataListView = view.findViewById(R.id.v_list)
    }

    /**
     * initData must come before initRv because the adapter is built with mStockId. The first
     * request is sent last so that the adapter and listener already exist when results arrive.
     */
    override fun onLazyLoad() {
        initData()
        initRv()
        mPresenter.v2pGetList(mStockId, isIndex)
    }


    private fun initData() {
        isIndex = arguments?.getBoolean("action_flag") ?: false
        if (!isIndex) {
            // mStockId stays empty for an index. For a stock, a missing action_data turns into the
            // text "null" through toString.
            mStockId = arguments?.getString("action_data").toString()
        }
    }

    private fun initRv() {
        mDataListView.initConfig(context)
        mDataListView.setLayoutManager(LinearLayoutManager(context))
        val adapter = NewsListAdapter(mStockId)
        mDataListView.setAdapter(adapter)
        mDataListView.setListener(object : OnListDataViewEventListener {
            override fun onRetry() {
                mPresenter.v2pGetList(mStockId, isIndex)
            }

            override fun onLoadMore() {
                mPresenter.v2pGetMoreList(mStockId, isIndex)
            }

            override fun onRefresh() {
                mPresenter.v2pGetList(mStockId, isIndex)
            }
        })

        // Preloading is allowed only when the adapter holds more than 10 items, so 10 rows gives
        // false and 11 gives true. The source is the adapter's current items at the time of the
        // call.
        NewsCacheManager.detailPreLoad(mDataListView.recyclerView, object : NewsCacheManager.OnPreLoad {
            override fun allowPreLoad(): Boolean {
                return adapter.itemCount > 10
            }

            override fun getSource(): List<MarketNewsBean> {
                return adapter.items
            }

        })

    }

    /**
     * The error state is what gives the user onRetry, which reloads the first page.
     */
    override fun m2pGetListFailure(message: String) {
        ToastUtil.show(message)
        mDataListView.showError()
    }

    override fun m2pGetListSuccess(newsList: List<MarketNewsBean>) {
        // Read flags are applied before the data is handed over, so the first bind already dims
        // read rows.
        refreshReadStatus(newsList)
        mDataListView.setFirstData(newsList)
    }

    override fun p2vGetMoreListSuccess(newsList: List<MarketNewsBean>) {
        refreshReadStatus(newsList)
        mDataListView.addMoreData(newsList)
    }

    /**
     * All three load-more switches are set together to the same value.
     */
    override fun enableMore(enable: Boolean) {
        mDataListView.setEnableAutoLoadMore(enable)
        mDataListView.setEnableLoadMore(enable)
        mDataListView.config.setAutoEnableLoadMore(enable)
    }

    override fun attachPresenter(): IBasePresenter {
        return mPresenter
    }

    private fun refreshReadStatus(dataList: List<MarketNewsBean>) {
        //刷新是否已读
        val readList = ReadStatusDao.findData(dataList.map { it.newsId ?: "0" })
        val dataMap = LinkedHashMap<String, MarketNewsBean>()
        dataList.forEach {
            dataMap[it.newsId ?: "0"] = it
        }
        readList.forEach {
            // Read records that match no bean on this page are skipped.
            val h = dataMap[it.id] ?: return@forEach
            h.isRead = it.isRead
        }
    }
}
