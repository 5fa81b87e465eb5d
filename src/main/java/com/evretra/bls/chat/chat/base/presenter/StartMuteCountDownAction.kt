/*
 * Runs a mute countdown. While the mute lasts, the input is disabled with a label showing the time
 * left, and it is enabled again once the end time has passed. The remaining time is recomputed
 * from the clock on each of the times + 1 passes rather than counted down.
 */
package com.evretra.bls.chat.chat.base.presenter

import com.evretra.bls.chat.R
import com.evretra.bls.uilib.utils.id2String
import com.galvenia.common.utils.BLTimeUtils
import kotlinx.coroutines.delay
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.round

/**
 * 禁言倒计时
 *
 * times: 总共需要循环多少次
 * intervalDuration 剩余禁言时长
 * endTime 禁言截止时间
 */
 internal class StartMuteCountDownAction(
    private val times: Int,
    private var intervalDuration: Float,
    private val endTime: Long,
    private val presenter: ImpBaseChatPresenter<*>
) {
    suspend operator fun invoke() {
        repeat(times + 1) {
            intervalDuration = (endTime - BLTimeUtils.getNowMills()).toFloat()
            // Minutes are rounded up, so 30 seconds left still counts as 1 and keeps the input
            // disabled.
            val min = ceil(intervalDuration / (1000f * 60)).toInt()
            if (min <= 0) {
                presenter.view?.p2vSetInputEnable(true)
            } else {
                // From one hour up, the label shows rounded hours, e.g. 100 minutes shows 2. Below
                // that it shows rounded minutes, at least 1.
                val time = if (intervalDuration >= 1000 * 60 * 60) {
                    R.string.fx_chat_hour.id2String(round(intervalDuration / (1000 * 60 * 60)).toInt().toString())
                } else {
                    R.string.fx_chat_minute.id2String(max(round(intervalDuration / (1000 * 60)).toInt(), 1).toString())
                }
                presenter.view?.p2vSetInputEnable(
                    enable = false, disabledMsg = R.string.fx_chat_muting.id2String(time)
                )
            }
            // 计算下次执行的延迟时长
            val delayDuration = (intervalDuration % (1000 * 60)).toLong().takeIf { it != 0L } ?: 60000L
            delay(delayDuration)
        }

    }
}
