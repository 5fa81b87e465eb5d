/*
 * Holds one broker's detail record as a Serializable data class in which every field is nullable,
 * so a missing key leaves its field null. The member functions turn raw codes and links into
 * yes/no gates. Several features need both a permission or flag code and a non-blank link, as
 * canOpenAccount, canDeposit and canWithdraw show. None of the functions changes state, so callers
 * can read them in any order. Only name and dialogType are var.
 */
package com.evretra.bls.uilib.entity.market

import java.io.Serializable

/**
 * Every property defaults to null except dialogType, which starts at 1, so a bean built with no
 * arguments still has that dialog type.
 */
data class SdkBrokerDetailInfoBean(
    val aboutUsLink: String? = null,
    val accountOpen: Int? = null,
    val accountOpenLink: String? = null,
    val accountOpenStatement: String? = null,
    val accountPermission: Int? = null,//账户开通模式（0、4：不支持开户）
    val apiKey: String? = null,
    val auth: Boolean? = null,
    val authTime: Long? = null,
    val authorizedAreas: List<Int>? = null,
    val authorizedConnectTime: String? = null,
    val authorizedLangIds: List<Int>? = null,
    val authorizedLink: String? = null,
    val backgroundColor: String? = null,
    val beeMarketsUserId: Long? = null,
    val bmPushToken: String? = null,
    val bmToken: String? = null,
    val brokerConfig: List<BrokerConfigBean>? = null,
    val brokerId: Long? = null,
    val buttonColor: String? = null,
    val buttonMsgColor: String? = null,
    val buttonDescription: String? = null,
    val bvStoreLink: String? = null,
    val contact: String? = null,
    val contest: Int? = null,
    val contestAccounts: Int? = null,
    val copy: Int? = null,
    val customerCenterLink: String? = null,
    val dataPlatform: String? = null,
    val email: String? = null,
    val fbAccountInfoVOS: List<FbAccountInfoBean>? = null,
    val fullName: String? = null,
    val helpCenterLink: String? = null,
    val isEnableUnbind: Boolean? = null,
    val isExistAccount: Boolean? = null,
    val isExistBeeMarketsAccount: Boolean? = null,
    val isHot: Int? = null,
    val isSync: Boolean? = null,
    val isUpdatePwd: Boolean? = null,
    val islamicAccountStatement: String? = null,
    val islamicAgreement: AgreementBean? = null,
    val logo: String? = null,
    val longDescription: String? = null,
    var name: String? = null,
    val officialWebsiteLink: String? = null,
    val platformAccountCode: List<Long>? = null,
    val score: Double? = null,
    val shortDescription: String? = null,
    val signalAccounts: Int? = null,
    val simulatedAccountOpenLink: String? = null,
    val sort: Int? = null,
    val status: Int? = null,
    val termsAndConditionsAgreement: List<AgreementBean>? = null,
    val trade: Int? = null,
    val tradingPlatform: Int? = null,
    val updatePwdLink: String? = null,
    val userAgreementLink: String? = null,
    val withdrawDeposit: Int? = null,
    val depositLink: String? = null,
    val withdrawalLink: String? = null,

    val accountOpenJumpType: Int? = null,                         //跳转外部 1跳转外部
    val brokerType: Int? = null,                                 //1：prop
    val withdrawDepositJumpType: Int? = null,//出入金是否跳转外部链接（1：是  0：否）

    val defaultAccountConfig: DefaultBrokerConfigBean? = null,

    val id: Long? = null,
    val expiredReason: Int? = null,
    var dialogType: Int? = 1


) : Serializable {
    fun hasAccount(): Boolean {
        // A null isExistAccount counts as no account.
        return this.isExistAccount ?: false;
    }

    fun enableAccountOpen(): Boolean {
        return this.accountPermission != AccountPermissionType.NO_ACCOUNT && this.accountPermission != AccountPermissionType.CONNECT
    }

    fun hasAccountOpenLink(): Boolean {
        return !this.accountOpenLink.isNullOrBlank()
    }

    fun canOpenAccount(): Boolean {
        // Both checks must pass, so a permitted mode with a blank link gives false, and so does a
        // link under the NO_ACCOUNT or CONNECT mode.
        return enableAccountOpen() && hasAccountOpenLink()
    }

    fun enableWithdrawDeposit(): Boolean {
        // Only the exact code 1 enables this; null and 0 both give false.
        return this.withdrawDeposit == 1;
    }

    fun hasDepositLink(): Boolean {
        return !this.depositLink.isNullOrBlank()
    }

    fun canDeposit(): Boolean {
        // Repeats enableWithdrawDeposit and hasDepositLink inline. For example, withdrawDeposit 1
        // with depositLink "  " gives false, because isNullOrBlank also rejects whitespace.
        return this.withdrawDeposit == 1 && !this.depositLink.isNullOrBlank()
    }

    fun canWithdraw(): Boolean {
        // Same gate as canDeposit but on withdrawalLink, so deposit and withdrawal can be enabled
        // separately.
        return this.withdrawDeposit == 1 && !this.withdrawalLink.isNullOrBlank()
    }

    fun hasUpdatePwdLink(): Boolean {
        return !this.updatePwdLink.isNullOrBlank()
    }

    /** Property form of isProp() for the callers that read bean.isProp. */
    @get:JvmName("isPropValue")
    val isProp: Boolean
        get() = isProp()

    //普通券商 vs PROP
    fun isProp(): Boolean {
        // The isProp property delegates here. Its getter is renamed isPropValue on the JVM because
        // a getter named isProp would clash with this function's JVM signature.
        return this.brokerType == 1
    }

    fun isNormalBroker(): Boolean {
        // A null or any other brokerType makes both isProp and isNormalBroker false.
        return this.brokerType == 0
    }

    //开户跳转外部 或 PROP 时跳转外链
    fun enableJumpOutLink(): Boolean {
        // Either condition is enough, so brokerType 1 with accountOpenJumpType 0 still jumps out.
        return (this.accountOpenJumpType == 1 || this.brokerType == 1)
    }

    //数据平台既不是 FB 也不是 BM
    fun isOtherDataPlatform(): Boolean {
        // The comparison is case-sensitive and treats null as other, so both null and "fb" return
        // true.
        return this.dataPlatform != "FB" && this.dataPlatform != "BM"
    }

    //出入金是否跳转外部链接
    fun enableWithdrawJumpOutLink(): Boolean {
        return this.withdrawDepositJumpType == 1
    }
}
