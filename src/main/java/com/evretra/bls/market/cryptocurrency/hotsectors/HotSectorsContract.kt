/*
 * Defines the three roles for loading hot sectors: the presenter starts the load, the model
 * fetches and reports back through the presenter's success or error callback, and the view renders
 * either the list or an error state.
 */
package com.evretra.bls.market.cryptocurrency.hotsectors

import com.evretra.bls.market.cryptocurrency.bean.HotSectorBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBaseView

interface HotSectorsContract {
    interface IView : IBaseView {
        /**
         * 显示热门板块的数据
         */
        fun showHotSectors(dataList: List<HotSectorBean>)

        fun showError(isServerError: Boolean)
    }

    interface IPresenter {
        /**
         * 获取热门板块
         */
        fun getHotSectors()

        /**
         * 获取热门板块成功的回调
         */
        fun getHotSectorsSuccess(dataList: List<HotSectorBean>)

        /**
         * 获取热门板块失败的回调
         */
        fun getHotSectorsError(isServerError: Boolean, msg: String?)

    }

    interface IModel : IBaseModel {
        fun getHotSectors()

    }
}
