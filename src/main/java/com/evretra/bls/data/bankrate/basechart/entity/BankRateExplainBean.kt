/*
 * Groups a bank's rate explanation data for serialization: one base-rate summary plus lists of
 * schedules, schedule details and committee votes, each a read-only value that starts as null.
 */
package com.evretra.bls.data.bankrate.basechart.entity

import com.evretra.bls.data.bankrate.bankratedetail.banktable.entity.BankScheduleBean
import com.evretra.bls.data.bankrate.bankratedetail.banktable.entity.CommitteeModels
import com.evretra.bls.data.bankrate.bankratedetail.banktable.entity.ScheduleDetailModelsBean

import java.io.Serializable

class BankRateExplainBean : Serializable {

    val rateBaseModel: RateBaseModel? = null

    val scheduleDetailModels: List<ScheduleDetailModelsBean>? = null

    val scheduleModels: List<BankScheduleBean>? = null

    val voteCommitteeModels: List<CommitteeModels>? = null
}
