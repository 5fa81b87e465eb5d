/*
 * Push payload for an AI signal whose signal field holds JSON. createSignalModel parses that JSON
 * into a SignalModelBean, then copies the push's head image, update time and strategy name onto
 * it.
 */
package com.evretra.bls.uilib.entity.vip

import com.evretra.bls.uilib.utils.LanguageUtil
import com.galvenia.common.json.BLJsonUtils

class AiSignalPushBean(
    val id: String? = "",
    val signalId: String? = "",
    val strategyName: String? = null,
    val nameMap: HashMap<String, String>? = null,
    val strategyId: String? = "",
    val headImage: String? = null,
    val timeZone: String? = "",
    val updateTime: Long? = 0,
    val type: Int? = 0,// 是否平仓和信号
    val signal: String?
) {
    var signalModel: SignalModelBean? = null

    /**
     * signalModel stays null until this runs.
     */
    fun createSignalModel() {
        signalModel = BLJsonUtils.fromJson(signal, SignalModelBean::class.java)
        signalModel?.apply {
            setHeadImage(this@AiSignalPushBean.headImage)
            setPublishTime(this@AiSignalPushBean.updateTime)
            // A blank strategyName falls back to the nameMap entry for the current language name,
            // which may itself be null.
            if (this@AiSignalPushBean.strategyName.isNullOrBlank()) {
                setStrategyName(this@AiSignalPushBean.nameMap?.get(LanguageUtil.getCurrentLanguageName().toString()))
            } else {
                setStrategyName(this@AiSignalPushBean.strategyName)
            }
        }
    }
}
