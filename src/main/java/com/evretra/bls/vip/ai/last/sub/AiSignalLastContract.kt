/*
 * Defines the presenter, view and model roles for a paged signal list screen filtered by symbol,
 * type and time range. The model fetches list pages and symbol lists, and results come back
 * through the presenter's success and fail callbacks. The presenter then passes data to the view
 * through showData, showMoreData, enableLoadMore and onError. Members with bodies are defaults
 * that do nothing or return null or false, so implementers override only the filters they support.
 */
package com.evretra.bls.vip.ai.last.sub

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.entity.vip.SignalModelBean
import com.evretra.bls.vip.ai.common.GetSignalListQueryBean
import com.evretra.bls.vip.signal.history.entity.PageBean

interface AiSignalLastContract {
    interface IPresenter : IBasePresenter {
        //刷新
        fun refresh()

        fun getListDataSuccess(dataBean: PageBean<SignalModelBean>)

        fun getListDataFail(isServerError: Boolean, msg: String?)

        fun loadMore()

        //获取参数SymbolList
        fun getSymbolList();
        /**
         * Result callback for getSymbolList; the view has a matching optional hook.
         */
        fun getSymbolListSuccess(symbolList: ArrayList<String>)


        //symbol设置
        fun setFilterSymbol(symbol: String)


        fun loadData( strategyId:String?)


        open fun subMarket(dataBeans: List<SignalModelBean>){};

        open fun setStartTime(time: Long){};
        open fun getStartTime(): Long?{return null};
        open fun setEndTime(time: Long){};
        open fun getEndTime(): Long?{return null};
        /**
         * Default returns false, so every time value is rejected unless an implementer overrides
         * both checks.
         */
        open fun checkStartTimeValid(time: Long): Boolean{return false};
        open fun checkEndTimeValid(time: Long): Boolean{return false};
        //type设置
        open fun setFilterType(type: Int?){};
    }

    interface IView : IBaseView {

        open fun showStartTime(time: Long?){};
        open fun showEndTime(time: Long?){};
        fun showData(dataBeans: List<SignalModelBean>)

        fun showMoreData(dataBeans: List<SignalModelBean>)

        fun enableLoadMore(isHaveMore: Boolean)

        fun onError(isServerError: Boolean)

        open fun getSymbolListSuccess(symbolList: ArrayList<String>) {}

    }

    interface IModel : IBaseModel {
        //获取数据
        fun getListData(cardQuery: GetSignalListQueryBean)
        fun getSymbolList();

    }
}
