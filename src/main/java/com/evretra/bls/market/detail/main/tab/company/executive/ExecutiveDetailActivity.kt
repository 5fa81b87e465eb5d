/*
 * Screen that lists a stock's company executives and acts as the view of an MVP trio. bindView
 * sets up the binding and the action bar, wraps executiveView in a state layout whose retry
 * reloads, reads the stock id and asks the presenter to load. The presenter later calls
 * p2vShowData, p2vShowError or p2vShowEmpty, and each of these switches the state layout.
 */
package com.evretra.bls.market.detail.main.tab.company.executive

import android.view.View
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketActivityExecutiveDetailBinding
import com.evretra.bls.market.detail.main.v2.view.company.CompanyExecutiveBean
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.statelayout.XStateLayout
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.galvenia.common.utils.BLResUtils

@SimpleRouterClassRegister(key = "MARKET_EXECUTIVE_DETAIL_ACTIVITY", type = 0)
class ExecutiveDetailActivity : BaseSwipeBackActivity(), ExecutiveDetailMVP.IView {
    override fun attachPresenter(): IBasePresenter? {
        return presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.market_activity_executive_detail
    }

    override fun bindView(o: Any, rootView: View) {
        binding = MarketActivityExecutiveDetailBinding.bind(rootView)

        ActionBar.Builder(this, binding.actionBar)
            .setTitle(BLResUtils.getString(R.string.market_company_executive))
            .create()

        // The retry lambda reads stockId when it runs, so it uses the id assigned below rather
        // than the initial empty string.
        stateLayout = XStateLayout.default(binding.executiveView) {
            stateLayout?.showLoading()
            presenter.v2pInitData(stockId)
        }

        binding.executiveView.setTitleBarHide()

        // A missing "action_data" extra falls back to an empty id, which is still sent to the
        // presenter.
        stockId = intent.getStringExtra("action_data") ?: ""
        stateLayout?.showLoading()
        presenter.v2pInitData(stockId)
    }

    private val presenter: ExecutiveDetailPresenter = ExecutiveDetailPresenter(this)
    private var stockId: String = ""

    private lateinit var binding: MarketActivityExecutiveDetailBinding
    private var stateLayout: XStateLayout? = null

    override fun isInitSwipeBack(): Boolean {
        if (isShowFreeFormState()) {
            //小窗模式，禁用返回手势滑动功能
            return false
        }
        return super.isInitSwipeBack()
    }

    override fun canShowSmallWindow(): Boolean {
        return true
    }

    override fun p2vShowData(dataList: List<CompanyExecutiveBean>) {
        stateLayout?.showContent()
        val data = ArrayList<CompanyExecutiveBean>()
        // A non-empty list gets one extra bean with all fields null and the last flag true,
        // appended after the real rows; for example, 3 executives bind 4 items. An empty list is
        // bound as it is, with no extra item.
        if (dataList.isNotEmpty()) {
            data.addAll(dataList)
            data.add(CompanyExecutiveBean(null, null, null, null, null, null, null, true))
        }
        binding.executiveView.setData(data)
    }

    override fun p2vShowError(isServerError: Boolean) {
        stateLayout?.showNetError(isServerError)
    }

    override fun p2vShowEmpty() {
        stateLayout?.showEmpty()
    }

}
