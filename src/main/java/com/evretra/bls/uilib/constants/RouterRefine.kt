/*
 * Holds the string keys that screens, fragments and pages are referred to by, gathered in one
 * Kotlin object so that callers name a target through a constant instead of retyping a literal.
 * The object has no state and no methods. Each member is a compile-time const val, so the Kotlin
 * compiler copies the string into each place that reads it rather than loading it from this object
 * at run time. Renaming a constant only changes source, but editing a value changes the key
 * itself, and every module that uses it must be rebuilt. Values mix upper-case and lower-case
 * spellings, and Kotlin string equality is case-sensitive, so each value must be kept exactly as
 * written.
 */
package com.evretra.bls.uilib.constants

/**
 * @Description:   路由路径统一管理
 */
object RouterRefine {

    /**
     * The value repeats the constant name exactly. Most entries in the object follow this
     * upper-case, name-equals-value form, which makes a key seen in logs or stored data easy to
     * map back to its constant.
     */
    const val LOGIN_ACTIVITY = "LOGIN_ACTIVITY"

    /**
     * The _KEY suffix is part of both the name and the value, so a lookup by this string must
     * include it; dropping the suffix gives a different string.
     */
    const val MAIN_CALENDAR_FRAGMENT_KEY = "MAIN_CALENDAR_FRAGMENT_KEY"
    const val MAIN_NEWS_LIST_FRAGMENT = "MAIN_NEWS_LIST_FRAGMENT"//主界面新闻列表
    const val MAIN_FLASH_LIST_FRAGMENT = "MAIN_FLASH_LIST_FRAGMENT" //主界面快讯进入页面
    const val DATA_CATEGORY_FRAGMENT = "DATA_CATEGORY_FRAGMENT" //数据分类的详情页面
    const val METAL_TRADE_FRAGMENT = "METAL_TRADE_FRAGMENT" //主界面市场行情进入页面


    /**
     * The four chat keys share the CHAT_ prefix only by spelling. Nothing in this object groups
     * them, and each one is compared on its full string.
     */
    const val CHAT_SESSION = "CHAT_SESSION"
    const val CHAT_P2P_ACTIVITY = "CHAT_P2P_ACTIVITY"
    const val CHAT_TEAM_ACTIVITY = "CHAT_TEAM_ACTIVITY"
    const val CHAT_ROOM_ACTIVITY = "CHAT_ROOM_ACTIVITY"

    const val HOME_ACTIVITY = "HOME_ACTIVITY"
    const val SIGN_UP_ACTIVITY = "SIGN_UP_ACTIVITY"
    const val OPEC_SURVEY_ACTIVITY = "OPEC_SURVEY_ACTIVITY"  //OPEC石油统计月报
    const val NAV_SETTING_ACTIVITY = "NAV_SETTING_ACTIVITY"  //导航栏设置
    const val REPORT_LIST_FRAGMENT = "REPORT_LIST_FRAGMENT"  //主界面新闻列表
    const val VIDEO_SUB_FRAGMENT_KEY = "VIDEO_SUB_FRAGMENT_KEY"  //视频20条
    const val VIDEO_MAIN_FRAGMENT_KEY = "VIDEO_MAIN_FRAGMENT_KEY"
    /**
     * From here on, some values switch to lower-case snake case while the names stay upper case. A
     * value therefore cannot be derived from its name by changing case in general, so reference
     * the constant.
     */
    const val RADIO_MAIN_ACTIVITY = "radio_main_activity"  //广播详情
    const val NEWS_CALENDAR_REPORT_ACTIVITY = "news_calendar_report_activity"  //研报
    const val NEWS_CALENDAR_STOCK_ACTIVITY = "news_calendar_stock_activity"  //拆股信息
    const val NEWS_CALENDAR_DIVIDEND_ACTIVITY = "news_calendar_dividend_activity"  //分红拆股信息
    const val INFO_COMMENT = "info_comment"  //评论消息
    const val DOCUMENTARY_DETAIL_ACTIVITY = "documentary_detail_activity"  //影视详情
    const val MAIN_COLUMNS_FRAGMENT = "MAIN_COLUMNS_FRAGMENT"  //主界面专栏
    const val COMMON_WEB_PAGE = "common_web_page"  //通用webview
    const val EXTERNAL_LINK_WEB = "EXTERNAL_LINK_WEB"
    const val ADDRESS_BOOK_ACTIVITY = "ADDRESS_BOOK_ACTIVITY"  //通讯录
    const val REMOTE_CHAT_HISTORY_ACTIVITY = "REMOTE_CHAT_HISTORY_ACTIVITY"  //云端记录
    const val MINE_COLLECT_LIST = "mine_collect_list"  //我的-收藏
    const val VIP_VIP_RENEWAL_ACTIVITY = "VIP_VIP_RENEWAL_ACTIVITY"  //VIP-续约
    const val VIP_VIP_BUY_ACTIVITY = "VIP_VIP_BUY_ACTIVITY"     //VIP-购买
    /**
     * The value mixes cases ("Link_", then "email_", then "ACTIVITY"). Because string matching is
     * case-sensitive, "LINK_EMAIL_ACTIVITY" would be a different string, so pass this constant
     * rather than a literal rebuilt from the name.
     */
    const val LINK_EMAIL_ACTIVITY = "Link_email_ACTIVITY"     //关联邮箱
    const val NEWS_COLUMN_LIST_ACTIVITY = "NEWS_COLUMN_LIST_ACTIVITY" //财经内容更多
    const val COUNTRY_SELECT_ACTIVITY = "COUNTRY_SELECT_ACTIVITY"//国家首选
    const val COLLECT_LIST_NEWS = "collect_list_news" //收藏-资讯
    const val COLLECT_LIST_VIDEO = "collect_list_video" //收藏-视频
    /**
     * The three message-detail keys differ only in their last segment (sys, interact, off). A
     * caller chooses among them by the whole string, and a slip in the suffix gives a string equal
     * to none of the three.
     */
    const val MESSAGE_DETAIL_ACTIVITY_SYS = "message_detail_activity_sys" //通知消息-系统
    const val MESSAGE_DETAIL_ACTIVITY_INTERACT = "message_detail_activity_interact"//通知消息-互动
    const val MESSAGE_DETAIL_ACTIVITY_OFF = "message_detail_activity_off"//通知消息-官方
    const val AUTH_LOGIN_ACTIVITY = "AUTH_LOGIN_ACTIVITY" //授权登录
    const val PDF_PREVIEW_ACTIVITY = "pdf_preview_activity" //PDF预览
    const val MINE_COMMENT_INTERACT = "mine_comment_interact" //我的评论-互动
    /**
     * The value is "mine_comment", not the lower-cased name. Unlike its neighbour
     * MINE_COMMENT_INTERACT, it does not follow the name-to-value pattern, so code that builds
     * keys from names would not produce it.
     */
    const val MINE_COMMENT_COMMENT = "mine_comment"//我的评论-评论
    const val MINE_FEEDBACK_ACTIVITY = "MINE_FEEDBACK_ACTIVITY"//意见反馈
    const val MINE_MAIN_FRAGMENT_KEY = "MINE_MAIN_FRAGMENT_KEY"//我的界面

    /**
     * These VIP keys use lower-case values, while other keys ending in _KEY, such as
     * MINE_MAIN_FRAGMENT_KEY above, use upper case. The case of a value has to be checked for each
     * constant.
     */
    const val VIP_MAIN_FRAGMENT_KEY = "vip_main_fragment_key"//VIP界面

    const val VIP_MAIN_FRAGMENT_SECONDARY_KEY = "vip_main_fragment_secondary_key"//VIP级别界面
    const val VIP_MY_MEMBER_ACTIVITY = "vip_my_member_activity"//VIP我的会员

    const val VIP_INVITATION_ACTIVITY = "vip_invitation_activity"//VIP包邀请好友
    const val VIP_MY_INVITATION_ACTIVITY = "vip_my_invitation_activity"//VIP我的邀请
    const val VIP_INTRODUCE_ACTIVITY = "vip_introduce_activity"//VIP包介绍
    /**
     * The MK_ prefix keeps this value apart from NEWS_DETAIL_ACTIVITY further down, whose value
     * "news_detail_activity" is a different string, so the two are not interchangeable.
     */
    const val MK_NEWS_DETAIL_ACTIVITY = "MK_NEWS_DETAIL_ACTIVITY"//新闻详情
    const val MK_NEWS_ANALYST_DETAIL_ACTIVITY = "MK_NEWS_ANALYST_DETAIL_ACTIVITY"//新闻分析师详情
    const val PUSH_ACTION_ACTIVITY = "push_action_activity"//推送消息携带的action
    const val MINE_NOTIFICATION_ACTIVITY = "MINE_NOTIFICATION_ACTIVITY" //系统通知页面
    const val MINE_FOLLOW_USER_FRAGMENT = "MINE_FOLLOW_USER_FRAGMENT" //我的关注列表
    const val MINE_ORDER_DETAILS_ACTIVITY = "MINE_ORDER_DETAILS_ACTIVITY" //我的订单详情
    const val NEWS_ACTIVITY_FOLLOW_LIST = "NEWS_ACTIVITY_FOLLOW_LIST" //主界面S资讯关注列表

    /**
     * Keys ending in _KEY, _ACTIVITY and _FRAGMENT all share one flat set of strings. A new market
     * key must therefore differ from every existing value in the whole object, not only from those
     * in this group.
     */
    const val MARKET_MAIN_FRAGMENT_KEY = "MARKET_MAIN_FRAGMENT_KEY" //行情模块首页
    const val MARKET_HOME_FRAGMENT_KEY = "MARKET_HOME_FRAGMENT_KEY" //行情模块首页-行情
    const val MARKET_MACRO_DATA_KEY = "MARKET_MACRO_DATA_KEY" //行情模块首页-宏观数据
    const val MARKET_CALENDAR_KEY = "MARKET_CALENDAR_KEY"
    const val MARKET_CALENDAR_EVENT_KEY = "MARKET_CALENDAR_EVENT_KEY"
    const val MARKET_CALENDAR_DATA_DIALOG_KEY = "MARKET_CALENDAR_DATA_DIALOG_KEY"


    const val MARKET_INDUSTRY_FILTER_ACTIVITY = "MARKET_INDUSTRY_FILTER_ACTIVITY" //板块子页面
    const val MARKET_STOCK_FILTER_ACTIVITY = "MARKET_STOCK_FILTER_ACTIVITY" //个股选股子页面
    const val MARKET_DETAIL_ACTIVITY = "MARKET_DETAIL_ACTIVITY" //行情详情界面
    /**
     * The _V2 value sits alongside MARKET_DETAIL_ACTIVITY as a separate string, so moving a caller
     * from one constant to the other changes which key it passes.
     */
    const val MARKET_DETAIL_ACTIVITY_V2 = "MARKET_DETAIL_ACTIVITY_V2" //行情详情界面 新接口
    const val MARKET_DETAIL_INFORMATION_FRAGMENT = "MARKET_DETAIL_INFORMATION_FRAGMENT"//详情 - 资讯
    const val MARKET_DETAIL_INFORMATION_ANNOUNCE_FRAGMENT =
        "MARKET_DETAIL_INFORMATION_ANNOUNCE_FRAGMENT" //详情 - 资讯-公司公告
    const val MARKET_DETAIL_INFORMATION_RATING_FRAGMENT =
        "MARKET_DETAIL_INFORMATION_RATING_FRAGMENT" //详情 - 资讯-评级
    const val MARKET_DETAIL_FINANCE_FRAGMENT = "MARKET_DETAIL_FINANCE_FRAGMENT"//详情 - 财务
    const val MARKET_DETAIL_DIST_SHAREHOLDERS_FRAGMENT = "MARKET_DETAIL_DIST_SHAREHOLDERS_FRAGMENT"//详情 - 数据-股东户信息
    const val MARKET_DETAIL_CALENDAR_FRAGMENT = "MARKET_DETAIL_CALENDAR_FRAGMENT"//详情 - 日历
    const val MARKET_DETAIL_NEWS_FRAGMENT = "MARKET_DETAIL_NEWS_FRAGMENT"//详情 - 新闻
    const val MARKET_DETAIL_CHART_FRAGMENT = "MARKET_DETAIL_CHART_FRAGMENT"//详情 - 图表
    const val MARKET_DETAIL_CONSTITUENT_FRAGMENT = "MARKET_DETAIL_CONSTITUENT_FRAGMENT"  //详情 - 成分股
    const val MARKET_DETAIL_SHARE_BONUS_FRAGMENT = "MARKET_DETAIL_SHARE_BONUS_FRAGMENT"  //详情 - 拆股分红
    const val MARKET_DETAIL_OVERVIEW_FRAGMENT = "MARKET_DETAIL_OVERVIEW_FRAGMENT"//详情 - 概览
    const val MARKET_DETAIL_ANALYSIS_FRAGMENT = "MARKET_DETAIL_ANALYSIS_FRAGMENT"//详情 - 信号分析
    const val MARKET_DETAIL_METAL_FUNDAMENTALS_FRAGMENT = "MARKET_DETAIL_METAL_FUNDAMENTALS_FRAGMENT"//贵金属详情 - 基本面
    const val MARKET_DETAIL_FOREX_BASIC_FRAGMENT = "MARKET_DETAIL_FOREX_BASIC_FRAGMENT"//外汇详情 - 基本面
    const val MARKET_METAL_BASIC_DETAIL_ACTIVITY = "MARKET_METAL_BASIC_DETAIL_ACTIVITY"//贵金属详情 - 基本面详情
    const val MARKET_STATISTICAL_DATA_DETAIL_ACTIVITY =
        "MARKET_STATISTICAL_DATA_DETAIL_ACTIVITY"//贵金属详情 - 统计数据
    const val MARKET_INSIDER_ACTIVITY_DETAIL_ACTIVITY =
        "MARKET_INSIDER_ACTIVITY_DETAIL_ACTIVITY"//外汇详情 - ：内幕交易

    const val MARKET_STOCK_SECTOR_DETAIL_ACTIVITY =
        "MARKET_STOCK_SECTOR_DETAIL_ACTIVITY"//个股选股板块详情

    const val MARKET_INDICATOR_FRAGMENT = "MARKET_INDICATOR_FRAGMENT" //指标FRAGMENT
    /**
     * Search screens come in pairs: a _KEY value and a _SUB_KEY value that inserts SUB before KEY.
     * The strings are distinct, but both start with MARKET_SEARCH_FRAGMENT, so any comparison by
     * prefix rather than equality would treat them alike.
     */
    const val MARKET_SEARCH_FRAGMENT_KEY = "MARKET_SEARCH_FRAGMENT_KEY"//搜索页面
    const val MARKET_SEARCH_FRAGMENT_SUB_KEY = "MARKET_SEARCH_FRAGMENT_SUB_KEY"//搜索结果页面
    const val MARKET_MAIN_ACTIVITY_KEY = "MARKET_MAIN_ACTIVITY_KEY"//选择交易类型页面
    const val MARKET_PROFILE_DETAIL_ACTIVITY = "MARKET_PROFILE_DETAIL_ACTIVITY"
    const val FLASH_SHARE_KEY = "FLASH_SHARE_KEY"//大富翁女神分享海报页面
    const val FLASH_SEARCH_FRAGMENT_KEY = "FLASH_SEARCH_FRAGMENT_KEY"//快讯搜索
    const val FLASH_SEARCH_FRAGMENT_SUB_KEY = "FLASH_SEARCH_FRAGMENT_SUB_KEY"//快讯搜索结果
    const val REPORT_SEARCH_FRAGMENT_KEY = "REPORT_SEARCH_FRAGMENT_KEY" //要闻主界面搜索
    const val REPORT_SEARCH_FRAGMENT_SUB_KEY = "REPORT_SEARCH_FRAGMENT_SUB_KEY" //要闻结果搜索

    const val NEWS_DETAIL_ACTIVITY = "news_detail_activity" //新闻分析师详情页

    const val SEARCH_FRAGMENT_SUB_KEY_COLUMN = "SEARCH_FRAGMENT_SUB_KEY_COLUMN" //搜索结果栏目

    /**
     * The web page keys share the lower-case "web_page" stem, and WEB_PAGE itself is a prefix of
     * the four that follow. Matching with startsWith instead of equality would confuse WEB_PAGE
     * with each of them.
     */
    const val WEB_PAGE = "web_page"  ///购买vip web
    const val WEB_PAGE_OPERATE = "web_page_operate"
    const val WEB_PAGE_INVITE = "web_page_invite"
    const val WEB_PAGE_INVITE_FBCJ = "web_page_invite_fbcj"
    const val WEB_PAGE_AUTH = "web_page_auth"
    /**
     * Comments in this block begin with three slashes, which Kotlin treats as ordinary line
     * comments, not documentation comments.
     */
    const val CALENDAR_HOME_ACTIVITY_KEY = "CALENDAR_HOME_ACTIVITY_KEY"  ///日历
    const val CALENDAR_DETAIL_ACTIVITY = "CALENDAR_DETAIL_ACTIVITY"   ///日历详情
    const val MARKET_FORM_ACTIVITY = "MARKET_FORM_ACTIVITY"   ///详情-图表
    const val MARKET_TECHNICAL_FORM_ACTIVITY = "MARKET_TECHNICAL_FORM_ACTIVITY"   ///详情-技术分析
    const val MARKET_TECHNICAL_FORM_FRAGMENT = "MARKET_TECHNICAL_FORM_FRAGMENT"   ///详情-技术分析 的F10
    const val MARKET_RATING_CHANGE_ACTIVITY = "MARKET_RATING_CHANGE_ACTIVITY"   ///详情-F10评级走势更多
    const val MARKET_RATING_DETAIL_ACTIVITY = "MARKET_RATING_DETAIL_ACTIVITY"   ///详情-F10评级走势详情
    const val MARKET_FINANCE_REPORT_DETAIL_ACTIVITY =
        "MARKET_FINANCE_REPORT_DETAIL_ACTIVITY"   ///详情-F10财报详情
    /**
     * The _ACTIVITY and _FRAGMENT variants in this area hold different strings; for example,
     * MARKET_FORM_ACTIVITY and MARKET_FORM_FRAGMENT differ only in the suffix, and swapping it
     * selects a different key.
     */
    const val MARKET_DETAIL_F10_ACTIVITY = "MARKET_DETAIL_F10_ACTIVITY"   ///详情-F10
    const val MARKET_F10_RATING_ACTIVITY = "MARKET_F10_RATING_ACTIVITY"   ///详情-F10 股票评级
    const val MARKET_FORM_FRAGMENT = "MARKET_FORM_FRAGMENT"   ///详情-图表 的F10
    const val MARKET_F10_DETAIL_ACTIVITY = "MARKET_F10_DETAIL_ACTIVITY"   ///F10 公司 收缩
    const val MARKET_F10_TABLE_DETAIL_ACTIVITY = "MARKET_F10_TABLE_DETAIL_ACTIVITY"   ///F10 表格详情 每日新增
    const val MARKET_ASK_THE_EXPERT_ACTIVITY = "MARKET_ASK_THE_EXPERT_ACTIVITY"   ///F10 专家咨询
    const val MARKET_EXPERT_REPLY_ACTIVITY = "MARKET_EXPERT_REPLY_ACTIVITY"   ///F10 专家回复详情
    const val MARKET_MINE_REMIND_LIST = "market_mine_remind_list"   ///行情 我的提醒列表
    const val MARKET_RECOMMEND_FRAGMENT_KEY = "MARKET_RECOMMEND_FRAGMENT_KEY"//推荐首页
    /**
     * Ranking keys come as an activity, a fragment and a MAIN_-prefixed fragment. These three
     * strings must stay distinct for string comparison to tell them apart.
     */
    const val NIU_RANK_LIST_ACTIVITY = "NIU_RANK_LIST_ACTIVITY"   ///牛人排行
    const val NIU_RANK_LIST_FRAGMENT = "NIU_RANK_LIST_FRAGMENT"   ///牛人排行fragment
    const val MAIN_NIU_RANK_LIST_FRAGMENT = "MAIN_NIU_RANK_LIST_FRAGMENT"
    const val NEW_FRIEND_HOME_ACTIVITY = "NEW_FRIEND_HOME_ACTIVITY"   ///新牛人主页
    const val SEARCH_CONTACT_HOME_ACTIVITY = "SEARCH_CONTACT_HOME_ACTIVITY"   ///搜索联系人界面
    const val MARKET_DETAIL_COMPANY_FRAGMENT = "MARKET_DETAIL_COMPANY_FRAGMENT" //详情 - 公司
    const val MARKET_EXECUTIVE_DETAIL_ACTIVITY = "MARKET_EXECUTIVE_DETAIL_ACTIVITY" //公司详情 - 高管详情
    const val NEWS_LIST_ACTIVITY_KEY = "NEWS_LIST_ACTIVITY_KEY"           //可订阅新闻列表
    const val NEWS_LIST_FRAGMENT = "NEWS_LIST_FRAGMENT"
    const val NEWS_MAIN_FRAGMENT_KEY = "NEWS_MAIN_FRAGMENT_KEY"
    const val NEWS_TAG_KEY = "NEWS_TAG_KEY" //可订阅新闻列表
    const val COLUMNS_FRAGMENT = "COLUMNS_FRAGMENT" //可订阅新闻列表
    const val ECONOMICS_MAIN_ACTIVITY = "ECONOMICS_MAIN_ACTIVITY"//内阁
    const val GROUP_AUTHENTICATION_ACTIVITY = "GROUP_AUTHENTICATION_ACTIVITY"  //群授权
    const val FLASH_LIST_ACTIVITY_KEY = "FLASH_LIST_ACTIVITY_KEY"  //快讯列表
    const val FLASH_FRAGMENT_KEY = "FLASH_FRAGMENT_KEY"  //快讯页面
    const val CALENDAR_TIMEZONE_SELECT_ACTIVITY = "CALENDAR_TIMEZONE_SELECT_ACTIVITY"//日历-时区选择
    const val CALENDAR_DATE_ACTIVITY = "CALENDAR_DATE_ACTIVITY"//日历-日历选择
    const val HEADLINE_LIST_ACTIVITY_KEY = "HEADLINE_LIST_ACTIVITY_KEY"//资讯-目录销头条详情
    const val MARKET_SELECT_ACTIVITY = "MARKET_SELECT_ACTIVITY"//行情-市场选择页面
    const val PLAT_SELECT_ACTIVITY = "PLAT_SELECT_ACTIVITY"//行情-平台选择页面
    const val ECONOMICS_DETAIL_NEW_ACTIVITY = "ECONOMICS_DETAIL_NEW_ACTIVITY" //日历 经济数据详情
    const val ECONOMIC_CHART_DETAIL_ACTIVITY = "ECONOMIC_CHART_DETAIL_ACTIVITY"
    const val CALENDAR_EVENT_DETAIL_ACTIVITY = "CALENDAR_EVENT_DETAIL_ACTIVITY" //日历 经济事件详情
    const val MARKET_SHORT_INTEREST_DETAIL_ACTIVITY = "MARKET_SHORT_INTEREST_DETAIL_ACTIVITY" //股票 空方详情
    const val MAIN_MARKET_FRAGMENT_KEY = "MAIN_MARKET_FRAGMENT_KEY" //行情界面
    const val MARKET_HEATMAP_HOME_ACTIVITY = "MARKET_HEATMAP_HOME_ACTIVITY" //行情-全景热点
    const val VIDEO_DETAIL_ACTIVITY = "VIDEO_DETAIL_ACTIVITY" //视频详情
    const val MARKET_ANNOUNCE_DETAIL_ACTIVITY =
        "MARKET_ANNOUNCE_DETAIL_ACTIVITY" //股票 公告详情界面
    /**
     * The trade account keys place each value on its own wrapped line, and each value still equals
     * its name exactly.
     */
    const val TRADE_ACCOUNT_CREATE_ACTIVITY = "TRADE_ACCOUNT_CREATE_ACTIVITY"
    const val TRADE_ACCOUNT_CREATE_SUCCESS_ACTIVITY =
        "TRADE_ACCOUNT_CREATE_SUCCESS_ACTIVITY"
    const val TRADE_ACCOUNT_DEPOSIT_ACTIVITY =
        "TRADE_ACCOUNT_DEPOSIT_ACTIVITY"
    const val TRADE_ACCOUNT_INFO_ACTIVITY =
        "TRADE_ACCOUNT_INFO_ACTIVITY"
    const val TRADE_ACCOUNT_LIST_ACTIVITY =
        "TRADE_ACCOUNT_LIST_ACTIVITY"
    const val TRADE_ACCOUNT_PASSWORD_CHANGE_ACTIVITY =
        "TRADE_ACCOUNT_PASSWORD_CHANGE_ACTIVITY"

    const val MAIN_TAB_SORT_ACTIVITY = "MAIN_TAB_SORT_ACTIVITY"

    const val NEWS_COLUMNIST_ACTIVITY = "NEWS_COLUMNIST_ACTIVITY" //栏目列表
    const val NEWS_COLUMNIST_WRITER_FRAGMENT = "NEWS_COLUMNIST_WRITER_FRAGMENT" //栏目列表
    const val NEWS_COLUMNIST_RANKING_FRAGMENT = "NEWS_COLUMNIST_RANKING_FRAGMENT" //栏目列表
    /**
     * This key and MAIN_SIGNAL_COMPETITION_FRAGMENT further down are separate strings. The
     * latter's value puts MAIN after COMPETITION, not at the front.
     */
    const val SIGNAL_COMPETITION_FRAGMENT = "SIGNAL_COMPETITION_FRAGMENT" //信号大赛
    const val SIGNAL_MAIN_FRAGMENT_SIGNAL = "SIGNAL_MAIN_FRAGMENT_SIGNAL" //信号对比列表
    const val AI_SIGNAL_FRAGMENT_RANKING = "AI_SIGNAL_FRAGMENT_RANKING" //信号霸主列表
    const val AI_SIGNAL_FRAGMENT_SIGNAL = "AI_SIGNAL_FRAGMENT_SIGNAL" //AI信号列表
    const val AI_SIGNAL_FRAGMENT_SUBSCRIBED = "AI_SIGNAL_FRAGMENT_SUBSCRIBED" //已订阅
    const val SIGNAL_FX_FB_HOME_FRAGMENT = "SIGNAL_FX_FB_HOME_FRAGMENT" //信号外汇牛人榜
    const val PAIRRELATIVE_ACTIVITY = "PAIRRELATIVE_ACTIVITY"
    const val OIL_PRICE_ACTIVITY = "OIL_PRICE_ACTIVITY" //原油库存
    const val SPECULATIVE_ACTIVITY = "SPECULATIVE_ACTIVITY" //非商业净额
    const val SUPPORT_RESISTANCE_ACTIVITY = "SUPPORT_RESISTANCE_ACTIVITY" //支撑阻力
    const val TECHNICAL_DETAILS_ACTIVITY = "TECHNICAL_DETAILS_ACTIVITY" //技术指标
    /**
     * The value repeats the name character for character, including its lower-case letter, so any
     * comparison must use this exact string.
     */
    const val OIL_FlLOAT_ACTIVITY = "OIL_FlLOAT_ACTIVITY" //炼油厂
    const val OIL_TRAINSPORT_ACTIVITY = "OIL_TRAINSPORT_ACTIVITY" //石油运输
    const val NEWS_FRAGMENT_FOLLOW_LIST = "NEWS_FRAGMENT_FOLLOW_LIST"//资讯界面-关注的作者列表
    /**
     * The value "SIGNA_MAIN_FRAGMENT_SUBSCRIPTION" does not spell the constant's name, so a
     * literal written from the name would not equal this key. Pass the constant itself.
     */
    const val SIGNAL_MAIN_FRAGMENT_SUBSCRIPTION = "SIGNA_MAIN_FRAGMENT_SUBSCRIPTION" //信号列表件-订阅列表-专家
    const val SIGNAL_HISTORY_ACTIVITY = "SIGNAL_HISTORY_ACTIVITY" //信号
    const val AI_SIGNAL_DETAIL_ACTIVITY = "AI_SIGNAL_DETAIL_ACTIVITY"//信号详情
    const val AI_SIGNAL_STATISTICS_ACTIVITY = "AI_SIGNAL_STATISTICS_ACTIVITY" //外汇牛人榜详情
    const val AI_SIGNAL_STATISTICS_ACTIVITY_DETAIL =
        "AI_SIGNAL_STATISTICS_ACTIVITY_DETAIL" //外汇牛人榜详情二级
    const val SIGNAL_PAST_ACTIVITY = "SIGNAL_PAST_ACTIVITY"  //策略订单

    const val MOCK_TRADING_ACTIVITY = "MOCK_TRADING_ACTIVITY" //模拟交易
    const val PEND_AND_POSITION_ACTIVITY = "PEND_AND_POSITION_ACTIVITY" //挂单、持仓订单
    const val CFTC_ACTIVITY = "CFTC_ACTIVITY"  // CFTC

    const val MAIN_AI_SIGNAL_LAST_FRAGMENT = "MAIN_AI_SIGNAL_LAST_FRAGMENT"  //信号-最新
    const val AI_SIGNAL_MAIN_FRAGMENT_SIGNAL = "AI_SIGNAL_MAIN_FRAGMENT_SIGNAL"  //智能策略信号界面
    const val AI_SIGNAL_MAIN_FRAGMENT_SIGNAL_LAST = "AI_SIGNAL_MAIN_FRAGMENT_SIGNAL_LAST"  //智能策略最新
    const val AI_STRATEGY_DETAIL_ACTIVITY = "AI_STRATEGY_DETAIL_ACTIVITY"  //智能策略详情
    const val BANK_RATE_ACTIVITY = "BANK_RATE_ACTIVITY"  //央行利率
    const val BANK_RATE_DETAIL_ACTIVITY = "BANK_RATE_DETAIL_ACTIVITY"  //央行利率 详情
    const val MAIN_SEARCH_ACTIVITY_KEY = "MAIN_SEARCH_ACTIVITY_KEY"  //搜索
    const val CALENDAR_SEARCH_FRAGMENT_KEY = "CALENDAR_SEARCH_FRAGMENT_KEY"  //日历 搜索
    const val CALENDAR_SEARCH_FRAGMENT_SUB_KEY = "CALENDAR_SEARCH_FRAGMENT_SUB_KEY"  //日历搜索结果
    const val FLASH_CALENDAR_FRAGMENT_KEY = "FLASH_CALENDAR_FRAGMENT_KEY" //快讯 经济日历子页面
    const val FLASH_MAIN_FRAGMENT_KEY = "FLASH_MAIN_FRAGMENT_KEY" //快讯界面
    /**
     * Here the name and value differ: MAIN comes first in the name but follows COMPETITION in the
     * value. Look the key up through the constant, never through the name text.
     */
    const val MAIN_SIGNAL_COMPETITION_FRAGMENT = "SIGNAL_COMPETITION_MAIN_FRAGMENT" //信号大赛
    const val MAIN_SIGNAL_FX_FB_HOME_FRAGMENT = "MAIN_SIGNAL_FX_FB_HOME_FRAGMENT" //操作指南
    const val COMMENT_REPLY_ACTIVITY = "comment_reply_activity" //快讯评论回复
    const val ANALYSIS_FRAGMENT_MAIN = "ANALYSIS_FRAGMENT_MAIN" //分析界面
    const val MAIN_ACCOUNT_SECURITY_ACTIVITY = "MAIN_ACCOUNT_SECURITY_ACTIVITY" //账号安全
    const val MARKET_VOLATILITY_DETAIL_FRAGMENT = "MARKET_VOLATILITY_DETAIL_FRAGMENT" //外汇波动详情
    const val MAIN_ANALYSIS_FRAGMENT = "MAIN_ANALYSIS_FRAGMENT" //分析界面
    const val MAIN_DATA_FRAGMENT = "MAIN_DATA_FRAGMENT" //数据界面
    /**
     * Data search follows the same _KEY and _SUB_KEY pairing used by the market, flash, report,
     * calendar and video searches elsewhere in the object.
     */
    const val DATA_SEARCH_FRAGMENT_KEY = "DATA_SEARCH_FRAGMENT_KEY" //数据搜索
    const val DATA_SEARCH_FRAGMENT_SUB_KEY = "DATA_SEARCH_FRAGMENT_SUB_KEY" //数据搜索结果
    const val DATA_CATEGORY_ACTIVITY = "DATA_CATEGORY_ACTIVITY" //数据分类
    const val GOLD_OUTPUT_FRAGMENT = "GOLD_OUTPUT_FRAGMENT" //全球金产量
    const val SUPPLY_DEMAND_FRAGMENT = "SUPPLY_DEMAND_FRAGMENT"
    const val MARKET_ALL_STOCK_LIST_ACTIVITY = "MARKET_ALL_STOCK_LIST_ACTIVITY" //东方财富 A股 港股 美股
    const val VIDEO_SEARCH_FRAGMENT_KEY = "VIDEO_SEARCH_FRAGMENT_KEY" //视频搜索
    const val VIDEO_SEARCH_FRAGMENT_SUB_KEY = "VIDEO_SEARCH_FRAGMENT_SUB_KEY" //视频搜索结果
    const val HOME_ANALYST_SEARCH_FRAGMENT_SUB_KEY =
        "HOME_ANALYST_SEARCH_FRAGMENT_SUB_KEY" //首页分析师搜索结果
    const val HOME_FX_USER_SEARCH_FRAGMENT_SUB_KEY =
        "HOME_FX_USER_SEARCH_FRAGMENT_SUB_KEY" //首页信号结果搜索用户
    const val HOME_NEWS_SEARCH_FRAGMENT_KEY =
        "HOME_NEWS_SEARCH_FRAGMENT_KEY" //首页新闻搜索
    const val HOME_NEWS_SEARCH_FRAGMENT_SUB_KEY =
        "HOME_NEWS_SEARCH_FRAGMENT_SUB_KEY" //首页新闻结果搜索结果
    const val HOME_USER_SEARCH_FRAGMENT_KEY =
        "HOME_USER_SEARCH_FRAGMENT_KEY" //首页用户搜索
    const val NEWS_COLUMN_SEARCH_FRAGMENT_KEY =
        "NEWS_COLUMN_SEARCH_FRAGMENT_KEY" //专栏搜索
    const val VIP_KIND_FRAGMENT = "VIP_KIND_FRAGMENT" //vip 年月周
    const val VIP_MARKET_NEWS_CALENDAR = "VIP_MARKET_NEWS_CALENDAR" //市场-新闻-日历
    const val VIP_MARKET_NEWS_MARKET = "VIP_MARKET_NEWS_MARKET" //市场-新闻-市场
    const val VIP_ACTIVITY_PLOY_DETAIL = "VIP_ACTIVITY_PLOY_DETAIL" //活动-详情
    /**
     * This constant shares its trailing comment with the line above but holds its own string, so
     * the two remain separate keys.
     */
    const val VIP_ACTIVITY_BULL_PLOY_DETAIL = "VIP_ACTIVITY_BULL_PLOY_DETAIL" //活动-详情
    const val VIP_ACTIVITY_SUBSCRIPTION_LIST = "VIP_ACTIVITY_SUBSCRIPTION_LIST" //活动-订阅
    /**
     * The NEWS_COLUMN_ keys close the object. Any key added after them must differ from every
     * value above, because nothing in this object rejects a duplicate string.
     */
    const val NEWS_COLUMN_AUTHOR_DETAIL_ACTIVITY = "NEWS_COLUMN_AUTHOR_DETAIL_ACTIVITY" //创作者详情
    const val NEWS_COLUMN_TOPIC_DETAIL_ACTIVITY = "NEWS_COLUMN_TOPIC_DETAIL_ACTIVITY" //专题详情
    const val NEWS_COLUMN_ANALYST_NEWS_LIST_ACTIVITY = "NEWS_COLUMN_ANALYST_NEWS_LIST_ACTIVITY" //作者的所有文章列表
    const val NEWS_COLUMN_ANALYST_DATA_LIST_ACTIVITY = "NEWS_COLUMN_ANALYST_DATA_LIST_ACTIVITY" //作者的所有交易列表
    const val NEWS_COLUMN_ANALYST_DETAIL_ACTIVITY = "NEWS_COLUMN_ANALYST_DETAIL_ACTIVITY" //作者详情

}
