package com.evretra.bls.uilib.event

/**
 * 通知大类类型常量
 * 用于App内部EventBus事件传递
 */
object NoticeTypes {

    /** 评论回复 - 我的资讯&圈子&资源&群组中评论被回复的通知（本地产生） */
    const val COMMENT_REPLY = "comment_reply"

    /** @Expert提问 - 「大大帮」留言「专家Q&A」 */
    const val EXPERT_QA = "expert_qa"

    /** 系统 - 系统类消息提醒 */
    const val SYSTEM = "system"

    /** 交易 - 我的交易、券商开户/激活动态通知、交易引导奖励发放通知等 */
    const val TRADING_NOTICE = "trading_notice"

    /** 交易提醒 - 「自选组合」中，个股触发时提醒；个股添加在我的专属自选股中，个股触发时提醒 */
    const val TRADE_SIGNAL = "trade_signal"

    /** 资讯&圈子&资源&群组 - 我的关注资讯栏目更新、话题下的亮点动态、社区推送类信息、群组消息提醒等 */
    const val COMMUNITY = "community"

    /** 资产提醒 - 交割单未签名提醒，账户资产或持仓变动提醒、账户交易提醒；财产变化提醒 */
    const val ACCOUNT_ALERT = "account_alert"

    /** 群组 - 群组内群组消息提醒 */
    const val GROUP = "group"
}
