package com.evretra.bls.uilib.flutter.channels

/**
 * These strings must equal the method names used on the Dart side character for character;
 * renaming a value breaks the call even if the constant name stays.
 */
private const val METHOD_PURCHASE_VERIFICATION = "purchaseVerification"

private const val METHOD_CHECK_GOOGLE_SERVICE = "checkGoogleService"

/**
 * 跟单金额
 */
private const val METHOD_SUBSCRIBE_OTHER_USE_FOLLOW = "subscribeOtherUseFollow"

/**
 * 通知App加仓还是跟单
 */
private const val METHOD_SUBSCRIBE_OTHER_OPEN_SIGNAL = "subscribeOtherOpenSignal"

private const val METHOD_BUY_GET_CHANNEL = "buyGetChannel"

private const val METHOD_BUY_CREATE_ORDER_SUCCESS = "buyCreateOrderSuccess"

private const val METHOD_BUY_SUCCESS = "buySuccess"

/**
 * 交易信号顶部广告图广告展示回调
 */
private const val METHOD_SIGNAL_TOP_BANNER_AD = "isSignalTopBannerAdShow"

/**
 * The name sent over the channel is adStatistic, not a name that follows the constant.
 */
private const val METHOD_SHOW_BANNER_AD = "adStatistic"

/**
 * 非三方条件牛人筛选项
 */
private const val METHOD_Open_Get_Niu_Rank_Filter_Condition = "getNiuRankFilterCondition"

/**
 *  交易信号页Tab切换：交易信号、资讯、牛人信号、帖子
 */
private const val METHOD_OPEN_TRADING_SIGNAL = "openTradingSignal"

private const val METHOD_SHOW_BOTTOM_AD = "canShowBottomAd"

private const val METHOD_OPEN_BANNER_AD_DETAIL = "openBannerAdDetail"

/**
 * Same string as METHOD_PERSONAL_BOTTOM_AD, so a call named personalBottomAd matches both and the
 * method name alone cannot tell them apart.
 */
private const val METHOD_OPEN_BOTTOM_AD = "personalBottomAd"

/**
 * 获取Flutter页面传递的链接地址，主要用来传递跟单时location.host的变化
 */
private const val METHOD_GET_DOWNLOAD_URL = "getDownloadUrl"

/**
 * 获取Flutter页面当前的位置（国家）
 */
private const val METHOD_GET_CURRENT_LOCATION = "getCurrentLocation"

/**
 *  个人账户未登录以及开户账户入金不成功时用于弹框提示该功能需要登录以及完成开户操作
 */
private const val METHOD_ACCOUNT_OPEN_NOTE = "accountOpenNote"

/**
 * 此方法用于调用原生的【开户失败】页面
 */
private const val METHOD_ACCOUNT_OPEN_FAIL = "accountOpenFail"

/**
 * 此方法用于调用原生的【绑定成功】页面
 */
private const val METHOD_ACCOUNT_BIND_SUCCESS = "accountBindSuccess"
/**
 * 此方法用于执行NetFilter订阅和取消订阅的操作
 */
/*************************************** NetFilter ******************************************/

private const val METHOD_NIU_ACCOUNT_SUBSCRIBE_CHANGE = "niuAccountSubscribeChange"
/**
 * Subscribing and unsubscribing use their own method names, separate from
 * niuAccountSubscribeChange.
 */
private const val METHOD_SUBSCRIBE_NIU_ACCOUNT = "addSubscribeNiuAccount"
private const val METHOD_UNSUBSCRIBE_NIU_ACCOUNT = "unsubscribeNiuAccount"

/**
 * 此方法用于回传flutter页面切换账户后生成的字符串给app内交易分析页面进行
 * 1、订阅状态和取消订阅状态下处理
 * 2、如果是订阅状态则调用该方法传递标记便于处理回退时刷新界面
 * 3、如果是取消订阅状态，则如果当前账号是该方法传递的账户，回退时处理方式一；
 *      如果是其他不是方法传递的账号，则回退时处理方式二，并同时更新账号
 *      方式一：数据刷新，再回检测当被取消订阅的账号是否是方法传递的账号
 *      方式二：数据刷新，进行ToLogin操作
 *      方式三：NetFilter筛选条件重置，恢复到初始状态
 */
private const val METHOD_USER_FOLLOW_STATUS_CHANGE = "methodUserFollowStatusChange"

private const val METHOD_ON_NOTICE_UNREAD_COUNT_CHANGE = "onNoticeUnreadCountChange"


/**
 *  此方法用于刷新Flutter消息未读数量
 *
 */
private const val METHOD_ON_GET_UNREAD_NOTIFY_COUNT = "getUnreadNotifyCountInfo"
private const val METHOD_ON_GET_UNREAD_GROUP_COUNT = "getUnreadGroupCount"

/**
 * 智能合约打开客服搜索页
 */
private const val METHOD_CHAT_WITH_RECOMMEND_ADMIN_USER = "chatWithRecommendAdminUser"

/**
 * 交易流水
 */
private const val METHOD_OPEN_NATIVE_TRANSACTION_NOTIFICATION_PAGE = "transactionNotification"

/**
 * selectCountry and selectedCountry are two separate method names that differ only by "ed"; keep
 * them distinct when matching.
 */
private const val METHOD_SELECT_COUNTRY = "selectCountry"
private const val METHOD_SELECTED_COUNTRY = "selectedCountry"

/**
 * 周期体验金，从体验金列表页跳转
 */
private const val METHOD_PERSONAL_PAGE_SHOW = "personalPageShow"

/**
 * 从个人页跳转
 *      顶部图是否展示
 */
private const val METHOD_PERSONAL_BANNER_AD = "personalBannerAd"


/**
 * 从个人页跳转
 *      底部图是否展示
 *      若都展示
 */
private const val METHOD_PERSONAL_BOTTOM_AD = "personalBottomAd"
