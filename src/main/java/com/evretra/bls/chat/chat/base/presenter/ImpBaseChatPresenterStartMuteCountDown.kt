/*
 * Counts down a mute in one-minute steps for up to min + 1 passes, writing the time left into
 * intervalDuration on each pass so the caller can read it. When rounding up leaves no minutes,
 * input is enabled; otherwise a disabled-input text shows the hours or minutes left.
 */
package com.evretra.bls.chat.chat.base.presenter

import com.evretra.bls.uilib.utils.id2String
import com.galvenia.common.utils.BLTimeUtils
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlinx.coroutines.delay

private class ImpBaseChatPresenterStartMuteCountDown (
	private val min: Int,
	private val intervalDuration: Ref.FloatRef,
	private val endTime: Long,
	private val presenter: ImpBaseChatPresenter<*>
) {
	suspend fun run() {
		for (i in 0..min){
			intervalDuration.element = (endTime - BLTimeUtils.getNowMills()).toFloat()
			if (ceil(intervalDuration.element / 60000).toInt() <= 0) {
				presenter.view?.p2vSetInputEnable(true)
			} else {
				// 90 minutes left is 5,400,000 ms, which is at least an hour, so ceil(1.5) shows 2
				// hours; 30.5 minutes shows 31 minutes.
				val muteTime =
					if (intervalDuration.element >= 60 * 60 * 1000) {
						val intervalMin = ceil(intervalDuration.element / (60 * 60 * 1000)).toInt()
						com.evretra.bls.uilib.utils.id2String(
							com.evretra.bls.chat.R.string.fx_chat_hour,
							intervalMin.toString()
						)
					} else {
						val intervalMin = ceil(intervalDuration.element / 60000).toInt()
						com.evretra.bls.uilib.utils.id2String(
							com.evretra.bls.chat.R.string.fx_chat_minute,
							intervalMin.toString()
						)
					}
				presenter.view?.p2vSetInputEnable(
					false,
					id2String(com.evretra.bls.chat.R.string.fx_chat_muting, muteTime)
				)
			}
			delay(60000)
		}
	}
}
