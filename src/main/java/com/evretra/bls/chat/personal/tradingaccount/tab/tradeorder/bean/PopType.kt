/*
 * Defines integer codes for order filter types and turns each code into its localized label
 * through BLResUtils; the nested Type annotation limits parameters to these codes.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.tradeorder.bean

import androidx.annotation.IntDef
import com.evretra.bls.chat.R
import com.galvenia.common.utils.BLResUtils

object PopType {
    /**
     * 0、all 所有单
     * 1、market orders 市价单
     * 2、are cancelled 取消单
     * 3、only follow 仅跟单
     * 4、the deposit 存取款
     * 5、credits 赠金
     * 6、other 其他
     */
    const val ALL = 0
    const val MARKET_ORDER = 1
    /**
     * Code 2, which getName labels with the cancelled-orders string.
     */
    const val LIMIT_ORDER = 2
    const val FOLLOW_ORDER = 3
    const val DEPOSIT_WITHDRAWAL = 4
    const val CREDIT = 5
    const val OTHER = 6
    /**
     * Looks up the label for a code; any int outside 0 to 6 yields an empty string rather than an
     * error.
     */
    fun getName(type: Int): String {
        return when (type) {
            ALL -> BLResUtils.getString(R.string.fx_niu_trader_order_all)
            MARKET_ORDER -> BLResUtils.getString(R.string.fx_niu_trader_order_market_orders)
            LIMIT_ORDER -> BLResUtils.getString(R.string.fx_niu_trader_order_are_cancelled)
            FOLLOW_ORDER -> BLResUtils.getString(R.string.fx_niu_trader_order_only_follow)
            DEPOSIT_WITHDRAWAL -> BLResUtils.getString(R.string.fx_niu_trader_order_the_deposit)
            CREDIT -> BLResUtils.getString(R.string.fx_niu_trader_order_credits)
            OTHER -> BLResUtils.getString(R.string.fxchat_mine_my_personal_basic_information_sex_other)
            else -> ""
        }
    }

    /**
     * With source-only retention, Lint checks that callers pass one of the seven codes, but
     * nothing enforces this at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(ALL, MARKET_ORDER,LIMIT_ORDER,FOLLOW_ORDER,DEPOSIT_WITHDRAWAL,CREDIT,OTHER)
    annotation class Type
}
