/*
 * Restricts an account rating to six int constants and maps each one to its localized label and
 * rating icon. The annotation only feeds lint checks, and the companion functions accept any Int?
 * value. Null or unknown values map to an empty string and a drawable id of 0.
 */
package com.evretra.bls.uilib.niu.bean

import androidx.annotation.IntDef
import com.evretra.bls.uilib.R
import com.galvenia.common.utils.BLResUtils
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/** Account rating level*/
@IntDef(
    NiuAccountRateType.A_PLUS,
    NiuAccountRateType.A,
    NiuAccountRateType.B_PLUS,
    NiuAccountRateType.B,
    NiuAccountRateType.C_PLUS,
    NiuAccountRateType.C
)
/**
 * SOURCE retention keeps the annotation out of bytecode, so nothing enforces it at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
annotation class NiuAccountRateType {
    companion object {
        /**
         * hasValidRating depends on these values staying contiguous from A_PLUS to C.
         */
        const val A_PLUS = 1
        const val A = 2
        const val B_PLUS = 3
        const val B = 4
        const val C_PLUS = 5
        const val C = 6
        /**
         * Null or out-of-range input, such as 7, yields an empty string.
         */
        fun getText(@NiuAccountRateType accountRating: Int?): String = when (accountRating) {
            A_PLUS -> BLResUtils.getString(R.string.fx_niu_trade_ability_level_a_plus)
            A -> BLResUtils.getString(R.string.fx_niu_trade_ability_level_a)
            B_PLUS -> BLResUtils.getString(R.string.fx_niu_trade_ability_level_b_plus)
            B -> BLResUtils.getString(R.string.fx_niu_trade_ability_level_b)
            C_PLUS -> BLResUtils.getString(R.string.fx_niu_trade_ability_level_c_plus)
            C -> BLResUtils.getString(R.string.fx_niu_trade_ability_level_c)
            else -> ""
        }

        /**
         * Android never assigns 0 as a resource id, so 0 here means no icon.
         */
        fun getLogo(@NiuAccountRateType accountRating: Int?): Int = when (accountRating) {
            A_PLUS -> R.drawable.ic_rating_a_plus
            A -> R.drawable.ic_rating_a
            B_PLUS -> R.drawable.ic_rating_b_plus
            B -> R.drawable.ic_rating_b
            C_PLUS -> R.drawable.ic_rating_c_plus
            C -> R.drawable.ic_rating_c
            else -> 0
        }

        /**
         * The range 1..6 accepts 3 (B_PLUS) but rejects 0, 7 and null.
         */
        fun hasValidRating(@NiuAccountRateType accountRating: Int?): Boolean =
            accountRating != null && accountRating in A_PLUS..C
    }
}
