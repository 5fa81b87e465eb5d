/*
 * Defines the request loop: the view only receives statistics, the model fetches them, and the
 * presenter starts requests and gets the model's success or failure callback.
 */
package com.evretra.bls.vip.ai.last

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBaseView

interface SignalMainMVPContract {

    interface IView: IBaseView {
        fun showStatisticsData(bean: StatisticsBean)
    }

    interface IModel: IBaseModel{
        fun getStatisticsData()
    }

    interface IPresenter {
        fun getStatisticsData()
        fun getStatisticsSuccess(bean: StatisticsBean)
        fun getStatisticsFail(isServerError: Boolean, msg: String?)
    }
}
