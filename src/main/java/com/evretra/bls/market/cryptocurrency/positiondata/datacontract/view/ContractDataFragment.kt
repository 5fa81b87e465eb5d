/*
 * Hosts the distribution view and the count view for the coin chosen in an activity-scoped
 * PositionDataViewModel. It forwards their load requests to ContractDataPresenter and routes each
 * success or error callback back to the matching view. Every symbol emission re-initialises both
 * views, which triggers fresh requests.
 */
package com.evretra.bls.market.cryptocurrency.positiondata.datacontract.view

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.evretra.bls.market.cryptocurrency.positiondata.bean.ContractDataBean
import com.evretra.bls.market.cryptocurrency.positiondata.bean.ContractDistributionBean
import com.evretra.bls.market.cryptocurrency.positiondata.datacontract.contract.ContractDataContract
import com.evretra.bls.market.cryptocurrency.positiondata.datacontract.presenter.ContractDataPresenter
import com.evretra.bls.market.cryptocurrency.positiondata.view.PositionDataViewModel
import com.evretra.bls.market.databinding.MarketFragmentContractDataBinding
import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter

class ContractDataFragment  : BaseLazyBindingFragment<MarketFragmentContractDataBinding>(), ContractDataContract.View {

    companion object{
        fun newInstance(): ContractDataFragment {
            return ContractDataFragment()
        }
    }
    /**
     * Built with this fragment as its view; attachPresenter hands the same instance to the base
     * class.
     */
    private  val iPresenter:ContractDataPresenter = ContractDataPresenter(this)
    private lateinit var vm: PositionDataViewModel
    private var currency=""
    private var precision=2
    override fun initView() {
        // Scoped to the activity, so all fragments that fetch it there share one symbol.
        vm= ViewModelProvider(mActivity as ViewModelStoreOwner).get(PositionDataViewModel::class.java)
        // The pair carries the coin first and a precision second; precision is stored but not read
        // here.
        vm.symbol.observe(this){
            currency = it.first
            precision = it.second
            binding.viewDistribution.init(it.first) {
                iPresenter.v2pGetContractDistribute(it.first)
            }
            // Each callback from the count view asks the presenter for positions of the coin with
            // the chosen unit and period.
            binding.viewCount.init(it.first){curType, timeType ->
                iPresenter.v2pGetContractPosition(it.first,curType,timeType)
            }
        }
    }

    /**
     * Results go to viewCount.setData, which shows empty for a response with isChartShow false.
     */
    override fun p2vGetContractPositionSuccess(res: ContractDataBean) {
        binding.viewCount.setData(res)
    }

    override fun p2vGetContractPositionError() {
        binding.viewCount.showError()
    }

    override fun p2vGetContractDistributeSuccess(res: ContractDistributionBean) {
        binding.viewDistribution.setData(res)
    }

    override fun p2vGetContractDistributeError() {
        binding.viewDistribution.showError()
    }

    override fun attachPresenter(): IBasePresenter {
        return iPresenter
    }
}
