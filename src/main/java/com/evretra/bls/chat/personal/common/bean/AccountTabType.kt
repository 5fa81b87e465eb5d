/*
 * Lists the account-page tab ids as an IntDef so lint can check Int arguments, and maps each id to
 * its localized tab title.
 */
package com.evretra.bls.chat.personal.common.bean

import androidx.annotation.IntDef
import com.evretra.bls.chat.R
import com.galvenia.common.utils.BLResUtils
import kotlin.annotation.AnnotationRetention

@IntDef(
    AccountTabType.TYPE_DATA_STATISTICS,
    AccountTabType.TYPE_TRADING_ORDER,
    AccountTabType.TYPE_COMMENT
)
/**
 * SOURCE retention keeps the annotation out of the compiled classes; it only serves lint.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class AccountTabType {
    companion object {


        /**
         * 数据统计
         */
        const val TYPE_DATA_STATISTICS = 0

        /**
         * 交易订单
         */
        const val TYPE_TRADING_ORDER = 1

        /**
         * 动态
         */

        const val TYPE_COMMENT = 3

        /**
         * Ids are 0, 1 and 3, with no 2; any other value, including 2, yields an empty string.
         */
        fun getName(type: Int): String {
            return when (type) {
                TYPE_DATA_STATISTICS -> BLResUtils.getString(R.string.fx_niu_data_statistics)
                TYPE_TRADING_ORDER -> BLResUtils.getString(R.string.fx_niu_trader_order)
                TYPE_COMMENT -> BLResUtils.getString(R.string.fx_niu_comment)
                else -> ""
            }
        }


    }
}
