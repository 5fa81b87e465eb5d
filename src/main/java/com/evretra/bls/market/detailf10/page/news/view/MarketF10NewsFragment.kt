/*
 * Shows a paged news list for one stock in a lazily loaded fragment, with MarketF10NewsPresenter
 * loading pages and calling back through the MarketF10NewsMVP view methods. onLazyLoad reads the
 * stock id and route bean from the arguments, connects the list view's retry, refresh and
 * load-more events to the presenter, and asks for the first page. Both data callbacks copy stored
 * read flags onto the beans before display. An event-bus subscriber marks matching rows read when
 * a NewsReadEvent arrives.
 */
package com.evretra.bls.market.detailf10.page.news.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketFragmentNewsListBinding
import com.evretra.bls.market.detailf10.bean.MarketF10RouteBean
import com.evretra.bls.market.detailf10.page.news.model.MarketF10NewsPageDataBean
import com.evretra.bls.market.detailf10.page.news.presenter.MarketF10NewsMVP
import com.evretra.bls.market.detailf10.page.news.presenter.MarketF10NewsPresenter
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment
import com.evretra.bls.uilib.db.read.ReadStatusDao
import com.evretra.bls.uilib.entity.market.MarketF10NewsDetailParamsBean
import com.evretra.bls.uilib.event.NewsReadEvent
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MarketF10NewsFragment : StatisticsBaseLazyFragment(),MarketF10NewsMVP.IView {

    private lateinit var binding:MarketFragmentNewsListBinding

    private var stockId:String=""

    private var routeBean: MarketF10RouteBean = MarketF10RouteBean()

    override fun attachPresenter(): IBasePresenter = presenter

    override fun getLayoutId(): Int = R.layout.market_fragment_news_list

    override fun bindView(o: Any, rootView: View) {
        binding = MarketFragmentNewsListBinding.bind(rootView)
    }

    /**
     * Without a MarketF10RouteBean under "action_data", the list shows empty and no listener or
     * request is set up, so nothing can load it later.
     */
    override fun onLazyLoad() {
        stockId =arguments?.getString("action_tag", "") ?: ""
        val bean = arguments?.getSerializable("action_data") as? MarketF10RouteBean

        if(bean == null){
            binding.root.showEmpty()
            return
        }
        routeBean = bean

        binding.root.setAdapter(adapter)
        binding.root.initConfig(context)
        binding.root.setLayoutManager(LinearLayoutManager(context))
        // Retry and refresh both restart from the first page with the same stock id and route
        // bean; only load-more asks the presenter to continue.
        binding.root.setListener(object : OnListDataViewEventListener{
            override fun onRetry() {
                presenter.v2pInitData(stockId, routeBean!!)
            }

            override fun onLoadMore() {
                presenter.v2pGetDataMore()
            }

            override fun onRefresh() {
                presenter.v2pInitData(stockId, routeBean!!)
            }
        })

        presenter.v2pInitData(stockId, routeBean!!)
    }


    private val presenter = MarketF10NewsPresenter(this)

    private val adapter = MarketF10NewsAdapter()

    override fun p2vShowData(
        dataList: List<MarketF10NewsPageDataBean>,
        method: Int?,
        methodPath: String?
    ) {
        // Built only when a first page arrives, so rows added by load-more reuse it; a null method
        // becomes 1, a null path becomes "", and labelCode is true only when labelId is "1_3".
        val paramsBean= MarketF10NewsDetailParamsBean(method?:1,methodPath?:"",routeBean?.labelId?:"",stockId,labelCode = routeBean!!.labelId.equals("1_3"))
        adapter.paramsBean = paramsBean
        refreshReadStatus(dataList)
        binding.root.setFirstData(dataList)
    }

    override fun p2vShowDataMore(
        dataList: List<MarketF10NewsPageDataBean>,
        enableMore: Boolean
    ) {
        refreshReadStatus(dataList)
        binding.root.addMoreData(dataList)
        // The enableMore flag goes to the list view's auto-load, manual-load and config switches
        // together.
        binding.root.setEnableAutoLoadMore(enableMore)
        binding.root.setEnableLoadMore(enableMore)
        binding.root.getConfig().setAutoEnableLoadMore(enableMore)
    }

    override fun p2vShowError(isServerError: Boolean) {
        binding.root.showError(isServerError)
    }

    override fun p2vShowEmpty() {
        binding.root.showEmpty()
    }

    /**
     * 赋值已读状态
     */
    private fun refreshReadStatus(dataList: List<MarketF10NewsPageDataBean>){
        //查询数据库内所有新闻ID
        val ids=ArrayList<String>(dataList.size)
        dataList.forEach {  ids.add(it.id ?:"0")}
        val isReadList= ReadStatusDao.findData(ids)
        //生成新闻id与对象的一一映射
        val beanMap=LinkedHashMap<String,MarketF10NewsPageDataBean>()
        dataList.forEach {
            // A null id maps to "0", so all id-less items share one key; with ids a, null, null
            // the map holds keys a and 0, and only the last id-less bean can get a flag.
            beanMap[it.id?:"0"]=it
        }
        //对相应数据更改 isRead 属性
        if(isReadList.isNotEmpty()){
            // Only beans whose id comes back from ReadStatusDao change; the rest keep their
            // current isRead.
            isReadList.forEach {
                beanMap[it.id]?.isRead=it.isRead
            }
        }

    }

    /** 新闻已阅 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewsRead(event: NewsReadEvent){
        (0 until adapter.items.size).forEach {
            // Every adapter item is assumed to be a MarketF10NewsPageDataBean; the scan does not
            // stop at the first match, and the id is passed as the change payload.
            val itemBean= adapter.items[it] as MarketF10NewsPageDataBean
            if(itemBean.id==event.id){
                itemBean.isRead=true
                adapter.notifyItemChanged(it,event.id)
            }

        }
    }

}
