/*
 * Derives account-type choices from a flat AccountTypeBean list. getMockTypeList keeps one
 * environment and can prepend FastBull copies. getMockTypeSelectList uses that result to build a
 * regulatory list, a list with one entry per platform type, and a default list, all packed into a
 * TradeAccountGroupBean.
 */
package com.evretra.bls.market.account.create.utils

import com.evretra.bls.market.account.create.model.TradeAccountGroupBean
import com.evretra.bls.uilib.entity.market.AccountTypeBean

object AccountSelectUtils {
    fun getMockTypeList(
        originalList: List<AccountTypeBean>,
        envType: Int,
        addFastBull: Boolean = true,
    ): MutableList<AccountTypeBean> {
        //过滤出模拟数据
        val types: MutableList<AccountTypeBean> =
            originalList.filter { it.environment?.toIntOrNull() == envType }.toMutableList()
        if (addFastBull) {
            addFastBullList(types)
        }
        return types
    }

    private fun addFastBullList(originalList: MutableList<AccountTypeBean>) {
        //添加FastBull平台过滤数据
        val fastBullItem: MutableList<AccountTypeBean> =
            originalList.filter { it.platformType == 2 }.toMutableList()
        val copyItems = fastBullItem.map { bean ->
            bean.copy(
                platformType = 3,
                name = "FastBull",
                islocalData = true
            )
        }
        // Copies of each platformType 2 item go in front of all other items, keeping their
        // original order, so the later first-group and first-item picks in getMockTypeSelectList
        // can land on them.
        originalList.addAll(0, copyItems)
    }

    fun getMockTypeSelectList(
        originalList: List<AccountTypeBean>,
        regulatoryType: Int? = null,
        envType: Int,
        addFastBull: Boolean = true,
    ): TradeAccountGroupBean {
        //过滤出模拟数据
        val types: MutableList<AccountTypeBean> =
            getMockTypeList(originalList, envType, addFastBull)
        val newType = types.filter { it.regulatoryType != 0 && it.regulatoryType != null }
        //监管列表数据
        val regulatoryTypeList: List<AccountTypeBean> = newType.distinctBy {
            it.regulatoryType
        }.toList()
        //根据监管找数据类型列表
        val typeList: List<AccountTypeBean> = if (regulatoryType == null) {
            // groupBy keeps first-appearance order and never yields empty groups, so this is the
            // group of the first item's regulatoryType, which may be null or 0.
            types.groupBy { it.regulatoryType }.values.firstOrNull { it.isNotEmpty() }
                ?: emptyList()
        } else {
            types.filter { it.regulatoryType == regulatoryType }
        }
        // Items whose isIslanmicAccount is null are excluded as well as true ones.
        val nativeList =
            typeList.filter { it.isIslanmicAccount == false //普通的
            }
        //有可选的island功能，取第一个
        val islandList: List<AccountTypeBean> =
            typeList.filter { it.isIslanmicAccount == false && (it.platformType != 0 && it.platformType != null) }
                .sortedByDescending { it.platformType }.groupBy { it.platformType }
                .values.mapNotNull { firstTempBean ->
                    firstTempBean.firstOrNull()
                }.toList()
        // This uses the same filter and sort as islandList, which keeps the first item per
        // platformType, highest first; here the whole highest group is kept instead. Example:
        // types 2, 3, 3 give islandList [3, 2] and both type-3 items here.
        val competitionList =
            typeList.filter { it.isIslanmicAccount == false && (it.platformType != 0 && it.platformType != null) }
                .sortedByDescending { it.platformType }.groupBy { it.platformType }
                .values.firstOrNull { it.isNotEmpty() } ?: emptyList()
        // When no item has a non-zero platformType, the third list falls back to nativeList.
        return TradeAccountGroupBean(
            regulatoryTypeList,
            islandList,
            competitionList.takeIf { it.isNotEmpty() } ?: nativeList,
        )
    }
}
