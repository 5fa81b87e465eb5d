/*
 * Holds one account record that pairs user identity and token fields with broker and server
 * details, plus a set of link, color, description and HTML text values.
 */
package com.evretra.bls.uilib.entity

/**
 * Every nullable field without a default, and the non-null contact, must be passed to the
 * constructor; the other string fields fall back to empty strings. The generated equals, hashCode
 * and copy cover every property, so reassigning a var field such as platform or contact changes
 * the hash, which matters if the object is a key in a hash-based set or map.
 */
data class FBLinkBMUserBean (
    val beeMarketsUserId: Long?,
    val bmToken: String?,
    val email: String?,
    val phone: String?,
    val phoneRegion: Int?,
    val name: String = "",
    val logo: String = "",
    val authorizedLink: String = "",
    val isEnableUnbind: Boolean?,
    val accountOpenLink: String = "",
    val simulatedAccountOpenLink: String = "",
    val customerCenterLink: String = "",
    val updatePwdLink: String = "",
    val depositLink: String = "",
    val helpCenterLink: String = "",
    val officialWebsiteLink: String = "",
    val withdrawalLink: String = "",
    val aboutUsLink: String = "",
    val backgroundColor: String = "",
    val buttonColor: String = "",
    val buttonDescription: String = "",
    val longDescription: String = "",
    val shortDescription: String = "",
    val userAgreementLink: String?,
    val brokerId: Long?,
    val brokerServerId: Long?,
    val serverName: String?,
    var platform: Int? = null,
    var contact: String,
    var platformAccountCode: MutableList<Long>? = null,
    var islamicServiceAgreement: String = "", //伊斯兰服务协议(html)
    var termsAndConditions: String = "", //条款与条件(html)
    var implementationPolicy: String = "", //实施政策(html)
    var riskDisclosureNotice: String = "" //风险披露通知(html)
)
