/*
 * Sends place-order, close-order and batch-close trade requests with AES-encrypted JSON bodies and
 * account headers. Some platforms are flagged by MarketConstants.isOtherDataPlatform. For those, a
 * successful HTTP reply does not finish the request: it stays in requestList until order pushes
 * from the event bus complete it in checkRequestResult, or until a timeout fails it. Pushes that
 * match no pending request are parked in unbindRequestRespondList. For other platforms, the
 * caller's callback gets the HTTP reply directly. Placing an order on a flagged platform first
 * fetches a custom order id, which links later pushes to the request.
 */
package com.evretra.bls.uilib.helper

import com.evretra.bls.uilib.constants.MarketConstants
import com.evretra.bls.uilib.entity.market.PostOrderParams
import com.evretra.bls.uilib.entity.market.TradeCloseBatchParamBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.niu.order.FilterOrderEventCT4
import com.evretra.bls.uilib.module.niu.order.OrderEventCT4
import com.evretra.bls.uilib.push.trade.DealReason
import com.evretra.bls.uilib.push.trade.OrderInfo
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.TradeAESUtil
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.utils.net.HeaderParam
import com.evretra.bls.uilib.R
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLStringUtils
import com.galvenia.common.xutils.http.HttpRequestParam

import java.math.BigDecimal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object TradingRequestHelper {
    /**
     * Ninety seconds in milliseconds, used both as the HTTP timeout and as the wait for push
     * confirmation after the server accepts a request.
     */
    const val TIME_OUT = 90 * 1000

    /**
     * Requests waiting for order pushes. An entry is added when its wrapper callback is created.
     * It is removed on HTTP error, on a failing sub-code, on timeout, or once checkRequestResult
     * finds it complete.
     */
    internal val requestList = mutableListOf<RequestRelationData>()
    /**
     * Pushes matched by order id that fit no pending request. One is attached to a post-order
     * request later if a push carrying that request's custom id brings the same order id.
     */
    private val unbindRequestRespondList = mutableListOf<OrderInfo>()

    /**
     * Registration happens on first access to the object, and the two subscriber methods below
     * receive nothing without it.
     */
    init {
        EventBusUtil.register(this@TradingRequestHelper)
    }

    fun postOrder(params: PostOrderParams, token: String?, dataPlatform: String?, callBack: CallBack) {
        val request = HttpRequestParam(CurLocales.instance().API.Market.tradeOrder, 1)
        request.setTimeout(TIME_OUT)
        val accountId = params.accountId
        val header = createAccountHeader(token, dataPlatform, accountId)
        if (isOtherDataPlatform(dataPlatform)) {
            dataPlatform?.takeIf { it.isNotEmpty() }?.let { platForm ->
                genCustomOrderId(accountId, platForm, callBack) {
                    params.customOrderId = it
                    request.addBody(createEncryptBody(params))
                    RequestUtil.httpRequest(request, header, createWrapperCallback(RequestRelationData(RequestType.POST_ORDER, callBack, params)))
                }
            }
        } else {
            request.addBody(createEncryptBody(params))
            RequestUtil.httpRequest(request, header, callBack)
        }
    }

    fun closeOrder(
        useTickAmount: Boolean,
        tradeAccount: Long,
        orderId: Long,
        price: Double,
        ticket: Double,
        token: String?,
        dataPlatform: String?,
        symbol: String?,
        callBack: CallBack?
    ) {
        val request = HttpRequestParam(CurLocales.instance().API.Market.tradeClose, 1)
        request.setTimeout(TIME_OUT)
        val map = mutableMapOf<String, Any?>()
        map["accountId"] = tradeAccount
        map["orderId"] = orderId
        map["price"] = price
        map["symbol"] = symbol
        map["ts"] = System.currentTimeMillis()
        // The same value is sent under ticketAmount or under ticket, depending on the flag.
        if (useTickAmount) {
            map["ticketAmount"] = ticket
        } else {
            map["ticket"] = ticket
        }
        request.addBody(createEncryptBody(map))
        val header = createAccountHeader(token, dataPlatform, tradeAccount)
        if (isOtherDataPlatform(dataPlatform)) {
            // The orderId kept here is compared with a push's id field, not its orderId field,
            // when the push arrives.
            RequestUtil.httpRequest(request, header, createWrapperCallback(RequestRelationData(RequestType.CLOSE, callBack, orderId)))
        } else {
            RequestUtil.httpRequest(request, header, callBack)
        }
    }

    fun closeBatch(token: String, param: TradeCloseBatchParamBean, dataPlatform: String, callBack: CallBack) {
        val request = HttpRequestParam(CurLocales.instance().API.Market.closeBatch, 1)
        request.setTimeout(TIME_OUT)
        request.addBody(createEncryptBody(param))
        val header = createAccountHeader(token, dataPlatform, param.accountId)
        if (isOtherDataPlatform(dataPlatform)) {
            // Null order ids are dropped. The list becomes the request parameter and is matched
            // against pushed ids by their string form.
            val closeRequestIdsRespondList = param.orderInfos?.mapNotNull { it.orderId }
            RequestUtil.httpRequest(request, header, createWrapperCallback(RequestRelationData(RequestType.CLOSE_BATCH, callBack, closeRequestIdsRespondList)))
        } else {
            RequestUtil.httpRequest(request, header, callBack)
        }
    }

    /**
     * The dataPlatform and token headers are added only when non-null, while acct-id is always
     * set, as the text "null" if tradeAccount is null.
     */
    private fun createAccountHeader(token: String?, dataPlatform: String?, tradeAccount: Long?) = HeaderParam().apply {
        dataPlatform?.let { addHeader("dataPlatform", it) }
        token?.let { addHeader("ct4Token", it) }
        addHeader("acct-id", tradeAccount.toString())
    }

    /**
     * Params are serialized to JSON, encrypted with TradeAESUtil, and sent as a JSON object whose
     * single key is param.
     */
    private fun createEncryptBody(params: Any?) = mapOf("param" to TradeAESUtil.aesCbcPKCS5PaddingEncrypt(BLJsonUtils.toJson(params))).toJson()

    /**
     * The request is listed before it is sent. A reply with a failing sub-code, or an HTTP error,
     * ends it at once and is forwarded to the caller. A successful reply is not forwarded; it only
     * starts a timeout, and the caller then hears back from checkRequestResult or
     * countdownTimeout.
     */
    private fun createWrapperCallback(data: RequestRelationData): SimpleCallBack {
        requestList.add(data)
        return object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                if (!isSubCodeSuccess(returnModel)) {
                    requestList.remove(data)
                    data.callBack?.onSuccess(returnModel)
                } else if (requestList.contains(data)) {
                    val job = countdownTimeout(data)
                    data.timeoutJob = job
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                requestList.remove(data)
                data.callBack?.onError(isServerError, errCode, strErrMsg)
            }
        }
    }

    fun isOtherDataPlatform(dataPlatform: String?) = MarketConstants.isOtherDataPlatform(dataPlatform)

    /**
     * The id request is sent without account headers and with a plain JSON body. On a successful
     * sub-code the body message is parsed as a Long and passed on. Otherwise the reply or error
     * goes straight to the caller's callback and the order is not sent.
     */
    private fun genCustomOrderId(accountId: Long, dataPlatForm: String?, callBack: CallBack, onGenCustomOrderIdSuccess: ((Long) -> Unit)) {
        val genParams = mapOf("accountId" to accountId, "dataPlatForm" to dataPlatForm)
        val request = HttpRequestParam(CurLocales.instance().API.Market.genCustomOrderId, 1)
        request.addBody(genParams.toJson())
        RequestUtil.httpRequest(request, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                if (isSubCodeSuccess(returnModel)) {
                    returnModel?.bodyMessage?.toLong()?.let {
                        onGenCustomOrderIdSuccess.invoke(it)
                    }
                } else {
                    callBack.onSuccess(returnModel)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                callBack.onError(isServerError, errCode, strErrMsg)
            }
        })
    }

    /**
     * Both push event types run on the main thread and share one handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderEventCT4(eventCT4: OrderEventCT4) {
        handlePushMsg(eventCT4.data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFilterOrderEventCT4(eventCT4: FilterOrderEventCT4) {
        handlePushMsg(eventCT4.data)
    }

    private fun handlePushMsg(orderInfo: OrderInfo) {
        // With nothing pending, pushes are neither matched nor parked.
        if (requestList.isEmpty()) {
            return
        }
        val customerOrderId = orderInfo.customerOrderId
        val orderId = orderInfo.orderId
        val id = orderInfo.id
        // Only post-order requests can match a custom id. Once one matches, parked pushes whose
        // orderId equals the request's orderId are moved into it, and removeIf drops each one it
        // attaches.
        if (customerOrderId != null && customerOrderId != 0L) {
            requestList.find {
                val requestParam = it.requestParam
                if (requestParam is PostOrderParams) {
                    requestParam.customOrderId == customerOrderId
                } else {
                    false
                }
            }?.let {
                it.addResponse(orderInfo)
                if (unbindRequestRespondList.isNotEmpty()) {
                    unbindRequestRespondList.removeIf { unbindMsg ->
                        (unbindMsg.orderId == it.orderId).apply { if (this) it.addResponse(unbindMsg) }
                    }
                }
            }
        } else if (orderId != null) {
            // Close requests compare the pushed id field, batch requests test every listed id as
            // text, and post-order requests compare orderId. For example, a batch listing 101 and
            // 102 matches a push whose id is "102". A push that matches nothing is parked.
            requestList.find {
                if (it.requestType == RequestType.CLOSE) {
                    it.orderId == id
                } else if (it.requestType == RequestType.CLOSE_BATCH) {
                    // batch requests keep numeric order ids, the pushed id is a string
                    (it.requestParam as List<*>).any { requestId -> requestId.toString() == id }
                } else {
                    it.orderId == orderId
                }
            }?.let {
                it.addResponse(orderInfo)
            } ?: unbindRequestRespondList.add(orderInfo)
        }
        // Every pending request is rechecked after each push, including pushes that carried
        // neither id.
        checkRequestResult()
    }

    /**
     * removeIf drops each request found complete, and the success callback fires inside the
     * predicate.
     */
    private fun checkRequestResult() = requestList.removeIf {
        var isSuccess = false
        var returnData: OrderInfo? = null
        when (it.requestType) {
            // post order
            RequestType.POST_ORDER -> {
                val requestData = it.requestParam as PostOrderParams
                // Only operations 0 and 1 can complete here; other post-order requests stay listed
                // until they time out.
                if (requestData.operation == 0 || requestData.operation == 1) {
                    // Filled amounts are summed from pushes with dealReason 21. The order counts
                    // as done once an open push has arrived and either sum equals the requested
                    // ticket or ticketAmount. For example, fills of 0.1 and 0.2 against a ticket
                    // of 0.3 sum through BigDecimal.valueOf to exactly 0.3, and compareTo ignores
                    // scale, so 0.30 also matches.
                    var totalTicket = BigDecimal.ZERO
                    var totalTicketAmount = BigDecimal.ZERO
                    it.response?.forEach { info ->
                        if (info.dealReason == 21) {
                            info.ticket?.let { ticket -> totalTicket += BigDecimal.valueOf(ticket.toDouble()) }
                            info.ticketAmount?.let { ticketAmount -> totalTicketAmount += BigDecimal.valueOf(ticketAmount.toDouble()) }
                        }
                        // If several open pushes arrive, the last one is returned.
                        if (info.dealReason == DealReason.open) returnData = info
                    }
                    if (returnData != null && (requestData.ticket?.let { t -> totalTicket.compareTo(BigDecimal.valueOf(t)) == 0 } == true ||
                            requestData.ticketAmount?.let { t -> totalTicketAmount.compareTo(BigDecimal.valueOf(t)) == 0 } == true)) isSuccess = true
                }
            }

            // close order
            RequestType.CLOSE -> {
                // Success needs any close push, but the returned info is the first response, which
                // need not be that push.
                isSuccess = it.response?.find { info -> info.dealReason == DealReason.close } != null
                returnData = it.response?.firstOrNull()
            }

            // close batch
            RequestType.CLOSE_BATCH -> {
                // Any matched push completes a batch close.
                isSuccess = it.response?.isNotEmpty() == true
                returnData = it.response?.firstOrNull()
            }
        }
        if (isSuccess) {
            // returnData is non-null whenever isSuccess is set: the post-order branch checks it,
            // and the close branches succeed only with a non-empty response.
            callbackSuccess(returnData!!, it.timeoutJob, it.callBack)
        }
        return@removeIf isSuccess
    }.also {
        // Parked pushes are discarded once no request is pending.
        if (requestList.isEmpty() && unbindRequestRespondList.isNotEmpty()) {
            unbindRequestRespondList.clear()
        }
    }

    /**
     * Cancels the timer and hands the caller a ReturnModel with the fixed code and subCode used
     * here and the push info as its JSON body, so the caller handles it like a direct success
     * reply.
     */
    private fun callbackSuccess(data: OrderInfo, timeoutJob: Job?, callBack: CallBack?) {
        timeoutJob?.cancel()
        val model = ReturnModel()
        model.code = 0
        model.subCode = "1000000"
        model.bodyMessage = data.toJson()
        model.message = ""
        callBack?.onSuccess(model)
    }

    /**
     * Each call starts a new main-thread coroutine. After TIME_OUT it reports error 404 with the
     * server-error string and unlists the request. Because it starts only after the HTTP reply,
     * the total wait is the HTTP time plus 90 seconds, unless callbackSuccess cancels it first.
     */
    internal fun countdownTimeout(data: RequestRelationData): Job {
        return CoroutineScope(Dispatchers.Main).launch {
            delay(TIME_OUT.toLong())
            data.callBack?.onError(true, 404, BLStringUtils.getString(R.string.commonlib_server_err))
            requestList.remove(data)
            cancel()
        }
    }
}
