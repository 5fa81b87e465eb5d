/*
 * Holds state and event streams shared by the parts of the market detail screen. These cover
 * whether the chart tab is selected, plus LiveData channels for navigation, full-screen mode,
 * stock change, tab visibility, trade actions, watch status and lifecycle events. Callers push
 * values through the methods, and observers react.
 */
package com.evretra.bls.market.detail.chart_h5

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.evretra.bls.uilib.entity.BaseStockBean

class MarketViewModel : ViewModel() {
    private var isSelectedChart :Boolean?=null
    private val isSelectedChartLivedata = MutableLiveData<Boolean>()

    fun isSelectedChart(): Boolean? {
        return isSelectedChart
    }

    fun isSelectedChartLivedata(): MutableLiveData<Boolean> {
        return isSelectedChartLivedata
    }

    /**
     * A non-click update only records the state, and a click publishes only when the value
     * differs. Example: with true stored, a click with false stores and emits false, and a second
     * click with false emits nothing.
     */
    fun marketMainTabChange(it: Boolean,isClick: Boolean) {
        if (!isClick) {
            isSelectedChart = it
            return
        }
        if (it == isSelectedChart) { return }
        isSelectedChart = it
        // Assigned through value rather than postValue, so this must run on the main thread, and
        // observers receive it at once.
        isSelectedChartLivedata.value = it
    }

    val navigateToLiveData = MutableLiveData<Int>()

    fun navigateTo(to: Int) {
        // postValue may be called from any thread. Values posted before the main thread delivers
        // are merged into the last one.
        navigateToLiveData.postValue(to)
    }

    val fullTypeLiveData = MutableLiveData<Int>()
    fun chartFullScreen(fullType: Int) {
        fullTypeLiveData.postValue(fullType)
    }

    val changeStockLiveData = MutableLiveData<BaseStockBean>()
    fun changeStock(stockId: BaseStockBean) {
        changeStockLiveData.postValue(stockId)
    }

    var reviewId = ""

    val toggleTabsLiveData = MutableLiveData<Boolean>()
    fun toggleTabs(hide: Boolean) {
        toggleTabsLiveData.postValue(hide)
    }


    /**
     * Receives 0 from mockTrade, 1 from realTrade and 2 from orderList.
     */
    val tradeLiveData = MutableLiveData<Int>()
    fun mockTrade() {
        tradeLiveData.postValue(0)
    }

    fun realTrade() {
        tradeLiveData.postValue(1)
    }

    fun orderList() {
        tradeLiveData.postValue(2)
    }

    val watchStatus = MutableLiveData<Boolean>()
    fun setWatchStatus(status: Boolean) {
        watchStatus.postValue(status)
    }
    val lifecycleEventLiveData = MutableLiveData<String>()
    fun lifecycle(event: String) {
        lifecycleEventLiveData.postValue(event)
    }

    companion object {
        /**
         * Values that chartFullScreen posts to fullTypeLiveData.
         */
        const val FULL_TYPE_SIMPLE = 0
        const val FULL_TYPE_PORTRAIT = 1
        const val FULL_TYPE_LANDSCAPE = 2
        const val EVENT_ON_RESTART = "on_restart"
    }
}
