/*
 * Makes the three strategy network calls through VipApi: load one page, unsubscribe and subscribe.
 * Each callback reports its result to the SubscribedPresenter given in the constructor. A reply
 * counts as a success only when its subCode equals "1000000". Any other subCode, a null reply or a
 * transport error goes to the matching fail method with an error message. The page request parses
 * bodyMessage with Gson into a PageBean and passes on its items and total page count.
 */
package com.evretra.bls.vip.ai.subscribed

import com.evretra.bls.uilib.module.vip.api.VipApi
import com.evretra.bls.vip.ai.common.bean.SubscribedBean
import com.evretra.bls.vip.signal.history.entity.PageBean
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SubscribedModel(val presenter: SubscribedPresenter) : SubscribedMVPContract.IModel {
    override fun getSubscribedData(page: Int) {
        VipApi.getMyStrategyListV2(page, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                if (returnModel == null) {
                    // A null reply is reported as a non-server failure with an empty message.
                    presenter.getDataFail(false, "")
                } else {
                    if (returnModel.subCode == "1000000") {
                        // The anonymous TypeToken keeps the generic argument at runtime, so Gson
                        // builds SubscribedBean items instead of generic maps.
                        val pageBean: PageBean<SubscribedBean> = Gson().fromJson(
                            returnModel.bodyMessage,
                            object : TypeToken<PageBean<SubscribedBean>>() {}.type
                        )
                        presenter.getDatsSuccess(pageBean.pageDatas,pageBean.totalPage)
                    } else {
                        // The server's message is passed to the presenter with isServerError set
                        // to false.
                        presenter.getDataFail(false, returnModel.message)
                    }
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.getDataFail(isServerError, strErrMsg)
            }
        })
    }

    override fun unsubscribe(strategyId: String, position: Int) {
        VipApi.postUnsubscribeStrategyV2(strategyId, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                // With a null reply, the safe calls send it to the fail branch with a null
                // message.
                if (returnModel?.subCode == "1000000") {
                    // strategyId and position are passed through unchanged so the view can update
                    // the row that started the request.
                    presenter.unsubscribeSuccess(strategyId, position)
                } else {
                    presenter.unsubscribeFail(returnModel?.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.unsubscribeFail(strErrMsg)
            }
        })
    }

    override fun subscribe(strategyId: String, position: Int) {
        VipApi.postSubscribeStrategyV2(strategyId, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                if (returnModel?.subCode == "1000000") {
                    // The position is returned unchanged, including the -1 the fragment uses for a
                    // subscribe with no row.
                    presenter.subscribeSuccess(position)
                } else {
                    presenter.subscribeFail(returnModel?.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.subscribeFail(strErrMsg)
            }
        })
    }

}
