/*
 * Hosts the trading signal web page: it shows a loading view on open, then acts on JSON messages
 * from the page by closing, toggling loading, or opening a personal home screen. Each message is
 * parsed into SignalMethodInfo, and unknown methods or parse failures are silently dropped.
 * Closing posts a notice-read event for "trade_signal".
 */
package com.evretra.bls.mine.web

import android.os.Bundle

import com.evretra.bls.uilib.entity.OpenPersonalHomeParamBean
import com.evretra.bls.uilib.event.NoticeReadEvent
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.common.json.BLJsonUtils

/**
 * 交易信号 WebActivity
 */
@SimpleRouterClassRegister(key = "trading_signal_web_page", type = 0)
class TradingSignalWebActivity : CommonWebActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The progress bar is hidden in favour of the loading view, which stays until the page
        // sends "hideLoading".
        showProgressBar(false)
        p2vShowLoading()
    }

    override fun finish() {
        super.finish()
        // The event is posted after super.finish(), so it fires however the screen closes,
        // including through the "back" message.
        runOnUiThread {
            // 发送清除通知事件
            EventBusUtil.post(NoticeReadEvent("trade_signal", 0))
        }
    }

    override fun doWebMessage(methodInfo: String?) {
        methodInfo?.let {
            try {
                // Malformed JSON lands in the catch below, so the message is ignored.
                val bean = BLJsonUtils.fromJson(it, SignalMethodInfo::class.java)
                when (bean.method) {
                    "back" -> {
                        finish()
                    }
                    "showLoading" -> {
                        p2vShowLoading()
                    }
                    "hideLoading" -> {
                        p2vHideLoading()
                    }
                    "viewDealOrder" -> {
                        // userId arrives as a string, so a non-numeric value throws
                        // NumberFormatException and the jump is skipped.
                        val param = OpenPersonalHomeParamBean(
                            userId = bean.params.userId.toLong(),
                            isSimple = bean.params.isSimple,
                            serialNum = bean.params.serialNum
                        )
                        PageJumpUtil.openPersonalHomeActivity(param)
                    }
                }
            } catch (e: Exception) {
                // 不处理
            }
        }
    }

    data class SignalMethodInfo(
        val method: String,
        val params: Params
    ) {
        data class Params(
            val accountNum: Long,
            val isSimple: Boolean,
            val serialNum: Int,
            val userId: String
        )
    }
}
