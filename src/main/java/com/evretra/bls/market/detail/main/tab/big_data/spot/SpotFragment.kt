/*
 * Shows two spot-data panels for one currency: vLever for request type 1 and vBuy for type 2. On
 * lazy load it reads the currency from arguments, wires pull-to-refresh and each panel's selection
 * callback, then requests both types from the presenter. The success and error callbacks route
 * each response by type to its panel and count down requestCount, so the refresh header closes
 * once both have answered.
 */
package com.evretra.bls.market.detail.main.tab.big_data.spot

import android.os.Bundle
import com.evretra.bls.market.cryptocurrency.positiondata.bean.SpotDataBean
import com.evretra.bls.market.databinding.MarketFragmentSpotBinding
import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader

class SpotFragment:BaseLazyBindingFragment<MarketFragmentSpotBinding>(),SpotMVP.View {

    /**
     * Counts the responses still awaited before finishRefresh. There is one per panel, so it
     * starts at 2 and is reset to 2 on refresh.
     */
    private var requestCount=2

    companion object {
        /**
         * The currency is stored under "action_data", the same key onLazyLoad reads. A missing
         * value becomes an empty string there.
         */
        fun newInstance(currency:String): SpotFragment {
            val spotFragment=SpotFragment()
            val bundle=Bundle()
            bundle.putString("action_data",currency)
            spotFragment.arguments=bundle
            return spotFragment
        }
    }

    private val iPresenter: SpotPresenter = SpotPresenter(this)

    override fun attachPresenter(): IBasePresenter {
        return iPresenter
    }

    override fun onLazyLoad() {
        iPresenter.currency=arguments?.getString("action_data")?:""
        binding.smartRefresh.setRefreshHeader(
            BlsRefreshHeader(requireContext())
        )
        binding.smartRefresh.setOnRefreshListener {
            requestCount=2
            binding.vLever.refresh()
            binding.vBuy.refresh()
        }
        binding.vLever.currency = iPresenter.currency
        // Exchange and time are set on the shared presenter before the request, so the call for
        // this type uses this panel's selection.
        binding.vLever.onSelectedListener = {exchange:String, time:Int, type:Int ->
            binding.vLever.showLoading()
            iPresenter.exchange = exchange
            iPresenter.time = time
            iPresenter.v2pGetSpotData(type)

        }
        binding.vBuy.setOnSelectedListener {exchange:String, time:Int, type:Int ->
            binding.vBuy.showLoading()
            iPresenter.exchange = exchange
            iPresenter.time = time
            iPresenter.v2pGetSpotData(type)

        }

        binding.vBuy.showLoading()
        binding.vLever.showLoading()

        iPresenter.v2pGetSpotData(1)
        iPresenter.v2pGetSpotData(2)
    }



    /**
     * 成功回调
     */
    override fun p2vGetSpotDataSuccess(res: SpotDataBean?, type: Int) {
        when (type) {
            1 -> {
                binding.vLever.setData(res)
            }

            2 -> {
                binding.vBuy.setData(res,iPresenter.currency)
            }
        }
        // Success and error both count down. With the initial 2, the refresh ends after any two
        // responses, for example one success and one error.
        requestCount--
        if (requestCount==0){
            binding.smartRefresh.finishRefresh()
        }
    }

    override fun p2vGetSpotDataError(type:Int) {
        when(type){
            1->{
                binding.vLever.showError()
            }
            2->{
                binding.vBuy.showError()
            }
        }
        requestCount--
        if (requestCount==0){
            binding.smartRefresh.finishRefresh()
        }
    }
}
