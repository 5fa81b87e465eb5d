/*
 * Central table of Flutter route paths plus helpers that open them. Each helper gathers its
 * arguments into a map and passes the route and map to BlsFlutter.openFlutterActivity. Nullable
 * arguments are either left out of the map (personal home, trade account setting, group
 * information) or put in as null values (image editor). Message, session and user objects are
 * first turned into the chat plugin's types with the convertTo helpers and then serialized with
 * toJson. Chat room beans are serialized directly, so the Flutter side gets serialized data rather
 * than native objects.
 */
package com.evretra.bls.uilib.flutter

import com.evretra.bls.uilib.chat.bean.FXChatroomDetailBean
import com.evretra.bls.uilib.chat.helper.SIMTeamHelper
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.toJson
import com.galvenia.common.utils.BLTimeUtils
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMUserInfo
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.stl_chat_plugin.convert.MsgConvert.Companion.convertTo
import com.galvenia.stl_chat_plugin.convert.SessionConvert.Companion.convertTo
import com.galvenia.stl_chat_plugin.convert.UserConvert.Companion.convertToSTLChatUserInfo

/**
 * Holds only constants and helpers that keep no state of their own, so the helpers can be called
 * from anywhere without setup or ordering.
 */
object BlsFlutterRouter {

    //脚手架路由 开始-------------------------------------------------------------------
    const val DEFAULT = "/"

    //脚手架路由 结束-------------------------------------------------------------------

    //FxChat端内路由 开始---------------------------------------------------------------
    const val CHAT_HOME = "/home" //主页
    const val CHAT_SETTING = "/fxchat_chat/ChatUserSettingPage" //聊天个人设置
    const val CHAT_GROUP_DETAIL = "/fxchat_chat/group_detail" //群聊设置
    const val OPEN_TODAY_PROFIT = "/fxchat/today/profit" //今日收益
    const val OPEN_TRADE_ACCOUNT = "fxchat/trade/account" //交易账户

    //FxChat端内路由 结束---------------------------------------------------------------

    //Niu端内路由 开始-----------------------------------------------------------------
    const val NIU_COMMENT_REPLY = "/niu/commentReplyPage" //交易吧回复页

    //Niu端内路由 结束-----------------------------------------------------------------

    //通讯录-----------------------开始------------------------------------------------- FxChat 1
    const val ADD_FRIEND = "/fxchat_chat/AddNewFriendsPage" //添加朋友
    const val ADDRESS_BOOK_PAGE = "/fxchat_chat/mailListPage" //通讯录页

    //通讯录-----------------------结束-------------------------------------------------


    //财牛-------------------------开始-------------------------------------------------  Niu  2
    const val GLOBAL_CHAT_SEARCH_PAGE = "/fxchat_chat/GlobalChatSearchPage"  //全局搜索页面
    const val DISCOVER_GROUP_PAGE = "/fxchat_chat/DiscoverGroupPage"  //发现群组页
    /**
     * Same path as DISCOVER_GROUP_PAGE, so either constant opens the same page.
     */
    const val FIND_GROUP = "/fxchat_chat/DiscoverGroupPage"  //发现群组页

    //财牛-------------------------结束-------------------------------------------------

    //我的-------------------------开始-------------------------------------------------  My  3
    const val NOTICE_LIST = "/mine/FxChatNotice"  //我的通知列表
    const val PERSONAL_HOME = "/mine/PersonalHomePage"  //个人主页
    const val PRIVACY_SETTING = "/mine/MySettingPrivacyPage"  //隐私设置
    const val ABOUT_FAST_BULL = "/mine/MySettingAboutFxchatPage"  //关于快牛兼容
    const val GENERIC_SETTING = "/mine/MySettingCommonPage"  //通用设置
    const val HELP_AND_FEEDBACK = "/mine/MySettingHelpAndFeedback"  //帮助与反馈

    //我的-------------------------结束-------------------------------------------------

    //开牛-------------------------开始-------------------------------------------------
    const val PRE_SUBSCRIBE = "/niu/pre_subscribe"  //开牛预定页面
    const val ADD_TRADE_ACCOUNT = "/niu/addAccount"  //添加交易账户页面
    const val TRADE_ACCOUNT_SETTING = "/niu/account/setting"  //交易账户设置页面
    const val TRADING_PREFERENCES = "/niu/find/TradingPreferencesPage"  //交易偏好页面
    const val MOST_OF_NIU = "/niu/ranking/MostOfNiuPage"  //牛人榜 牛人总榜页面
    const val NIU_RANK_LIST_FILTER = "/niu/ranking/NiuPersonFilterPage"  //牛人榜 牛人总榜页面的筛选页面
    const val TRANSACTION_VANE = "/niu/find/TransactionVanePage"  //交易风向标页面
    const val AI_RATINGS_PAGE = "/niu/AIRatingsPage"  //AI 评级页面 (path follows the niu pages' naming)
    //开牛-------------------------结束-------------------------------------------------

    //编辑群资料页
    const val ROUTER_EDIT_GROUP_PROFILE_PAGE = "/fxchat_chat/EditGroupProfilePage"

    const val CREATE_GROUP = "/fxchat_chat/launch_group_chat"  //创建群聊的页面
    const val CHOOSE_CARD = "/fxchat/chooseContact/friend"  //选择卡片 单选
    const val ROUTER_FILE_PREVIEW_PAGE = "/common/out/platform/messageFilePreviewPage"  //文件预览页
    const val ROUTER_OPEN_MENTION_SELECT_MEMBER_DIALOG = "/fxchat_chat/mention_select_member"  //@成员选择
    const val ROUTER_DOCUMENTARY_RECORD_PAGE = "/fxchat_mine/DocumentaryRecordPage"  //跟单记录页
    const val PERSONAL_COLLECT_AUDIO = "/mine/PersonalCollectPage/Audio"  //个人收藏 音频
    const val PERSONAL_COLLECT_CHAT = "/mine/PersonalCollectPage/Chat"  //个人收藏 聊天
    const val PERSONAL_COLLECT_FILE = "/mine/PersonalCollectPage/File"  //个人收藏 文件
    const val EXPRESSION_SHOP = "/fxchat_chat/expressionShop"  //表情商店
    const val EXPRESSION_COLLECT = "/fxchat_chat/expressionCollectPage"  //表情收藏
    const val OPEN_FILE = "/fxchat_chat/FXChooseFilePage"  //打开文件
    const val ROUTER_CATTLE_MAN_STANDINGS_PAGE = "/chat/CattleManStandingsPage"  //牛人榜
    const val ROUTER_EDIT_IMAGE_PAGE = "/common/editImagePage"  //图片编辑页
    const val QR_CODE_SCAN_PAGE = "/common/QrCodeScanPage"  //扫码页面
    const val ROUTER_OPEN_FXCHAT_CHAT_GROUP_LEADER_BOARD_PAGE =
        "/fxchat_chat/GroupLeaderboardPage" // 群排行榜

    const val RECOMMEND_MORE_FRIEND_PAGE =
        "/fxchat_chat/RecommendMoreFriendPage"  //推荐更多好友

    const val REGISTER_SUCCESS = "/registerSuccessPage"  //注册成功页面

    const val CHAT_PAGE = "/fxchat/SessionChatPage" //聊天界面
    const val CHAT_ROOM_PAGE = "/fxchat_chat/ChatRoomPage"  //聊天室聊天界面
    const val CHAT_ROOM_DETAIL = "/fxchat_chat/ChatRoomDetailPage"  //聊天室详情页

    const val MY_QRCODE = "/common/MyQRCodePage"
    /**
     * Same path as MY_QRCODE, so both constants resolve to one page.
     */
    const val MY_QR_CODE_PAGE = "/common/MyQRCodePage"

    const val CHAT_OPEN_ALBUM = "/fxchat/openAlbum"
    const val NOT_DISTURB = "/fxchat_chat/GroupChatNoDisturbPage"  //消息勿扰页面
    const val CERTIFICATION = "/fxchat_chat/GroupAuthenticationPage" //群认证页

    /** 群分享入口 */
    const val ROUTER_OUT_GROUP_INFORMATION_PAGE = "/common/GroupInformationPage" //群信息页

    /**添加好友页面 */
    const val ROUTER_OUT_SEND_ADD_FRIEND_PAGE = "/common/out/FxSendAddFriendPage"

    /**
     * 个人主页
     * @param userId 用户id
     * @param account 用户账号
     * @param accountNum 账户数量
     */
    @JvmStatic
    fun openPersonalHome(
        userId: Long? = null,
        account: String? = null,
        accountNum: Long? = null,
        serialNum: Int? = null,
        isSimple: Boolean? = null,
        isJump: Boolean? = null,
    ) {
        // Only arguments the caller actually passed go into the map; a null argument leaves its
        // key absent rather than sending a null value.
        val params = mutableMapOf<String, Any>()
        userId?.let { params["userId"] = it }
        account?.let { params["account"] = it }
        accountNum?.let { params["accountNum"] = it }
        serialNum?.let { params["serialNum"] = it }
        isSimple?.let { params["isSimple"] = it }
        isJump?.let { params["isJump"] = it }
        // Opens on tab index 1 when the profile belongs to the logged-in user. Because == on
        // nullables treats two nulls as equal, the tab is also set when userId is null and
        // getUiaMode() or its fxchatModel is null.
        if (LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid == userId) {
            params["tabIndex"] = 1
        }
        BlsFlutter.openFlutterActivity(PERSONAL_HOME, params)
    }

    /** 举报用户页 (route named after its caller) */
    const val CHAT_REPORT_USER = "/chat/ChatReportUserPage"

    /** 举报用户: opens the Flutter report page for this user id. */
    fun openChatReportUser(userId: String) {
        // The id goes through as a String under userId, while openPersonalHome sends a Long under
        // the same key.
        BlsFlutter.openFlutterActivity(CHAT_REPORT_USER, mapOf("userId" to userId))
    }

    fun addTradeAccount() {
        BlsFlutter.openFlutterActivity(ADD_TRADE_ACCOUNT)
    }

    /** 注册成功页面 */
    fun openRegisterSuccess() {
        BlsFlutter.openFlutterActivity(REGISTER_SUCCESS)
    }

    fun openTradeAccountSetting(accountId: Long, uid: Int?, ct4Token: String?) {
        val params = mutableMapOf<String, Any>()
        // accountId is always sent; uid and ct4Token are added only when non-null, so the page
        // must cope with their keys being absent.
        params["accountId"] = accountId
        uid?.let { params["uid"] = it }
        ct4Token?.let { params["ct4Token"] = it }
        BlsFlutter.openFlutterActivity(TRADE_ACCOUNT_SETTING, params)
    }

    fun preSubscribe(accountId: String) {
        val params = HashMap<String, Any>()
        // The account id is sent under the key toAccountId, so the page reads it by that name and
        // not by accountId.
        params["toAccountId"] = accountId
        BlsFlutter.openFlutterActivity(PRE_SUBSCRIBE, params)
    }

    /**
     * Private, so the preview list page can only be opened through
     * openChatPictureVideoPreviewPage, which supplies the message JSON it expects.
     */
    private const val CHAT_PICTURE_VIDEO_PREVIEW_LIST_PAGE =
        "/fxchat_chat/ChatPictureVideoPreviewListPage"
    const val ROUTER_INNER_NEW_FRIEND_LIST_PAGE = "/fxchat_chat/NewFriendListPage"
    const val ROUTER_INNER_NEW_FRIEND_REQUESTS_PAGE = "/fxchat_chat/NewFriendRequestPage"
    const val ROUTER_INNER_NEW_FRIEND_REQUEST_SETTING_PAGE =
        "/fxchat_chat/NewFriendRequestSettingPage"
    const val ROUTER_INNER_FXCHAT_CHAT_GROUP_ANNOUNCEMENT_DETAILS_PAGE =
        "/fxchat_chat/groupAnnouncementDetailPage" //群公告详情
    const val ROUTER_INNET_FXCHAT_CHAT_GROUP_SINGLE_PHOTO_PAGE =
        "/fxchat_chat/GroupSinglePhotoPage" //群聊成员头像
    const val ROUTER_INNER_EXPRESSION_DETAIL = "/fxchat_chat/expressionDetailPage"

    fun openChatPictureVideoPreviewPage(
        message: SIMMessage,
        enableLoadMore: Boolean = true,
    ) {
        // The message is converted to the plugin's message type and serialized to JSON. origin is
        // always 0, and enableLoadMore is true unless the caller turns it off.
        BlsFlutter.openFlutterActivity(
            CHAT_PICTURE_VIDEO_PREVIEW_LIST_PAGE,
            mapOf(
                "message" to toJson(convertTo(message)),
                "origin" to 0,
                "enableLoadMore" to enableLoadMore
            )
        )
    }

    fun openEditImagePage(
        imagePath: String?,
        thumbnailPath: String?,
        width: Int?,
        height: Int?,
    ) {
        // Builds one asset entry whose identifier is the current time in milliseconds as a string,
        // so calls within the same millisecond share an id. Width, height and both paths go in
        // even when null, unlike the null-skipping helpers above. updateStyle is always 2.
        BlsFlutter.openFlutterActivity(
            ROUTER_EDIT_IMAGE_PAGE,
            mapOf(
                "asset" to mapOf(
                    "identifier" to BLTimeUtils.getNowMills().toString(),
                    "width" to width,
                    "height" to height,
                    "imagePath" to imagePath,
                    "thumbnailPath" to thumbnailPath,
                ),
                "updateStyle" to 2,
            ),
        )
    }

    fun openChatRoomDetailPage(chatRoomDetail: FXChatroomDetailBean) {
        // Serializes the whole chat room bean to JSON and passes it under fromFlutterBoostArgs, so
        // every field the page reads must be set on the bean.
        BlsFlutter.openFlutterActivity(
            CHAT_ROOM_DETAIL,
            mapOf("fromFlutterBoostArgs" to toJson(chatRoomDetail)),
        )
    }

    fun openFilePreviewPage(message: SIMMessage) {
        // Uses the same message conversion as the picture and video preview, but without the
        // origin and load-more flags.
        BlsFlutter.openFlutterActivity(
            ROUTER_FILE_PREVIEW_PAGE,
            mapOf("message" to toJson(convertTo(message))),
        )
    }

    fun openCattleManStandingsPage(groupId: String, teamId: String) {
        // Sends both ids under groupId and teamId; openGroupLeaderboardPage passes the same two
        // keys to a different route.
        BlsFlutter.openFlutterActivity(
            ROUTER_CATTLE_MAN_STANDINGS_PAGE,
            mapOf("groupId" to groupId, "teamId" to teamId),
        )
    }

    fun openAIRatingsPage(userId: String, accountId: String, evaluationPeriod: String) {
        // All three values are required strings and are passed unchanged under keys matching their
        // parameter names.
        BlsFlutter.openFlutterActivity(
            AI_RATINGS_PAGE,
            mapOf("userId" to userId, "accountId" to accountId, "evaluationPeriod" to evaluationPeriod),
        )
    }

    fun openGroupLeaderboardPage(groupId: String, teamId: String) {
        BlsFlutter.openFlutterActivity(
            ROUTER_OPEN_FXCHAT_CHAT_GROUP_LEADER_BOARD_PAGE,
            mapOf("groupId" to groupId, "teamId" to teamId),
        )
    }

    fun openChatSetting(
        sessionId: String,
        sessionType: SIMSessionType,
        userInfo: SIMUserInfo,
    ) {
        // The single user is wrapped in a list because the converter takes a list. first() then
        // takes its only result and throws NoSuchElementException if the conversion returns an
        // empty list. The session id is sent as contactId.
        BlsFlutter.openFlutterActivity(
            CHAT_SETTING,
            mapOf(
                "sessionType" to convertTo(sessionType),
                "contactId" to sessionId,
                "chatUserInfo" to toJson(convertToSTLChatUserInfo(listOf(userInfo)).first()),
            ),
        )
    }

    suspend fun openEditGroupProfilePage(teamId: String) {
        // Looks the team up first, and nothing opens when queryTeamBlock returns null. Being
        // suspend, this must be called from a coroutine.
        SIMTeamHelper.queryTeamBlock(teamId)?.let { simTeam ->
            val customInfo = SIMTeamHelper.getSeverCustomInfo(simTeam)
            // groupCode, groupId, isOfficial and the team icon must be non-null, because !! throws
            // NullPointerException otherwise. A missing introduce is sent as an empty string.
            BlsFlutter.openFlutterActivity(
                ROUTER_EDIT_GROUP_PROFILE_PAGE,
                mapOf(
                    "groupCode" to customInfo.groupCode!!,
                    "groupId" to customInfo.groupId!!,
                    "tid" to teamId,
                    "isOfficial" to customInfo.isOfficial!!,
                    "headImage" to simTeam.icon!!,
                    "name" to simTeam.teamName,
                    "introduce" to (simTeam.introduce ?: ""),
                ),
            )
        }
    }

    /**
     * 群信息页；applyStatus 为当前用户对该群的申请状态（FXApplyStatus），没有时不传
     */
    fun openGroupInformationPage(groupId: String, applyStatus: Int? = null) {
        // groupId always goes in; applyStatus is added only when given, so the page sees no key
        // rather than a null.
        val params = mutableMapOf<String, Any>("groupId" to groupId)
        applyStatus?.let { params["applyStatus"] = it }
        BlsFlutter.openFlutterActivity(ROUTER_OUT_GROUP_INFORMATION_PAGE, params)
    }

    fun openGroupInfo(groupId: String, shareUid: Long) {
        // Opens the same group information route as openGroupInformationPage, but sends the
        // sharer's uid instead of an apply status.
        BlsFlutter.openFlutterActivity(
            ROUTER_OUT_GROUP_INFORMATION_PAGE,
            mapOf(
                "groupId" to groupId,
                "shareUid" to shareUid
            ),
        )
    }
}
