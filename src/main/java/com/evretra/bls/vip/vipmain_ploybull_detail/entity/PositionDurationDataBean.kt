/*
 * Holds average holding durations for all, winning and losing positions as mutable serializable
 * fields defaulting to zero.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail.entity

import java.io.Serializable

data class PositionDurationDataBean(
    //平均亏损持仓时长
    var avgLossPositionDuration: Double= 0.0,
    //平均持仓时长
    var avgPositionDuration: Double= 0.0,
    //平均盈利持仓时长
    var avgProfitPositionDuration: Double= 0.0
) : Serializable {
}
