/*
 * Holds a trade account creation draft as a Serializable xUtils table row in
 * TradeAccountCreateBean2, keyed by createId. Columns start from fixed defaults, and construction
 * fills cuid from the logged-in account's fxchat uid.
 */
package com.evretra.bls.market.account.create.model

import com.evretra.bls.uilib.module.mine.util.LoginUtil
import java.io.Serializable
import org.xutils.db.annotation.Column
import org.xutils.db.annotation.Table

@Table(name = "TradeAccountCreateBean2")
class TradeAccountCreateBean : Serializable {
    @Column(name = "createId", isId = true)
    var createId: String? = null

    @Column(name = "nickName")
    var nickName: String = ""

    @Column(name = "email")
    var email: String = ""

    @Column(name = "initAmount")
    var initAmount: String = "0"

    @Column(name = "currency")
    var currency: String = "USD"

    @Column(name = "leverage")
    var leverage: String = "100"

    @Column(name = "tradingPlatform")
    var tradingPlatform: Int = 4

    @Column(name = "regulatoryType")
    var regulatoryType: Int? = null

    @Column(name = "accountTypeId")
    var accountTypeId: Long? = null

    @Column(name = "accountGroup")
    var accountGroup: String? = null

    @Column(name = "platformType")
    var platformType: Int? = null

    @Column(name = "isFb")
    var isFb: Boolean? = null

    @Column(name = "firstName")
    var firstName: String? = null

    @Column(name = "lastName")
    var lastName: String? = null

    var brokerId: Long? = null

    /**
     * Starts at 0 from this initializer, which runs before the init block below overwrites it.
     */
    @Column(name = "cuid")
    var cuid: Long? = 0

    @Column(name = "serverId")
    var serverId: String? = null

    // Draft fields of the phone / amount form (区号、手机号、入金金额)
    @Column(name = "regionCode")
    var regionCode: String? = null

    @Column(name = "phone")
    var phone: String? = null

    @Column(name = "amount")
    var amount: String? = null
    var tradingPsw: String? = null

    //初始化赋值
    init {
        val account = LoginUtil.getUiaMode()
        val fxchatModel = account?.fxchatModel
        // Yields 0 when getUiaMode returns null, when its fxchatModel is null, or when the uid
        // itself is null.
        cuid = fxchatModel?.fxchatUid ?: 0
    }

    // Evaluated once at construction, from the brokerId value at that time
    val utmSource: String? = if (brokerId == 2L) "fastbull" else null

    val utmContent: String? = if (brokerId == 2L) "android" else null
}
