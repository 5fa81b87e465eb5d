/*
 * Merges four feature contracts into one view interface and one presenter interface, so a single
 * fragment and a single presenter can serve the major-investor, contract-data, basis-risk and
 * funding-rate panels together. The model adds nothing beyond IBaseModel.
 */
package com.evretra.bls.market.detail.main.tab.big_data.contract

import com.evretra.bls.market.cryptocurrency.contract_basis.contract.ContractBasisRiskContract
import com.evretra.bls.market.cryptocurrency.major_investor.MajorInvestorContract
import com.evretra.bls.market.cryptocurrency.positiondata.datacontract.contract.ContractDataContract
import com.evretra.bls.market.cryptocurrency.rate.contract.FundingRateContract
import com.evretra.bls.uilib.base.mvp.IBaseModel

interface ContractMVP {
    interface IView : MajorInvestorContract.IView, ContractDataContract.View, ContractBasisRiskContract.View, FundingRateContract.IView
    interface IPresenter : MajorInvestorContract.IPresenter, ContractDataContract.Presenter, ContractBasisRiskContract.Presenter, FundingRateContract.IPresenter
    interface IModel : IBaseModel
}
