package com.evretra.bls.uilib.chat.customattachment

/**
 * 表情消息的内容 (ExpressionAttachment 的 JSON): 表情 id, 名称, 类型, 图片地址, 动画 JSON 地址, 宽高
 */
class ExpressionMsgBean {
    var id: Int? = null
    var eName: String? = null
    var expressionType: Int? = null
    var url: String? = null
    var imgJson: String? = null
    var width: Int? = null
    var height: Int? = null
}
