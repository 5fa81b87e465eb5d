/*
 * Defines the three roles of the flash navigation list: the view renders results, the presenter
 * starts the load and receives its outcome, and the model fetches the data.
 */
package com.evretra.bls.news.flashlist

import com.evretra.bls.news.entity.AINewsNavListBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBaseView

interface FlashListMVPContract {
    interface IView : IBaseView {
        fun showNavList(dataList: List<AINewsNavListBean>)
        fun showError(isServerError: Boolean)
    }

    interface IPresenter {
        fun getAINewsNavList()
        fun getAINewsNavListSuccess(dataList: List<AINewsNavListBean>)
        fun getAINewsNavListFail(isServerError: Boolean, msg: String?)
    }

    interface IModel : IBaseModel {
        fun getAINewsNavList()
    }
}
