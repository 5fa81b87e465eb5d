/*
 * Routes FlutterBoost navigation requests for the app. pushNativeRoute first turns the request
 * arguments into a plain map, then picks a target by page name. The target can be a native screen,
 * an event-bus post, a web page or finishing the current activity. Page names that are not listed
 * are ignored. pushFlutterRoute passes the page name, arguments, unique id and background mode to
 * BlsFlutter.openFlutterActivity. Both chat route names share openChatActivity, which builds the
 * chat arguments.
 */
package com.evretra.bls.uilib.flutter

import android.util.Log
import com.evretra.bls.uilib.chat.utils.FXConvert
import com.evretra.bls.uilib.entity.MockTradeParams
import com.evretra.bls.uilib.entity.market.Operation
import com.evretra.bls.uilib.event.MockTradeCloseEvent
import com.evretra.bls.uilib.module.common.api.H5Api
import com.evretra.bls.uilib.module.common.event.HomeOpenDrawerEvent
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.commonlib.simpleRouter.SimpleRouter
import com.evretra.commonlib.utils.EventBusUtil
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostDelegate
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import java.io.Serializable
import org.greenrobot.eventbus.EventBus

private const val TAG = "BlsFlutterBoostDelegate"
/**
 * Arguments may arrive nested under this key, and pushNativeRoute unwraps them before routing.
 */
private const val KEY_ARG = "fromFlutterBoostArgs"

/**
 * FlutterBoost 路由代理, 处理从 flutter 打开原生页面和 flutter 页面的请求.
 */
class BlsFlutterBoostDelegate : FlutterBoostDelegate {

    companion object {
        // 首页
        const val ROUTER_FB_MAIN = "/fastBull/mainPage"

        // 点击首页上用户头像, 弹出侧边栏.
        const val ROUTER_FB_MINE = "/fastBull/minePage"

        // 设置页面 - 设置自选资讯标签
        const val SETTING_NEWS_TAGS = "/settingNewsTags"

        const val DOCUMENTARY_DETAIL_PAGE = "/fastBull/documentary/detail"

        const val GROUP_AUTHENTICATION = "/fastBull/groupAuthentication"

        const val SPECULATIVE = "/fastBull/speculative"

        const val PEND_AND_POSITION = "/fastBull/pendAndPosition"

        // 消息-专家回复
        const val EXPERT_REPLY = "/fastBull/noticeList/Q&A"

        // 聊天页
        const val CHAT = "/fastBull/chat"

        // IM消息页
        const val CHAT_PAGE = "/fxchat/SessionChatPage"

        const val UPDATE_VERSION = "/fastBull/setting/updateVersion"

        const val USER_AGREEMENT = "/fastBull/setting/userAgreement"

        const val FEEDBACK = "/fastBull/setting/feedback"

        const val PRIVATE_AGREEMENT = "/fastBull/setting/privateAgreement"

        //消息-系统消息
        const val SYSTEM_LIST = "/fastBull/noticeList/system"

        // 消息-评论和回复
        const val COMMENT_REPLY = "/fastBull/noticeList/comment"

        // 关注列表
        const val FOLLOW_LIST = "/fastBull/followList"

        // 收藏列表
        const val COLLECT_LIST = "/fastBull/collectList"

        // 排行榜
        const val RANK_LIST = "/fastBull/rankList"

        //模拟交易-修改委托
        const val MOCK_TRADE_CHANGE_ORDER_PAGE = "/fastBull/changeOrder"

        //模拟交易-平仓
        const val MOCK_TRADE_CLOSE_ORDER_PAGE = "/fastBull/closeOrder"

        //远程聊天记录
        const val REMOTE_CHAT_HISTORY_PAGE = "/fastBull/RemoteChatHistoryPage"

    }


    override fun pushNativeRoute(options: FlutterBoostRouteOptions) {
        // If the key is present, its value is used only when it is a HashMap; any other value
        // gives an empty map rather than the outer arguments. Without the key, the whole argument
        // map is used.
        val arguments = if (options.arguments().containsKey(KEY_ARG)) {
            if (options.arguments()[KEY_ARG] is HashMap<*, *>) options.arguments()[KEY_ARG] as Map<String, Any> else emptyMap()
        } else if (options.arguments() is Map<*, *>) {
            options.arguments() as Map<String, Any>
        } else {
            emptyMap()
        }
        Log.i(TAG, "pushNativeRoute: ${options.pageName()} arguments: $arguments")
        // Any page name not matched below falls to the empty else branch, so nothing opens.
        when (options.pageName()) {
            // Finishes whichever activity FlutterBoost reports as current.
            ROUTER_FB_MAIN -> {
                // 关闭当前页面
                FlutterBoost.instance().currentActivity().finish()
            }

            SPECULATIVE -> {
                // The whole unwrapped argument map is handed over as a Serializable.
                PageJumpUtil.startSpeculative(arguments as Serializable)
            }

            EXPERT_REPLY -> {
                // 专家回复
                PageJumpUtil.startExpertReplyActivity()
            }

            CHAT_PAGE, CHAT -> {
                openChatActivity(options.pageName(), arguments)
            }

            FOLLOW_LIST -> {
                //关注列表
                PageJumpUtil.startNewsFollowList()
            }

            RANK_LIST -> {
                // 排行榜
                PageJumpUtil.startNiuRankListActivity()

            }

            MOCK_TRADE_CHANGE_ORDER_PAGE -> {
                // 模拟交易，修改委托
                var modifyParams = MockTradeParams().apply {
                    // String templates turn a missing key into the text "null". For example,
                    // accountId 12345 becomes 12345L, and a missing accountId gives "null", which
                    // toLongOrNull turns into null.
                    orderId = "${arguments["ticket"]}"
                    tradeAccount = "${arguments["accountId"]}".toLongOrNull()
                }
                var tickedType = "${arguments["ticketType"]}".toIntOrNull()

                // 挂单传 3, 否则传 2
                var from = if (tickedType != null && Operation.isPending(tickedType)) 3 else 2
                PageJumpUtil.startMockTradeEdit(modifyParams, from)
            }

            MOCK_TRADE_CLOSE_ORDER_PAGE -> {
                // 模拟交易，平仓
                EventBusUtil.post(MockTradeCloseEvent(arguments))
            }

            COLLECT_LIST -> {
                // 收藏列表
                PageJumpUtil.startCollectListActivity()
            }

            COMMENT_REPLY -> {
                // 评论和回复
                PageJumpUtil.jumpCommentReplyActivity(0)
            }

            REMOTE_CHAT_HISTORY_PAGE -> {
                //                远程聊天记录页面
                PageJumpUtil.openRemoteChatHistoryActivity(
                    FXConvert.to(arguments["sessionType"] as Int),
                    arguments["contactId"].toString()
                )
            }

            SETTING_NEWS_TAGS -> {
                PageJumpUtil.openNewsTagActivity(false)
            }

            DOCUMENTARY_DETAIL_PAGE -> {
                // All five values are read as text, and the three numeric ones must parse as Int.
                // toUserId is passed before fromUserId.
                PageJumpUtil.startDocumentaryDetailActivity(
                    arguments["fromAccountId"].toString(),
                    arguments["toAccountId"].toString(),
                    Integer.parseInt(arguments["toUserId"].toString()),
                    Integer.parseInt(arguments["fromUserId"].toString()),
                    arguments["tabIndex"].toString().toInt(),
                )
            }

            GROUP_AUTHENTICATION -> {
                //       群聊验证
                PageJumpUtil.startGroupAuthenticationActivity(
                    arguments["groupId"].toString(),
                    arguments["groupName"].toString()
                )

            }

            PRIVATE_AGREEMENT -> {
                //       隐私协议
                PageJumpUtil.startWeb(H5Api.getPrivacyPolicy())
            }

            FEEDBACK -> {
                //       意见反馈
                SimpleRouter.getInstance().startActivity("MINE_FEEDBACK_ACTIVITY", null)

            }

            USER_AGREEMENT -> {
                //               用户协议
                PageJumpUtil.startWeb(H5Api.getUserAgreemend())
            }

            PEND_AND_POSITION -> {
                //                 持仓和挂单
                PageJumpUtil.startPendAndPosition(arguments as Serializable)
            }

            SYSTEM_LIST -> {
                //系统消息
                val intent =
                    SimpleRouter.getInstance().getActivityIntent("MINE_NOTIFICATION_ACTIVITY", null)
                // This is the only native route that uses startActivityForResult with the request
                // code from the options, so a result can come back to the current activity.
                FlutterBoost.instance().currentActivity().startActivityForResult(intent, options.requestCode())

            }

            ROUTER_FB_MINE -> {
                // 侧滑菜单
                EventBus.getDefault().post(HomeOpenDrawerEvent(true))

            }

            else -> {
            }
        }
    }

    /**
     * An opaque request gets an opaque background; anything else gets a transparent one.
     */
    override fun pushFlutterRoute(options: FlutterBoostRouteOptions) {

        Log.i(TAG, "pushFlutterRoute: ${options.pageName()}")
        BlsFlutter.openFlutterActivity(
            options.pageName(),
            options.arguments(),
            options.uniqueId(),
            if (options.opaque()) FlutterActivityLaunchConfigs.BackgroundMode.opaque else FlutterActivityLaunchConfigs.BackgroundMode.transparent
        )
    }

    /**
     * 打开聊天对话框
     */
    private fun openChatActivity(pageName: String, arguments: Map<String, Any>) {
        // A missing contactId becomes the text "null".
        val contactId = arguments["contactId"].toString()
        val sessionType = FXConvert.to(arguments["sessionType"] as Int)
        // anchorMsg is optional. When it is present, its msgId is passed as the anchor message id;
        // otherwise the anchor is null.
        val anchorMsg = if (arguments.containsKey("anchorMsg")) {
            arguments["anchorMsg"] as Map<*, *>?
        } else {
            null
        }
        val anchorMsgId: String? = anchorMsg?.get("msgId")?.toString()

        PageJumpUtil.openChatActivity(contactId, sessionType, null, anchorMsgId)
    }
}
