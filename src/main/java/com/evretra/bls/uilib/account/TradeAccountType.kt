/*
 * Android lint annotation that limits annotated Int properties and parameters to the account-type
 * codes in the IntDef list. Its retention is source only.
 */
package com.evretra.bls.uilib.account

import androidx.annotation.IntDef

@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER
)
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    TradeAccountType.STANDARD_ACCOUNT,
    TradeAccountType.PRO_ACCOUNT,
    TradeAccountType.ISLAMIC_PRO_ACCOUNT,
    TradeAccountType.ISLAMIC_STANDARD_ACCOUNT,
    TradeAccountType.FREE_ACCOUNT,
    TradeAccountType.EXPERT_ACCOUNT,
    TradeAccountType.ISLAMIC_EXPERT_ACCOUNT,
    TradeAccountType.PROP_CHALLENGE_ACCOUNT,
    TradeAccountType.PROP_TRADER_ACCOUNT,
)
annotation class TradeAccountType {
    /**
     * The codes are not contiguous: 3 and 4 are absent, so lint flags them. Declaration order does
     * not match numeric order, and 8 and 9 carry no label.
     */
    companion object {
        const val STANDARD_ACCOUNT = 1//标准账户
        const val PRO_ACCOUNT = 2//专业账户
        const val ISLAMIC_PRO_ACCOUNT = 6//伊斯兰专业账户
        const val ISLAMIC_STANDARD_ACCOUNT = 5//伊斯兰标准账户
        const val FREE_ACCOUNT = 7//平台可免费
        const val PROP_CHALLENGE_ACCOUNT = 8
        const val PROP_TRADER_ACCOUNT = 9
        const val EXPERT_ACCOUNT = 10//专家账户
        const val ISLAMIC_EXPERT_ACCOUNT = 11//伊斯兰专家账户
    }
}
