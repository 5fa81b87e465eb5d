/*
 * Holds one column's display and status data: name, brief, background colour, cover and avatar
 * images, follower and linked-news counts, linked stocks, language ids and subscription state. It
 * is a mutable Serializable data class.
 */
package com.evretra.bls.news.columndetails

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. equals,
 * hashCode and copy compare all sixteen properties, including the nested image objects and lists.
 */
data class BaseInfo(
        // 分析师数据
        var analystDataModel: AnalystDataModel? = AnalystDataModel(),
        // 非分析师：3 等
        var authorType: Int = 0,
        var authorTypeName: String? = "",
        // 背景色
        var bgColor: String = "",
        // 栏目描述
        var columnBrief: String = "",
        // 栏目名称
        var columnName: String = "",
        // 栏目类型 1：新闻快递，2：盘前必读，3：夜读
        var columnType: Int = 0,
        // 栏目封面图
        var coverImage: CoverImage = CoverImage(),
        // 关联自选股
        var focusStockList: List<String> = emptyList(),
        // 被关注数
        var followsNum: Long = 0,
        // 头像
        var headImage: HeadImage = HeadImage(),
        // 栏目ID
        var id: String = "",
        var langId: Int = 0,
        var langIdList: List<Int> = emptyList(),
        // 关联快讯量
        var refNewsNum: Int = 0,
        // 订阅状态：1：未订阅，2 已订阅
        var subscriptionStatus: Int = 0
) : Serializable
