package com.evretra.bls.vip.mymember.entity

/**
 * Unlike MyInvitationBean, no field has a default, so every value must be supplied.
 */
data class MyMemberBean (
  /**
   * 续费配置 0：不可续费 1：可续费
   */
  val renewal: Int,
  /**
   * 生效开始时间
   */
  val effectiveDate: Long,
  /**
   * 开通记录
   */
  val yearsList: List<MyMemberYearBean>
)
