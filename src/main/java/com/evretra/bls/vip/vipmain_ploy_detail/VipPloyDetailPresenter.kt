/*
 * Presenter for a strategy detail screen. It passes each view request to one of two models, giving
 * each call a callback object built from this presenter, and it keeps the chosen date range in
 * startTime and endTime. v2pGetYieldCurveList works out that range from a period id before it asks
 * for data. Later start or end picks change one bound and ask again. The presenter registers with
 * the event bus when it is built and unregisters in detachView. In between, a login event can
 * reopen a subscribe dialog that v2pSubscribe left pending.
 */
package com.evretra.bls.vip.vipmain_ploy_detail

import android.util.Log
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.bls.uilib.entity.VipStatisticsBean
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.time.BlsDateFormat
import com.evretra.bls.vip.R
import com.evretra.bls.vip.utils.VipPeriodUtils.VipCursePeriodId
import com.evretra.bls.vip.vipmain_subscription.VipSubscriptionModel
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.LogUtil
import com.evretra.commonlib.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.StringReader
import java.util.Calendar

class VipPloyDetailPresenter(val view:VipPloyDetailContract.View):ImpBasePresenter(view),VipPloyDetailContract.Presenter{
    /**
     * Range bounds in milliseconds, taken from Date.time or DateUtils.getMills. They are written
     * by the period calculation and the date setters, and read by the dialogs and the validity
     * checks.
     */
    private var startTime = 0L
    private var endTime = 0L
    private val model = VipPloyDetailModel()
    private val subscriptionModel = VipSubscriptionModel()
    /**
     * Pending-subscribe state. v2pSubscribe sets it, and onLoginChange clears it after it reopens
     * the dialog.
     */
    var startSubscribe = false
    var vipPloyDetailId :String? = null
    var strategyName :String? = null
    var ployStatus :String? = null
    var ployStatusMsg :String? = null
    var index = -1
    /**
     * Registration here must be matched by the unregister in detachView, or the bus keeps
     * delivering login events to this presenter.
     */
    init{
        //订阅
        EventBusUtil.register(this)
    }

    override fun v2pGetStrategyDetailById(strategyId: String) {
        model.p2mGetStrategyDetailById(strategyId,StrategyDetailCallBack(this,this,this))
    }
    override fun v2pGetStrategyKlineById(strategyId: String) {
        model.p2mGetStrategyKlineById(strategyId,KlineCallBack(this,this,this))
    }
    override fun v2pSubscribeStrategy(strategyId: String, resultCallback: (Boolean?,Int) -> Unit) {
        subscriptionModel.p2mSubscribeStrategy(strategyId,SubscribeStrategyCallBack(this,this,resultCallback,resultCallback))
    }
    //取消订阅策略
    override fun v2pUnsubscribeStrategy(strategyId: String, resultCallback: (Boolean?,Int) -> Unit){
        // Only the unsubscribe path shows loading before its request. Subscribe does not.
        view.p2vShowLoading()
        subscriptionModel.p2mUnsubscribeStrategy(strategyId,UnsubscribeStrategyCallBack(this,this,resultCallback,resultCallback))

    }

    override fun v2pGetYieldCurveList(periodId: Int, strategyId: String) {
        // Must run first, because it sets the startTime and endTime that the next line sends.
        // PERIOD_YTD also sends a true flag to the model.
        calculateStartAndEndTime(periodId)
        model.p2mGetYieldCurveList(startTime,endTime,periodId==VipCursePeriodId.PERIOD_YTD,strategyId,YieldCurveCallBack(this,this,this))
    }
    override fun v2pGetYieldDistributionList(periodId: Int, strategyId: String) {
        model.p2mGetYieldDistributionList(periodId,strategyId,V2pGetYieldDistributionListCallBack(this,this,this))
    }

    override fun v2pGetStatisticsDistributionList(strategyId: String) {
        model.p2mGetStatisticsDistributionList(strategyId, object : CallBack {
            override fun onSuccess(returnModel: ReturnModel) {
                // If the view has detached, the result is logged and thrown away, so no view
                // method runs.
                if (!this@VipPloyDetailPresenter.isAttach()) {
                    Log.e("doSafeApiCallBack", "V 层已经解绑，onSuccess：数据丢掉")
                    return
                }
                val bodyMessage = returnModel.bodyMessage
                LogUtil.i("doSafeApiCallBack","returnModel: ${BLJsonUtils.toJson(returnModel)}")
                try {
                    // List and String are different classes, so the else branch always runs and
                    // parses the body as JSON into a list of VipStatisticsBean.
                    var list: List<VipStatisticsBean> = if (List::class.java == String::class.java) {
                        bodyMessage as List<VipStatisticsBean>
                    }else{
                        val t = bodyMessage?.let {
                            BvGsonParse.GSON.fromJson<Any>(StringReader(it),
                                    object : TypeToken<List<VipStatisticsBean>>() {}.type)
                        }
                        // A null parse, for example from a null body, ends with the common server
                        // error when code is nonzero. When code is zero it goes on with an empty
                        // list.
                        if (t != null) t as List<VipStatisticsBean>
                        else {
                            if (returnModel.code != 0) {//服务器数据错误
                                val err = BLResUtils.getString(com.evretra.bls.uilib.R.string.commonlib_server_err)
                                view.p2vGetYieldCurveListError(true,err)
                                return
                            }
                            emptyList<VipStatisticsBean>()
                        }
                    }

                    //处理常见错误码
                    if (returnModel.subCode == "1000000") {
                        // Subcode 1000000 is the only case that hands the list to the view. An
                        // empty list also reaches the view this way.
                        view.p2vGetStatisticsListSuccess(list)
                    }else if (returnModel.subCode == "101C101") {
                        // The off-the-shelf subcode is only logged, and the view is not told.
                        LogUtil.i("=PLOY_OFF_THE_SHELF","策略被下架")
                    }else{
                        // Any other subcode goes to the view as a non-server error carrying the
                        // response message.
                        this@VipPloyDetailPresenter.view.p2vGetYieldCurveListError(false,returnModel.message)
                    }
                }catch (e: Throwable) {
                    e.printStackTrace()
                    // Exceptions thrown by parsing, a cast or the view calls above are reported to
                    // the view as non-server errors with the exception text.
                    this@VipPloyDetailPresenter.view.p2vGetYieldCurveListError(false,e.toString())
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                if (! this@VipPloyDetailPresenter.isAttach()) {
                    Log.e("doSafeApiCallBack", "V 层已经解绑，onError：数据丢掉")

                    return
                }
                this@VipPloyDetailPresenter.view.p2vGetYieldCurveListError(isServerError,strErrMsg)
            }
            override fun onCompleted() {
                // Completion only logs a detached view. It changes nothing.
                if (! this@VipPloyDetailPresenter.isAttach()) {
                    Log.e("doSafeApiCallBack", "V 层已经解绑，onCompleted：数据丢掉")
                }
            }
        })
    }

    override fun v2pOnClickStartTime() {
        view.p2vOpenStartTimeDialog(startTime)
    }
    override fun v2pOnClickEndTime() {
        view.p2vOpenEndTimeDialog(endTime)
    }
    override fun v2pSetStartDate(time: Long, strategyId: String, periodId: Int) {
        // Picking the same time again returns at once, with no redraw and no request. A new time
        // is stored, shown, and then requested with the unchanged endTime.
        if (startTime == time) return
        startTime = time
        view.p2vShowStartDate(DateUtils.date2Str(time,BlsDateFormat.FORMAT_yyyy_MM_dd))

        LogUtil.e("策略ID",strategyId+"--"+periodId)
        model.p2mGetYieldCurveList(startTime,endTime,periodId==VipCursePeriodId.PERIOD_YTD,strategyId,V2pSetStartDateCallBack(this,this,this))
    }

    override fun v2pSetEndDate(time: Long, strategyId: String, periodId: Int) {
        // Works like v2pSetStartDate but for the end bound, and sends the unchanged startTime.
        if (endTime == time) return
        endTime = time
        view.p2vShowEndDate(DateUtils.date2Str(time,BlsDateFormat.FORMAT_yyyy_MM_dd))

        model.p2mGetYieldCurveList(startTime,endTime,periodId==VipCursePeriodId.PERIOD_YTD,strategyId,V2pSetEndDateCallBack(this,this,this))
    }

    private fun calculateStartAndEndTime(periodId: Int) {
        // Year, month and today's date each come from a separate DateUtils.getDate call. Month is
        // the two-digit prefix of "MM-dd", for example "07".
        val year = DateUtils.date2Str(DateUtils.getDate(),"yyyy")
        val date = DateUtils.date2Str(DateUtils.getDate(),"MM-dd")
         val month = date.substring(0,2)
        val currentYMD = DateUtils.date2Str(DateUtils.getDate(),"yyyy-MM-dd")
        val endTimeYMD = DateUtils.date2Str(DateUtils.getDate(),"yyyy-MM-dd")
        when (periodId) {
            VipCursePeriodId.PERIOD_1M->{//1月
                calculateMonth(1,year,month,endTimeYMD)
            }
            VipCursePeriodId.PERIOD_3M->{//3月
                calculateMonth(3,year,month,endTimeYMD)
            }
            VipCursePeriodId.PERIOD_6M->{//6月
                calculateMonth(6,year,month,endTimeYMD)
            }
            VipCursePeriodId.PERIOD_1Y->{//近1年
                var startYear = year.toInt()
                startYear -= 1
                // Keeps today's "-MM-dd" and lowers the year by one, so 2025-06-15 starts at
                // 2024-06-15.
                startTime=DateUtils.str2Date(startYear.toString()+currentYMD.substring(4),"yyyy-MM-dd").time
            }
            VipCursePeriodId.PERIOD_YTD->{//今年
                startTime=DateUtils.str2Date(year+"-01-01","yyyy-MM-dd").time
            }
            VipCursePeriodId.PERIOD_ALL->{//全部
                startTime=DateUtils.str2Date("1970-01-01","yyyy-MM-dd").time
            }
        }
        // endTime is reset to now for every period. A periodId that matches no branch keeps the
        // previous startTime.
        endTime=DateUtils.getMills()
        view.p2vShowStartDate(DateUtils.date2Str(startTime,BlsDateFormat.FORMAT_yyyy_MM_dd))
        view.p2vShowEndDate(DateUtils.date2Str(endTime,BlsDateFormat.FORMAT_yyyy_MM_dd))
    }

    /**
     * Subtracts monthPeriod from the month and borrows a year when the result is not above zero.
     * For example, month 02 with 3 months gives -1, which becomes month 11 of the previous year.
     * Today's day is then clamped to the length of that month.
     */
    private fun calculateMonth(monthPeriod: Int,year:String, month: String, currentYMD: String) {
        var startMonth = month.toInt()
        startMonth-=monthPeriod
        if (startMonth>0){
            // The month is concatenated without padding, so March gives "2025-3-15".
            startTime=DateUtils.str2Date(year+"-"+startMonth+"-"+clampDay(year.toInt(),startMonth,currentYMD.substring(8)),"yyyy-MM-dd").time
        }else{
            var startYear = year.toInt()
            startYear -=1
            startMonth+=12
            startTime=DateUtils.str2Date(startYear.toString()+"-"+startMonth+"-"+clampDay(startYear,startMonth,currentYMD.substring(8)),"yyyy-MM-dd").time
        }
    }

    /**
     * Returns the smaller of day and the month's length. For example, year 2024, month 2 and day
     * "31" give "29", while day "15" stays "15".
     */
    private fun clampDay(year: Int, month: Int, day: String): String {
        val cal = Calendar.getInstance()
        // Clearing first and setting day 1 makes getActualMaximum depend only on year and month.
        // Month minus 1 converts to Calendar's zero-based months.
        cal.clear()
        cal.set(year, month - 1, 1)
        return minOf(day.toInt(), cal.getActualMaximum(Calendar.DAY_OF_MONTH)).toString()
    }

    /**
     * Checks against the currently stored endTime, so it must run before v2pSetStartDate stores
     * the new start. On failure it shows a message and returns false.
     */
    override fun v2pStartTimeValid(time: Long):Boolean{
        if (DateUtils.isBeforeDay(endTime,time)){
            view.p2vShowMessage(BLResUtils.getString(R.string.uilib_start_time_limit_str))
            return false
        }
        return true
    }
    override fun v2pEndTimeValid(time: Long):Boolean{
        // The mirror check against the stored startTime.
        if (DateUtils.isBeforeDay(time,startTime)){
            view.p2vShowMessage(BLResUtils.getString(R.string.uilib_end_time_limit_str))
            return false
        }
        return true
    }

    /**
     * Stores the id and name before showing the dialog, so a later login event can show it again.
     */
    override fun v2pSubscribe(id: String,strategyName:String) {
        startSubscribe = true
        vipPloyDetailId = id
        this.strategyName = strategyName
        view.p2vShowSubscribeDialog(id,strategyName)
    }


    //订阅事件,只在当前页面点击过订阅时执行
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onLoginChange(event: LoginChangeEvent){
        // Acts only after a login while a subscribe is pending and both values are present.
        // Clearing them afterwards stops repeat dialogs on later logins. If either value is null,
        // the flag stays set.
        if (event.isLogin && startSubscribe){
            if (vipPloyDetailId != null && strategyName != null) {
                view.p2vShowSubscribeDialog(vipPloyDetailId!!,strategyName!!)
                startSubscribe = false
                vipPloyDetailId =null
                strategyName = null
            }
        }
    }
    override fun detachView() {
        super.detachView()
        // Unregisters after the base detach, which ends login-event delivery to this presenter.
        EventBusUtil.unregister(this)
    }


}
