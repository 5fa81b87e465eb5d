package com.evretra.bls.uilib.widget.dialog

//用于展示数据的bean
data class BottomSelectBean(
    //标题
    val title: String = "",
    //选项类型：1 不可点击，2 提示色
    val type: Int = 0
)
