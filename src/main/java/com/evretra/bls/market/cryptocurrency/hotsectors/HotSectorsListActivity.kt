/*
 * Shows the hot sectors screen. It asks the presenter for the list on open and on pull-to-refresh,
 * then shows a loading, empty, content or error state. Push updates keep the shown sectors live.
 * The push receiver is registered once in bindView and removed in onDestroy. The sector
 * subscription follows visibility: it opens after data arrives or on resume, and closes on pause.
 */
package com.evretra.bls.market.cryptocurrency.hotsectors

import android.view.View

import com.evretra.bls.market.R
import com.evretra.bls.market.cryptocurrency.bean.HotSectorBean
import com.evretra.bls.market.cryptocurrency.common.PlateChangeEvent
import com.evretra.bls.market.databinding.MarketActivityCurrencyHotSectorsBinding
import com.evretra.bls.market.utils.MarketPushManager
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.LogUtil
import com.galvenia.common.json.BLJsonUtils

/**
 * 热门板块
 */
@SimpleRouterClassRegister(key = "MARKET_HOT_SECTORS_ACTIVITY", type = 0)
class HotSectorsListActivity : BaseSwipeBackActivity(),HotSectorsContract.IView {
    private lateinit var binding:MarketActivityCurrencyHotSectorsBinding

    /**
     * Built with this activity as its view, so results come back through showHotSectors or
     * showError.
     */
    private val presenter = HotSectorsPresenter(this)

    override fun attachPresenter(): IBasePresenter = presenter

    override fun getLayoutId(): Int = R.layout.market_activity_currency_hot_sectors


    override fun bindView(bundle: Any?,rootView: View) {

        // Must run first, because every later method reads the lateinit binding and would throw if
        // it were unset.
        binding = MarketActivityCurrencyHotSectorsBinding.bind(rootView)
        ActionBar.Builder(this, binding.actionBar)
            .setTitle(getString(R.string.market_sector))
            .create()
        binding.smartRefresh.setRefreshHeader(BlsRefreshHeader(this))
        // Refresh reuses the same request without the loading overlay; showHotSectors or showError
        // stops the spinner.
        binding.smartRefresh.setOnRefreshListener {
            presenter.getHotSectors()
        }
        presenter.getHotSectors()
        // Loading stays visible until showHotSectors or showError replaces it with content, empty
        // or error state.
        binding.stateLayout.showLoading()

        registerReceiver()
    }

    override fun isInitSwipeBack(): Boolean {
        // Swipe-back is turned off while isShowFreeFormState returns true; otherwise the base
        // class decides.
        return if (isShowFreeFormState()) {
            false
        } else {
            super.isInitSwipeBack()
        }
    }
    /**
     * 显示热门板块列表
     */
    override fun showHotSectors(dataList: List<HotSectorBean>) {
        // Ends any pull-to-refresh spinner before switching state, on both the success and error
        // paths.
        binding.smartRefresh.finishRefresh()
        if (dataList.isEmpty()) {
            binding.stateLayout.showEmpty()
        } else {
            binding.stateLayout.showContent()
        }
        // The data is submitted even when it is empty, so rows from an earlier load are replaced.
        binding.rvList.submitData(dataList)
        // Subscribes here because onResume skips subscribing while the list is still empty. This
        // also runs after every refresh, so the subscription follows the newly loaded ids.
        subscribe()

    }

    override fun showError(isServerError: Boolean) {
        binding.smartRefresh.finishRefresh()
        // Only the state layout switches to the error view; the list keeps whatever data was last
        // submitted.
        binding.stateLayout.showNetError(isServerError)

    }

    /**
     * 注册推送回调
     */
    private fun registerReceiver(){
        // Blank payloads are ignored, and parse failures are logged and dropped, so a bad message
        // does not reach the list or the event bus.
        MarketPushManager.registerPlateOnPushReceiver { json ->
            if (json.isNullOrBlank()){
                return@registerPlateOnPushReceiver
            }
            try {
                val eventValue = BLJsonUtils.fromJson<PlateChangeEvent>(json,PlateChangeEvent::class.java)
                if (eventValue!=null) {
                    // Only the list update is moved to the UI thread; the event bus post runs on
                    // whatever thread invoked the callback.
                    runOnUiThread {
                        binding.rvList.plateChangeEvent(eventValue)
                    }

                    EventBusUtil.post(eventValue)
                }
            }catch (e:Exception){
                LogUtil.printException(e)
                return@registerPlateOnPushReceiver
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause: the subscription is opened or closed only when the list has items,
        // so an empty screen follows no ids.
        if (!binding.rvList.isEmpty()) {
            subscribe()
        }
    }

    override fun onPause() {
        super.onPause()
        if (!binding.rvList.isEmpty()) {
            unsubscribe()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the receiver registered in bindView; the subscription itself was already dropped
        // in onPause when the list had data.
        MarketPushManager.unregisterPlateOnPushReceiver()
    }

    fun subscribe(){
        MarketPushManager.subscribeSectorPlate(binding.rvList.getIds())

    }

    fun unsubscribe(){
        MarketPushManager.unsubscribeSectorPlate()
    }

    override fun canShowSmallWindow(): Boolean {
        return true
    }
}
