package com.evretra.bls.maincontainer.nav.bean

/**
 * 自定义导航-步骤二选择item
 */
data class TabSelectableStatus(
    val id: Int,
    /**
     * 是否已添加到快捷访问
     */
    var isAdded: Boolean,
    var isSelect: Boolean = false
)
