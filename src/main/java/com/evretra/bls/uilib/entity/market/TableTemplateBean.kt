package com.evretra.bls.uilib.entity.market

/**
 * @Function: 建模表格数据工具模板 + 数据模型
 */

class TableTemplateBean(
    val headers: List<String>, val levels: List<Int>,
    val values: List<TableBean>,
    val timestamp: Long
)
