package com.evretra.bls.market.detail.main.v2.view.company

/**
 * isLastItem is a var. A row set to true renders as blank padding.
 */
data class CompanyExecutiveBean(
    //姓名
    val name: String?,
    //职位
    val position: String?,
    //薪资
    val salary: Int?,
    //年龄
    val age: Int?,
    //性别
    val gender: String?,
    //详情;传递
    val detail: String?,
    //id
    val stockId: String?,
    //拓展字段，是否为最后一个：不是真实数据
    var isLastItem: Boolean = false
)
