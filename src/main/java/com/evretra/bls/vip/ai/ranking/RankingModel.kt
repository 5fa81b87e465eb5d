/*
 * Requests one page of strategy ranking through VipApi and reports the result to the presenter
 * passed in. A response counts as success only when its subCode matches the expected code. In that
 * case bodyMessage JSON is parsed into a PageBean of RankingBean, the entries are sorted, and the
 * list goes to getRankListSuccess with totalPage. Every other outcome calls getRankListFail.
 */
package com.evretra.bls.vip.ai.ranking

import com.evretra.bls.uilib.module.vip.api.VipApi
import com.evretra.bls.vip.signal.history.entity.PageBean
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class RankingModel(val presenter: RankingPresenter) : RankingMVPContract.IModel {
    override fun getRankingList(type: Int, pageIndex: Int) {
        VipApi.getStrategyRanking(type, pageIndex, object : SimpleCallBack() {
            override fun onSuccess(bean: ReturnModel?) {
                if (bean != null) {
                    if (bean.subCode == "1000000") {
                        val pageBean = Gson().fromJson<PageBean<RankingBean>>(
                            bean.bodyMessage,
                            object : TypeToken<PageBean<RankingBean>>() {}.type
                        )
                        val pageDatas = pageBean.pageDatas
                        // The sort is ascending by number and happens in place, and
                        // pageBean.pageDatas is the same list, so the presenter gets the sorted
                        // order.
                        if(pageDatas.size > 1)pageDatas.sortBy { it.number }
                        presenter.getRankListSuccess(pageBean.pageDatas, pageBean.totalPage)
                    } else {
                        presenter.getRankListFail(false, bean.message)
                    }
                } else {
                    // A null response is reported as a non-server failure with an empty message.
                    presenter.getRankListFail(false, "")
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.getRankListFail(isServerError, strErrMsg)
            }
        })
    }
}
