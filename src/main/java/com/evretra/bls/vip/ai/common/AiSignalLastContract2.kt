/*
 * Extends the latest-signal contract with closed-position data while keeping every member of the
 * base presenter, view and model. The request goes through loadClose on the presenter and
 * getCloseListData on the model, which takes the same GetSignalListQueryBean as the base list
 * query. Results come back through the presenter's success or failure callbacks and are shown with
 * showCloseData.
 */
package com.evretra.bls.vip.ai.common

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.entity.vip.SignalModelBean
import com.evretra.bls.vip.ai.last.sub.AiSignalLastContract
import com.evretra.bls.vip.signal.history.entity.PageBean

interface AiSignalLastContract2 {

    interface IPresenter : AiSignalLastContract.IPresenter {

        /**
         * 加载平仓数据
         */
        fun loadClose()

        /**
         * 获取列表数据成功
         */
        fun getCloseListDataSuccess(dataBean: PageBean<SignalModelBean>)

        /**
         * 获取列表数据失败
         */
        fun getCloseListDataFail(isServerError: Boolean, msg: String?)

    }


    interface IView : AiSignalLastContract.IView {


        /**
         * 展示数据
         */
        fun showCloseData(dataBeans: List<SignalModelBean>)


    }


    interface IModel : IBaseModel {

        /**
         * 获取平仓数据
         */
        fun getCloseListData(queryBean: GetSignalListQueryBean)

    }

}
