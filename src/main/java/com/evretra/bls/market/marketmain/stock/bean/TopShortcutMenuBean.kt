package com.evretra.bls.market.marketmain.stock.bean

/**
 * 股票首页顶部快捷菜单（接口返回）：code 对应本地的默认菜单，name 为显示的名称
 */
class TopShortcutMenuBean(
    val code: String = "",
    val name: String = ""
)
