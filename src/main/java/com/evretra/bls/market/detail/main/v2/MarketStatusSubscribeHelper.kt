/*
 * Handles market-status pushes. A message carrying the receiver command is parsed, its status is
 * stored on the cached market bean for that symbol, and a PushMarketStatusEvent is posted on the
 * event bus.
 */
package com.evretra.bls.market.detail.main.v2

import com.evretra.bls.market.utils.MarketHelper
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.LogUtil
import com.galvenia.common.json.BLJsonUtils

/**
 * 市场状态订阅
 */
object MarketStatusSubscribeHelper {

    private const val SUB_CMD: Int = 220         //订阅推送
    private const val RECEIVER_CMD: Int = 221    //市场状态接收

    fun connect() {

    }

    fun disConnect() {

    }

    fun subscribe(stockId: String) {

    }

    /**
     * Other commands, blank bodies, missing data and null status are all ignored. Parse failures
     * are logged, not rethrown.
     */
    private val receiver: (Int, String?) -> Unit = { cmd, it ->
        if (cmd == RECEIVER_CMD) {
            if (!it.isNullOrBlank()) {
                try {
                    val bean = BLJsonUtils.fromJson(it, ReceiverBean::class.java)
                    bean?.data?.let { data ->
                        data.marketStatus?.let { status ->
                            MarketHelper.getInstance().getValueBean(data.symbol)?.pushMarketStatus = status
                            EventBusUtil.post(PushMarketStatusEvent(data.symbol, status))
                        }
                    }
                } catch (e: Exception) {
                    LogUtil.printException(e)
                }
            }
        }
    }
}
