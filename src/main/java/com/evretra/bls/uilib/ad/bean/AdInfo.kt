/*
 * Immutable ad record in which every field has a default except openAd and popUpAd, which each
 * caller must supply.
 */
package com.evretra.bls.uilib.ad.bean

/**
 * adMark decides the label check below: 1, the default, shows the ad mark and any other value such
 * as 0 hides it.
 */
data class AdInfo(
    val cover: String = "",
    val jumpType: Int = 0,
    val priority: Int = 100,
    val positionId: String = "",
    val adMark:Int = 1,
    val id: Int = 0,
    val jumpParam: String = "",
    val type: Int = 0,
    val contentType: Int = 0,
    val jumpUrl: String = "",
    val openAd: OpenAd,
    val popUpAd: PopUpAd,
    val flowsNewsAdParam: NewsFlowData? = null,
    val endTime: Long = 0,
    val startTime: Long = 0,
    val closePrivilege: Int = 1,
    val flowsNiuAdParam: FlowsNiuAdParam? = null,
    val notice: NoticeBean? = null,
    val keywordAd: KeywordAdParam? = null,
) {

    /**
     * 是否显示广告标签
     */
    fun isShowAdMark() = (adMark == 1)
}
