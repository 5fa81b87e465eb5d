/*
 * Holds one ask, answer or reply entry in fixed fields, plus translation state that callers change
 * afterwards.
 */
package com.evretra.bls.market.qa.bean

class ExpertAskReplyBean(
    val id: Long,
    val image: String?,
    val content: String?,
    val createTime: Long,
    val type: @ExpertAskType Int,
    val showStatus: Int,//    0审核中，1通过，2不通过
    val userInfoModel: ExpertBean?,
    val langId: Int//翻译用的Id，翻译后需要去掉
) {
    /**
     * Starts as an empty string, not null, and all three flags below start false.
     */
    var translate: String? = ""
    var translateLoading = false
    var showTranslate = false
    var isNeedTranslate = false

    fun ifNeedTranslate() = isNeedTranslate
}
