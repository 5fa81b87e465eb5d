package com.evretra.bls.market.detail.main.v2.view.company

/**
 * @param companyName 公司名称
 *
 * @param market 上市市场
 *
 * @param address 公司地址
 *
 * @param phone 公司电话
 *
 * @param website 公司网址
 *
 * @param industry 主营业务
 *
 * @param employees 员工数
 *
 * @param about 目标公司简介
 *
 * @param zipCode 公司邮编号
 *
 * @param ceo ceo
 *
 * @param country 国家
 *
 * @param province 省
 *
 * @param city 城市
 *
 * @param fiscalYearEnds 财年结束日期
 *
 * @param founded 成立日期
 *
 * @param issuePrice 上市价格
 *
 * @param listingDate 上市日期
 *
 * @param securitiesType 市场左侧图片
 *
 * @param stockId 代码
 */
data class CompanyInfoBean(
    val companyName: String?,
    val market: String?,
    val address : String?,
    val phone : String?,
    val website : String?,
    val industry : String?,
    val employees : Int?,
    val about : String?,
    val zipCode : String?,
    val ceo : String?,
    val country : String?,
    val province : String?,
    val city : String?,
    val fiscalYearEnds : String?,
    val founded : String?,
    val issuePrice : String?,
    val listingDate : String?,
    val securitiesType : String?,
    val stockId : String?,
)
