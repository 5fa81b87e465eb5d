/*
 * Holds one renewal record parsed from the server's JSON. Every field except days and payment may
 * be null, and the activity skips the null ones.
 */
package com.evretra.bls.vip.renewal

data class VipRenewalBean(
        val effectiveDate: Long?,
        val nextRenewalDate: Long?,
        val nextRenewalAmount: Double?,
        val payWay: String?,
        val payLogo: String?,
        val priceName: String?,
        val sourceOrderNo: String?,
        val unit: String?,
        // selects which close-renewal dialog is shown
        val way: Int?,
        val days: Int,
        val payment: Int,
) {
        /**
         * True only for exactly 365 days, so a 366-day term returns false.
         */
        fun isYear(): Boolean {
                return days == 365
        }
}
