/*
 * Keeps a date range and a strategy id for a yield-detail screen, checks calendar picks against
 * that range, and asks the model for the yield list within it. The view calls
 * v2pGetYieldDetailList first, which stores the strategy id. Later calls to v2pCalendarSelected
 * reuse that stored id to fetch again, so before the first call they request with an empty id. The
 * callback parses the response body into VipYieldDetailBean rows. It then shows the table, the
 * empty state or an error, and on the first non-empty result it sets the calendar range from the
 * rows' buy times.
 */
package com.evretra.bls.vip.vipmain_yield_detail

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.bls.uilib.module.common.entity.HttpStatusBean
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.time.BlsDateFormat
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.vip.R
import com.evretra.bls.vip.vipmain_yield_detail.entity.VipYieldDetailBean
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken
import kotlin.math.max
import kotlin.math.min

class VipYieldDetailPresenter(private val view: VipYieldDetailContract.View) :
    ImpBasePresenter(view), VipYieldDetailContract.Presenter {

    /**
     * Start of the range in milliseconds; 0 means unset and is sent to the model as null. Only
     * this presenter writes it.
     */
    var startTime = 0L
        private set
    /**
     * End of the range in milliseconds, with the same 0-means-unset rule. v2pGetYieldDetailList
     * overwrites it with BlsDateFormat.getDayEndTime of itself before each request.
     */
    var endTime = 0L
        private set

    /**
     * 是否已经订阅
     */
    var isSubscribe: Boolean = false

    private val model = VipYieldDetailModel()
    /**
     * The id from the last v2pGetYieldDetailList call, reused when a calendar pick triggers a new
     * fetch.
     */
    private var strategyId = ""

    /**
     * 页面第一次加载时初始化时间选择，只需要初始化一次
     */
    var timeInitFlag = false

    /**
     * Here true means the start date is being picked. A pick on the same calendar day as the other
     * bound is always accepted, even if its time of day is on the wrong side of that bound.
     */
    override fun v2pCalendarSelected(startTimeOrEnd: Boolean, timeInMillis: Long) {
        if (startTimeOrEnd) {
            //此处要考虑时间选择有效性，开始时间不能大于结束时间
            if (timeInMillis > endTime && !DateUtils.isSameDay(timeInMillis, endTime)) {
                //start time > end time and not in one day
                ToastUtil.show(id2String(R.string.uilib_start_time_limit_str))
                // A rejected pick leaves both bounds and the calendar text as they were, and sends
                // no request.
                return
            }
            startTime = timeInMillis
        } else {
            if (timeInMillis < startTime && !DateUtils.isSameDay(timeInMillis, startTime)) {
                //end time < start time and not in one day
                ToastUtil.show(id2String(R.string.uilib_end_time_limit_str))
                return
            }
            endTime = timeInMillis
        }
        // After an accepted pick, the view shows the new range and the list is fetched again with
        // the stored strategy id.
        view.p2vShowCalendarText(startTime, endTime)
        v2pGetYieldDetailList(strategyId)
    }

    override fun v2pCalculateLastThreeMonths() {
    }

    override fun v2pGetYieldDetailList(strategyId: String) {
        this.strategyId = strategyId
        // The result is written back into the field, so the view's later reads of endTime see the
        // adjusted value.
        if (endTime != 0L) {
            endTime = BlsDateFormat.getDayEndTime(endTime)
        }
        // A zero bound is passed as null rather than 0.
        val requestStartTime: Long? = if (startTime != 0L) {
            startTime
        } else null
        val requestEndTime: Long? = if (endTime != 0L) {
            endTime
        } else null
        model.p2mGetYieldDetailList(strategyId, requestStartTime, requestEndTime, object : CallBack {
            override fun onSuccess(returnModel: ReturnModel?) {
                // A null returnModel updates nothing: no table, empty state or error.
                returnModel?.let { model ->
                    if (model.subCode == "1000000") {
                        // isSubscribe is taken from attach on every response with this subCode,
                        // even if the body later parses to null.
                        isSubscribe = model.attach
                        // If Gson returns null here, for example for a null body, no view method
                        // is called.
                        val rankList: List<VipYieldDetailBean>? = BvGsonParse.GSON.fromJson(
                            model.bodyMessage, object :
                                TypeToken<List<VipYieldDetailBean>>() {}.type
                        )
                        rankList?.let {
                            // There is one (tradeAssets, name) pair per row, in row order, so the
                            // left titles line up with the right rows by index.
                            val currencyTitles = it.map { itemData ->
                                Pair(itemData.tradeAssets, itemData.name)
                            }
                            // currencyTitles always has the same size as the list, so both checks
                            // agree.
                            if (it.isEmpty() || currencyTitles.isEmpty()) {
                                view.p2vShowYieldEmpty()
                            } else {
                                view.p2vShowYieldTable(
                                    currencyTitles, it
                                )
                                // Runs once, on the first non-empty result. It sets the calendar
                                // to the span of buyTime values, ignoring zero buyTime. If every
                                // buyTime is zero, startTime is left unset (0).
                                if (!timeInitFlag) {
                                    timeInitFlag = true
                                    // Seeding with Long.MAX_VALUE lets the first non-zero buyTime
                                    // win min. endTime grows from its current value, so a larger
                                    // existing end is kept. For example, with endTime 0 and
                                    // buyTimes 0, 500, 300, the range becomes start 300 and end
                                    // 500.
                                    startTime = Long.MAX_VALUE
                                    it.forEach { data ->
                                        if (data.buyTime != 0L) {
                                            startTime = min(startTime, data.buyTime)
                                            endTime = max(endTime, data.buyTime)
                                        }
                                    }
                                    if (startTime == Long.MAX_VALUE) {
                                        startTime = 0L
                                    }
                                    view.p2vShowCalendarText(startTime, endTime)
                                }
                            }
                        }
                    } else {
                        // Any other subCode is passed to the error view with the response's own
                        // code and message. The first argument is true here and false in onError.
                        view.p2vShowYieldError(
                            HttpStatusBean.commonFail(
                                true,
                                model.subCode,
                                model.message
                            )
                        )
                    }
                }
            }

            // On a request failure the numeric errCode is passed on as a string.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                view.p2vShowYieldError(
                    HttpStatusBean.commonFail(
                        false,
                        errCode.toString(), strErrMsg
                    )
                )
            }

            override fun onCompleted() {
            }
        })
    }
}
