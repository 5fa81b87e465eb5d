/*
 * Shows the oil basics tab as a list. Once the view exists it asks the presenter for data, and a
 * refresh or retry asks again. Success puts the returned bean into a new OilBasicsAdapter; failure
 * puts the list view into its error state. The fragment also listens on the default EventBus for
 * ScrollEvent and scrolls its list to match, so dataListView must be set before any of these
 * callbacks arrive.
 */
package com.evretra.bls.market.detail.main.tab.oil.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.detail.main.tab.oil.interfaces.BasicsMVP
import com.evretra.bls.market.detail.main.tab.oil.presenter.ImpBasicsPresenter
import com.evretra.bls.uilib.base.BaseFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.entity.OilBasicBean
import com.evretra.bls.uilib.event.ScrollEvent
import com.evretra.bls.uilib.widget.BlsDataListView
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener
import net.lucode.hackware.magicindicator.MagicIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MarketOilBasicsFragment : BaseFragment(), BasicsMVP.IView {


    /**
     * Built when the fragment is constructed, so attachPresenter can hand the same instance to the
     * base class.
     */
    private val iPresenter: BasicsMVP.IPresenter = ImpBasicsPresenter(this)
    private var dataListView: BlsDataListView? = null
    private var indicator: MagicIndicator? = null
    private var oilBasicsAdapter: OilBasicsAdapter? = null


    override fun attachPresenter(): IBasePresenter {
        return iPresenter
    }

    override fun getLayoutId(): Int {
        return R.layout.market_fragment_oil_basics
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first, because the load started by initData ends in callbacks that
        // dereference dataListView.
        initView(view)
        initData()

    }

    private fun initView(view: View) {
        dataListView = view.findViewById(R.id.recycle)
        indicator = view.findViewById(R.id.indicator)
        indicator = view.findViewById(R.id.indicator)


        // The list view is configured before its listener is set; autoShowBottom is turned off
        // here.
        dataListView!!.initConfig(p2vGetContext())
        dataListView!!.config.autoShowBottom = false
        // Retry and refresh both reload the whole bean; load more does nothing, as the data is a
        // single bean with no pages.
        dataListView!!.setListener(object : OnListDataViewEventListener {

            override fun onRetry() {
                iPresenter.v2pGetData()

            }

            override fun onRefresh() {
                iPresenter.v2pGetData()

            }

            override fun onLoadMore() {

            }

        })

    }

    private fun initData() {

        iPresenter.v2pGetData()

        initEventBus()
    }

    /**
     * The check avoids a second registration when initData runs again, which EventBus rejects with
     * an exception.
     */
    private fun initEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun p2vShowData(basicBean: OilBasicBean?) {


        // Leaves any loading or error state and ends a pull-to-refresh before the data is bound.
        dataListView!!.showList()
        dataListView!!.finishRefresh()

        // The adapter and layout manager are created on the first successful load, and again
        // when the list view has been recreated. Other loads give their data to a new adapter, as
        // an adapter keeps the bean it was built with.
        if (oilBasicsAdapter == null || dataListView!!.adapter !== oilBasicsAdapter) {

            oilBasicsAdapter = context?.let { OilBasicsAdapter(it, basicBean) }!!

            var adapterDataObserver: RecyclerView.AdapterDataObserver =
                object : RecyclerView.AdapterDataObserver() {
                    override fun onChanged() {
                        super.onChanged()


                    }
                }
            // 设置数据观察者
            oilBasicsAdapter!!.registerAdapterDataObserver(adapterDataObserver)
            var linearLayoutManager = LinearLayoutManager(context)
            // The layout manager is set before the adapter, so the list is laid out as soon as it
            // has items.
            dataListView!!.layoutManager = linearLayoutManager

            dataListView!!.adapter = oilBasicsAdapter
        } else {
            // A fresh adapter replaces the old one so that the new bean is shown.
            oilBasicsAdapter = context?.let { OilBasicsAdapter(it, basicBean) }!!
            dataListView!!.adapter = oilBasicsAdapter
        }


    }

    override fun p2vShowFail(b: Boolean) {
        // The failure flag is passed on so the list view can show the matching error state.
        dataListView!!.showError(b)

    }


    /**
     * Runs on the main thread because it touches views. It scrolls the inner RecyclerView
     * vertically by scrollY pixels: 40 moves toward later rows and -40 moves back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scroll(event: ScrollEvent) {
        dataListView!!.recyclerView.scrollBy(0, event.scrollY)

    }


}
