package com.evretra.bls.market.detail.main.tab.company

import com.evretra.bls.market.detail.main.v2.view.company.CompanyDistShareholderBean
import com.evretra.commonlib.entity.ApiPageBean
import com.google.gson.reflect.TypeToken

/**
 * 分页数据集
 */
internal class DistShareholdersPageType : TypeToken<ApiPageBean<CompanyDistShareholderBean>>()
