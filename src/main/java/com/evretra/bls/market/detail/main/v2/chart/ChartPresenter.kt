package com.evretra.bls.market.detail.main.v2.chart

import android.Manifest
import com.evretra.bls.market.detail.indicator.bean.MarketTechniqueDataBean
import com.evretra.bls.market.detail.main.interfaces.BaseMarketDetailMVP
import com.evretra.bls.market.detail.main.presenter.ImpBaseMarketDetailPresenter
import com.evretra.bls.market.detail.main.v2.MarketStatusSubscribeHelper
import com.evretra.bls.market.detail.main.v2.bean.AnalystRatingInfo
import com.evretra.bls.market.detail.main.v2.bean.AnnouncementF10Bean
import com.evretra.bls.market.detail.main.v2.view.ContractInfoBean
import com.evretra.bls.market.entity.MarketStockBaseBean
import com.evretra.bls.market.event.MarketStatusChangeEvent
import com.evretra.bls.market.event.MarketTargetChangeEvent
import com.evretra.bls.market.utils.MarketHelper
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.module.market.db.MarketNewsBean
import com.evretra.bls.uilib.utils.PermissionHelper
import com.evretra.bls.uilib.utils.calendar.AlarmEntry
import com.evretra.bls.uilib.utils.calendar.CalendarAlarmUtils
import com.evretra.commonlib.task.SimpleTask
import com.galvenia.common.permission.annotation.RequestPermission
import com.galvenia.common.permission.annotation.RequestPermissionForbid
import com.galvenia.common.permission.annotation.RequestPermissionRefuse
import com.galvenia.common.utils.BLResUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Presenter for the chart detail screen: view calls (v2p*) go to ChartModel, and the model reports
 * back through the m2p*, getIndicatorForm* and getAnnouncementsSuccess callbacks, which then
 * update the view. Results that arrive after the view detaches are mostly dropped by isAttach()
 * checks.
 */
class ChartPresenter(private val iView: ChartDetailMVP.IView) :
    ImpBaseMarketDetailPresenter((iView as BaseMarketDetailMVP.IView)), ChartDetailMVP.IPresenter {

    /**
     * The model gets this presenter as its callback target, so each p2m* request ends in one of
     * the callback methods below.
     */
    private val iModel: ChartDetailMVP.IModel = ChartModel(this)

    /**
     * Set by the view. When true, refresh skips the related-news requests.
     */
    private var isF10 = false
    /**
     * Stays false until the first snapshot reaches showSnapshotData. It gates the chart and help
     * clicks so they cannot act before detail data is loaded.
     */
    private var hasInitSetting = false

    /**
     * Both calendar permissions are requested with code 1. The same request code reaches the
     * refuse and forbid handlers at the bottom of the class.
     */
    @RequestPermission(permissions = [Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR], request = 1)
    override fun addRemind(item: AnnouncementF10Bean) {
        CalendarAlarmUtils.addCalendar(AlarmEntry(content = item.showTitle, time = item.showTimestamp))
    }

    @RequestPermission(permissions = [Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR], request = 1)
    override fun delRemind(item: AnnouncementF10Bean) {
        // Deletion matches by title alone, whereas adding also used the timestamp, so entries with
        // the same title are not told apart here.
        CalendarAlarmUtils.delEvent(item.showTitle)
    }

    override fun v2pSetIsF10(value: Boolean) {
        isF10 = value
    }

    /**
     * Order: target settings, then the first chart load, then a cached snapshot is shown only if
     * it already has a stock name, then accumulated volume, then a full refresh with period 15.
     */
    override fun v2pInitData() {
        v2pGetTargetSetting()
        v2pGetFirst()
        if (v2pGetDataBean()?.stockName != null) {
            showSnapshotData(v2pGetDataBean())
        }
        v2pRefreshAccumulatedVolume()
        refresh(15)
    }

    /**
     * Does nothing without a data bean. Requests are split into two delayed main-thread batches:
     * snapshot and announcements first, then everything else in the second, later batch.
     */
    override fun refresh(period: Int) {
        val dataBean = v2pGetDataBean()
        if (dataBean != null) {
            SimpleTask.postDelayed2MainUIThread({
                iModel.p2mGetSnapshot(dataBean.stockId)
                iModel.p2mGetAnnouncementsF10(dataBean.stockId)
            }, 16)
            SimpleTask.postDelayed2MainUIThread({
                // The analyst rating is fetched only for mainType "106", and contract info only
                // for "109". Other types skip both.
                if (dataBean.mainType == "106") {
                    iModel.p2mGetAnalystRating(dataBean.stockId)
                }
                // A null symbol is sent to the indicator request as an empty string.
                getIndicatorForm(dataBean.stockId, dataBean.symbol ?: "", period)
                if (dataBean.mainType == "109") {
                    iModel.p2mGetContractInfo(dataBean.stockId)
                }
                // Stocks fetch news by stock id, while every other type falls back to the general
                // time-ordered news page.
                if (!isF10) {
                    if (dataBean.isStock) {
                        iModel.p2mGetRelatedNews(dataBean.stockId)
                    } else {
                        iModel.getNewsPageOrderByTimeDesc()
                    }
                }
            }, 200)
        }
    }

    /**
     * Opens the landscape chart only after the first snapshot, and only when MarketHelper already
     * holds a value bean for this stock.
     */
    override fun v2pOnClickChart() {
        if (!hasInitSetting) {
            return
        }
        if (MarketHelper.getInstance().getValueBean(v2pGetDataBean().stockId) == null) {
            return
        }
        iView.p2vOpenLand(v2pGetDataBean())
    }

    /**
     * Loads first data only when the view is attached, the chart view exists and has no items, and
     * the symbol is known. The loading state shown here is hidden only in the indicator-form
     * callbacks.
     */
    override fun v2pGetFirst() {
        if (!isAttach()) {
            return
        }
        val chartView = iView.p2vGetSciK()
        if (chartView != null && chartView.count == 0) {
            if (v2pGetDataBean().symbol == null) {
                return
            }
            iView.p2vShowLoading()
            v2pLoadFirstData(iView.p2vGetTypeDefine())
        }
    }

    /**
     * A successful detail response is shown, and then market-status updates are subscribed for
     * that stock id.
     */
    override fun m2pGetDetailSuccess(stockDataBean: MarketStockBaseBean) {
        if (!isAttach()) {
            return
        }
        showSnapshotData(stockDataBean)
        MarketStatusSubscribeHelper.subscribe(stockDataBean.stockId)
    }

    /**
     * Pushes ex-status to the base presenter before storing and displaying the bean. Setting
     * hasInitSetting here is what enables the click handlers.
     */
    private fun showSnapshotData(stockDataBean: MarketStockBaseBean) {
        super.setExStatus(stockDataBean.isExStatus)
        v2pSetMarketDetailBean(stockDataBean)
        iView.p2vShowSnapshotData(stockDataBean)
        if (!hasInitSetting) {
            hasInitSetting = true
        }
    }

    /**
     * Unlike the network-error path below, a business failure still subscribes to status updates
     * using the bean already held.
     */
    override fun m2pGetDetailFail(subCode: String, message: String) {
        if (!isAttach()) {
            return
        }
        iView.p2vShowMessage(message)
        iView.getSnapshotError()
        val dataBean = v2pGetDataBean()
        if (dataBean != null) {
            MarketStatusSubscribeHelper.subscribe(dataBean.stockId)
        }
    }

    override fun m2pGetDetailNetError(isServerError: Boolean, strErrMsg: String?) {
        if (!isAttach()) {
            return
        }
        iView.p2vShowMessage(strErrMsg)
        iView.getSnapshotError()
    }

    override fun v2pOnClickHelp() {
        if (!hasInitSetting) {
            return
        }
        // A missing bean opens target settings with ex-status false.
        iView.p2vOpenTargetSetting(v2pGetDataBean() != null && v2pGetDataBean().isExStatus)
    }

    /**
     * The snapshot is refreshed only while the chart view exists.
     */
    override fun v2pRefreshSnap() {
        if (!isAttach()) {
            return
        }
        if (iView.p2vGetSciK() == null) {
            return
        }
        iModel.p2mGetSnapshot(v2pGetDataBean().stockId)
    }

    override fun m2pGetRelatedNewsSuccess(newsList: MutableList<MarketNewsBean>) {
        if (isAttach()) {
            iView.m2pRelatedNewsSuccess(newsList)
        }
    }

    /**
     * A null result, or a detached view, goes to the failure handler. That handler again shows the
     * failure only when attached.
     */
    override fun m2pGetAnalystSuccess(analystRatingInfo: AnalystRatingInfo?) {
        if (isAttach() && analystRatingInfo != null) {
            iView.p2vGetAnalystSuccess(analystRatingInfo)
        } else {
            m2pGetAnalystFailure(false, null)
        }
    }

    override fun m2pGetAnalystFailure(b: Boolean, message: String?) {
        if (isAttach()) {
            iView.p2vGetAnalystFail()
        }
    }

    override fun m2pGetContractInfoSuccess(data: ContractInfoBean) {
        iView.p2vShowContractInfoData(data)
    }

    override fun m2pGetContractInfoError(isServerError: Boolean) {
    }

    override fun getIndicatorForm(stockId: String, symbol: String, period: Int) {
        iModel.getIndicatorForm(stockId, symbol, period)
    }

    /**
     * Hides the loading started in v2pGetFirst before showing the indicator data.
     */
    override fun getIndicatorFormSuccess(bean: MarketTechniqueDataBean) {
        iView.p2vHideLoading()
        iView.showIndicatorForm(bean)
    }

    override fun getIndicatorFormFail(isServerError: Boolean, err: String?) {
        iView.p2vHideLoading()
        iView.getIndicatorError(isServerError)
    }

    override fun getAnnouncementsSuccess(beans: MutableList<AnnouncementF10Bean>) {
        iView.showAnnouncements(beans)
    }

    /**
     * Delivered on the main thread, and only while registerEventBus is in effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeTargetEvent(event: MarketTargetChangeEvent?) {
        iView.p2vChangeTarget(event!!)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarketStatusChangeEvent(event: MarketStatusChangeEvent) {
        val data = event.marketStatus
        // Forwarded only when the event carries data and a status, and when it covers the current
        // stock id.
        if (event.data != null && data != null && event.checkExist(v2pGetDataBean().stockId)) {
            iView.p2vMarketStatusChangeEvent(data)
        }
    }

    /**
     * The isRegistered guard makes repeated calls harmless, since EventBus rejects registering the
     * same subscriber twice.
     */
    fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun unRegisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * A refused calendar permission opens the settings dialog, with the calendar-permission text.
     */
    @RequestPermissionRefuse
    private fun requestPermissionRefuse(request: Int) {
        PermissionHelper(iView.p2vGetContext()).openSettingDialog(
            BLResUtils.getString(R.string.uilib_permission_calendar)
        )
    }

    /**
     * A forbidden permission is handled exactly like a refusal.
     */
    @RequestPermissionForbid
    private fun requestPermissionForbid(request: Int) {
        requestPermissionRefuse(request)
    }
}
