/*
 * Hosts two spot data views that share one presenter. Each view's listener writes its exchange and
 * period into the presenter and asks it for data tagged with a type. The presenter's answer comes
 * back by that type: 1 goes to vLever and 2 goes to vBuy. A symbol change in the activity-scoped
 * view model sets the currency and makes both views fetch again.
 */
package com.evretra.bls.market.cryptocurrency.positiondata.dataspot.view

import androidx.lifecycle.ViewModelProvider
import com.evretra.bls.market.cryptocurrency.positiondata.bean.SpotDataBean
import com.evretra.bls.market.cryptocurrency.positiondata.dataspot.contract.SpotDataContract
import com.evretra.bls.market.cryptocurrency.positiondata.dataspot.presenter.SpotDataPresenter
import com.evretra.bls.market.cryptocurrency.positiondata.view.PositionDataViewModel
import com.evretra.bls.market.databinding.MarketFragmentSpotDataBinding
import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter

class SpotDataFragment : BaseLazyBindingFragment<MarketFragmentSpotDataBinding>(), SpotDataContract.View {


    /**
     * It is taken from the activity in initView, so other fragments of the same activity share it.
     * mActivity must not be null by then.
     */
    private lateinit var vm: PositionDataViewModel

    companion object {
        const val BTC_LEVER = 1
        const val BTC_COUNT = 2

        fun newInstance(): SpotDataFragment {
            return SpotDataFragment()
        }
    }

    /**
     * Its exchange, time and currency fields are shared by both views, and the listeners overwrite
     * them right before each request.
     */
    private val iPresenter: SpotDataPresenter = SpotDataPresenter(this)

    override fun initView() {
        vm = ViewModelProvider(mActivity!!)[PositionDataViewModel::class.java]
        vm.symbol.observe(this) {
            iPresenter.currency = it.first

            binding.vLever.currency = it.first

            // Each view asks again through its own listener, so each request carries that view's
            // exchange and period.
            binding.vLever.refresh()
            binding.vBuy.refresh()
        }

        binding.vLever.onSelectedListener = { exchange, time, type ->
            binding.vLever.showLoading()
            iPresenter.exchange = exchange
            iPresenter.time = time
            iPresenter.v2pGetSpotData(type)
        }
        // vBuy always passes type 2, so its results land in the BTC_COUNT branches below.
        binding.vBuy.setOnSelectedListener { exchange, time, type ->
            binding.vBuy.showLoading()
            iPresenter.exchange = exchange
            iPresenter.time = time
            iPresenter.v2pGetSpotData(type)
        }


    }

    override fun p2vGetSpotDataSuccess(res: SpotDataBean?, type: Int) {
        when (type) {
            BTC_LEVER -> binding.vLever.setData(res)

            // vBuy also gets the currency last taken from the symbol, together with the result.
            BTC_COUNT -> binding.vBuy.setData(res, iPresenter.currency)
        }
    }

    override fun p2vGetSpotDataError(type: Int) {
        when (type) {
            BTC_LEVER -> binding.vLever.showError()

            BTC_COUNT -> binding.vBuy.showError()
        }
    }

    override fun attachPresenter(): IBasePresenter {
        return iPresenter
    }
}
