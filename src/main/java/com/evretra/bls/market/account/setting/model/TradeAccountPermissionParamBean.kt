/*
 * Holds editable permission values for one trade account, which a caller fills field by field or
 * seeds from a TradeAccountPermissionSettingBean via fromSetting. The confirm flag starts false
 * and nothing here changes it.
 */
package com.evretra.bls.market.account.setting.model

data class TradeAccountPermissionParamBean(
    var accountId: Long? = null,
    var accountPermission: Int? = null,
    var commentPermission: Int? = null,
    var confirm: Boolean = false,
    var historicalTicketPermission: Int? = null,
    var positionTicketPermission: Int? = null,
    var reportPermission: Int? = null,
    var subscribePermission: Int? = null,
    var subscribePrice: Int? = null,
    var signalPushPermission: Int? = null,
    var signalDelay: Int? = null
) {
    /**
     * Copies ten fields, nulls included, so any current value is overwritten. The confirm flag is
     * left untouched, and the setting bean's extra fields are not carried over.
     */
    fun fromSetting(bean: TradeAccountPermissionSettingBean) {
        accountId = bean.accountId
        accountPermission = bean.accountPermission
        subscribePermission = bean.subscribePermission
        subscribePrice = bean.subscribePrice
        positionTicketPermission = bean.positionTicketPermission
        historicalTicketPermission = bean.historicalTicketPermission
        commentPermission = bean.commentPermission
        reportPermission = bean.reportPermission
        signalPushPermission = bean.signalPushPermission
        signalDelay = bean.signalDelay
    }
}
