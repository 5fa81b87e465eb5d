/*
 * Two statistics periods for performance views: a month and a week.
 */
package com.evretra.bls.vip.ai.signalStatistics.widget

enum class PerformanceType {
    MONTH,  // 月
    WEEK,  //周
}
