/*
 * Tracks one pending trade request with its callback, parameter, collected order-info responses
 * and timeout job, and derives the order id it concerns.
 */
package com.evretra.bls.uilib.helper

import com.evretra.bls.uilib.push.trade.OrderInfo
import com.evretra.commonlib.net.CallBack
import kotlinx.coroutines.Job

internal data class RequestRelationData(
    @RequestType
    val requestType: Int,
    val callBack: CallBack?,
    val requestParam: Any?,
    var response: MutableList<OrderInfo>? = null,
    var timeoutJob: Job? = null,  //如果此请求超时，则关联的Job
) {
    val orderId: String?
        get() {
            return when (requestType) {
                RequestType.CLOSE -> {
                    // A close request carries its order id in the parameter itself.
                    requestParam.toString()
                }

                else -> {
                    // Other request types take the first response with a non-empty order id, so
                    // this stays null until one arrives.
                    response?.firstOrNull { it.orderId.isNullOrEmpty().not() }?.orderId
                }
            }
        }

    fun addResponse(orderInfo: OrderInfo) {
        if (response == null) {
            response = mutableListOf()
        }
        response?.add(orderInfo)
    }
}
