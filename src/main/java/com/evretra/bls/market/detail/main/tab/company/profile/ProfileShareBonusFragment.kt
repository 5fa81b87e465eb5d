/*
 * Shows a stock's dividend history in a table, loading it through a presenter and model that
 * report back one of three outcomes: rows, empty or error. bindView sets the table headings, wraps
 * the table in a state layout, reads the stock id from the arguments and starts the first load.
 * The p2v methods later switch the state layout and fill the table. The state layout must exist
 * before any load starts, because every state change goes through it.
 */
package com.evretra.bls.market.detail.main.tab.company.profile

import android.view.View

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketFragmentShareBonusBinding
import com.evretra.bls.market.detail.main.v2.bean.CompanyShareBonusBean
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment
import com.evretra.bls.uilib.widget.statelayout.XStateLayout
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.galvenia.common.utils.BLResUtils

@SimpleRouterClassRegister(key = "MARKET_DETAIL_SHARE_BONUS_FRAGMENT", type = 1)
class ProfileShareBonusFragment : StatisticsBaseLazyFragment(), ProfileShareBonusMVP.IView {

    private lateinit var binding: MarketFragmentShareBonusBinding
    /**
     * Built at field initialisation with this fragment as its view, so it already exists when
     * bindView runs.
     */
    private val presenter = ProfileShareBonusPresenter(this)

    private var stockId = ""

    private var stateLayout: XStateLayout? = null

    override fun attachPresenter(): IBasePresenter = presenter

    override fun getLayoutId() = R.layout.market_fragment_share_bonus

    override fun bindView(o: Any, rootView: View) {
        binding = MarketFragmentShareBonusBinding.bind(rootView)

        binding.shareBonusTable.setTitleBarHide()
        binding.shareBonusTable.setTitle(BLResUtils.getString(R.string.market_company_dividends_and_dividends))
        binding.shareBonusTable.setTabTitle(
            BLResUtils.getString(R.string.dividends_announcementDate),
            mutableListOf(
                BLResUtils.getString(R.string.market_company_dividends_distributionScheme),
                BLResUtils.getString(R.string.market_company_dividends_equityRegistrationDate),
                BLResUtils.getString(R.string.ex_dividend_date),
                BLResUtils.getString(R.string.market_company_dividends_dividendDate),
                BLResUtils.getString(R.string.dividends_frequency)
            )
        )
        // Retry reloads the data for the current stock
        stateLayout = XStateLayout.default_(binding.shareBonusTable) {
            stateLayout?.showLoading()
            // Reads the stockId field when retry is clicked, so it uses the id stored below rather
            // than the field's empty starting value.
            presenter.v2pInitData(stockId)
        }

        // A missing argument leaves the id empty, and that empty id is still sent to the
        // presenter.
        stockId = arguments?.getString("action_data") ?: ""
        stateLayout?.showLoading()
        presenter.v2pInitData(stockId)
    }

    override fun p2vShowData(dataList: MutableList<CompanyShareBonusBean>) {
        stateLayout?.showContent()
        binding.shareBonusTable.setData(dataList)
    }

    override fun p2vShowError(isServerError: Boolean) {
        stateLayout?.showNetError(isServerError)
    }

    override fun p2vShowEmpty() {
        stateLayout?.showEmpty()
    }
}
