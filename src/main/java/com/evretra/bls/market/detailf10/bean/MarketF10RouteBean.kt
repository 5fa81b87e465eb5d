package com.evretra.bls.market.detailf10.bean

import java.io.Serializable

/**
 *
 * title标签路由,单独模块路由
 */
data class MarketF10RouteBean(
    val labelId: String? = null,
    val labelName: String? = null,
    val layoutType: Int? = null,
    //树结构
    /**
     *  2 一级菜单
     *  1 二级菜单
     */
    val level: Int? = null,
    //数据请求方式 1 get 2 post
    val method: Int? = null,
    val methodPath: String? = null,
    //选择模块结构
    val selectModel: MarketF10SelectMainBean? = null,
    //请求参数
    val params: List<MarketF10ParamsBean>? = null,
    //2级菜单信息
    val children: List<MarketF10RouteBean>? = null,
    //1级菜单 多个 1级菜单信息，如果按证监分类
    val detailRoute: MarketF10RouteBean? = null,
    //其他参数匹配
    val linkageIdList: List<String>? = null,
    //非 F10 行情的页签 id (如 "71" 图表)
    val tabId: String = "",
) : Serializable
